/*
 * Marshals ActionType as a CORBA long holding its integer value and moves it through Any values.
 * It also builds the enum TypeCode once and caches it in a static field.
 */
package weblogic.corba.visi.t3client;

public abstract class ActionTypeHelper {

	private static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static ActionType read(org.omg.CORBA.portable.InputStream input)
	{
		// A value outside 0..1 fails inside from_int with BAD_PARAM.
		return ActionType.from_int(input.read_long());
	}

	public static void write(
		org.omg.CORBA.portable.OutputStream output, ActionType value)
	{
		output.write_long(value.value());
	}

	public static void insert(org.omg.CORBA.Any any, ActionType value)
	{
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output, value);
		// The Any is filled by decoding the freshly written stream under this enum TypeCode.
		any.read_value(output.create_input_stream(), type());
	}

	public static ActionType extract(org.omg.CORBA.Any any)
	{
		if (!any.type().equal(type()))
			throw new org.omg.CORBA.BAD_TYPECODE();
		return read(any.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode _type;
	public static org.omg.CORBA.TypeCode type()
	{
		if(_type == null)
		{
			// Names are placed by their integer value, index 0 for SERVER_SIDE and 1 for
			// CLIENT_SIDE, because an enum's position is its encoded value.
			String[] _members = new String[2];

			_members[0] = "SERVER_SIDE";
			_members[1] = "CLIENT_SIDE";

			_type = _orb().create_enum_tc(id(), "ActionType", _members);
		}
		return _type;
	}

	public static String id() {
		return "IDL:t3client/ActionType:1.0";
	}
}
