/*
 * Sends a client-side bean's operations to the server as `BeanMsg` commands over a `T3Client`.
 * Commands that expect a reply go to `BeanProxy` through `sendRecv`; events and the migration
 * notice go one-way to `BeanProxyLazy`. The object registers itself as a client callback. Its
 * channel id travels with `register` and `bind`, so server events come back through `dispatch` to
 * the bean. Remote method calls pair `sendMethodInvokeEvent`, which allocates an id and a result
 * queue, with `putMethodResult` and `getMethodResult`. Send failures are printed, not thrown.
 */
package weblogic.beans.t3client;

import java.util.Hashtable;

import weblogic.beans.common.T3Bean;
import weblogic.beans.common.T3BeanMsg;
import weblogic.beans.common.T3BeanTransportDef;
import weblogic.beans.t3client.internal.BeanMsg;
import weblogic.common.ClientCallback;
import weblogic.common.T3Client;
import weblogic.common.internal.Queue;
import weblogic.t3.srvr.Address;

public class T3BeanTransport implements T3BeanTransportDef, ClientCallback {

	public final static boolean verbose = false;
	protected String name;
	private T3Client t3;
	protected T3Bean bean;
	private int ccID;

	protected Address address;
	private int invokeID;

	/**
	 * `t3` must be non-null: the address comes from its workspace id, and `registerCallback`
	 * returns the channel id stored in `ccID`.
	 */
	public T3BeanTransport (String name, T3Client t3, T3Bean bean) {
		this(name,bean);
		this.t3 = t3;
		this.address = new Address(t3.services.workspace().getID());
		this.ccID = t3.registerCallback(this,false);
	}

	public T3BeanTransport (String name, T3Bean bean){
		this.name = name;
		this.bean = bean;
	}

	public void register(int topic) {
		BeanMsg msg = new BeanMsg(BeanMsg.REGISTER,name);
		msg.topic = topic;

		msg.address = address;
		msg.channel = ccID;

		try {
			t3.sendRecv(BeanMsg.PROXYCLASS,msg);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Leaves `channel` at -1; `BeanProxy`'s `UNREGISTER` path uses only the name and topic.
	 */
	public void unregister(int topic) {
		BeanMsg msg = new BeanMsg(BeanMsg.UNREGISTER,name);
		msg.topic = topic;

		msg.address = address;

		try {
			t3.sendRecv(BeanMsg.PROXYCLASS,msg);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike `sendT3BeanEvent`, this uses `sendRecv` through `BeanProxy`, so the call returns only
	 * after the server has handled the event.
	 */
	public void sendParameterEvent(T3BeanMsg event) {
		BeanMsg msg = new BeanMsg(BeanMsg.EVENT,name);

		event.name = name;
		msg.topic = event.topic;
		msg.payload = event;

		msg.address = address;

		try {
			t3.sendRecv(BeanMsg.PROXYCLASS,msg);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Synchronized, so id allocation and queue registration happen together. The queue is stored
	 * before sending, so a reply arriving through `putMethodResult` finds it. The current id is
	 * returned and then incremented: the first call returns 0, the next returns 1.
	 */
	public synchronized int sendMethodInvokeEvent(T3BeanMsg event) {
		Queue queue = new Queue("Method Queue", 1);
		invocations.put(new Integer(invokeID),queue);
		event.invokeID = invokeID;
		event.source = address.toString();
		sendT3BeanEvent(event);
		return invokeID++;
	}

	/**
	 * Takes the reply stored under this id and removes its queue in both branches, so each id is
	 * consumed once. A remote exception is rethrown; otherwise the result is returned.
	 */
	public Object getMethodResult(int invokeID) throws Exception {
		T3BeanMsg msg = (T3BeanMsg)getResultQueue(invokeID).getW();
		if (msg.exception != null) {
			removeResultQueue(invokeID);
			throw msg.exception;
		}
		else {
			removeResultQueue(invokeID);
			return msg.result;
		}
	}

	/**
	 * Routes the result by its own `invokeID` to the queue created in `sendMethodInvokeEvent`.
	 */
	public synchronized void putMethodResult(T3BeanMsg result) {
		Queue queue = getResultQueue(result.invokeID);
		try {
		queue.put(result);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void sendMethodResultEvent(T3BeanMsg event) {
		sendT3BeanEvent(event);
	}

	public void sendEvent(T3BeanMsg event) {
		sendT3BeanEvent(event);
	}
	
	public void migrationComplete () {
		// Built as `EVENT`, then `cmd` is switched to `MIGRATED`, which `BeanProxy` maps to
		// `server.migrationComplete()`.
		BeanMsg msg = new BeanMsg(BeanMsg.EVENT,name);
		msg.cmd = BeanMsg.MIGRATED;

		try {
			t3.sendOneWay(BeanMsg.LAZYPROXYCLASS,msg);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Maps `Integer` invocation ids to the per-call result queues.
	 */
	private Hashtable invocations = new Hashtable();

	protected Queue removeResultQueue(int invokeID){
		return (Queue)invocations.remove(new Integer(invokeID));
	}

	protected Queue getResultQueue(int invokeID){
		return (Queue)invocations.get(new Integer(invokeID));
	}

	/**
	 * One-way send: no reply is awaited, and failures are only printed.
	 */
	protected void sendT3BeanEvent(T3BeanMsg event){
		BeanMsg msg = new BeanMsg(BeanMsg.EVENT,name);

		event.name = name;
		msg.topic = event.topic;
		msg.payload = event;
		msg.address = address;

		try {
			t3.sendOneWay(BeanMsg.LAZYPROXYCLASS,msg);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void bind(boolean implFlag) {
		BeanMsg msg = new BeanMsg(BeanMsg.BIND,name);
		msg.implFlag = implFlag;

		// Carries the callback channel so `BeanProxy` can register this client under
		// "name:address" for topic 1000.
		msg.address = new Address(t3.services.workspace().getID());
		msg.channel = ccID;

		try {
			BeanMsg bmsg = (BeanMsg)t3.sendRecv(BeanMsg.PROXYCLASS,msg);
			// the reply carries no error indication, so it is not used
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void unbind(boolean implFlag) {
		BeanMsg msg = new BeanMsg(BeanMsg.UNBIND,name);
		msg.address = new Address(t3.services.workspace().getID());
		msg.implFlag = implFlag;

		try {
			BeanMsg bmsg = (BeanMsg)t3.sendRecv(BeanMsg.PROXYCLASS,msg);
			// the reply carries no error indication, so it is not used
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Hands a services event to the local bean
	private void sendT3BeanServicesEvent(T3BeanMsg event){
		bean.t3BeanServicesEventOccurred(event);
	}

	// Callback from the client: forwards incoming T3BeanMsg objects to the bean
	// as services events.
	public void dispatch(Throwable t, Object o ){
		// Callback errors are printed and the message is dropped.
		if ( t != null ){
		 	t.printStackTrace();
			return;
		}
		T3BeanMsg msg = (T3BeanMsg)o;
		if ( msg instanceof T3BeanMsg ){
			sendT3BeanServicesEvent(msg);
		}
	}

}
