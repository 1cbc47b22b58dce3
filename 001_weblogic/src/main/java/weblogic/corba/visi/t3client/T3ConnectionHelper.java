/*
 * Narrows, binds and marshals T3Connection references. References coming through bind, read or
 * extract are narrowed without the _is_a check, while the public narrow performs it. Both paths
 * return the object itself if it already implements T3Connection; otherwise they return a new
 * _st_T3Connection on the same delegate. type() creates the interface TypeCode on its first call
 * and reuses it afterwards.
 */
package weblogic.corba.visi.t3client;

abstract public class T3ConnectionHelper {
    private static org.omg.CORBA.TypeCode _type;

    public static T3Connection narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, false);
    }

    // is_a: caller already knows the type, so the remote _is_a check is skipped
    private static T3Connection narrow(org.omg.CORBA.Object obj, boolean is_a) {
        if (obj == null)
            return null;
        // A local implementation is returned directly, so no stub is created.
        if (obj instanceof T3Connection)
            return (T3Connection)obj;

        if (!is_a && !obj._is_a(id())) 
            return null;

        _st_T3Connection stub = new _st_T3Connection();
        ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(
            ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());

        return stub;
    }

    public static T3Connection bind(org.omg.CORBA.ORB orb) {
        return bind(orb, null, null, null);
    }

    public static T3Connection bind(org.omg.CORBA.ORB orb, String host) {
        return bind(orb, host, null, null);
    }

    public static T3Connection bind(org.omg.CORBA.ORB orb, String host, String serverName, 
        org.omg.CORBA.BindOptions options) {
        // BOA.bind receives the repository id plus the caller's host, server name and options, any
        // of which the shorter overloads leave null.
        return narrow(org.omg.CORBA.BOA.bind(orb, id(), host, serverName, options), true);
    }

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static T3Connection read(org.omg.CORBA.portable.InputStream is) {
        return narrow(is.read_Object(), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, T3Connection val) {
        os.write_Object(val);
    }

    public static void insert(org.omg.CORBA.Any a, T3Connection that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static T3Connection extract(org.omg.CORBA.Any a) {
        // extract first compares the Any's TypeCode with type(); on a mismatch it throws
        // BAD_TYPECODE.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE();
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = _orb().create_interface_tc(T3ConnectionHelper.id(), "T3Connection");
        }
        return _type;
    }

    public static String id() {
        return _id;
    }

    private final static String _id = "IDL:t3client/T3Connection:1.0";

}
