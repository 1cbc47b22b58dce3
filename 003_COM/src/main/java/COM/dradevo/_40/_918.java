/*
 * Defines an exception type on top of _1011 whose message ids name failed lookups of factories,
 * conglomerates, conglomerate types and sorts. Each package-private factory puts its single
 * argument into a one-element args array, boxing numeric ids as Long, and builds the exception
 * through the two-argument constructor.
 */
package COM.dradevo._40;

import COM.dradevo._73._1011;

public class _918 extends _1011
{
	public static final String NoFactoryForImplementation = "NoFactoryForImplementation";
	public static final String NoSuchConglomerate = "NoSuchConglomerate";
	public static final String NoSuchConglomerateDrop = "NoSuchConglomerateDrop";
	public static final String NoSuchConglomerateType = "NoSuchConglomerateType";
	public static final String NoSuchSort = "NoSuchSort";

	/**
	 * The three constructors pass straight through to _1011; the factories below use only the one
	 * that takes args.
	 */
	public _918( String messageID, Object[] args, Throwable cause)
    {
		super( messageID, args, cause);
	}
	public _918( String messageID, Object[] args)
    {
        super( messageID, args);
	}
	public _918( String messageID)
    {
        super( messageID);
	}

	static _918 noFactoryForImplementation( String implementation)
	{
		Object[] args = new Object[1];
		args[0] = implementation;
		return( new _918( NoFactoryForImplementation, args));
	}

	static _918 noSuchConglomerate( long conglom_id)
	{
		Object[] args = new Object[1];
		args[0] = new Long(conglom_id);
		return( new _918( NoSuchConglomerate, args));
	}

	static _918 noSuchConglomerateForDrop( long conglom_id)
	{
		Object[] args = new Object[1];
		args[0] = new Long(conglom_id);
		return( new _918( NoSuchConglomerateDrop, args));
	}

	static _918 noSuchSort( long sort_id)
	{
		Object[] args = new Object[1];
		args[0] = new Long(sort_id);
		return( new _918( NoSuchSort, args));
	}

	static _918 noSuchConglomerateType( String conglom_type)
	{
		Object[] args = new Object[1];
		args[0] = conglom_type;
		return( new _918( NoSuchConglomerateType, args));
	}
}
