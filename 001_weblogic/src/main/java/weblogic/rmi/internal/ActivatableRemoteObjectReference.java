/*
 * A remote reference to an activatable object, identified by an activation id rather than by a
 * live target. Each request it hands out only buffers the written arguments at first. When sent,
 * the request asks the fault handler for a current reference, replays the buffered arguments into
 * a real request from it, and on failure asks the handler for a replacement until it returns null.
 * Equality and hashing depend only on the id. Serialization writes the id and host string after
 * the superclass state, and the handler is rebuilt on read rather than stored.
 */
package weblogic.rmi.internal;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.rjvm.JVMID;
import weblogic.rmi.MarshalException;
import weblogic.rmi.RemoteException;
import weblogic.rmi.activation.ActivateFailedException;
import weblogic.rmi.extensions.AbstractRemoteObjectReference;
import weblogic.rmi.extensions.ActivationFaultHandler;
import weblogic.rmi.extensions.ActivationIdentifier;
import weblogic.rmi.extensions.HolderList;
import weblogic.rmi.extensions.InitialReferenceConstants;
import weblogic.rmi.extensions.NotImplementedException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.WRMIInputStream;

public class ActivatableRemoteObjectReference extends AbstractRemoteObjectReference implements InitialReferenceConstants {
	
	/**
	 * Activation identifier. The no-arg constructor leaves it null until readExternal sets it, so
	 * equals, hashCode and toString need readExternal or the three-argument constructor to have
	 * run first.
	 */
	Object id;
	String hostAndPort;
	/**
	 * Not written by writeExternal; recreated from id and hostAndPort in readExternal.
	 */
	ActivationFaultHandler handler;
	
	private static boolean debug;

	/**
	 * Request that picks its target only at send time: argument writes go into container, and each
	 * send method walks the fault handler's chain of references.
	 */
	class ActivatableAwareRequest implements Request {
	    ActivatableRemoteObjectReference activatableRef;
	    int option;
	    Request asyncRequest;
	    
	    /**
	     * Zero means no timeout is passed on to the underlying request.
	     */
	    int timeOut;
	    
	    ActivatableAwareRequest(ActivatableRemoteObjectReference ror, int option) throws IOException {
	        activatableRef = ror;
	        
	        this.option = option;
	    }

	    /**
	     * Starts with handler.getReference() and, for each non-null reference, builds a request
	     * with the same option, marshals the buffered arguments, applies any timeout and returns
	     * the result. A RemoteException becomes exc and handleFault chooses the next reference;
	     * null ends the loop. The thrown exception wraps the last failure, or the "could not be
	     * found" one if the handler offered no reference at all.
	     */
	    public WRMIInputStream sendReceive() throws Throwable {
			RemoteException exc = new ActivateFailedException("Activation failed because ["+
							  hostAndPort+"] could not be found.");
			ActivationFaultHandler handler = activatableRef.getFaultHandler();
			RemoteObjectReference ror = handler.getReference();
			
			while (ror != null) {
				Request theRequest=null;

				try {
				    theRequest = ror.getRequest(null, option);
				    // Each attempt gets a fresh request from a different reference, so the
				    // buffered arguments are handed to it again every time.
				    container.marshal(theRequest);
				  	
				    if (timeOut != 0) theRequest.setTimeOut(timeOut);
				    return theRequest.sendReceive();
				} catch (RemoteException re) {
					exc = re;
				}
				
				ror = handler.handleFault(ror, exc);
			}			

			throw new ActivateFailedException("Activation failure", exc);
	    }

	    /**
	     * Same retry loop, but catches IOException, wraps it as MarshalException, and throws the
	     * last exception itself instead of wrapping it again.
	     */
	    public void sendOneWay() throws RemoteException {			
			RemoteException exc = new ActivateFailedException("Activation failed because ["+hostAndPort+"] could not be found.");
			ActivationFaultHandler handler = activatableRef.getFaultHandler();
			RemoteObjectReference ror = handler.getReference();

			while (ror != null) {
			    Request theRequest=null;
				
				try {
				    theRequest = ror.getRequest(null, option);
				    container.marshal(theRequest);
				  	
				    theRequest.sendOneWay();
				    return;
				} catch (IOException ioe) {
					exc = new MarshalException("Failed to make request", ioe);
				}
				
				ror = handler.handleFault(ror, exc);
			}
			
			throw exc;
	    }

