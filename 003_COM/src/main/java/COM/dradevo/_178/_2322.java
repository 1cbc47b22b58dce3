/*
 * Log record for a stranded begin token, written and read as one object. On read, a token of the
 * wrong class is reported as a StreamCorruptedException. redo starts a stranded transaction in the
 * staging context using the instant from the scan handle passed in, so no instant is stored in the
 * record itself.
 */
package COM.dradevo._178;

import COM.dradevo._10._904;
import COM.dradevo._140._1866;
import COM.dradevo._164._2364;
import COM.dradevo._4._2165;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
	Log record for a begin stranded within a stage.
 */
public class _2322 extends BaseLoggable{
	public static final String CLASS_NAME = "COM.dradevo._178._2322";
	private static final byte[] FORMAT_ID = _904.getFormatId(16679);

	_1866 strandedToken;

	public void setToken( _1866 token){
		this.strandedToken = token;
	}


	void redo(_2364 stageTxnCtx, _2165 _hs) throws _324{
		stageTxnCtx.startStranded( _hs.getInstant(), this.strandedToken);
	}

	public byte[] getFormatId(){
		return FORMAT_ID;
	}

	public void readExternal( ObjectInput inputStream )
		throws IOException, ClassNotFoundException
	{
		try {
			this.strandedToken = (_1866) inputStream.readObject();
		} catch (ClassCastException e) {
			throw new StreamCorruptedException(e.getMessage());
		}
	}

	public void writeExternal( ObjectOutput outputStream ) throws IOException {
		outputStream.writeObject(this.strandedToken);
	}
}
