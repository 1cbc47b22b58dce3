/*
 * Holds one RemoteServicesDef reference as a CORBA out or inout value. _read narrows the incoming
 * object without checking its type remotely and may leave value null; _write sends the reference
 * as a plain CORBA object.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.TypeCode;

public final class RemoteServicesDefHolder implements org.omg.CORBA.portable.Streamable
{
    public weblogic.corba.visi.t3client.RemoteServicesDef value;

    public RemoteServicesDefHolder()
    {
    }

    public RemoteServicesDefHolder(
        weblogic.corba.visi.t3client.RemoteServicesDef initialValue)
    {
        value = initialValue;
    }

    public void _read(
        org.omg.CORBA.portable.InputStream in)
    {
        value = weblogic.corba.visi.t3client.RemoteServicesDefHelper.read(in);
    }

    public void _write(
        org.omg.CORBA.portable.OutputStream out)
    {
        weblogic.corba.visi.t3client.RemoteServicesDefHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return weblogic.corba.visi.t3client.RemoteServicesDefHelper.type();
    }
}
