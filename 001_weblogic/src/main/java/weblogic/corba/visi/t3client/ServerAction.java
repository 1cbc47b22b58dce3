/*
 * Struct pairing a class name with a Param array; both fields start null. toString renders the
 * struct through an Any filled by ServerActionHelper.
 */
package weblogic.corba.visi.t3client;

public final class ServerAction
{
    public String className = null;
    public weblogic.corba.visi.t3client.Param[] params = null;

    public ServerAction()
    {
    }

    public ServerAction(
        String _className,
        weblogic.corba.visi.t3client.Param[] _params)
    {
        className = _className;
        params = _params;
    }

    public String toString()
    {
        org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any();
        weblogic.corba.visi.t3client.ServerActionHelper.insert(any, this);
        return any.toString();
    }
}
