/*
 * Runs bean transport operations inside the server by calling the server's bean `Server` directly,
 * instead of sending `BeanMsg` commands through a client connection. Each operation builds an
 * `Address` from the current server name and passes it with a `Registration` or a name to
 * `beanServer`. `bind` and `unbind` each also manage a topic 1000 registration keyed
 * "name:address". Checked `T3Exception`s are rethrown as `Error`.
 */
package weblogic.beans.server;

import weblogic.beans.common.RegistrationDef;
import weblogic.beans.common.T3Bean;
import weblogic.beans.common.T3BeanMsg;
import weblogic.beans.common.T3BeanTransportDef;
import weblogic.beans.common.internal.Registration;
import weblogic.beans.common.internal.Server;
import weblogic.beans.t3client.T3BeanTransport;
import weblogic.common.T3Exception;
import weblogic.t3.srvr.Address;
import weblogic.t3.srvr.T3Srvr;

public class T3BeanLocal extends T3BeanTransport implements T3BeanTransportDef {

	/**
	 * Uses the two-argument parent constructor, so the inherited `t3` and `ccID` stay unset; every
	 * inherited method that would use `t3` is overridden here.
	 */
	public T3BeanLocal (String name, T3Bean bean){
		super(name,bean);
		address = new Address(T3Srvr.getT3Srvr().serverName());
	}
	
	/**
	 * Field initializers run after `super` returns but before the constructor body, so
	 * `beanServer` is ready before any method can be called.
	 */
	private Server beanServer = T3Srvr.getT3Srvr().getBeanServer();

	public void register(int topic) {
		Address address = new Address(T3Srvr.getT3Srvr().serverName());
		// The bean must implement `RegistrationDef`, or this cast throws `ClassCastException`.
		Registration registration = new Registration((RegistrationDef)bean,name,topic);
		beanServer.register(registration,address);
	}

	public void unregister(int topic) {
		Address address = new Address(T3Srvr.getT3Srvr().serverName());
		Registration registration = new Registration(name,topic);
		beanServer.unregister(registration,address);
	}

	public void bind(boolean implFlag) {
		try {
			Address address = new Address(T3Srvr.getT3Srvr().serverName());
			beanServer.bind(name,implFlag,address);
			
			// Once bound, also register this component under "name:address"
			// for topic 1000.
			Registration registration = new Registration((RegistrationDef)bean,name+":"+address,1000);
			beanServer.register(registration,address);
		}
		catch (T3Exception e) {
			// Converts the checked exception into an unchecked `Error`, keeping only its message.
			throw new Error("Internal server error: "+e.getMessage());
		}
	}

	public void unbind(boolean implFlag) {
		try {
			Address address = new Address(T3Srvr.getT3Srvr().serverName());
			beanServer.unbind(name,implFlag,address);
			
			// Once unbound, drop the "name:address" registration for topic 1000
			// made in bind().
			Registration registration = new Registration(name+":"+address,1000);
			beanServer.unregister(registration,address);
		}
		catch (T3Exception e) {
			throw new Error("Internal server error: "+e.getMessage());
		}
	}

	public void migrationComplete() {
		beanServer.migrationComplete();
	}

	public void sendParameterEvent(T3BeanMsg event) {
		sendT3BeanEvent(event);
	}

	/**
	 * Overrides the parent's one-way send, so inherited `sendEvent`, `sendMethodResultEvent` and
	 * `sendMethodInvokeEvent` also deliver in-process through `beanServer`.
	 */
	public void sendT3BeanEvent(T3BeanMsg event) {
		try {
			// Stamps the event with this transport's name, overwriting any name the caller set.
			event.name = name;
			beanServer.sendEvent(name,event);
		}
		catch (T3Exception e) {
			throw new Error("Internal server error: "+e.getMessage());
		}
	}

}
