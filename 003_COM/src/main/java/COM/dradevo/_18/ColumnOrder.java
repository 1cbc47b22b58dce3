package COM.dradevo._18;

import COM.dradevo._39._145;
import COM.dradevo._39._149;

/* This class is used to indicate the column position, the order, either
ascending or descending, and null ordering when sorting a result set */

public class ColumnOrder implements _145
{
	private int columnId;   /* column id */
	private _149 orderable; /* sort ordering */
	private int operator; /* sort operator */

	/* whether the result of a comparison should be negated */
	private boolean negateCompareResult;

	/* whether nulls are ordered */
	private boolean orderedNulls;

	/* value reported by getUnknownRV() */
	private boolean unknownRV;

	/**
	 * Create a column order
	 *
	 * @param columnId The column's id
	 * @param orderable The something that the column will be sorted on
	 * @param operator The sort operator
	 * @param negateCompareResult Whether the compare result should be negated
	 * @param orderedNulls Whether nulls are ordered
	 * @param unknownRV The value returned by getUnknownRV()
	 *
	 */

	public ColumnOrder
	(
		int columnId, 
		_149 orderable, 
		int operator,
	    boolean negateCompareResult,
		boolean orderedNulls,
		boolean unknownRV
	)
	{
		// Fields are set only here, so an instance's ordering never changes after construction.
		this.columnId = columnId;
		this.orderable = orderable;
		this.operator = operator;
		this.negateCompareResult = negateCompareResult;
		this.orderedNulls = orderedNulls;
		this.unknownRV = unknownRV;
	}

	/**
	 * Return the ordering column id
	 *
	 * @return int	The column's id
	 */

	public int getColumnId()
	{
		return columnId;
	}

	/**
	 * Return the object that the column will be sorted on
	 *
	 * @return Object	The sort key
	 */

	public _149 getOrderable()
	{
		return orderable;
	}

	/**
	 * Return the sort operator
	 *
	 * @return int	The sort operator
	 *
	 * @see _145
	 */

	public int getOperator()
	{
		return operator;
	}


        /**
	 * Return whether the compare result should be negated.
	 *
	 * @return true/false
	 */

        public boolean negateCompareResult()
	{
		return negateCompareResult;
	}


        /**
	 * Return whether nulls are ordered.
	 *
	 * @return true/false
	 */

        public boolean getOrderedNulls()
	{
		return orderedNulls;
	}

	/**
	 * Returns the flag passed to the constructor; nothing here derives or changes it.
	 */
	public boolean getUnknownRV()
	{
		return unknownRV;
	}
        
	/**
	 * Nothing is cached, so there is nothing to clear.
	 */
	public void clearOrderableCache() {}

	/**
	 * Does nothing; there is no cached state to reset.
	 */
	public void reinitialize() {}
}
