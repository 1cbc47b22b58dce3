package com.soldarex.Tobj;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for
 * <code>RegistrarNotAvailable</code>
 *
 */

public class RegistrarNotAvailableHelper
{
	/**
	 * Built once by type() under the class lock and reused by every later call.
	 */
	private static TypeCode _tc;

	// It is useless to have instances of this class

	private RegistrarNotAvailableHelper()
    { } // RegistrarNotAvailableHelper()


	/**
	 * Writes
	 * <code>RegistrarNotAvailable</code>
	 * to output stream
	 * <code>outs</code>
	 *
	 *
	 *
	 */
	public static void write(OutputStream outs,RegistrarNotAvailable s) {
		// The exception has no members, so only its repository id goes on the stream; the argument
		// is never read and may be null.
		outs.write_string(id());
    } // write()

	/**
	 * Reads
	 * <code>RegistrarNotAvailable</code>
	 * from input stream
	 * <code>ins</code>
	 *
	 *
	 *
	 */
	public static RegistrarNotAvailable read(InputStream ins) {
		RegistrarNotAvailable v = new RegistrarNotAvailable();
		// the exception has no members; only its repository id is on the stream
		ins.read_string();
		return v;
    } // read()

	/**
	 * Extracts
	 * <code>RegistrarNotAvailable</code>
	 * from an
	 * <code>Any</code>
	 *
	 *
	 */
	public static RegistrarNotAvailable extract(Any a)
    {
	    // The stream must start with the repository id that write() emits, because read() consumes
	    // exactly one string.
	    InputStream in = a.create_input_stream();
	    return read(in);
    } // extract()

	/**
	 * Inserts
	 * <code>RegistrarNotAvailable</code>
	 * into an
	 * <code>Any</code>
	 *
	 *
	 */
	public static void insert(Any a, RegistrarNotAvailable that)
    {
		OutputStream out = a.create_output_stream();
		write(out, that);
		// Copies the marshalled bytes back into the Any together with the exception TypeCode, so
		// the Any holds both value and type.
		a.read_value(out.create_input_stream(),type());
    } // insert()

	/**
	 * Returns the
	 * <code>TypeCode</code>
	 *
	 */
	public static synchronized TypeCode type()
    {
		if(_tc == null) {
			// An empty member array, because the exception carries no fields.
			StructMember[] sm = new StructMember[0];
			_tc = ORB.init().create_exception_tc(
				id(), "RegistrarNotAvailable", sm
			);
        }
		return _tc;
    } // type()

	/**
	 * Must stay equal to the id passed to create_exception_tc, or type() and the marshalled data
	 * disagree.
	 */
	public static String id()
    {
		return "IDL:soldarex.com/Tobj/RegistrarNotAvailable:1.0";
    } // id()
};
