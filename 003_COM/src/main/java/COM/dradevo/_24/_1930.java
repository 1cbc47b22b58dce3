package COM.dradevo._24;

import java.io.IOException;
import java.io.InputStream;

public class _1930 {
	InputStream in;
	_1766 tis;
	
	public _1930(InputStream i) {
		in = i;
		tis = new _1766(in);
	}

	public void setInput(InputStream i) {
		in = i;
		tis.setInput(i);
	}


	/**
	 *
	 * returns a _1766 wrapper of this readers source such that a client can use all of the
	 * _1766 read methods.
	 *
	 */
	public _1766 getTokenInputStream() throws IOException {
		tis.startToken();
		
		// check if this is the "end" token
		if (tis.isNoMoreTokensToken()) {
			// The end token is consumed. null tells callers no tokens remain.
			tis.close();
			return null;
		}
		
		return tis;
	}
	

	public boolean nextToken() throws IOException {
		if (getTokenInputStream() == null) return false;
		else return true;
		
	}

	public byte[] getThisToken(byte[] input) throws IOException {

		byte [] ret ; 
		
		// A null token yields null, an empty token an empty array. Either way the token is closed,
		// so the next read starts at a header.
		if (tis.tokenIsNull()) {
			ret = null;
		}
		else {
			ret = tis.readToken();
		}
		tis.close();
		
		return ret;
	}

}
