/*
 * Wraps one EventRegistrationDef reference in a mutable box so it can travel as a CORBA out or
 * inout parameter. _read, _write and _type each hand off to EventRegistrationDefHelper, so the
 * wire format and the type code are defined there and not here.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.TypeCode;

public final class EventRegistrationDefHolder implements org.omg.CORBA.portable.Streamable
{
    public weblogic.corba.visi.t3client.EventRegistrationDef value;

    public EventRegistrationDefHolder()
    {
    }

    public EventRegistrationDefHolder(
        weblogic.corba.visi.t3client.EventRegistrationDef initialValue)
    {
        value = initialValue;
    }

    public void _read(
        org.omg.CORBA.portable.InputStream in)
    {
        value = weblogic.corba.visi.t3client.EventRegistrationDefHelper.read(in);
    }

    public void _write(
        org.omg.CORBA.portable.OutputStream out)
    {
        weblogic.corba.visi.t3client.EventRegistrationDefHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return weblogic.corba.visi.t3client.EventRegistrationDefHelper.type();
    }
}
