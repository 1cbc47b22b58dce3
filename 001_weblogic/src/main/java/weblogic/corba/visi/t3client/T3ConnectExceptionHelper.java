/*
 * Marshals T3ConnectException to and from CORBA streams and Any values. The wire form is the
 * repository id string followed by the reason string. read checks the id before building the
 * exception, and type() lazily builds a one-member exception TypeCode that insert and extract rely
 * on.
 */
package weblogic.corba.visi.t3client;

abstract public class T3ConnectExceptionHelper {
    private static org.omg.CORBA.TypeCode _type;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static T3ConnectException read(org.omg.CORBA.portable.InputStream is) {
        // Example: a stream that starts with "IDL:t3client/T3Exception:1.0" fails here with
        // MARSHAL, and the reason is never read.
        if (!is.read_string().equals(id()))
            throw new org.omg.CORBA.MARSHAL("Mismached repository id");
        T3ConnectException val = new T3ConnectException();
        val.reason = is.read_string();
        return val;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, T3ConnectException val) {
        // The id must be written first, because read expects it in that order.
        os.write_string(id());
        os.write_string(val.reason);
    }

    public static void insert(org.omg.CORBA.Any a, T3ConnectException that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static T3ConnectException extract(org.omg.CORBA.Any a) {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE();
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // The single member, "reason" of string kind, matches the one field that write emits.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[1];
            _members[0] = new org.omg.CORBA.StructMember(
                "reason",
                _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
						_type = _orb().create_exception_tc(T3ConnectExceptionHelper.id(), "T3ConnectException", _members);
        }
        return _type;
    }

    public static String id() {
        return _id;
    }

    private final static String _id = "IDL:t3client/T3ConnectException:1.0";

}
