/*
 * Turns generic CORBA object references into EventServicesDef references and moves them through
 * streams and Any values. The public narrow and bind both end in the private narrow, which reuses
 * an existing EventServicesDef or wraps the reference's delegate in a new _st_EventServicesDef
 * stub. read and write pass the reference as a plain CORBA object, and type() caches one interface
 * type code in a static field.
 */
package weblogic.corba.visi.t3client;

public abstract class EventServicesDefHelper
{
    private static org.omg.CORBA.TypeCode _type;

    public static weblogic.corba.visi.t3client.EventServicesDef narrow(
        org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }

    private static weblogic.corba.visi.t3client.EventServicesDef narrow(
        org.omg.CORBA.Object obj, boolean is_a)
    {
        if (obj == null)
            return null;
        // A reference that already implements the interface is returned as is, without a remote
        // check or a new stub.
        if (obj instanceof weblogic.corba.visi.t3client.EventServicesDef)
            return (weblogic.corba.visi.t3client.EventServicesDef)obj;
        // When is_a is false, the object is asked whether it supports this repository id, and a no
        // answer yields null rather than an exception. bind and read pass true and skip that
        // question.
        if (!is_a && !obj._is_a(id()))
            return null;
        // The new stub shares the original reference's delegate, so calls on the stub are sent to
        // the same target object through that delegate.
        weblogic.corba.visi.t3client._st_EventServicesDef stub = new weblogic.corba.visi.t3client._st_EventServicesDef();
        ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
        return stub;
    }

    public static weblogic.corba.visi.t3client.EventServicesDef bind(
        org.omg.CORBA.ORB orb)
    {
        return bind(orb, null, null, null);
    }

    public static weblogic.corba.visi.t3client.EventServicesDef bind(
        org.omg.CORBA.ORB orb,
        java.lang.String host_name)
    {
        return bind(orb, host_name, null, null);
    }

    /**
     * Null host, object name or options go straight to BOA.bind; the result is narrowed without an
     * _is_a check.
     */
    public static weblogic.corba.visi.t3client.EventServicesDef bind(
        org.omg.CORBA.ORB orb,
        java.lang.String host_name,
        java.lang.String object_name,
        org.omg.CORBA.BindOptions options)
    {
        org.omg.CORBA.Object obj = org.omg.CORBA.BOA.bind(orb, id(), host_name, object_name, options);
        return narrow(obj, true);
    }

    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static weblogic.corba.visi.t3client.EventServicesDef read(
        org.omg.CORBA.portable.InputStream in)
    {
        // A null reference from the stream comes back as null from narrow.
        weblogic.corba.visi.t3client.EventServicesDef _s = narrow(in.read_Object(), true);
        return _s;
    }

    public static void write(
        org.omg.CORBA.portable.OutputStream out,
        weblogic.corba.visi.t3client.EventServicesDef _s)
    {
        out.write_Object(_s);
    }

    public static void insert(
        org.omg.CORBA.Any any,
        weblogic.corba.visi.t3client.EventServicesDef that)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static weblogic.corba.visi.t3client.EventServicesDef extract(
        org.omg.CORBA.Any any)
    {
        if (!any.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE();
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            _type = _orb().create_interface_tc(
                weblogic.corba.visi.t3client.EventServicesDefHelper.id(),
                "EventServicesDef");
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:t3client/EventServicesDef:1.0";
    }
}
