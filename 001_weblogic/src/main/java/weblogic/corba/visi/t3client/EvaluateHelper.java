/*
 * Marshals the Evaluate struct as a className string followed by the params sequence, handled by
 * ParamSetHelper. read and write use the same field order. insert and extract move it through an
 * Any. type() caches a struct TypeCode describing a string and an unbounded sequence of
 * ParamHelper's type.
 */
package weblogic.corba.visi.t3client;

public abstract class EvaluateHelper {

	private static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static Evaluate read(org.omg.CORBA.portable.InputStream input)
	{
		Evaluate result = new Evaluate();
		// Fields are read in the order write emits them, so reordering either method breaks
		// decoding.
		result.className = input.read_string();
		result.params = ParamSetHelper.read(input);
		return result ;
	}

	public static void write(
		org.omg.CORBA.portable.OutputStream output, Evaluate value)
	{
		output.write_string( value.className );
		ParamSetHelper.write( output, value.params );
	}

	public static void insert(org.omg.CORBA.Any any, Evaluate value)
	{
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}

	public static Evaluate extract(org.omg.CORBA.Any any)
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
			org.omg.CORBA.StructMember[] _members = 
					new org.omg.CORBA.StructMember[2];

			_members[0]=new org.omg.CORBA.StructMember("className",
				_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
			// A bound of 0 in create_sequence_tc declares the sequence unbounded.
			_members[1]=new org.omg.CORBA.StructMember("params",
				_orb().create_sequence_tc(0, ParamHelper.type()), null);

			_type = _orb().create_struct_tc(id(), "Evaluate", _members);
		}
		return _type;
	}

	public static String id() {
		return "IDL:t3client/Evaluate:1.0";
	}
}
