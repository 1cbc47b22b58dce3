/*
 * Marshals EventGenerationException as its repository id string followed by the reason string. It
 * also builds an exception TypeCode with one string member. read checks the leading id before
 * creating the exception, so write must always emit it first.
 */
package weblogic.corba.visi.t3client;

public abstract class EventGenerationExceptionHelper {

	private static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static EventGenerationException read(org.omg.CORBA.portable.InputStream input) {
		// A first string other than this type's id raises MARSHAL, and the reason is never read.
		if (!input.read_string().equals(id())) throw new org.omg.CORBA.MARSHAL("Mismached repository id");
		EventGenerationException result = new EventGenerationException();
		result.reason = input.read_string();
		return result ;
	}

	public static void write( 
		org.omg.CORBA.portable.OutputStream output, 
		EventGenerationException value) 
	{
		 // The id goes out first so that read can verify it before decoding the fields.
		 output.write_string(id());
		 output.write_string( value.reason );
	}

	public static void insert( org.omg.CORBA.Any any, EventGenerationException value )
	{
		org.omg.CORBA.portable.OutputStream output = any.create_output_stream();
		write(output, value);
		any.read_value(output.create_input_stream(), type());
	}

	public static EventGenerationException extract( org.omg.CORBA.Any any ) 
	{
		if ( !any.type().equal( type() ) )
			throw new org.omg.CORBA.BAD_TYPECODE();
		return read( any.create_input_stream() );
	}

	private static org.omg.CORBA.TypeCode _type;
	public static org.omg.CORBA.TypeCode type() {
		if ( _type == null ) {
			// The single member, reason, matches the one string written after the id.
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[1];
			_members[0]=new org.omg.CORBA.StructMember( "reason",
				_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
			_type = _orb().create_exception_tc( id(), "EventGenerationException", _members );
		}
		return _type;
	}

	public static String id() {
		return "IDL:t3client/EventGenerationException:1.0";
	}
}
