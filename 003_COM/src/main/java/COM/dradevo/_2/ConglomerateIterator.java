package COM.dradevo._2;

import COM.dradevo._109._1131;
import COM.dradevo._12._660;
import COM.objectspace.jgl.DListIterator;

/**
  *
  * This class provides an iterator through a
  * _557.
  * 
  */

public class ConglomerateIterator implements _660
{
	private DListIterator iterator;

	/**
	  * Construct an iterator through the passed in List.
	  *
	  * @param list List to iterate through.
	  */
	public ConglomerateIterator(_557 list)
	{
		iterator = list.begin();
	}

	public boolean atEnd()
	{
		return iterator.atEnd();
	}

	public void advance()
	{
		iterator.advance();
	}

	public _1131 get()
	{
		// Every element of the list is assumed to be a _1131; any other element makes this cast
		// throw.
		return (_1131) iterator.get();
	}
}
