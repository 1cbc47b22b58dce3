/*
 * Marshals a Param as a string name followed by an Any value, copies it into and out of Any
 * containers, and builds the struct type code with members name and value. read and write must
 * keep the same field order, because the stream has no field markers. The type code is built once
 * and cached in a static field.
 */
package weblogic.corba.visi.t3client;

public abstract class ParamHelper
{
    private static org.omg.CORBA.TypeCode _type;

    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static weblogic.corba.visi.t3client.Param read(
        org.omg.CORBA.portable.InputStream in)
    {
        weblogic.corba.visi.t3client.Param _s = new weblogic.corba.visi.t3client.Param();
        _s.name = in.read_string();
        // read_any takes its value's type code from the stream, so each Param can carry a
        // different type.
        _s.value = in.read_any();
        return _s;
    }

    public static void write(
        org.omg.CORBA.portable.OutputStream out,
        weblogic.corba.visi.t3client.Param _s)
    {
        out.write_string(_s.name);
        out.write_any(_s.value);
    }

    public static void insert(
        org.omg.CORBA.Any any,
        weblogic.corba.visi.t3client.Param that)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // insert writes into a scratch stream from the Any, then reloads the Any from it with this
        // struct's type code, so the Any ends up holding the Param.
        any.read_value(out.create_input_stream(), type());
    }

    public static weblogic.corba.visi.t3client.Param extract(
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
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[2];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
            _members[0] = new org.omg.CORBA.StructMember(
                "name",
                _tcOf_members0,
                null);
            org.omg.CORBA.TypeCode _tcOf_members1 = null;
            _tcOf_members1 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_any);
            _members[1] = new org.omg.CORBA.StructMember(
                "value",
                _tcOf_members1,
                null);
            _type = _orb().create_struct_tc(
                weblogic.corba.visi.t3client.ParamHelper.id(),
                "Param",
                _members);
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:t3client/Param:1.0";
    }
}
