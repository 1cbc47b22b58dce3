/*
 * Holds one Param for passing as a CORBA out or inout value. _read and _write go through
 * ParamHelper, which marshals the name string before the Any value, and _type returns its cached
 * struct type code.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.TypeCode;

public final class ParamHolder implements org.omg.CORBA.portable.Streamable
{
    public weblogic.corba.visi.t3client.Param value;

    public ParamHolder()
    {
    }

    public ParamHolder(
        weblogic.corba.visi.t3client.Param initialValue)
    {
        value = initialValue;
    }

    public void _read(
        org.omg.CORBA.portable.InputStream in)
    {
        value = weblogic.corba.visi.t3client.ParamHelper.read(in);
    }

    public void _write(
        org.omg.CORBA.portable.OutputStream out)
    {
        weblogic.corba.visi.t3client.ParamHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return weblogic.corba.visi.t3client.ParamHelper.type();
    }
}
