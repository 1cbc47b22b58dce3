/*
 * Holds a Param array as a CORBA out or inout value. _read replaces value with a newly allocated
 * array sized by the count on the stream, and _write sends the count and each element through
 * ParamSetHelper.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.TypeCode;

public final class ParamSetHolder implements org.omg.CORBA.portable.Streamable
{
    public weblogic.corba.visi.t3client.Param[] value;

    public ParamSetHolder()
    {
    }

    public ParamSetHolder(
        weblogic.corba.visi.t3client.Param[] initialValue)
    {
        value = initialValue;
    }

    public void _read(
        org.omg.CORBA.portable.InputStream in)
    {
        value = weblogic.corba.visi.t3client.ParamSetHelper.read(in);
    }

    public void _write(
        org.omg.CORBA.portable.OutputStream out)
    {
        weblogic.corba.visi.t3client.ParamSetHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return weblogic.corba.visi.t3client.ParamSetHelper.type();
    }
}
