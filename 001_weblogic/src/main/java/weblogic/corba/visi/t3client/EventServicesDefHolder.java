/*
 * Holds one EventServicesDef reference for use as a CORBA out or inout parameter. _read narrows
 * what it reads without asking the remote object's type, and _write sends the reference as a plain
 * CORBA object.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.TypeCode;

public final class EventServicesDefHolder implements org.omg.CORBA.portable.Streamable
{
    public weblogic.corba.visi.t3client.EventServicesDef value;

    public EventServicesDefHolder()
    {
    }

    public EventServicesDefHolder(
        weblogic.corba.visi.t3client.EventServicesDef initialValue)
    {
        value = initialValue;
    }

    public void _read(
        org.omg.CORBA.portable.InputStream in)
    {
        value = weblogic.corba.visi.t3client.EventServicesDefHelper.read(in);
    }

    public void _write(
        org.omg.CORBA.portable.OutputStream out)
    {
        weblogic.corba.visi.t3client.EventServicesDefHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return weblogic.corba.visi.t3client.EventServicesDefHelper.type();
    }
}
