/*
 * Converts between generic CORBA references and T3ConnectionManager. narrow returns null for null,
 * casts a local implementation, and otherwise wraps the delegate in a fresh
 * _st_T3ConnectionManager. It runs an _is_a check first only when called publicly. bind, read and
 * extract skip that check, and insert and extract use the TypeCode that type() builds once and
 * stores in _type.
 */
package weblogic.corba.visi.t3client;

abstract public class T3ConnectionManagerHelper {
    /**
     * Shared across all calls; it is created on the first type() call.
     */
    private static org.omg.CORBA.TypeCode _type;

    public static T3ConnectionManager narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, false);
    }

    // is_a: caller already knows the type, so the remote _is_a check is skipped
    private static T3ConnectionManager narrow(org.omg.CORBA.Object obj, boolean is_a) {
        if (obj == null)
            return null;
        if (obj instanceof T3ConnectionManager)
            return (T3ConnectionManager)obj;

        // Public callers get null, not an exception, when the object is not a T3ConnectionManager.
        if (!is_a && !obj._is_a(id())) 
            return null;

        _st_T3ConnectionManager stub = new _st_T3ConnectionManager();
        ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(
            ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());

        return stub;
    }

    public static T3ConnectionManager bind(org.omg.CORBA.ORB orb) {
        return bind(orb, null, null, null);
    }

    public static T3ConnectionManager bind(org.omg.CORBA.ORB orb, String host) {
        return bind(orb, host, null, null);
    }

    public static T3ConnectionManager bind(org.omg.CORBA.ORB orb, String host, String serverName, 
        org.omg.CORBA.BindOptions options) {
        // Whatever BOA.bind returns, including null, goes straight to narrow with the check
        // skipped.
        return narrow(org.omg.CORBA.BOA.bind(orb, id(), host, serverName, options), true);
    }

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static T3ConnectionManager read(org.omg.CORBA.portable.InputStream is) {
        return narrow(is.read_Object(), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, T3ConnectionManager val) {
        os.write_Object(val);
    }

    public static void insert(org.omg.CORBA.Any a, T3ConnectionManager that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // The Any ends up holding the reference as read back from a scratch stream, tagged with
        // type().
        a.read_value(out.create_input_stream(), type());
    }

    public static T3ConnectionManager extract(org.omg.CORBA.Any a) {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE();
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = _orb().create_interface_tc(T3ConnectionManagerHelper.id(), "T3ConnectionManager");
        }
        return _type;
    }

    public static String id() {
        return _id;
    }

    private final static String _id = "IDL:t3client/T3ConnectionManager:1.0";

}
