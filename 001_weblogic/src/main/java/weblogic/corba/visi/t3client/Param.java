/*
 * Name and value pair whose value is a CORBA Any of any type. toString serializes it through
 * ParamHelper into a new Any and prints that.
 */
package weblogic.corba.visi.t3client;

public final class Param
{
    public String name = null;
    public org.omg.CORBA.Any value = null;

    public Param()
    {
    }

    public Param(
        String _name,
        org.omg.CORBA.Any _value)
    {
        name = _name;
        value = _value;
    }

    public String toString()
    {
        org.omg.CORBA.Any any = org.omg.CORBA.ORB.init().create_any();
        weblogic.corba.visi.t3client.ParamHelper.insert(any, this);
        return any.toString();
    }
}
