package weblogic.rjvm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Hashtable;

import weblogic.rmi.extensions.HostID;

/**
 * The identity of a JVM: a random differentiator that tells JVMs apart,
 * the host address and the ports it listens on (see
 * JVMSocketManager.makePortArray). The full form carries all of it; the
 * minimal form carries only the differentiator, which is enough once the
 * peer has seen the full form.
 */
public final class JVMID implements Externalizable, HostID {

    private static final byte FULL = 1;
    private static final byte MINIMAL = 0;

    private static JVMID localID;
    private static Hashtable known = new Hashtable();

    private long differentiator;
    private InetAddress address;
    private int[] ports;

    public JVMID() {}

    private JVMID(long differentiator, InetAddress address, int[] ports) {
	this.differentiator = differentiator;
	this.address = address;
	this.ports = ports;
    }

    public static synchronized JVMID localID() {
	if (localID == null) setLocalID(null, new int[0]);
	return localID;
    }

    public static void setLocalID(int[] ports) {
	setLocalID(null, ports);
    }

    /** A null address is the local host's. */
    public static synchronized void setLocalID(InetAddress addr, int[] ports) {
	if (addr == null) {
	    try {
		addr = InetAddress.getLocalHost();
	    } catch (UnknownHostException e) {
		addr = InetAddress.getLoopbackAddress();
	    }
	}
	long diff = localID != null ? localID.differentiator
	    : new SecureRandom().nextLong();
	localID = new JVMID(diff, addr, ports);
	known.put(new Long(diff), localID);
    }

    public InetAddress address() { return address; }

    public int[] ports() { return ports; }

    /** The port for a protocol number (JVMSocketManager.PRT_*); -1 when none is known. */
    public int port(int protocol) {
	return ports != null && protocol < ports.length ? ports[protocol] : -1;
    }

    public String addressAsString() {
	return address == null ? null : address.getHostAddress();
    }

    /**
     * The known JVMID with this differentiator: the first full one seen
     * stands for all its copies.
     */
    public JVMID intern() {
	synchronized (JVMID.class) {
	    Long key = new Long(differentiator);
	    JVMID old = (JVMID)known.get(key);
	    if (old != null && (old.address != null || address == null)) return old;
	    known.put(key, this);
	    return this;
	}
    }

    public void write(DataOutput out) throws IOException {
	out.writeByte(FULL);
	out.writeLong(differentiator);
	byte[] addr = address == null ? new byte[0] : address.getAddress();
	out.writeByte(addr.length);
	out.write(addr);
	int n = ports == null ? 0 : ports.length;
	out.writeByte(n);
	for (int i = 0; i < n; i++) out.writeInt(ports[i]);
    }

    public void writeAsDataMinimal(DataOutput out) throws IOException {
	out.writeByte(MINIMAL);
	out.writeLong(differentiator);
    }

    /** Reads either form; a minimal one is resolved through intern(). */
    public static JVMID readJVMID(DataInput in) throws IOException {
	JVMID id = new JVMID();
	id.read(in);
	return id.intern();
    }

    public static JVMID readJVMID(InputStream in) throws IOException {
	return readJVMID((DataInput)new DataInputStream(in));
    }

    private void read(DataInput in) throws IOException {
	byte form = in.readByte();
	differentiator = in.readLong();
	if (form == MINIMAL) return;
	byte[] addr = new byte[in.readUnsignedByte()];
	in.readFully(addr);
	if (addr.length > 0) address = InetAddress.getByAddress(addr);
	ports = new int[in.readUnsignedByte()];
	for (int i = 0; i < ports.length; i++) ports[i] = in.readInt();
    }

    public void writeExternal(ObjectOutput out) throws IOException {
	write(out);
    }

    public void readExternal(ObjectInput in) throws IOException {
	read(in);
    }

    /** The full form as hex digits: no '/' in it, so it can lead a reference string. */
    public String objectToString() {
	ByteArrayOutputStream bos = new ByteArrayOutputStream();
	try {
	    write(new DataOutputStream(bos));
	} catch (IOException e) {
	    throw new weblogic.utils.AssertionError(e.toString());
	}
	byte[] b = bos.toByteArray();
	StringBuffer sb = new StringBuffer();
	for (int i = 0; i < b.length; i++) {
	    sb.append(Character.forDigit((b[i] >> 4) & 0xf, 16));
	    sb.append(Character.forDigit(b[i] & 0xf, 16));
	}
	return sb.toString();
    }

    /** Reads the leading objectToString() form of s; what follows it is ignored. */
    public static JVMID stringToObject(String s) throws IOException {
	int end = s.indexOf('/');
	if (end < 0) end = s.length();
	if ((end & 1) != 0) throw new IOException("Bad JVMID string: " + s);
	byte[] b = new byte[end / 2];
	for (int i = 0; i < b.length; i++) {
	    int hi = Character.digit(s.charAt(2 * i), 16);
	    int lo = Character.digit(s.charAt(2 * i + 1), 16);
	    if (hi < 0 || lo < 0) throw new IOException("Bad JVMID string: " + s);
	    b[i] = (byte)((hi << 4) | lo);
	}
	return readJVMID(new ByteArrayInputStream(b));
    }

    /** Orders JVMs on a ring: true iff this differentiator, unsigned, is below the other's. */
    public boolean precedes(JVMID other) {
	return (differentiator ^ Long.MIN_VALUE) < (other.differentiator ^ Long.MIN_VALUE);
    }

    public boolean equals(Object o) {
	return o instanceof JVMID && ((JVMID)o).differentiator == differentiator;
    }

    public int hashCode() {
	return (int)(differentiator ^ (differentiator >>> 32));
    }

    public String toString() {
	StringBuffer sb = new StringBuffer();
	sb.append(differentiator);
	if (address != null) sb.append('/').append(address.getHostAddress());
	if (ports != null)
	    for (int i = 0; i < ports.length; i++) sb.append(i == 0 ? ':' : ',').append(ports[i]);
	return sb.toString();
    }
}
