package COM.dradevo._124;

import COM.dradevo._10._904;
import COM.dradevo._140._1820;
import COM.dradevo._47._159;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * A token with no state of its own. It carries only its type, its parse sense and its format id.
 */
public class   _1917 implements _1820
{
    ////////////////////////////////////////////////////////////////////////
    //
    //	CONSTANTS
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Format id to represent this class.
     */
    static final public int FORMAT_NUMBER = 16443;

    /**
     * Name of this class. By convention, every persistent token class is
     * registered under its own name.
     */
    static final public String CLASS_NAME = "COM.dradevo._124._1917";
    

    ////////////////////////////////////////////////////////////////////////
    //
    //	STATE
    //
    ////////////////////////////////////////////////////////////////////////

    private static final byte[] formatId = _904.getFormatId(FORMAT_NUMBER);

    ////////////////////////////////////////////////////////////////////////
    //
    //	CONSTRUCTOR
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Public constructor required by Formatable interface.
     */
    public _1917() {}

    ////////////////////////////////////////////////////////////////////////
    //
    //	_1820 BEHAVIOR
    //
    ////////////////////////////////////////////////////////////////////////

      public  short   getTokenType() { return 10; }
      public  short   getParseSense() { return 1; }

    ////////////////////////////////////////////////////////////////////////
    //
    //	Formatable INTERFACE
    //
    ////////////////////////////////////////////////////////////////////////

    public	void	readExternal( ObjectInput in )
         throws IOException, ClassNotFoundException
    {}
    
    /**
     * Writes nothing because the class has no fields, so readExternal must also read nothing.
     */
    public	void	writeExternal( ObjectOutput out )
         throws IOException
    {}

	/**
	 * Get the formatID which corresponds to this class.
     *
     *	@return	the formatID of this class
	 */
	public	byte[]	getFormatId()
    { return formatId; }

    ////////////////////////////////////////////////////////////////////////
    //
    //	MISC
    //
    ////////////////////////////////////////////////////////////////////////

	/** debugging trace routine */
	public void trace( _159 out, int depth )
	{
		// Prints a fixed label and ignores depth.
		out.printlnWithHeader( "RepStatementContextEndImpl" );
	}
}
