// Stand-in for the older ORB API's Basic Object Adapter (org.omg.CORBA.BOA, reached there through
// ORB.BOA_init and ORB.bind), which the served omgapi lacks: written from the callers in
// weblogic.corba.visi, handing the work on to the served ORB's root POA.
package org.omg.CORBA;

import java.util.Vector;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.MethodPointer;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.Skeleton;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * The one object adapter of this process. It serves skeletons through the root POA of a full
 * ORB, which listens on the port named by org.omg.CORBA.ORBInitialPort (2809, the corbaloc
 * default, when unset). A named object is also registered under its name and its repository
 * id, so that bind finds it with a corbaloc URL.
 */
public class BOA {
    static {
        // Lets the served ORB build its management beans on this JVM instead of failing.
        if (System.getProperty("org.glassfish.gmbal.no.multipleUpperBoundsException") == null) {
            System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        }
    }

    private static BOA boa;
    private ORB orb;
    private POA poa;

    /** The BOA_init of the older ORB: the singleton ORB cannot serve, so a full one is made. */
    public static synchronized BOA init(ORB orb) {
        if (boa == null) {
            if (orb == null || orb == ORB.init()) {
                java.util.Properties props = new java.util.Properties();
                props.putAll(System.getProperties());
                if (props.getProperty("com.sun.corba.ee.ORBServerPort") == null)
                    props.put("com.sun.corba.ee.ORBServerPort", port());
                orb = ORB.init(new String[0], props);
            }
            boa = new BOA(orb);
        }
        return boa;
    }

    private BOA(ORB orb) {
        this.orb = orb;
        try {
            poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
            poa.the_POAManager().activate();
        } catch (UserException e) {
            throw new OBJ_ADAPTER(e.toString());
        }
    }

    private static String port() {
        return System.getProperty("org.omg.CORBA.ORBInitialPort", "2809");
    }

    public ORB orb() {
        return orb;
    }

    /** Activates the skeleton; from then on it is a reference to itself. */
    public void obj_is_ready(Object obj) {
        Skeleton skel = (Skeleton) obj;
        try {
            Object ref = poa.servant_to_reference(new Servant(skel));
            skel._set_delegate(((ObjectImpl) ref)._get_delegate());
            if (skel._object_name() != null) {
                register(skel._object_name(), ref);
                register(skel._ids()[0], ref);
            }
        } catch (UserException e) {
            throw new OBJ_ADAPTER(e.toString());
        }
    }

    /** The served ORB answers corbaloc URLs for its registered initial references. */
    private void register(String key, Object ref) {
        try {
            orb.getClass().getMethod("register_initial_reference", String.class, Object.class).invoke(orb, key, ref);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // InvalidName when the key is taken: the first object of a name or type keeps it
            if (!(e.getCause() instanceof org.omg.CORBA.ORBPackage.InvalidName))
                throw new OBJ_ADAPTER("cannot register " + key + ": " + e.getCause());
        } catch (Exception e) {
            throw new OBJ_ADAPTER("cannot register " + key + ": " + e);
        }
    }

    /** Serves requests until the ORB shuts down. */
    public void impl_is_ready() {
        orb.run();
    }

    /**
     * The bind of the older ORB: the object of this repository id, or of this name where one is
     * given, at host (this host when null).
     */
    public static Object bind(ORB orb, String repId, String host, String name, BindOptions options) {
        byte[] key = (name != null ? name : repId).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        StringBuffer url = new StringBuffer("corbaloc:iiop:" + (host != null ? host : "localhost") + ":" + port() + "/");
        for (int i = 0; i < key.length; i++) {
            int c = key[i] & 0xff;
            if (c < 0x80 && (Character.isLetterOrDigit(c) || ".-_".indexOf(c) >= 0))
                url.append((char) c);
            else
                url.append('%').append(Integer.toHexString(0x100 | c).substring(1));
        }
        return orb.string_to_object(url.toString());
    }

    /** Passes each request to the skeleton's _execute; its writes wait in a Held stream. */
    class Servant extends org.omg.PortableServer.Servant implements InvokeHandler {
        private Skeleton skel;

        Servant(Skeleton skel) {
            this.skel = skel;
        }

        public String[] _all_interfaces(POA poa, byte[] objectId) {
            return skel._ids();
        }

