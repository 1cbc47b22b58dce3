package COM.dradevo._137;

import COM.telvarel.types.ErrorInfo;
import COM.dradevo._10._278;
import COM.dradevo._10._903;
import COM.dradevo._111._1193;
import COM.dradevo._154._1933;
import COM.dradevo._24._1737;
import COM.dradevo._24._1929;
import COM.dradevo._56._341;
import COM.dradevo._76._1995;
import COM.dradevo._89._700;
import COM.dradevo._89._704;
import COM.dradevo._91._519;

import java.io.IOException;
import java.io.OutputStream;

class TokenWrapper extends _341 implements _1933 {
	static final String TOKEN_WRAP_CONTEXT = "TokenWrapContext";
	OutputStream os;
	_1737 tos;
	_1929 tw;

	TokenWrapper(OutputStream os) {
		this.os = os;
		_700.getFactory().
		getCurrentContextManager().
		pushContext(TOKEN_WRAP_CONTEXT, this);
	}
	public OutputStream writePreamble(_903 oos) throws IOException {
		_278 objOutput = new _278(os);
		objOutput.writeObject(oos); // Caller initialised message
		objOutput.flush();
		objOutput.setOutput(null);
		tw = new _1929(os);
		tos = tw.getTokenOutputStream();
		return tos;
	}
	void close() throws IOException {
		if (tos != null ) {
			tos.close();

			// No more tokens follow.
			tw.writeNoMoreTokensToken();
			tw.setOutput(null);
		}
		os.flush();
		popMe();
	}

	public void cleanupOnError(Throwable error) {
		// Send info back. 
		try {
			writeErrorInfo(error);
			os.flush();
		}
		catch (IOException ioe) {
			// Ignored; the error info could not be sent.
		}
		popMe();
	}
	private void writeErrorInfo(Throwable error) throws IOException {
		// Wrap normal shut down messages in another type so 
		// that the client knows that the shutdown is expected.

		if (error instanceof _704) {
			error = ServerError.shutDown(((_704)error).getNestedException());
		}

		ErrorInfo eInfo = null;

		// Try to convert the error to an ErrorInfo. This may fail due to the error being thrown before 
		// the MessageRepository Module has been started or if that module did not start up.

        boolean tokenMode = tos != null;
        
		_519 messageRepo = 
				( _519 ) _1193.findSystemModule( 
						   "COM.dradevo._91._519"
					   );
                       
		if (messageRepo != null) {
			eInfo = _1995.getErrorInfo(error, messageRepo.getMessageRepository());
		}

		if (!tokenMode) {
			_1760 errMsg = new _1760(eInfo);
			_278 objOutput = new _278(os);
			objOutput.writeObject(errMsg);
			objOutput.flush();
			objOutput.setOutput(null);
		}
		else {
			// In token mode: close the current token first.
			tos.close();
			tos = tw.getTokenOutputStream();
			_278 objOutput = new _278(tos);
			objOutput.writeObject(eInfo); // Used by cleanUp; may be null.
			objOutput.flush();
			objOutput.setOutput(null);
			tos.close();
			
			tw.writeNoMoreTokensToken();
			tw.setOutput(null);			
		}
	}
}
