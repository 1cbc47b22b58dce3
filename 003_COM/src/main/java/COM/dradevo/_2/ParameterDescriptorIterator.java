package COM.dradevo._2;

import COM.dradevo._12._115;
import COM.dradevo._12._537;
import COM.objectspace.jgl.DListIterator;

/**
  *
  * This class provides an iterator through a
  * ParameterDescriptorList.
  * 
  */

public class ParameterDescriptorIterator implements _115
{
	private DListIterator iterator;

	/**
	  * Construct an iterator through the passed in List.
	  *
	  * @param list List to iterate through.
	  */
	public ParameterDescriptorIterator(ParameterDescriptorList list)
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

	public _537 get()
	{
		return (_537) iterator.get();
	}
}
