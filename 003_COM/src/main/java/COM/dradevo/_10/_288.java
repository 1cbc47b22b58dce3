package COM.dradevo._10;

import COM.dradevo._111._1193;
import COM.dradevo._34._346;
import COM.dradevo._65._709;
import COM.dradevo._73._1011;
import COM.dradevo._89._700;

import java.io.DataInputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;

/**
 * A _288 stream supports Java and Cloudscape storable objects, 
 * Cloudscape externalizable objects and Java serializable objects by 
 * reading in an indicator containing the class identifier, then its 
 * data representation.
 *
 */
public class _288 extends DataInputStream implements ObjectInput
{
	private static final byte[]	NULL_ID = _904.getFormatId( 16384 );
	private static final byte[]	STRING_ID = _904.getFormatId( 16385 );
	private static final byte[]	SERIALIZED_ID = _904.getFormatId( 16386 );

	/**
	 * This buffer is reused on every readObject call, so one instance must not be read from
	 * concurrently.
	 */
	private byte[] formatId =new byte[17];
	
	protected _346 cf;

	public _288(InputStream in) {
		super(in);
	}
	
	/**
	 * Read in an object from the stream. The stored form contains an identifier
	 * indicating the class of the object. It uses that to pick the appropriate
	 * method for reading in the body of the object: a null, a string, a Java
	 * serialized object, or an instance that reads itself from this stream.
	 *
	 * @exception ClassNotFoundException the class for a serialized object could not
	 *									 be found, or no instance could be created
	 *									 for the stored identifier.
	 */
	public Object readObject() throws IOException, ClassNotFoundException
	{
		/*
		** Get the class-descriptor off the stream.  If this descriptor
		** represents a Java null, String, or serializable object, do the
		** appropriate work.  Otherwise instantiate the object and have that
		** object read itself from the input stream.
		*/
		Object ret = null;
		
		_904.readFormatId( this, formatId );
        if( _904.formatIdsAreEqual( NULL_ID, formatId ) ) 
        {
			ret = null;
        }
		else if( _904.formatIdsAreEqual( STRING_ID, formatId ) )
		{
			ret = readUTF();
		}
		else if( _904.formatIdsAreEqual( SERIALIZED_ID, formatId ) )									   
		{
			
			// A new object stream is created per object, mirroring the writer, which writes a new
			// header each time.
			ObjectInputStream objIn = createObjectStream();
			
			try 
			{
				ret = objIn.readObject();
			}
			catch (IOException e)
			{
				// On failure the stream is kept so getErrorInfo can name the first class it
				// resolved. Only a ClassFactoryObjectInputStream carries that information.
				if (objIn instanceof ClassFactoryObjectInputStream)
				{
					errorStream = (ClassFactoryObjectInputStream) objIn;
				}
				throw e;
			}
			catch (ClassNotFoundException e)
			{
				if (objIn instanceof ClassFactoryObjectInputStream)
				{
					errorStream = (ClassFactoryObjectInputStream) objIn;
				}
				throw e;
			}
			catch (LinkageError le)
			{
				// LinkageError is captured the same way, covering class-loading failures that are
				// not reported as ClassNotFoundException.
				if (objIn instanceof ClassFactoryObjectInputStream)
				{
					errorStream = (ClassFactoryObjectInputStream) objIn;
				}
				throw le;
			}

		}
		else
		{
            try
            {
                // Any id that is not one of the three built-ins must name a creatable _903. A
                // creation failure surfaces as the declared ClassNotFoundException.
                ret = (_903) _1193.newInstanceFromIdentifier
                    (
                        formatId
                    );
            }
            catch (_1011 exc)
            {
                throw new ClassNotFoundException(exc.toString());
            }
            
			// The null flag is read only for _905 instances, mirroring the writer. The &&
			// short-circuit means a _903 never consumes a boolean. When the flag is true, no body
			// follows.
			if( (ret instanceof _905) && readBoolean() )
            {
                _905 instance = (_905)ret;
                instance.restoreToNull();
            }
            else { ((Externalizable)ret).readExternal( this ); }
		}
		return ret;
	}

	/**
	 * Sets the new input stream to read from.
     *
	 * @param in new stream to read from
	 */
	public void setInput(InputStream in) {
		// Unlike setOutput, nothing is flushed or counted here.
		this.in = in;
	}

    // stream of the last failed deserialization, used for error reporting
    private ClassFactoryObjectInputStream errorStream;

    public String getErrorInfo() {
		// errorStream is only ever set, never cleared, so this reports the most recent failed
		// deserialization, even after later successful reads.
		if (errorStream == null) { return ""; }
		return errorStream.getInfo();
    }


	/**
	 * Get an ObjectInputStream
	 *
	 * @return the new stream
	 *
	 * @exception IOException End of file or some other I/O error
	 */
	private ObjectInputStream createObjectStream() throws IOException {

		// Without a class factory, default class resolution is used and getErrorInfo stays empty.
		return (getClassFactory() == null) ? new ObjectInputStream(this) :
			new ClassFactoryObjectInputStream(this,cf);

	}

	/**
	 * get the class factory (set it if needed)
	 *
	 * @return the class factory
	 */
	private _346 getClassFactory() {

		// cf is looked up lazily and cached once found. While no LanguageConnectionContext is
		// present, the lookup repeats on every call.
		if (cf == null) {

			_709 lcc = (_709)_700.getContextOrNull("LanguageConnectionContext");

			if (lcc != null) {
				cf = lcc.getLanguageConnectionFactory().getClassFactory();
			}
		}
		return cf;
	}


}
