/*
 * CORBA user exception carrying one reason string. toString builds a fresh Any through the default
 * ORB, inserts itself with EventRegistrationExceptionHelper, and returns the Any's text.
 */
package weblogic.corba.visi.t3client;

public final class EventRegistrationException
    extends org.omg.CORBA.UserException
{
    public String reason = null;

    public EventRegistrationException()
    {
        super();
    }

    public EventRegistrationException(
        String _reason)
    {
        super();
        reason = _reason;
    }

    public String toString()
    {
        org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any();
        weblogic.corba.visi.t3client.EventRegistrationExceptionHelper.insert(any, this);
        return any.toString();
    }
}
