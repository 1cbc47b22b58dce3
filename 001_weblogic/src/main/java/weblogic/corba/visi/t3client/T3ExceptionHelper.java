/*
 * Reads and writes T3Exception as the repository id string followed by the reason string. Its
 * exception TypeCode, with one string member, is built on first use. insert and extract move the
 * exception through an Any under that TypeCode.
 */
package weblogic.corba.visi.t3client;

abstract public class T3ExceptionHelper {
    private static org.omg.CORBA.TypeCode _type;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static T3Exception read(org.omg.CORBA.portable.InputStream is) {
        // Example: writing new T3Exception("x") yields "IDL:t3client/T3Exception:1.0" then "x",
        // and reading that back gives reason "x". Any other leading id throws MARSHAL.
        if (!is.read_string().equals(id()))
            throw new org.omg.CORBA.MARSHAL("Mismached repository id");
        T3Exception val = new T3Exception();
        val.reason = is.read_string();
        return val;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, T3Exception val) {
        os.write_string(id());
        os.write_string(val.reason);
    }

    public static void insert(org.omg.CORBA.Any a, T3Exception that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static T3Exception extract(org.omg.CORBA.Any a) {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE();
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[1];
            _members[0] = new org.omg.CORBA.StructMember(
                "reason",
                _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), 
                null);
            // Built once and kept in _type, so later insert and extract calls compare against the
            // same object.
            _type = _orb().create_exception_tc(id(), "T3Exception", _members);
        }
        return _type;
    }

    public static String id() {
        return _id;
    }

    private final static String _id = "IDL:t3client/T3Exception:1.0";

}
