package COM.dradevo._169;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._142._2190;
import COM.dradevo._47._159;
import COM.dradevo._49._1096;
import COM.dradevo._49._402;
import COM.dradevo._65._709;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

public class _2336
	implements _402
{
	public static final String CLASS_NAME = "COM.dradevo._169._2336";
	private UUID             id;
	private String           key;
	private String           stringValue;
	/**
	 * public no-arg constructor
	 */
	public _2336(){}

	public _2336
	(
        UUID                        newId,
		String                      newKey,
		String                      newValue
    )
	{
		id = newId;
		key = newKey;
		stringValue = newValue;
	}

	/**
	 * Change the value of a property in the transaction, and record a
	 * database class change when the classpath property is changed.
	 *
	 * @param  activation the current activation
	 */
	public void executeConstantAction( _1096 activation)
		throws _324
	{
		_709 lcc = activation.getLanguageConnectionContext();
		lcc.getTransaction().setProperty( key, stringValue);
		// Only the classpath key records a class change; other keys only set the transaction
		// property. key must be non-null.
		if( key.equals( "cloudscape.database.classpath")) {
			// record this change
			_2190 messageGenerator = (_2190)
				lcc.getContextManager().getContext( "RepMessageContext");
			messageGenerator.recordDbClassChange(); 
			} // end of propagating the implications of a change of classes.
	}
	
	public void trace( _159 stream, int indentLevel)	{
		String className = CLASS_NAME;
		// Strips the package, leaving the simple class name, e.g. "_2336".
		className = className.substring( className.lastIndexOf( ((int) '.')) + 1);
		stream.println( 	className + ": " +
										"FormatId: "
										+ _904.formatIdToString( getFormatId())
										+ " " +
										"id: " + id
										+ " " +
										"key: " + key
										+ " " + 
										"stringValue: " + stringValue);
	}

    /**
     * Read this object from a stream of stored objects.
     *
     * @param in read this.
     *
     * @exception IOException - on error
     * @exception ClassNotFoundException - on error
     */
    public void readExternal( ObjectInput in )
         throws IOException, ClassNotFoundException
    {
		// Fields are read in the same order writeExternal writes them: id, key, stringValue. A
		// field of the wrong type is reported as StreamCorruptedException.
		try {
    		id = (UUID)      in.readObject();
			key = (String) in.readObject();
			stringValue = (String) in.readObject();
		} catch( ClassCastException e) { throw new StreamCorruptedException( e.getMessage());}
    }

    /**
     * Write this object to a stream of stored objects.
     *
     * @param out write bytes here.
     *
     * @exception IOException thrown on error
     */
    public void writeExternal( ObjectOutput out )  throws IOException {
    	// This order must match readExternal.
    	out.writeObject(id);
		out.writeObject(key);
		out.writeObject(stringValue);
	} // end of writeExternal
 
	/**
	 * Format identifier of this class.
	 */
	public static final int FORMAT_NUMBER = -2147483638; 
	/**
	 * FORMAT_NUMBER is a compile-time constant, so formatId is built correctly even though it is
	 * declared after other members.
	 */
	private static final byte[] formatId = _904.getFormatId( FORMAT_NUMBER);

	public byte[] getFormatId() { return formatId;} 
} // end of _2336
