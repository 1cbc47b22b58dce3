/*
 * Log record carrying one stage control token. writeExternal stores the token with writeObject,
 * and readExternal reads it back, reporting a token of the wrong class as a
 * StreamCorruptedException. redo appends the token to the staging transaction context.
 * StagingLogWriter reuses one instance, setting the token before each logAndDo.
 */
package COM.dradevo._178;

import COM.dradevo._10._904;
import COM.dradevo._140._1865;
import COM.dradevo._164._2364;
import COM.dradevo._4._2165;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
	Log record carrying a stage control token.
 */
public class _2285 extends BaseLoggable { 
    public static final String CLASS_NAME = "COM.dradevo._178._2285";
	/**
	 * Built once from _904 for this record's number, and the same array is returned on every call.
	 */
	private static final byte[] FORMAT_ID = _904.getFormatId(16676);

	_1865 stageControlToken;
 
	public void setToken(_1865 scToken){
		stageControlToken = scToken;
	}
	
	void redo(_2364 stageTxnCtx, _2165 _hs) throws _324{
		stageTxnCtx.appendStageCtl(stageControlToken);
	}

	public byte[] getFormatId(){
		return FORMAT_ID;
	}

	public void readExternal( ObjectInput inputStream)
		throws IOException, ClassNotFoundException
	{
		try {
			this.stageControlToken = (_1865) inputStream.readObject();
		} catch (ClassCastException e) {
			throw new StreamCorruptedException(e.getMessage());
		}
	}

	public void writeExternal( ObjectOutput outputStream ) throws IOException {
		outputStream.writeObject(this.stageControlToken);
	}

}
