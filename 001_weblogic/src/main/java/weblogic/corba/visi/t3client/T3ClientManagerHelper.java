/*
 * Handles T3ClientManager references in the same way as the other interface helpers. narrow casts
 * the object when it is already local; otherwise it checks _is_a unless told to skip it, then
 * wraps the delegate in a _st_T3ClientManager. bind, read and extract reach narrow with the check
 * skipped. The interface TypeCode is created once and kept in _type.
 */
package weblogic.corba.visi.t3client;

abstract public class T3ClientManagerHelper {
    private static org.omg.CORBA.TypeCode _type;

    public static T3ClientManager narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, false);
    }

    // is_a: caller already knows the type, so the remote _is_a check is skipped
    private static T3ClientManager narrow(org.omg.CORBA.Object obj, boolean is_a) {
        if (obj == null)
            return null;
        if (obj instanceof T3ClientManager)
            return (T3ClientManager)obj;

        // Example: narrow(null) returns null at the first test, a local T3ClientManager is
        // returned as is, and a reference that fails _is_a(id()) returns null here.
        if (!is_a && !obj._is_a(id())) 
            return null;

        _st_T3ClientManager stub = new _st_T3ClientManager();
        ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(
            ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());

        return stub;
    }

    public static T3ClientManager bind(org.omg.CORBA.ORB orb) {
        return bind(orb, null, null, null);
    }

    public static T3ClientManager bind(org.omg.CORBA.ORB orb, String host) {
        return bind(orb, host, null, null);
    }

    public static T3ClientManager bind(org.omg.CORBA.ORB orb, String host, String serverName, 
        org.omg.CORBA.BindOptions options) {
        // All three bind overloads share this path; the shorter ones pass null for the host,
        // server name and options they omit.
        return narrow(org.omg.CORBA.BOA.bind(orb, id(), host, serverName, options), true);
    }

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static T3ClientManager read(org.omg.CORBA.portable.InputStream is) {
        return narrow(is.read_Object(), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, T3ClientManager val) {
        os.write_Object(val);
    }

    public static void insert(org.omg.CORBA.Any a, T3ClientManager that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // The Any is filled from a stream copy of the written reference and tagged with type().
        a.read_value(out.create_input_stream(), type());
    }

    public static T3ClientManager extract(org.omg.CORBA.Any a) {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE();
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = _orb().create_interface_tc(T3ClientManagerHelper.id(), "T3ClientManager");
        }
        return _type;
    }

    public static String id() {
        return _id;
    }

    private final static String _id = "IDL:t3client/T3ClientManager:1.0";

}
