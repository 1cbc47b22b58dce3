package COM.dradevo._61;

/**
 * A local variable declared in a statement block.
 */
class _674 extends LocalVariable
{
	_674(String theType, String name, _889 init, _892 factory)
	{
		super(theType, name, init, factory);
	}

	_674(String theType, String name, _892 factory)
	{
		super(theType, name, factory);
	}
}