	    /**
	     * Like sendOneWay, but also applies the timeout and keeps the request that succeeded in
	     * asyncRequest for later polling.
	     */
	    public void sendAsync() throws RemoteException {
			RemoteException exc = new ActivateFailedException("Activation failed because ["+hostAndPort+"] could not be found.");
			ActivationFaultHandler handler = activatableRef.getFaultHandler();
			RemoteObjectReference ror = handler.getReference();

			while (ror != null) {
			    Request theRequest=null;
			    
				try {
				    theRequest = ror.getRequest(null, option);
				    container.marshal(theRequest);
				  	
				    if (timeOut != 0) theRequest.setTimeOut(timeOut);
				    theRequest.sendAsync();
				    asyncRequest = theRequest;
				    return;
				} catch (IOException ioe) {
					exc = new MarshalException("Failed to make request", ioe);
				}
				
				ror = handler.handleFault(ror, exc);
			}
			
			throw exc;
	    }

	    public void setTimeOut(int timeToWait) {
			timeOut = timeToWait;
	    }

	    /**
	     * Reads from the request kept by a successful sendAsync, so call sendAsync first.
	     */
	    public boolean hasResults() {
			return asyncRequest.hasResults();
	    }

	    public WRMIInputStream getResults() throws Throwable {
			return asyncRequest.getResults();
	    }

        // BEGIN Request methods
        HolderList container = new HolderList();        
        /**
         * Every write only appends to container in call order; nothing reaches the network until
         * one of the send methods runs.
         */
        public void writeString(String str) throws IOException { container.add(str); }
        public void writeBoolean(boolean b) throws IOException { container.add(b); }
        public void writeInt(int i) throws IOException { container.add(i); }
        public void writeShort(short s) throws IOException { container.add(s); }
        public void writeLong(long l) throws IOException { container.add(l); }
        public void writeDouble(double d) throws IOException { container.add(d); }
        public void writeFloat(float f) throws IOException { container.add(f); }
        public void writeChar(char c) throws IOException { container.add(c); }
        public void writeByte(byte b) throws IOException { container.add(b); }
        public void writeObject(Object o, Class c) throws IOException { container.add(o, c); }        
        // END Request methods
    }

	public ActivatableRemoteObjectReference() {
	    super();	
	}

	/**
	 * Uses type 0.
	 */
	public ActivatableRemoteObjectReference(ActivationIdentifier objid, JVMID jvmID) {
	    this(objid, 0, jvmID);
	}
	
	public ActivatableRemoteObjectReference(ActivationIdentifier objid, int type, JVMID jvmID) {
	    super(type, jvmID);
	    id = objid;
	    
	    hostAndPort = "t3://"+jvmID.addressAsString()+":"+jvmID.port(0);	    
	    // Hack the faulthandler -- make it take string as host instead.
	    handler = new DNSBasedActivationFaultHandler(this, hostAndPort, objid);	    
	}	
	
	/**
	 * The Method argument is ignored; each call returns a new request with its own empty buffer.
	 */
	public Request getRequest(Method m, int type) throws IOException {
		return new ActivatableAwareRequest(this, type);
	}
	
	public ActivationFaultHandler getFaultHandler() {
		return handler;
	}
	
	public String referenceToString() {
		throw new NotImplementedException();
	}
	
	public RemoteObjectReference referenceFromString(String uri) throws RemoteException {
		throw new NotImplementedException();
	}

	/**
	 * Compares ids only, so two references with equal ids are equal even if their JVMIDs or host
	 * strings differ; hashCode follows the same rule.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof ActivatableRemoteObjectReference)) return false;
		ActivatableRemoteObjectReference x = (ActivatableRemoteObjectReference) o;
		return (id.equals(x.id));
	}

	public int hashCode() {
		return id.hashCode();
	}
	
	public String toString() {
	    return id.toString() + "/" + super.toString();
	}

	/**
	 * Order must match readExternal: superclass state, then id, then hostAndPort. WebLogic streams
	 * use their own writers; other streams write both as objects.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		super.writeExternal(out);
		if (out instanceof WLObjectOutput) {
		  WLObjectOutput wlout = (WLObjectOutput) out;
		  wlout.writeObjectWL(id);
		  wlout.writeString(hostAndPort);
		} else {
		  out.writeObject(id);
		  out.writeObject(hostAndPort);
		}
	}

	/**
	 * Reads in the same order as writeExternal.
	 */
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		super.readExternal(in);
		if (in instanceof WLObjectInput) {
		  WLObjectInput wlin = (WLObjectInput) in;
		  id = wlin.readObjectWL();
		  hostAndPort = wlin.readString();
		} else {
		  id = in.readObject();
		  hostAndPort = (String) in.readObject();
		}

   	    // Hack the faulthandler
	    handler = new DNSBasedActivationFaultHandler(this, hostAndPort, id);		  
	}
}
