package COM.dradevo._161;

import COM.dradevo._73._2280;

public class DatabaseClassChangeException extends _2280
{
	protected	DatabaseClassChangeException( String key, Object[] args, Throwable cause)
	{
		super( key, args, cause);
	}

	protected	DatabaseClassChangeException( String key, Object[] args)
	{
		super( key, args);
	}

	protected	DatabaseClassChangeException( String key)
	{
		super( key);
	}

    //    class-unique constant identifiers
    private static	final	String	DATABASE_CLASS_CHANGE = "DatabaseClassChange";

    /**
     * This is the only factory. It supplies just the key, with no arguments and no cause, so only
     * the one-argument constructor is used.
     */
    public	static	DatabaseClassChangeException databaseClassChange()
    {
    	return new DatabaseClassChangeException( DATABASE_CLASS_CHANGE );
    }
}
