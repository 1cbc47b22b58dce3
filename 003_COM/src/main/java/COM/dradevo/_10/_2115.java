package COM.dradevo._10;

import COM.dradevo._24._1212;
import COM.dradevo._73._1011;
import COM.dradevo._76._338;

import java.io.IOException;

/**
 * Exceptions raised while storing and restoring objects.
 *
 */
public class _2115 extends _1011
{
    /**
     * Each value is also the message id handed to the superclass. The NoName id lets the message
     * differ when no class name is known.
     */
    public static final String CantRestoreInvalidStoredForm = "CantRestoreInvalidStoredForm";
    public static final String FailIOException = "FailIOException";
    public static final String UnableToFindClassExc = "UnableToFindClassExc";
    public static final String UnableToFindClassExcNoName = "UnableToFindClassExcNoName";

    /**
     * The constructors are private, so instances come only from the static factory methods below.
     */
    private _2115( String msgId )
    {
        super( msgId );
    }

    private _2115( String msgId, Object[] args )
    {
        super( msgId, args );
    }

    private _2115( String msgId, Object[] args, Throwable nestedThrowable )
    {
        super( msgId, args, nestedThrowable );
    }

    public static _2115 unableToFindClassExc( String className, ClassNotFoundException cnfe )
    {
        return new _2115
            (
                UnableToFindClassExc,
                _1212.get
                (
                    className
                ),
                cnfe
            );
    }

    public static _2115 unableToFindClassExc( ClassNotFoundException cnfe )
    {
        // No message arguments are passed, but cnfe is still kept as the nested cause.
        return new _2115( UnableToFindClassExcNoName, _338.NO_ARGS, cnfe );
    }

    public static _2115 failIOException( IOException ioe )
    {
        return new _2115( FailIOException, _338.NO_ARGS, ioe );
    }

    /**
     * The flags are boxed as the first argument and the class name is second. Both overloads share
     * one message id but pass different argument lists.
     */
    public static _2115 cantRestoreInvalidStoredForm( String className, short flags )
    {
        return new _2115
            (
                CantRestoreInvalidStoredForm,
                _1212.get
                (
                    new Integer( flags ),
                    className
                )
            );
    }

    public static _2115 cantRestoreInvalidStoredForm( String className, Throwable nestedThrowable )
    {
        return new _2115
            (
                CantRestoreInvalidStoredForm,
                _1212.get( className ),
                nestedThrowable
            );
    }

}
