package COM.dradevo._88;

import COM.dradevo._24._1212;
import COM.dradevo._73._720;

/**
 * The message is chosen by key. Each factory passes one of the op constants below, along with a
 * name argument where the message uses one.
 */
public class FileException extends _720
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
    protected FileException( String messageKey ) { super( messageKey ); }

    /**
     * Constructor for extenders.
     *
     * @param messageKey Message key.
     * @param args Arguments for message.
     */
    protected FileException( String messageKey, Object[] args ) { super( messageKey, args ); }

    ///////////////////////////////////////////////////////////
    //
    //	ENTRY POINTS
    //
    ///////////////////////////////////////////////////////////

    /** Construct the exception for when the requested file name can't be found */
    public  static  FileException   missingFile()
    { return new FileException( MISSING_FILE_OP ); }

    /** Construct the exception for when the requested class can't be found */
    public  static  FileException   missingClass( String className )
    { return new FileException( MISSING_CLASS_OP, _1212.get( className ) ); }

    /** Construct the exception for when a file can't be operated upon */
    public  static  FileException   fileIO( String routineName )
    { return new FileException( FILE_IO_OP, _1212.get( routineName ) ); }

}
