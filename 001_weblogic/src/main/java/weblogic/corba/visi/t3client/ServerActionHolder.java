/*
 * Holds one ServerAction as a CORBA out or inout value. _read builds a new ServerAction from the
 * stream's class name and param sequence, while _write and _type defer to ServerActionHelper.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.TypeCode;

public final class ServerActionHolder implements org.omg.CORBA.portable.Streamable
{
    public weblogic.corba.visi.t3client.ServerAction value;

    public ServerActionHolder()
    {
    }

    public ServerActionHolder(
        weblogic.corba.visi.t3client.ServerAction initialValue)
    {
        value = initialValue;
    }

    public void _read(
        org.omg.CORBA.portable.InputStream in)
    {
        value = weblogic.corba.visi.t3client.ServerActionHelper.read(in);
    }

    public void _write(
        org.omg.CORBA.portable.OutputStream out)
    {
        weblogic.corba.visi.t3client.ServerActionHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return weblogic.corba.visi.t3client.ServerActionHelper.type();
    }
}
