/*
 * Converts CORBA references to T3Client and back. narrow either casts a local T3Client or wraps
 * the reference's delegate in a new _st_T3Client. bind, read and extract all end in narrow with
 * the _is_a check skipped. insert and extract carry a reference inside an Any, using a TypeCode
 * that is built on first use and then cached.
 */
package weblogic.corba.visi.t3client;

abstract public class T3ClientHelper {
    /**
     * Cached interface TypeCode; it stays null until type() first runs.
     */
    private static org.omg.CORBA.TypeCode _type;

    public static T3Client narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, false);
    }

    // is_a: caller already knows the type, so the remote _is_a check is skipped
    private static T3Client narrow(org.omg.CORBA.Object obj, boolean is_a) {
        if (obj == null)
            return null;
        if (obj instanceof T3Client)
            return (T3Client)obj;

        // For a call to the public narrow, a reference whose _is_a(id()) returns false yields
        // null, not an exception.
        if (!is_a && !obj._is_a(id())) 
            return null;

        // The new stub shares obj's delegate, so its calls reach the same target object.
        _st_T3Client stub = new _st_T3Client();
        ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(
            ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());

        return stub;
    }

    public static T3Client bind(org.omg.CORBA.ORB orb) {
        return bind(orb, null, null, null);
    }

    public static T3Client bind(org.omg.CORBA.ORB orb, String host) {
        return bind(orb, host, null, null);
    }

    public static T3Client bind(org.omg.CORBA.ORB orb, String host, String serverName, 
        org.omg.CORBA.BindOptions options) {
        return narrow(org.omg.CORBA.BOA.bind(orb, id(), host, serverName, options), true);
    }

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static T3Client read(org.omg.CORBA.portable.InputStream is) {
        return narrow(is.read_Object(), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, T3Client val) {
        os.write_Object(val);
    }

    public static void insert(org.omg.CORBA.Any a, T3Client that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static T3Client extract(org.omg.CORBA.Any a) {
        // An Any of any other type fails with BAD_TYPECODE before anything is read.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE();
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = _orb().create_interface_tc(T3ClientHelper.id(), "T3Client");
        }
        return _type;
    }

    public static String id() {
        return _id;
    }

    private final static String _id = "IDL:t3client/T3Client:1.0";

}
