/*
 * Holds a Java object value for an SQL column, extending _1202 with a format id and stream
 * serialization. writeExternal writes a type tag byte and then the value, as UTF text for non-zero
 * tags or as a serialized object for tag 0. readExternal reads the same layout back, and for tags
 * 1 to 3 it records the java.sql Date, Time or Timestamp class name, keeping the value only as
 * text in valueString. normalize turns an incoming value into an instance of this class for a
 * column descriptor.
 */
package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._543;
import COM.dradevo._49._189;
import COM.dradevo._7._1181;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/** This class implements SQLObject.
  */

public class _1192
	extends _1202
{
	public static final int FORMAT_NUMBER = 16650;
	public static final String CLASS_NAME = "COM.dradevo._1._1192";

	/* holds format id */
	private static final byte[] FORMAT_ID = _904.getFormatId(16650);

	/** @see _903#getFormatId */
	public byte[] getFormatId() { return FORMAT_ID; }


	/*
	** Formatable interface for storing SQLObjects
	*/

    /** @exception IOException    Thrown on error writing to stream */
    public void writeExternal( ObjectOutput out )
        throws IOException
    {
        // Write the type tag, then the value as text, or as an object for tag 0.
        out.writeByte(typeId);
		
		// readExternal depends on this order: the tag byte first, then text or object chosen by
		// the same zero test.
		if (typeId != 0)
            out.writeUTF(this.getValue().toString());
		else
			out.writeObject(getValue());
    }

	/** @exception IOException on error
	 *  @exception ClassNotFoundException on error
     */
    public void readExternal( ObjectInput in )
		throws IOException, ClassNotFoundException
    {
        typeId = in.readByte();
		// For tag 0 the deserialized object is the value, so any stale text form is cleared.
		if (typeId == 0) {
			value = in.readObject();
			valueString = null;
			// className is taken from the object's runtime class only when none is set and the
			// object is non-null.
			if (className == null && value != null)
				className = value.getClass().getName();
		}
		else
		{
			// Non-zero tags carry only text, so value is cleared. Tags other than 1, 2 and 3 leave
			// className as it was.
			valueString = in.readUTF();
			value = null;
			switch (typeId) {
				case 1:
					className = "java.sql.Date";
					break;
				case 2:
					className = "java.sql.Time";
					break;
				case 3:
					className = "java.sql.Timestamp";
					break;
			}
		}
    }
	
	public _189 getClone() 
	{
		// If the private constructor throws _634, the clone comes back as null rather than as an
		// exception.
		try 
		{
			return new _1192 (valueString,value,className,typeId );
		} 
		catch (_634 de) 
		{
			return null;
		}
	} 

	public _189 getNewNull() {
		return new _1192(className);
	}

	/** Niladic constructor for Formatable */
	public _1192() {}

    public _1192(String className) {
		super(className);
	}

	public _1192( Object objVal, 
				   boolean isNull, 
				   String openClass) 
		throws _634
	{
		super (objVal,isNull,openClass);
	}

    private _1192(String stringVal, 
				   Object objVal, 
				   String openClass, 
				   byte typeId) 
		throws _634
	{
		super (stringVal,objVal,openClass, typeId);
	}
	
	public static _989	normalize(	_543 	dtd,	_989 source, _989	cachedHolderForNullObject	)
		throws _324
	{
		String	openClass = dtd.getTypeId().getCorrespondingJavaTypeName();

        // The null check runs first, so a null aimed at a non-nullable column fails before any
        // conversion or cast.
        if (source.isNull() && !dtd.isNullable())
        {
            throw _634.nullIntoNonNull();
        }

        // An existing instance of this class is returned unchanged, without being rewrapped for
        // openClass.
        if (source instanceof _1192)
            return source;

        if (source instanceof _1202 && !(source instanceof _1192))
        {
            // Any other _1202 is rewrapped around its getObject() value with the target class
            // name.
            return new _1192( (source).getObject(),
                dtd.isNullable(), openClass);
        }

		/* Read the source as date/time/timestamp when the target class is one of those */
		Object convertedValue;
		// For the three java.sql date and time class names, the source is cast to _1181 and read
		// through the matching getter. A source that is not a _1181 raises ClassCastException
		// here.
		if ("java.sql.Date".equals(openClass))
        {
            convertedValue = ((_1181) source).getDate();
        }
        else if ("java.sql.Time".equals(openClass))
        {
            convertedValue = ((_1181) source).getTime();
        }
        else if ("java.sql.Timestamp".equals(openClass))
        {
            convertedValue = ((_1181) source).getTimestamp();
        }
		else convertedValue = source.getObject();

		if (source instanceof _1202)
		{
			_1202 usd = (_1202)source;
			return new _1192(usd.getValueString(),usd.getValueField(),openClass, usd.getTypeId());
		}
        // All other sources are wrapped around the converted value with the target class name.
        return new _1192( convertedValue, dtd.isNullable(), openClass);

    }

}
