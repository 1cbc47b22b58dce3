/*
 * Marshals ParamSet, a named alias for an unbounded sequence of Param, as a plain Param array.
 * write sends the element count and then each Param through ParamHelper. read reads the count,
 * allocates that many slots, and fills them in order.
 */
package weblogic.corba.visi.t3client;

public abstract class ParamSetHelper
{
    private static org.omg.CORBA.TypeCode _type;

    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static weblogic.corba.visi.t3client.Param[] read(
        org.omg.CORBA.portable.InputStream in)
    {
        weblogic.corba.visi.t3client.Param temp[] = null;
        // The count comes straight from the stream. A negative value makes the array allocation
        // throw NegativeArraySizeException, and zero gives an empty array.
        int size0 = in.read_long();
        temp = new weblogic.corba.visi.t3client.Param[size0];
        for (int i0 = 0; i0 < temp.length; i0++)
            temp[i0] = weblogic.corba.visi.t3client.ParamHelper.read(in);
        return temp;
    }

    public static void write(
        org.omg.CORBA.portable.OutputStream out,
        weblogic.corba.visi.t3client.Param temp[])
    {
        // For two params, this writes the long 2, then the name and Any of the first param, then
        // those of the second.
        out.write_long(temp.length);
        for (int i0 = 0; i0 < temp.length; i0++)
            weblogic.corba.visi.t3client.ParamHelper.write(out, temp[i0]);
    }

    public static void insert(
        org.omg.CORBA.Any any,
        weblogic.corba.visi.t3client.Param that[])
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static weblogic.corba.visi.t3client.Param[] extract(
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
            // A bound of 0 makes the sequence unbounded, and the alias wraps it under the ParamSet
            // repository id.
            org.omg.CORBA.TypeCode _memberType = _orb().create_sequence_tc(
                0,
                weblogic.corba.visi.t3client.ParamHelper.type());
            _type = _orb().create_alias_tc(
                weblogic.corba.visi.t3client.ParamSetHelper.id(),
                "ParamSet",
                _memberType);
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:t3client/ParamSet:1.0";
    }
}
