/*
 * Builds storage-layer exceptions through static factory methods. Each factory pairs one fixed
 * localization key with message arguments that MessageArgs.get builds from the file paths, ids or
 * causes it is given. The constructors are protected, so code outside this package that is not a
 * subclass gets instances only through the factories, which return them typed as
 * LocalizedException. Where a cause is supplied it goes to the superclass with the arguments, and
 * some factories also put the cause's text into an argument.
 */
package COM.dradevo._25;

import COM.dradevo._24.MessageArgs;
import COM.dradevo._73.LocalizedException;
import COM.dradevo._76.ExceptionArgs;

import java.io.File;

public class StorageException extends LocalizedException {
    /**
     * Localization keys passed to the superclass. CANNOT_REMOVE_FILE is shared by two factory
     * overloads that differ only in the text of their second argument.
     */
    private static final String FILE_EXISTS                 = "fileExists";
    private static final String FILE_MISSING                = "fileMissing";
    private static final String FILE_CREATE                 = "fileCreate";
    private static final String FILE_CREATE_NO_CLEANUP      = "fileCreateNoCleanup";
    private static final String CANNOT_CREATE_SEGMENT       = "cannotCreateSegment";
    private static final String CANNOT_REMOVE_FILE          = "cannotRemoveFile";
    private static final String CANNOT_REMOVE_FILE_NO_EXC   = "cannotRemoveFileNoExc";
    private static final String CANNOT_RENAME_FILE          = "cannotRenameFile";
    private static final String IO_EXCEPTION                = "ioException";
    private static final String NO_ALLOC_PAGE               = "noAllocPage";
    private static final String READ_ONLY                   = "readOnly";
    private static final String REUSE_PAGE_NOT_FOUND        = "reusePageNotFound";
    private static final String REALLOCATE_ALLOC_PAGE       = "reAllocateAllocPage";
    private static final String NEW_PAGE_NOT_LATCHED = "newPageNotLatched";
    private static final String UNEXPECTED_EXCEPTION        = "unexpectedException";
    private static final String UNEXPECTED_DEALLOC_LOCK_HELD= "unexpectedDeallocLockHeld";
    private static final String ILLEGAL_ENCRYPTED_PAGE_SIZE = "illegalEncryptedPageSize";
    private static final String IO_GARBLED                  = "IOGarbled";

    protected StorageException(
        String localizationKey)
    {
        super(localizationKey);
    }

    protected StorageException(
        String localizationKey,
        Object[] args)
    {
        super(localizationKey, args);
    }

    protected StorageException(
        String localizationKey,
        Object[] args,
        Throwable orig)
    {
        super(localizationKey, args, orig);
    }

    /**
     * Used when there is a cause but no message arguments. It supplies ExceptionArgs.NO_ARGS
     * rather than null, so the superclass still receives an argument array.
     */
    protected StorageException(
        String localizationKey,
        Throwable orig)
    {
        super(localizationKey, ExceptionArgs.NO_ARGS, orig);
    }

    /**
     * Throws NullPointerException if file is null, since file.toString() is called first. The same
     * holds for every factory here that takes a File.
     */
    public static LocalizedException fileExists(
        File           file)
    {
        Object[] args = MessageArgs.get(file.toString());
        return new StorageException(FILE_EXISTS, args);
    }

    public static LocalizedException fileMissing(
        File           file)
    {
        Object[] args = MessageArgs.get(file.toString());
        return new StorageException(FILE_MISSING, args);
    }

    /**
     * Carries no message arguments, so it uses the key-only constructor.
     */
    public static LocalizedException readOnly()
    {
        return  new StorageException(READ_ONLY);
    }

    public static LocalizedException fileCreate(
        File           file,
        Throwable      orig)
    {
        Object[] args = MessageArgs.get(file.toString());
        return new StorageException(FILE_CREATE, args, orig);
    }

    public static LocalizedException fileCreateNoCleanup(
        File           file,
        Throwable      cleanupOrig,
        Throwable      orig)
    {
        Object[] args;
        // The second argument is the cleanup failure wrapped as " (text)" with a leading space, or
        // an empty string when cleanupOrig is null, so the message always gets two arguments. For
        // example, an IOException with message x gives " (java.io.IOException: x)".
        if (cleanupOrig != null) {
            args = MessageArgs.get(file.toString(),
                                      new StringBuffer(" (").append(cleanupOrig.toString()).append(")").toString());
        } else {
            args = MessageArgs.get(file.toString(), "");
        }
        return new StorageException(FILE_CREATE_NO_CLEANUP,  args, orig);
    }

