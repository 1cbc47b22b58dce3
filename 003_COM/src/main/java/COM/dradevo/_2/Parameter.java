package COM.dradevo._2;

import COM.dradevo._10._904;
import COM.dradevo._12._537;
import COM.dradevo._23._543;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * Implementation of Parameter interface;
 */
public class Parameter implements _537
{
	String          	parameterName;      // Parameter Name
	int             	parameterID;        // Parameter number
	_543			parameterType;         	// Parameter type
	Object				parameterDefault;	// Default value

	/**
	 * Public niladic constructor. Needed for Formatable interface to work.
	 *
	 */
	public Parameter() {}

	/**
	 * Intialize a Parameter with the parameter name, parameter number, parameter type
	 * and default value
	*/

	public Parameter(String		name,
					    int				id,
					    _543	type,
					    Object				defVal)
	{
		parameterName = name;
		parameterID = id;
		parameterType = type;
		parameterDefault = defVal;
	}


    // Interface _537 methods

	public String getParameterName() {return parameterName;}
	public int  getParameterID() {return parameterID;}
	public _543  getType() {return parameterType;}
	public Object getDefaultValue() {return parameterDefault;}

	/**
	 * The default value is the only field with a setter, so it alone can change after
	 * construction.
	 */
	public void setDefaultValue(Object defVal) { parameterDefault = defVal; }


	public String toString()
	{
		// 100 is only the starting capacity, and the buffer grows as needed.
		StringBuffer rbuf = new StringBuffer(100);

		rbuf.append("parameterName: ").append(parameterName).append("\n");
		rbuf.append("parameterNumber: ").append(parameterID).append("\n");
		rbuf.append("parameterType: ").append(parameterType).append("\n");
		rbuf.append("parameterDefault: ");
		// The other fields are appended directly, and StringBuffer writes "null" for those itself.
		if (parameterDefault == null)
			rbuf.append("null");
		else
			rbuf.append(parameterDefault.toString());
		rbuf.append("\n");

		return rbuf.toString();
	}


    /*
    ** Externalizable interface
    */
    /**
     * @param in the stream to read information from.
     * @see java.io.Externalizable#readExternal
     */
    public void readExternal(ObjectInput in)
    	throws IOException, ClassNotFoundException
	{
		// Fields are read in the order writeExternal writes them: name, id, type, then default.
		// Changing one method's order without the other misreads every stored parameter.
		try {
			parameterName = (String)in.readObject();
		    parameterID = in.readInt();
		    parameterType = (_543)in.readObject();
		    parameterDefault = in.readObject();
	    } catch (ClassCastException e) {
			// An object of the wrong type in the stream is reported as a corrupt stream instead of
			// a ClassCastException.
			throw new StreamCorruptedException(e.getMessage());
		}
	}

    /**
     * @see java.io.Externalizable#writeExternal
     */

    public void writeExternal(ObjectOutput out) throws IOException
    {
		out.writeObject(parameterName);
		out.writeInt(parameterID);
		out.writeObject(parameterType);
		out.writeObject(parameterDefault);
	}

	/* DataFormatter interface */

	public static final int FORMAT_NUMBER = 16410;
	public static final String CLASS_NAME = "COM.dradevo._2._243";

	/**
	 * Computed once when the class loads and shared by all instances.
	 */
	private static final byte[] formatId = _904.getFormatId(FORMAT_NUMBER);

	/**
	 * @return the unique identifier for this format.
	 */
	public byte[] getFormatId() {return formatId;}
}
