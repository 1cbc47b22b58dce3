/*
 * Marshals ParamSetException and builds its exception type code with the same layout as the other
 * exception helpers here: repository id, then reason. insert and extract route through write and
 * read using the Any's streams. type() caches the TypeCode in a static field after the first call.
 */
package weblogic.corba.visi.t3client;

public abstract class ParamSetExceptionHelper
{
    private static org.omg.CORBA.TypeCode _type;

    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static weblogic.corba.visi.t3client.ParamSetException read(
        org.omg.CORBA.portable.InputStream in)
    {
        // The id read here must equal this helper's id. For example, a stream holding the
        // EventRegistrationException id is rejected with MARSHAL, and the reason is never read.
        java.lang.String _id = in.read_string();
        if (! _id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("Mismached repository id");
        weblogic.corba.visi.t3client.ParamSetException _s = new weblogic.corba.visi.t3client.ParamSetException();
        _s.reason = in.read_string();
        return _s;
    }

    public static void write(
        org.omg.CORBA.portable.OutputStream out,
        weblogic.corba.visi.t3client.ParamSetException _s)
    {
        // The id is written first because read consumes and checks it before the reason.
        out.write_string(id());
        out.write_string(_s.reason);
    }

    public static void insert(
        org.omg.CORBA.Any any,
        weblogic.corba.visi.t3client.ParamSetException that)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static weblogic.corba.visi.t3client.ParamSetException extract(
        org.omg.CORBA.Any any)
    {
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE();
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            // One member, reason, of string kind, matches the single field write sends after the
            // id.
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[1];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
            _members[0] = new org.omg.CORBA.StructMember(
                "reason",
                _tcOf_members0,
                null);
            _type = _orb().create_exception_tc(
                weblogic.corba.visi.t3client.ParamSetExceptionHelper.id(),
                "ParamSetException",
                _members);
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:t3client/ParamSetException:1.0";
    }
}
