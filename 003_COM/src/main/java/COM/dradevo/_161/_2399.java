package COM.dradevo._161;

import COM.dradevo._73._2280;

public class _2399 extends _2280
{
	protected	_2399( String key, Object[] args, Throwable cause)
	{
		super( key, args, cause);
	}

	protected	_2399( String key, Object[] args)
	{
		super( key, args);
	}

	protected	_2399( String key)
	{
		super( key);
	}

    //    class-unique constant identifiers
    private static	final	String	DATABASE_CLASS_CHANGE = "DatabaseClassChange";

    /**
     * This is the only factory. It supplies just the key, with no arguments and no cause, so only
     * the one-argument constructor is used.
     */
    public	static	_2399 databaseClassChange()
    {
    	return new _2399( DATABASE_CLASS_CHANGE );
    }
}
