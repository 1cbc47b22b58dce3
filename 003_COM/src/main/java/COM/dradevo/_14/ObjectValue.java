package COM.dradevo._14;

import COM.dradevo._10._904;
import COM.dradevo._10._905;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;

/**
* The base class for a Java object that holds a Serializable object.
* The actual object can be any Serializable object.
* We need a class like this so that we can serialize/de-serialize a null value.
*/
public class ObjectValue implements _905
{
   public static final String CLASS_NAME = "COM.dradevo._14._97";

	public static final int FORMAT_NUMBER = 16586;

	/**
	 * Null is allowed and means the SQL null state that isNull reports.
	 */
	private Serializable value;
	
	private static final byte[] formatId = _904.getFormatId(FORMAT_NUMBER);

	public ObjectValue() {super();}
	
	public ObjectValue(Serializable o)
	{
        value = o;
	}

    /** get the Java object referred to by this class, or null. */
    public Serializable getValue() { return value; }

	/** Return true if no object is held. */
	public boolean isNull() { return value == null; }

	public void restoreToNull()
	{
		value = null;
	}
	
	public byte[] 	getFormatId()	{ return formatId; }
	
	/**
	 * writeObject and readObject carry a null reference, so a null value round-trips without a
	 * separate flag.
	 */
	public void writeExternal(ObjectOutput out) throws IOException
	{
        out.writeObject(value);
	}
	
	
    public void readExternal( ObjectInput in)
						 throws IOException, ClassNotFoundException
	{
        // Throws ClassCastException if the stream holds a non-Serializable object.
        value = (Serializable) in.readObject();
	}
}
