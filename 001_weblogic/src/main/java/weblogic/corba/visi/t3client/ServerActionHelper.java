/*
 * Marshals a ServerAction as its class name string followed by its params as a ParamSet, and
 * builds a struct type code whose second member is an unbounded sequence of Param. read and write
 * share that order, and insert and extract reuse them through the Any's streams. The type code is
 * built on the first call to type() and then kept in a static field.
 */
package weblogic.corba.visi.t3client;

public abstract class ServerActionHelper
{
    private static org.omg.CORBA.TypeCode _type;

    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static weblogic.corba.visi.t3client.ServerAction read(
        org.omg.CORBA.portable.InputStream in)
    {
        weblogic.corba.visi.t3client.ServerAction _s = new weblogic.corba.visi.t3client.ServerAction();
        _s.className = in.read_string();
        // Params reuse ParamSetHelper, so after the name the stream holds a count followed by that
        // many name and Any pairs.
        _s.params = weblogic.corba.visi.t3client.ParamSetHelper.read(in);
        return _s;
    }

    public static void write(
        org.omg.CORBA.portable.OutputStream out,
        weblogic.corba.visi.t3client.ServerAction _s)
    {
        out.write_string(_s.className);
        weblogic.corba.visi.t3client.ParamSetHelper.write(out, _s.params);
    }

    public static void insert(
        org.omg.CORBA.Any any,
        weblogic.corba.visi.t3client.ServerAction that)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static weblogic.corba.visi.t3client.ServerAction extract(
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
                "className",
                _tcOf_members0,
                null);
            org.omg.CORBA.TypeCode _tcOf_members1 = null;
            // This sequence type is built directly rather than through ParamSetHelper.type(), so
            // the member is an unaliased sequence of Param.
            _tcOf_members1 = _orb().create_sequence_tc(
                0,
                weblogic.corba.visi.t3client.ParamHelper.type());
            _members[1] = new org.omg.CORBA.StructMember(
                "params",
                _tcOf_members1,
                null);
            // The resulting struct has exactly two members, className and params, in the order
            // write sends them.
            _type = _orb().create_struct_tc(
                weblogic.corba.visi.t3client.ServerActionHelper.id(),
                "ServerAction",
                _members);
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:t3client/ServerAction:1.0";
    }
}
