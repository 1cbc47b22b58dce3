/*
 * Executes `BeanMsg` commands on the server against the shared bean `Server`. Commands arrive
 * directly through `sendRecv`, or through `BeanProxyLazy` for one-way sends. `execute` switches on
 * `cmd`, performs the matching server call, and returns the same message object as the reply. Find
 * commands place their results in `payload`. The `Server` reference is static and filled on first
 * construction.
 */
package weblogic.beans.t3client.internal;

import weblogic.beans.common.T3BeanMsg;
import weblogic.beans.common.internal.Registration;
import weblogic.beans.common.internal.Server;
import weblogic.common.T3Exception;
import weblogic.common.T3Executable;
import weblogic.t3.srvr.ClientContext;
import weblogic.t3.srvr.ExecutionContext;
import weblogic.t3.srvr.T3Srvr;

public class BeanProxy implements T3Executable {

	public final static String private_version = "0.1";
	public final static boolean verbose = false;

	/**
	 * Only the first instance looks up the server; later instances reuse the static reference.
	 */
	public BeanProxy() {
		if (server == null) {
			server = T3Srvr.getT3Srvr().getBeanServer();
		}
	}

	public Object execute(ExecutionContext ec, Object o) throws Exception {
		BeanMsg msg = (BeanMsg) o;
		switch (msg.cmd) {
		case BeanMsg.FINDCLIENTS:
			msg.payload = server.findClients(msg.name);
			break;
		case BeanMsg.FINDIMPL:
			msg.payload = server.findImplementation(msg.name);
			break;
		case BeanMsg.MIGRATEIMPL:
			server.migrateImplementation(msg.name, msg.address);
			break;
		case BeanMsg.EVENT:
			server.sendEvent(msg.name, (T3BeanMsg) msg.payload);
			break;
		case BeanMsg.BIND:
			// Also registers the client's callback channel under "name:address" for topic 1000,
			// the same pairing `T3BeanLocal.bind` makes in-process.
			server.bind(msg.name, msg.implFlag, msg.address);
			// Only client contexts get a callback registration
			if (ec instanceof ClientContext){
				Registration registration = new Registration((ClientContext)ec,msg.channel,msg.name+":"+msg.address,1000);
				server.register(registration,msg.address);
			}
			break;
		case BeanMsg.UNBIND: {
			server.unbind(msg.name, msg.implFlag, msg.address);
			// Removes the "name:address" topic 1000 registration made by `BIND`.
			Registration registration = new Registration(msg.name+":"+msg.address,1000);
			server.unregister(registration,msg.address);
			break;
		}
		case BeanMsg.REGISTER:
			// Only client contexts get a callback registration
			if (ec instanceof ClientContext){
				Registration registration = new Registration((ClientContext)ec,msg.channel,msg.name,msg.topic);
				server.register(registration,msg.address);
			}
			break;
		case BeanMsg.UNREGISTER: {
			Registration registration = new Registration(msg.name,msg.topic);
			server.unregister(registration,msg.address);
			break;
		}
		case BeanMsg.MIGRATED:
			server.migrationComplete();
			break;
		default:
			// Bad Command in BeanMsg
			throw new T3Exception("BeanMsg command not supported: " + msg.cmd);
		}
		// Returns the incoming message, possibly with `payload` filled in, as the reply to the
		// sender.
		return o;
	}

	public void initialize() {
	}

	public void destroy() {
	}

	public static Server server;

}
