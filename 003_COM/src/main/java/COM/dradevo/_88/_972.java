package COM.dradevo._88;

import COM.dradevo._24._1212;
import COM.dradevo._73._720;

/**
 * The message is chosen by key. Each factory passes one of the op constants below, along with a
 * name argument where the message uses one.
 */
public class _972 extends _720
{
    ///////////////////////////////////////////////////////////
    //
    //	STATE
    //
    ///////////////////////////////////////////////////////////

    private static final    String  FILE_IO_OP = "fileIO";
    
    /**
     * These strings select the message text, so changing one changes which message is shown.
     */
    private static final    String  MISSING_FILE_OP = "missingFile";

    private static final    String  MISSING_CLASS_OP = "missingClass";

    ///////////////////////////////////////////////////////////
    //
    //	CONSTRUCTOR
    //
    ///////////////////////////////////////////////////////////

    /**
     * Constructor for extenders.
     *
     * @param messageKey Message key.
     */
    protected _972( String messageKey ) { super( messageKey ); }

    /**
     * Constructor for extenders.
     *
     * @param messageKey Message key.
     * @param args Arguments for message.
     */
    protected _972( String messageKey, Object[] args ) { super( messageKey, args ); }

    ///////////////////////////////////////////////////////////
    //
    //	ENTRY POINTS
    //
    ///////////////////////////////////////////////////////////

    /** Construct the exception for when the requested file name can't be found */
    public  static  _972   missingFile()
    { return new _972( MISSING_FILE_OP ); }

    /** Construct the exception for when the requested class can't be found */
    public  static  _972   missingClass( String className )
    { return new _972( MISSING_CLASS_OP, _1212.get( className ) ); }

    /** Construct the exception for when a file can't be operated upon */
    public  static  _972   fileIO( String routineName )
    { return new _972( FILE_IO_OP, _1212.get( routineName ) ); }

}
