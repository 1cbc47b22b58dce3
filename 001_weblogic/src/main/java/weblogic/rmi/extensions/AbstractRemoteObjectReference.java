package weblogic.rmi.extensions;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.RJVMManager;
import weblogic.rmi.MarshalException;
import weblogic.rmi.NoSuchObjectException;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.internal.BasicOutgoingRequest;
import weblogic.rmi.internal.LeasedRemoteRef;
import weblogic.rmi.internal.OIDManager;

/**
 * A reference to a remote object, identified by its oid plus the JVMID of the exporting JVM.
 * Equality, hashing and serialization use only those two fields.
 */
public abstract class AbstractRemoteObjectReference implements RemoteObjectReference,
		ReferenceConstants, OperationConstants, Externalizable {

	protected int oid;
	/**
	 * Looked up from jvmid on the first request, and again whenever it reports dead. It is not
	 * written by writeExternal, so a deserialized reference resolves it on its first request.
	 */
	protected RJVM hostJvm;

	protected JVMID jvmid;
	/**
	 * Cache for referenceToString, filled on its first call.
	 */
	protected String referenceAsString;

	static class DynamicRequest extends BasicRequest {
		private AbstractRemoteObjectReference owner;

		DynamicRequest(AbstractRemoteObjectReference owner,
				AbstractRemoteObjectReference rRO, String methodSig,
				BasicOutgoingRequest bor) throws IOException {
			super(rRO, bor);
			this.owner = owner;
			this.owner = owner;
			// The method signature goes after whatever the base constructor has already written,
			// so the receiver reads it after the request header.
			bor.writeString(methodSig);
		}
	}

	/**
	 * Creates an <tt>AbstractRemoteObjectReference</tt> with no oid or
	 * <tt>JVMID</tt> set, for use by serialization.
	 */
	protected AbstractRemoteObjectReference() {
	}

	protected AbstractRemoteObjectReference(int oid, JVMID jvmid) {
		this.oid = oid;
		this.jvmid = jvmid;
	}

	/**
	 * Refs are equal iff: <tt>(this.oid == there.oid) && this.jvmid.equals(there.jvmid) </tt>
	 */
	public boolean equals(Object there) {
		if (!(there instanceof AbstractRemoteObjectReference))
			return false;
		AbstractRemoteObjectReference thatRR = (AbstractRemoteObjectReference) there;
		if (thatRR.oid != this.oid)
			return false;
		// The oid is compared first, so the JVMID comparison only runs for matching oids.
		return this.jvmid.equals(thatRR.jvmid);
	}

	/**
	 * Ref's hashCode is its oid.
	 */
	public int hashCode() {
		// This agrees with equals because equal references always share an oid. References from
		// different JVMs with the same oid land in the same hash bucket.
		return oid;
	}

	/**
	 * Returns the <tt>jvmid</tt> and the <tt>oid</tt> of the remote reference
	 * in the form: <tt>jvmid/oid</tt>.
	 */
	public String toString() {
		return jvmid.toString() + "/" + oid;
	}

	/**
	 * Creates a Request for this remote object reference that carries
	 * <tt>operation</tt>.
	 */
	public Request getRequest(Method method, int operation) throws IOException {
		if (hostJvm == null || hostJvm.isDead()) {
			// if the pointed to rjvm was shutdown try recovering the revived vm
			hostJvm = RJVMManager.getRJVMManager().findOrCreate(jvmid);
		}
		// Every call opens a fresh request stream on the current host RJVM.
		return new BasicRequest(this, operation, new BasicOutgoingRequest(
				hostJvm.getRequestStream()));
	}

	/**
	 * Disguise the requested method name as an operation.
	 */
	private Request getRequest(String methodName) throws IOException {
		if (hostJvm == null || hostJvm.isDead()) {
			// if the pointed to rjvm was shutdown try recovering the revived vm
			hostJvm = RJVMManager.getRJVMManager().findOrCreate(jvmid);
		}
		return new DynamicRequest(this, this, methodName,
				new BasicOutgoingRequest(hostJvm.getRequestStream()));
	}

	/**
	 * Generic method that invokes a remote method.
	 */
	public Object invokeMethod(Method method, Object[] params)
			throws Throwable {

		// The call is sent as a dynamic request whose signature is method.toString(), so the
		// receiver picks the method by that string rather than by an operation number.
		Request req = getRequest(method.toString());

		try {
			Class[] parameterTypes = method.getParameterTypes();
			for (int i = 0; i < params.length; i++) {
				// Each argument is written with its declared parameter type.
				marshal(req, parameterTypes[i], params[i]);
			}
		} catch (IOException ex) {
			throw new MarshalException("error marshalling arguments", ex);
		}

		// Marshalling failures surface as MarshalException before this send; failures reading the
		// reply become UnmarshalException below.
		WRMIInputStream wrs = req.sendReceive();

		try {
			// Unmarshal any results.
			Class returnType = method.getReturnType();
			// For a void method, null is returned without reading the reply stream.
			if (returnType == void.class)
				return null;
			else {
				return unmarshal(wrs, returnType);
			}
		} catch (IOException ex) {
			throw new UnmarshalException("error unmarshalling result", ex);
		} catch (ClassNotFoundException ex) {
			throw new UnmarshalException("error unmarshalling result", ex);
		}
	}

	/**
	 * Marshal <tt>val</tt> to the output stream. Here to expedite primitives,
	 * but subclasses should over-ride as needed.
	 */
	protected void marshal(WRMIOutputStream out, Class type, Object val)
			throws IOException {
		// handle primitives quickly, otherwise use writeObject.
		if (!type.isPrimitive()) {
			out.writeObject(val, type);
		} else {
			// val must be the wrapper matching type, e.g. an Integer for int.class, or the cast
			// throws ClassCastException. void.class is primitive too and ends in the Error.
			if (type == Integer.TYPE)
				out.writeInt(((Integer) val).intValue());
			else if (type == Boolean.TYPE)
				out.writeBoolean(((Boolean) val).booleanValue());
			else if (type == Byte.TYPE)
				out.writeByte(((Byte) val).byteValue());
			else if (type == Character.TYPE)
				out.writeChar(((Character) val).charValue());
			else if (type == Short.TYPE)
				out.writeShort(((Short) val).shortValue());
			else if (type == Long.TYPE)
				out.writeLong(((Long) val).longValue());
			else if (type == Float.TYPE)
				out.writeFloat(((Float) val).floatValue());
			else if (type == Double.TYPE)
				out.writeDouble(((Double) val).doubleValue());
			else
				throw new Error("Unrecognized primitive type: " + type);

		}
	}

	/**
	 * Unmarshal a value from the input stream. Here to expedite primitives, but
	 * subclasses should over-ride as needed.
	 */
	protected Object unmarshal(WRMIInputStream in, Class type)
			throws IOException, ClassNotFoundException {
		// handle primitives quickly, otherwise use readObject.

		if (!type.isPrimitive())
			return in.readObject(type);
		else {
			// Primitives come back boxed, e.g. a Long for long.class. invokeMethod returns early
			// for void, so void.class never reaches this code from there.
			if (type == Integer.TYPE)
				return new Integer(in.readInt());
			else if (type == Boolean.TYPE)
				return new Boolean(in.readBoolean());
			else if (type == Byte.TYPE)
				return new Byte(in.readByte());
			else if (type == Character.TYPE)
				return new Character(in.readChar());
			else if (type == Short.TYPE)
				return new Short((short) in.readShort());
			else if (type == Long.TYPE)
				return new Long(in.readLong());
			else if (type == Float.TYPE)
				return new Float(in.readFloat());
			else if (type == Double.TYPE)
				return new Double(in.readDouble());
			else
				throw new Error("Unrecognized primitive type: " + type);
		}
	}

	/* RemoteRef implementation */
	/**
	 * Returns the integer identifier of the remote object represented by the
	 * remote reference.
	 *
	 * @return Integer identifier (ObjectId) of the remote object represented by
	 *         the remote reference.
	 *
	 */
	public int getObjectID() {
		return oid;
	}

	/**
	 * Returns the host identifier for the host which exported the remote
	 * reference represented by this RemoteRef.
	 *
	 * @return The host identifier for the host which exported the remote
	 *         reference represented by this RemoteRef.
	 */
	public HostID getHostID() {
		return jvmid;
	}

	/**
	 * Returns the RJVM hosting the referenced object, if one has been looked up.
	 */
	RJVM getHostRJVM() {
		return hostJvm;
	}

	/**
	 * Returns a <i>serialized string</i> of this remote reference, in the form
	 * <tt>jvmid.objectToString() + "/" + oid</tt>. The result is cached.
	 * <p>
	 * The string can be turned back into a reference with
	 * {@link #referenceFromString}.
	 *
	 * @return serialized string representation of the remote reference.
	 */

	public String referenceToString() {
		if (referenceAsString == null) {
			// Example: a JVMID whose objectToString is "X" with oid 42 gives "X/42".
			referenceAsString = jvmid.objectToString() + "/" + getObjectID();
		}
		return referenceAsString;
	}

	/**
	 * This does not use this reference's own fields. A local JVMID yields the already exported
	 * ServerObjectReference; any other JVMID yields a new LeasedRemoteRef.
	 */
	public RemoteObjectReference referenceFromString(String s)
			throws RemoteException {
		JVMID id = null;
		Object retVal = null;
		try {
			id = JVMID.localID();
			id = JVMID.stringToObject(s);
		} catch (IOException ioe) {
			throw new MarshalException("error marshalling arguments", ioe);
		}
		// oid is from where the serialized bytes end to the end of the string
		String oid8 = s.substring(id.objectToString().length() + 1);
		int oid = 0;
		try {
			// Non-numeric oid text is reported as NoSuchObjectException, not
			// NumberFormatException.
			oid = Integer.parseInt(oid8);
			if (id.equals(JVMID.localID())) {
				ServerObjectReference sor = OIDManager.getOIDManager()
						.getServerObjectReference(oid);
				// A local oid that is not registered with the OIDManager is reported the same way.
				if (sor == null) {
					throw new NoSuchObjectException("Reference to [" + s
							+ "] not found.");
				}
				return sor;
			} else {
				return new LeasedRemoteRef(oid, id);
			}
		} catch (NumberFormatException ne) {
			throw new NoSuchObjectException("Reference to [" + s
					+ "] not a pinned ref.");
		}
	}

	/**
	 * Writes the oid first and then the JVMID; readExternal must read them in the same order.
	 */
	public void writeExternal(ObjectOutput oo) throws IOException {
		if (oo instanceof WLObjectOutput) {
			WLObjectOutput woo = (WLObjectOutput) oo;
			woo.writeInt(oid);
			woo.writeObjectWL(jvmid);
		} else {
			oo.writeInt(oid);
			oo.writeObject(jvmid);
		}
	}

	public void readExternal(ObjectInput oi) throws IOException,
			ClassNotFoundException {
		if (oi instanceof WLObjectInput) {
			WLObjectInput woi = (WLObjectInput) oi;
			oid = woi.readInt();
			jvmid = (JVMID) woi.readObjectWL();
			// The JVMID read from the stream is replaced by the instance that jvmid.intern()
			// returns.
			jvmid = jvmid.intern();
		} else {
			oid = oi.readInt();
			jvmid = (JVMID) oi.readObject();
			jvmid = jvmid.intern();
		}
	}
}
