package COM.dradevo._2;

import COM.dradevo._109._1014;
import COM.dradevo._12._296;
import COM.dradevo._12._566;
import COM.objectspace.jgl.DListIterator;

/**
  *
  * This class provides an iterator through a
  * _2210.
  * 
  */

public class ConstraintIterator implements _566
{
	public DListIterator iterator;
	public int type;
	public int tastyColumn;

	/**
	  * Construct a restricted iterator through the passed in ConstraintList.
	  *
	  * @param constraintList ConstraintList to iterate through.
	  * @param type constraint type to restrict to
	  * @param column restricted to constraints which reference nth column (-1 to not restrict)
	  */
	public ConstraintIterator(_2210 constraintList, int type, int column)
	{
		iterator = constraintList.begin();
		this.type = type;
		tastyColumn = column;
		// Skip to the first matching constraint so get() right after construction returns a match;
		// an empty list stays at end.
		if (! isMatch()) advance();
	}

	/**
	  * Construct a restricted iterator through the passed in ConstraintList.
	  *
	  * @param constraintList ConstraintList to iterate through.
	  * @param type constraint type to restrict to
	  */
	public ConstraintIterator(_2210 constraintList, int type)
	{
		iterator = constraintList.begin();
		this.type = type;
		tastyColumn = -1;
		if (! isMatch()) advance();
	}

	/**
	  * Construct an iterator through the passed in ConstraintList.
	  *
	  * @param constraintList ConstraintList to iterate through.
	  */
	public ConstraintIterator(_2210 constraintList)
	{
		iterator = constraintList.begin();
		type = 0;
		// Type 0 and column -1 make every element match, so no initial skip is needed here.
		tastyColumn = -1;
	}

	public boolean atEnd()
	{
		return iterator.atEnd();
	}

	public void advance()
	{
		// Always moves at least once, then keeps skipping non-matches; stops at end because
		// isMatch reports true there.
		do {
			iterator.advance();
		} while (! isMatch());
	}

	public _1014 get()
	{
		return (_1014) iterator.get();
	}

	private boolean isMatch() {

		if (iterator.atEnd()) return true;

		_296 constraintDescriptor =
				(_296) get();

		int dbType = constraintDescriptor.getConstraintType();

		if (type != 0)				// looking for a particular type?
			if (dbType != type)
				return false;		// no; move on

		if (tastyColumn < 0)
			return true;			// no further matching nec.

		// See if it's one of those that has a column list.

		int columnList[] = null;

		switch (dbType) {
			// constraint types that carry a column list
			case 2 :

			case 3 :

			case 6 :

				columnList =
					constraintDescriptor.getReferencedColumns();
				break;

			default :
				// it doesn't have a column list; take it
				return true;
		}

			// See if it's for a column that we are interested in.

		for (int i = 0; i < columnList.length; i++)
			if (tastyColumn == columnList[i]) {
				return true;

			}
		// Types 2, 3 and 6 with no entry equal to the column are rejected, including when the
		// column list is empty.
		return false;					// doesn't match
	}

}
