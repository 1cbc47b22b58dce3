/*
 * Holds one EventRegistrationException so it can be passed as a CORBA out or inout value. Reading,
 * writing and the type code all go through EventRegistrationExceptionHelper, which reads and
 * checks the repository id before it reads the reason.
 */
package weblogic.corba.visi.t3client;

import org.omg.CORBA.TypeCode;

public final class EventRegistrationExceptionHolder implements org.omg.CORBA.portable.Streamable
{
    public weblogic.corba.visi.t3client.EventRegistrationException value;

    public EventRegistrationExceptionHolder()
    {
    }

    public EventRegistrationExceptionHolder(
        weblogic.corba.visi.t3client.EventRegistrationException initialValue)
    {
        value = initialValue;
    }

    public void _read(
        org.omg.CORBA.portable.InputStream in)
    {
        value = weblogic.corba.visi.t3client.EventRegistrationExceptionHelper.read(in);
    }

    public void _write(
        org.omg.CORBA.portable.OutputStream out)
    {
        weblogic.corba.visi.t3client.EventRegistrationExceptionHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return weblogic.corba.visi.t3client.EventRegistrationExceptionHelper.type();
    }
}
