/*
 * Creates cache exceptions through static factories. Each factory passes a message id string to
 * the _1011 constructors, along with message arguments, a cause, or both.
 */
package COM.dradevo._118;

import COM.dradevo._24._1212;
import COM.dradevo._73._1011;
import COM.dradevo._76._338;

public class CacheException extends _1011
{

    protected CacheException(String messageID)
    {
        super(messageID);
    }

    protected CacheException(String messageID, Object args[])
    {
        super(messageID, args);
    }

    protected CacheException(String messageID, Object args[], Throwable cause)
    {
        super(messageID, args, cause);
    }

    protected CacheException(String messageID, Throwable cause)
    {
        // Passes _338.NO_ARGS so that an exception with only a cause still uses the three-argument
        // superclass constructor.
        super(messageID, _338.NO_ARGS, cause);
    }

    public static _1011 alreadyExists(Object key, Object entry)
    {
        // The key and entry become the message arguments through _1212.get.
        return new CacheException("alreadyExists", _1212.get(key, entry));
    }

    public static _1011 instantiation(Throwable cause)
    {
        return new CacheException("instantiation", cause);
    }

    public static _1011 illegalAccess(Throwable cause)
    {
        return new CacheException("illegalAccess", cause);
    }

    public static _1011 cacheFull(Object key, Object execptionObject, Throwable cause)
    {
        // Carries both the key and the given object as message arguments, along with the cause.
        return new CacheException("cacheFull", _1212.get(key, execptionObject), cause);
    }

    private static final String ALREADY_EXISTS = "alreadyExists";
    private static final String ILLEGAL_ACCESS = "illegalAccess";
    private static final String INSTANTIATION = "instantiation";
    private static final String CACHE_FULL = "cacheFull";
}
