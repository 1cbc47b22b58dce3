package weblogic.rmi.extensions;

import java.io.IOException;

import weblogic.kernel.Kernel;
import weblogic.rjvm.ResponseListener;
import weblogic.rmi.RemoteException;
import weblogic.rmi.internal.BasicOutgoingRequest;
import weblogic.t3.services.ConfigDef;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerPropertyDef;

/**
 * A call to a remote object over its JVM's request stream. The stream starts with the object ID
 * the peer dispatches by; subclasses write the operation and the arguments after it.
 */
public abstract class AbstractRequest extends AbstractOutputStream implements Request, ResponseListener {

	private static IntegerPropertyDef timeOutProp;

	public static void declareProperties(ConfigDef def) throws ConfigurationException {
		timeOutProp = Kernel.getIntegerProperty("weblogic.rmi.requestTimeout",
			"Milliseconds a remote call waits for its reply; 0 waits without end", 0, 0, Integer.MAX_VALUE);
		timeOutProp.setPrivate(true);
		def.addProperty(timeOutProp);
	}

	protected RemoteObjectReference ror;
	protected int option;
	protected int timeOut;
	private BasicOutgoingRequest bor;
	private Response response;

	protected AbstractRequest(RemoteObjectReference ror, int option, BasicOutgoingRequest bor)
		throws IOException {
		super(bor);
		this.ror = ror;
		this.option = option;
		this.bor = bor;
		timeOut = timeOutProp == null ? 0 : timeOutProp.getValue();
		bor.writeInt(ror.getObjectID());
	}

	public void sendOneWay() throws RemoteException {
		bor.sendOneWay(timeOut);
	}

	public WRMIInputStream sendReceive() throws Throwable {
		return results(bor.sendRecv(timeOut));
	}

	public void sendAsync() throws RemoteException {
		bor.sendAsync(timeOut, this);
	}

	public synchronized void responseArrived(weblogic.rjvm.Response r) {
		response = new BasicResponse(r);
		notifyAll();
	}

	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

	public synchronized boolean hasResults() {
		return response != null;
	}

	/**
	 * Waits for the reply of sendAsync; with a time-out set, RequestTimeoutException ends the wait.
	 */
	public synchronized WRMIInputStream getResults() throws Throwable {
		long end = System.currentTimeMillis() + timeOut;
		while (response == null) {
			long left = timeOut > 0 ? end - System.currentTimeMillis() : 0;
			if (timeOut > 0 && left <= 0) {
				throw new RequestTimeoutException("No reply within " + timeOut + " ms");
			}
			wait(left);
		}
		return results(response);
	}

	private static WRMIInputStream results(Response r) throws Throwable {
		if (r.getThrowable() != null) throw r.getThrowable();
		return r.getMsg();
	}
}