    public static LocalizedException cannotCreateSegment(
        File           file)
    {
        Object[] args = MessageArgs.get(file.toString());
        return new StorageException(CANNOT_CREATE_SEGMENT, args);
    }

    public static LocalizedException cannotRemoveFile(
        File           file,
        Throwable      orig)
    {
        // Unlike fileCreateNoCleanup, orig must be non-null here. Its text is wrapped in
        // parentheses with no leading space, and orig is also passed on as the cause.
        Object[] args =
            MessageArgs.get(file.toString(),
                                new StringBuffer("(").append(orig.toString()).append(")").toString());
        return new StorageException(CANNOT_REMOVE_FILE, args, orig);
    }

    public static LocalizedException cannotRemoveFile(
        File           file,
        Throwable      orig,
        Throwable      cleanupOrig)
    {
        // Both causes appear in the second argument as "(orig, cleanup)", but only orig becomes
        // the superclass's cause. Neither may be null, because toString is called on both.
        Object[] args = MessageArgs.get(file.toString(),
                                      new StringBuffer("(").append(orig.toString()).append(", ").append(cleanupOrig.toString()).append(")").toString());
        return new StorageException(CANNOT_REMOVE_FILE, args, orig);
    }

    /**
     * Uses a separate key because there is no cause to format or attach.
     */
    public static LocalizedException cannotRemoveFile(
        File           file)
    {
        Object[] args =
            MessageArgs.get(file.toString());
        return new StorageException(CANNOT_REMOVE_FILE_NO_EXC, args);
    }


    public static LocalizedException cannotRenameFile(
        File           oldFile,
        File           newFile,
        Throwable      t)
    {
        // Three arguments: the old path, the new path and the cause in parentheses. t is also kept
        // as the cause.
        Object[] args =
            MessageArgs.get(oldFile.toString(), newFile.toString(),
                                new StringBuffer("(").append(t.toString()).append(")").toString());
        return new StorageException(CANNOT_RENAME_FILE, args, t);
    }


    public static LocalizedException noAllocPage(Object extent_id)
    {
        // The id is passed as an object rather than converted to a string, so how it is formatted
        // is left to MessageArgs and the message machinery.
        Object[] args = MessageArgs.get(extent_id);
        return new StorageException(NO_ALLOC_PAGE, args);
    }

    public static LocalizedException reusePageNotFound(Object extent_id)
    {
        Object[] args = MessageArgs.get(extent_id);
        return new StorageException(REUSE_PAGE_NOT_FOUND, args);
    }

    public static LocalizedException reAllocateAllocPage(Object extent_id)
    {
        Object[] args = MessageArgs.get(extent_id);
        return new StorageException(REALLOCATE_ALLOC_PAGE, args);
    }

    public static LocalizedException newPageNotLatched(Object page_id)
    {
        Object[] args = MessageArgs.get(page_id);
        return new StorageException(NEW_PAGE_NOT_LATCHED, args);
    }

    public static LocalizedException unexpectedException(Throwable orig)
    {
        // Attaches orig through the cause-only constructor, so the message has no arguments.
        return new StorageException(UNEXPECTED_EXCEPTION, orig);
    }


    public static LocalizedException unexpectedDeallocLockHeld(Object pageId)
    {
        Object[] args = MessageArgs.get(pageId);
        return new StorageException(UNEXPECTED_DEALLOC_LOCK_HELD,args);
    }

    public static LocalizedException illegalEncryptedPageSize(Object pageSize)
    {
        Object[] args = MessageArgs.get(pageSize);
        return new StorageException(ILLEGAL_ENCRYPTED_PAGE_SIZE, args);
    }

    /**
     * @return LocalizedException describing a garbled page
     */
    public static LocalizedException IOGarbled(
        Object pos,
        String pageid,
        String exception)
    {
        // The arguments keep the order position, page id, exception text. The key uses the same
        // mixed case as the method name.
        Object[] args = MessageArgs.get(pos, pageid, exception);
        return new StorageException(IO_GARBLED, args);
    }
}
