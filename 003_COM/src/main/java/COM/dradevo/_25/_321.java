package COM.dradevo._25;

import COM.dradevo._13.PageId;
import COM.dradevo._24.MessageArgs;
import COM.dradevo._73.DatabaseException;

/**
 * The factories return the DatabaseException type, so callers never depend on this subclass.
 */
public class _321 extends DatabaseException
{
    private static final String READ_PAGE_EXCEPTION = "readPageException";
    private static final String WRITE_PAGE_EXCEPTION = "writePageException";
    /**
     * This key is protected, not private, so subclasses can raise the same checksum message.
     */
    protected static final String BAD_CHECKSUM = "badChecksum";
    private static final String CONTAINER_EXCEPTION = "containerException";
    private static final String LOG_FACTORY_NOT_FOUND = "logFactoryNotFound";
    private static final String DATABASE_NOT_IN_CREATE = "databaseNotInCreate";

    protected _321(
        String localizationKey)
    {
        super(localizationKey);
    }

    protected _321(
        String localizationKey,
        Object[] args)
    {
        super(localizationKey, args);
    }

    protected _321(
        String localizationKey,
        Object[] args,
        Throwable orig)
    {
        super(localizationKey, args, orig);
    }

    /**
     * pageId must be non-null. Only its string form goes into the message, and t becomes the
     * cause.
     */
    public static DatabaseException readPageException(
        PageId pageId,
        Throwable t)
    {
        Object[] args = MessageArgs.get(pageId.toString());
        return new _321(READ_PAGE_EXCEPTION,args, t);
    }

    public static DatabaseException writePageException(
        PageId pageId,
        Throwable t)
    {
        Object[] args = MessageArgs.get(pageId.toString());
        return new _321(WRITE_PAGE_EXCEPTION, args, t);
    }

    public static DatabaseException badChecksum(
            PageId pageId, 
            long checksumStored,
            long checksumComputed,
            String expectedThis)
    {
        // The checksums are boxed to fit the Object[] arguments, with the stored value before the
        // computed one.
        Object[] args = MessageArgs.get(pageId.toString(),
                new Long(checksumStored), new Long(checksumComputed),
                expectedThis);
        return new _321(BAD_CHECKSUM,args);
    }
    /**
     * This overload and the next differ only in the type of the id. Both use its toString.
     */
    public static DatabaseException containerException(
        ContainerLocator  containerId,
        Throwable t)
    {
        Object[] args = MessageArgs.get(containerId.toString());
        return new _321(CONTAINER_EXCEPTION, args, t);
    }

    public static DatabaseException containerException(
        ContainerHandle  containerId,
        Throwable t)
    {
        Object[] args = MessageArgs.get(containerId.toString());

        return new _321(CONTAINER_EXCEPTION, args, t);
    }

    public static DatabaseException logFactoryNotFound()
    {
        return new _321(LOG_FACTORY_NOT_FOUND);
    }

    public static DatabaseException databaseNotInCreate()
    {
        return new _321(DATABASE_NOT_IN_CREATE);
    }
}
