package COM.dradevo._137;

import COM.telvarel.types.ErrorInfo;
import COM.dradevo._10._904;
import COM.dradevo._154._1855;
import COM.dradevo._154._1933;
import COM.dradevo._154._1962;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/** Encapsulates an error that occured remotely when processing a client request.
 */
public class _1760 implements _1962 {

	/* Module statics */
	public static final int FORMAT_NUMBER = 16560;

	/**
		Name of the class that implements _1962
	 */
	public static final String CLASS_NAME =
									   "COM.dradevo._137._1760";

	/** Format identifier */
	private static final byte[] FORMAT_ID =
		_904.getFormatId(FORMAT_NUMBER);

	/* Instance Methods */

	private ErrorInfo	errorInfo;
	
	/** No-arg constructor */
	public _1760() {
		super();
	}

	public _1760( ErrorInfo ei ) {
		this();
		errorInfo = ei;
	}

	/**
	 * Rethrows the remote error.
	 */
	public void doIt( InputStream tokenBearingInput, _1933 tokenConsumer) throws _324           
	{
	   throw _1855.remoteError( errorInfo );
	}

	public void readExternal( ObjectInput input )
		 throws IOException, ClassNotFoundException {
		 try {
			errorInfo = ( ErrorInfo ) input.readObject();
		} catch( ClassCastException ce ) {
			throw new StreamCorruptedException();
		}
    }
    
    public void writeExternal( ObjectOutput output )
         throws IOException {
         
         output.writeObject( errorInfo );
     }

    // format id
    public byte[] getFormatId() {
        return FORMAT_ID;
    }
}
