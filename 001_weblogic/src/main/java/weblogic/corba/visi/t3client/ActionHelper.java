/*
 * Marshals the Action union by writing a long discriminator first and then the single member it
 * selects, through ServerActionHelper or ActionDefHelper. read mirrors that order and builds a
 * fresh Action through the matching setter. insert and extract carry an Action through an Any.
 * type() builds the union TypeCode once, with members listed in discriminator order.
 */
package weblogic.corba.visi.t3client;

public abstract class ActionHelper {

	private static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static Action read(org.omg.CORBA.portable.InputStream input)
	{
		Action result = new Action();
		// from_int throws BAD_PARAM for any value but 0 or 1, so only these two cases are reached.
		// For example, 1 selects CLIENT_SIDE and the next data is read as an object reference.
		switch(ActionType.from_int(input.read_long()).value())
		{
			case ActionType._SERVER_SIDE:
				result.serverAction(ServerActionHelper.read(input));
				break;
			case ActionType._CLIENT_SIDE:
				result.actionDef(ActionDefHelper.read(input));
				break;
		}
		return result ;
	}

	public static void write(
		org.omg.CORBA.portable.OutputStream output, Action value)
	{
		// The discriminator must precede the member, because read needs it to pick the member's
		// helper.
		output.write_long(value.discriminator().value());
		switch(value.discriminator().value())
		{
			case ActionType._SERVER_SIDE:
				ServerActionHelper.write(output, value.serverAction());
				break;
			case ActionType._CLIENT_SIDE:
				ActionDefHelper.write(output, value.actionDef());
				break;
		}
	}

	public static void insert(org.omg.CORBA.Any any, Action value)
	{
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}

	public static Action extract(org.omg.CORBA.Any any)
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
			// Each UnionMember pairs a name with an Any holding its label: index 0 is labelled
			// SERVER_SIDE and index 1 CLIENT_SIDE, the same values the stream encodes.
			org.omg.CORBA.UnionMember[] _members = 
					new org.omg.CORBA.UnionMember[2];

			org.omg.CORBA.Any _any;

			_any = _orb().create_any();
			ActionTypeHelper.insert(_any, ActionType.SERVER_SIDE);
			_members[0] = new org.omg.CORBA.UnionMember(
				"serverAction",_any,
				ServerActionHelper.type(), null);

			_any = _orb().create_any();
			ActionTypeHelper.insert(_any, ActionType.CLIENT_SIDE);
			_members[1] = new org.omg.CORBA.UnionMember(
				"actionDef",_any,
				ActionDefHelper.type(), null);

			// The discriminator TypeCode comes from ActionTypeHelper, so both helpers must agree
			// on the enum.
			_type = _orb().create_union_tc(
				id(), "Action", ActionTypeHelper.type(), _members);
		}
		return _type;
	}

	public static String id() {
		return "IDL:t3client/Action:1.0";
	}

}
