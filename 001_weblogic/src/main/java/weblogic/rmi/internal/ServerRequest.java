/*
 * In-process request: arguments are written into an in-memory buffer, and sendOneWay packages
 * those bytes with the method index, caller and transaction into an InboundServerRequest and hands
 * it to a local dispatcher. The outcome comes back through setResponseBytes or setThrowable.
 * sendReceive and sendAsync then either rethrow the recorded problem or read the reply bytes
 * through a fresh object stream.
 */
package weblogic.rmi.internal;

import java.io.IOException;

import javax.transaction.Transaction;

import weblogic.common.internal.ClassTable;
import weblogic.common.internal.ThreadStorage;
import weblogic.common.internal.WLObjectInputStream;
import weblogic.common.internal.WLObjectOutputStream;
import weblogic.jts.internal.TxContext;
import weblogic.rjvm.LocalRJVM;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.BasicRequestDispatcher;
import weblogic.rmi.extensions.OperationConstants;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.WRMIInputStream;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.utils.io.UnsyncByteArrayInputStream;
import weblogic.utils.io.UnsyncByteArrayOutputStream;

/** 
* Dispatches a remote call to a local dispatcher instead of sending
* it over the wire.
*/
public class ServerRequest
    implements Request, OperationConstants
{
    int methodIndex;
    BasicRequestDispatcher dispatcher;
    UnsyncByteArrayOutputStream baos;
    WLObjectOutputStream sos;
    /**
     * Set on the dispatch side: responseBytes is the raw reply and problem is any failure, while
     * result holds the reply that sendAsync parsed.
     */
    Throwable problem;
    byte[] responseBytes;
    WRMIInputStream result;

    public ServerRequest(BasicRequestDispatcher cros, int methodIndex)
	throws IOException
    {
	this.methodIndex = methodIndex;
	this.dispatcher = cros;
	this.baos = new UnsyncByteArrayOutputStream();
	this.sos = new WLObjectOutputStream(baos, false, ClassTable.makeClassTable(),null);
	// The output and input streams both use the local RJVM's replacer, so objects are substituted
	// the same way in each direction.
	sos.setReplacer(LocalRJVM.getLocalRJVM().getReplacer());
    }

	public void
	setResponseBytes(byte[] b)
	{
		responseBytes = b;
	}

	public void
	setThrowable(Throwable t)
	{
		problem = t;
	}

    private AuthenticatedUser getUser() {
	    // Prefers the user attached to the current thread, and falls back to the local RJVM's user
	    // when none is set.
	    AuthenticatedUser u = ThreadStorage.current().getUser();
	    if (u == null) {
        	u = LocalRJVM.getLocalRJVM().getUser();
	    }
    	return u;
    }

    private Transaction getTxContext() {
	    return TxContext.current();
    }

    public void sendOneWay() throws RemoteException {
	InboundServerRequest in = null;
	try
	{
	    in = new InboundServerRequest(this, methodIndex, getUser(), getTxContext(), baos.toRawBytes());
	}
	catch (IOException ex) { throw new weblogic.common.AssertionError(ex); }
	// sendReceive reads the outcome right after this returns, so a synchronous result relies on
	// the dispatcher having recorded it by then; otherwise responseBytes is still null.
	dispatcher.dispatch(in);
    }

	// Synchronous Calls
	public WRMIInputStream sendReceive() throws Throwable {
			sendOneWay();
			// A recorded throwable takes precedence over any response bytes.
			if (problem != null) throw problem;
			return getInputStream();
    }

	WRMIInputStream getInputStream() throws IOException {
		UnsyncByteArrayInputStream fis = new UnsyncByteArrayInputStream(responseBytes);
		WLObjectInputStream ois = new WLObjectInputStream(fis, false, ClassTable.makeClassTable(), null, null);
		ois.setReplacer(LocalRJVM.getLocalRJVM().getReplacer());
        	return new WRMIInputStreamImpl(ois);
	}

	// Asynchronous calls
	public void sendAsync() throws RemoteException {
		// The call has completed by the time this returns, so the reply is parsed now, and a parse
		// failure is kept in problem for getResults to throw.
		sendOneWay();
		if (problem == null) {
			try {
				result = getInputStream();
			} catch (IOException ex) {
				problem = ex;
			}
		}

    }

	public void
	setTimeOut(int milliSecs) {} // timeouts are ignored for local dispatch

    /**
     * Returns true if results are waiting, else false.
     */
    
    public boolean
	hasResults()
	{
		// Always true, since sendAsync has already finished the call.
		return true;
	}
    
    /**
     * Returns the results of the call, or throws the problem it recorded.
     */
    
    public WRMIInputStream
	getResults()
	throws Throwable
	{
		if (problem != null) throw problem;
		return result;
	}

  // Methods to write to the serial form that get read on the server.
  public void writeString(String val) throws IOException
  {
	sos.writeString(val);
  }

  public void writeBoolean(boolean val) throws IOException
  {
	sos.writeBoolean(val);
  }

  public void writeInt(int val) throws IOException
  {
	sos.writeInt(val);
  }

  public void writeShort(short val) throws IOException
  {
	sos.writeShort( val);
  }

  public void writeLong(long val) throws IOException
  {
	sos.writeLong( val);
  }

  public void writeDouble(double val) throws IOException
  {
	sos.writeDouble( val);
  }

  public void writeFloat(float val) throws IOException
  {
	sos.writeFloat( val);
  }

  public void writeChar(char val) throws IOException
  {
	sos.writeChar( val);
  }

  public void writeByte(byte val) throws IOException
  {
	sos.writeByte( val);
  }

  public void writeObject(Object val, Class clazz) throws IOException
  {
	// The declared class is not used; only the value is written.
	sos.writeObject( val);
  }
}
