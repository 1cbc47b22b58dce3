/*
 * CORBA user exception with one reason string, which stays null when the no-argument constructor
 * is used. toString shows the exception through an Any built by ParamSetExceptionHelper.
 */
package weblogic.corba.visi.t3client;

public final class ParamSetException
    extends org.omg.CORBA.UserException
{
    public String reason = null;

    public ParamSetException()
    {
        super();
    }

    public ParamSetException(
        String _reason)
    {
        super();
        reason = _reason;
    }

    public String toString()
    {
        org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any();
        weblogic.corba.visi.t3client.ParamSetExceptionHelper.insert(any, this);
        return any.toString();
    }
}