        public OutputStream _invoke(String method, InputStream input, ResponseHandler handler) {
            MethodPointer[] methods = skel._methods();
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].method_name.equals(method)) {
                    Held held = new Held(orb);
                    OutputStream out = skel._execute(methods[i], new Arguments(input, poa), held)
                        ? handler.createExceptionReply() : handler.createReply();
                    held.replay(out);
                    return out;
                }
            }
            throw new BAD_OPERATION(method, 0, CompletionStatus.COMPLETED_NO);
        }
    }

    /**
     * The request's arguments; a reference to an object served here reads as its skeleton, so
     * that the servants get their own objects back.
     */
    static class Arguments extends InputStream {
        private InputStream in;
        private POA poa;

        Arguments(InputStream in, POA poa) {
            this.in = in;
            this.poa = poa;
        }

        public Object read_Object() {
            Object obj = in.read_Object();
            try {
                return ((Servant) poa.reference_to_servant(obj)).skel;
            } catch (Exception e) {
                return obj;
            }
        }

        public ORB orb() { return in.orb(); }
        public boolean read_boolean() { return in.read_boolean(); }
        public char read_char() { return in.read_char(); }
        public char read_wchar() { return in.read_wchar(); }
        public byte read_octet() { return in.read_octet(); }
        public short read_short() { return in.read_short(); }
        public short read_ushort() { return in.read_ushort(); }
        public int read_long() { return in.read_long(); }
        public int read_ulong() { return in.read_ulong(); }
        public long read_longlong() { return in.read_longlong(); }
        public long read_ulonglong() { return in.read_ulonglong(); }
        public float read_float() { return in.read_float(); }
        public double read_double() { return in.read_double(); }
        public String read_string() { return in.read_string(); }
        public String read_wstring() { return in.read_wstring(); }
        public void read_boolean_array(boolean[] v, int off, int len) { in.read_boolean_array(v, off, len); }
        public void read_char_array(char[] v, int off, int len) { in.read_char_array(v, off, len); }
        public void read_wchar_array(char[] v, int off, int len) { in.read_wchar_array(v, off, len); }
        public void read_octet_array(byte[] v, int off, int len) { in.read_octet_array(v, off, len); }
        public void read_short_array(short[] v, int off, int len) { in.read_short_array(v, off, len); }
        public void read_ushort_array(short[] v, int off, int len) { in.read_ushort_array(v, off, len); }
        public void read_long_array(int[] v, int off, int len) { in.read_long_array(v, off, len); }
        public void read_ulong_array(int[] v, int off, int len) { in.read_ulong_array(v, off, len); }
        public void read_longlong_array(long[] v, int off, int len) { in.read_longlong_array(v, off, len); }
        public void read_ulonglong_array(long[] v, int off, int len) { in.read_ulonglong_array(v, off, len); }
        public void read_float_array(float[] v, int off, int len) { in.read_float_array(v, off, len); }
        public void read_double_array(double[] v, int off, int len) { in.read_double_array(v, off, len); }
        public TypeCode read_TypeCode() { return in.read_TypeCode(); }
        public Any read_any() { return in.read_any(); }
    }

    /**
     * Keeps the writes of a reply until it is known whether the reply is a normal one or a user
     * exception, then makes them on the ORB's reply stream.
     */
    static class Held extends OutputStream {
        interface Write { void to(OutputStream out); }
        private Vector writes = new Vector();
        private ORB orb;

        Held(ORB orb) {
            this.orb = orb;
        }

        void replay(OutputStream out) {
            for (int i = 0; i < writes.size(); i++)
                ((Write) writes.elementAt(i)).to(out);
        }

        private void add(Write w) {
            writes.addElement(w);
        }

        public ORB orb() { return orb; }
        public InputStream create_input_stream() {
            OutputStream out = orb.create_output_stream();
            replay(out);
            return out.create_input_stream();
        }
        public void write_boolean(boolean v) { add(o -> o.write_boolean(v)); }
        public void write_char(char v) { add(o -> o.write_char(v)); }
        public void write_wchar(char v) { add(o -> o.write_wchar(v)); }
        public void write_octet(byte v) { add(o -> o.write_octet(v)); }
        public void write_short(short v) { add(o -> o.write_short(v)); }
        public void write_ushort(short v) { add(o -> o.write_ushort(v)); }
        public void write_long(int v) { add(o -> o.write_long(v)); }
        public void write_ulong(int v) { add(o -> o.write_ulong(v)); }
        public void write_longlong(long v) { add(o -> o.write_longlong(v)); }
        public void write_ulonglong(long v) { add(o -> o.write_ulonglong(v)); }
        public void write_float(float v) { add(o -> o.write_float(v)); }
        public void write_double(double v) { add(o -> o.write_double(v)); }
        public void write_string(String v) { add(o -> o.write_string(v)); }
        public void write_wstring(String v) { add(o -> o.write_wstring(v)); }
        public void write_boolean_array(boolean[] v, int off, int len) { add(o -> o.write_boolean_array(v, off, len)); }
        public void write_char_array(char[] v, int off, int len) { add(o -> o.write_char_array(v, off, len)); }
        public void write_wchar_array(char[] v, int off, int len) { add(o -> o.write_wchar_array(v, off, len)); }
        public void write_octet_array(byte[] v, int off, int len) { add(o -> o.write_octet_array(v, off, len)); }
        public void write_short_array(short[] v, int off, int len) { add(o -> o.write_short_array(v, off, len)); }
        public void write_ushort_array(short[] v, int off, int len) { add(o -> o.write_ushort_array(v, off, len)); }
        public void write_long_array(int[] v, int off, int len) { add(o -> o.write_long_array(v, off, len)); }
        public void write_ulong_array(int[] v, int off, int len) { add(o -> o.write_ulong_array(v, off, len)); }
        public void write_longlong_array(long[] v, int off, int len) { add(o -> o.write_longlong_array(v, off, len)); }
        public void write_ulonglong_array(long[] v, int off, int len) { add(o -> o.write_ulonglong_array(v, off, len)); }
        public void write_float_array(float[] v, int off, int len) { add(o -> o.write_float_array(v, off, len)); }
        public void write_double_array(double[] v, int off, int len) { add(o -> o.write_double_array(v, off, len)); }
        public void write_Object(Object v) { add(o -> o.write_Object(v)); }
        public void write_TypeCode(TypeCode v) { add(o -> o.write_TypeCode(v)); }
        public void write_any(Any v) { add(o -> o.write_any(v)); }
    }
}
