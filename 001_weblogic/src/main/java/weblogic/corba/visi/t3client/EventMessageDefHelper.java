/*
 * Static helpers that convert CORBA references into EventMessageDef, marshal them to streams and
 * Any values, and supply the repository id and interface TypeCode. The public narrow, bind and
 * read all pass through the private narrow. That method returns a matching object as it is, or
 * builds an _st_EventMessageDef stub sharing the reference's delegate. The TypeCode is built
 * lazily and cached.
 */
package weblogic.corba.visi.t3client;

public abstract class EventMessageDefHelper {

	public static EventMessageDef narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	private static EventMessageDef narrow(
		org.omg.CORBA.Object obj, boolean is_a)
	{
		// A null reference yields null. An object already implementing the interface is returned
		// without a remote call.
		if (obj == null)
			return null;
		else if (obj instanceof EventMessageDef)
			return (EventMessageDef)obj;
		else if (!is_a && !obj._is_a(id()))
			return null;
		
		// The new stub reuses the delegate, so it talks to the same remote object as obj.
		_st_EventMessageDef stub = new _st_EventMessageDef();
		((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate(
			((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
		return (EventMessageDef)stub;
	}

	public static EventMessageDef bind(org.omg.CORBA.ORB orb) {
		return bind(orb, null, null, null);
	}

	public static EventMessageDef bind(org.omg.CORBA.ORB orb, String host) {
		return bind(orb, host, null, null);
	}

	/**
	 * A null host, directory or options value is passed unchanged to BOA.bind.
	 */
	public static EventMessageDef bind(
		org.omg.CORBA.ORB orb, String host, String directory_string,
		org.omg.CORBA.BindOptions options) 
	{
		// is_a is true because BOA.bind already located an object by this id.
		return narrow(
			org.omg.CORBA.BOA.bind(orb, id(), host, directory_string, options), true);
	}

	private static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static EventMessageDef read(org.omg.CORBA.portable.InputStream input)
	{
		return narrow(input.read_Object(), true);
	}

	public static void write(
		org.omg.CORBA.portable.OutputStream output, EventMessageDef value)
	{
		output.write_Object(value);
	}

	public static void insert (org.omg.CORBA.Any any, EventMessageDef value) {
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output, value);
		// The Any ends up holding the object reference under the EventMessageDef interface
		// TypeCode.
		any.read_value(output.create_input_stream(), type());
	}

	public static EventMessageDef extract(org.omg.CORBA.Any any) {
		// extract only accepts an Any whose TypeCode equals this interface's; any other throws
		// BAD_TYPECODE.
		if ( !any.type().equal( type() ) ) {
			throw new org.omg.CORBA.BAD_TYPECODE();
		}
		return read( any.create_input_stream() );
	}

	private static org.omg.CORBA.TypeCode _type;
	public static org.omg.CORBA.TypeCode type() {
		if (_type == null)
			_type = _orb().create_interface_tc(id(), "EventMessageDef");
		return _type;
	}

	public static String id() {
		return "IDL:t3client/EventMessageDef:1.0";
	}
}
