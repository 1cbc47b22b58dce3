/*
 * Holds one ParamSetException for use as a CORBA out or inout value. Every Streamable method
 * defers to ParamSetExceptionHelper, so a stream whose leading repository id does not match makes
 * _read throw MARSHAL.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.TypeCode;

public final class ParamSetExceptionHolder implements org.omg.CORBA.portable.Streamable
{
    public weblogic.corba.visi.t3client.ParamSetException value;

    public ParamSetExceptionHolder()
    {
    }

    public ParamSetExceptionHolder(
        weblogic.corba.visi.t3client.ParamSetException initialValue)
    {
        value = initialValue;
    }

    public void _read(
        org.omg.CORBA.portable.InputStream in)
    {
        value = weblogic.corba.visi.t3client.ParamSetExceptionHelper.read(in);
    }

    public void _write(
        org.omg.CORBA.portable.OutputStream out)
    {
        weblogic.corba.visi.t3client.ParamSetExceptionHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return weblogic.corba.visi.t3client.ParamSetExceptionHelper.type();
    }
}
