/*
 * Marshals TxStatus as a 32-bit integer code and builds the enum TypeCode from the member names.
 * read maps the code back with from_int, so a code outside 0 to 4 raises BAD_PARAM instead of
 * producing a status.
 */
package com.soldarex.TobjInternal.OTSImpl;

public class TxStatusHelper
{
	private TxStatusHelper() { }

	public static void write (org.omg.CORBA.portable.OutputStream out, com.soldarex.TobjInternal.OTSImpl.TxStatus that)
	{
		out.write_long(that.value());
	}
	public static com.soldarex.TobjInternal.OTSImpl.TxStatus read (org.omg.CORBA.portable.InputStream in)
	{
		return com.soldarex.TobjInternal.OTSImpl.TxStatus.from_int(in.read_long());
	}
	public static com.soldarex.TobjInternal.OTSImpl.TxStatus extract (org.omg.CORBA.Any a)
	{
		return(read(a.create_input_stream()));
	}
	public static void insert (org.omg.CORBA.Any a, com.soldarex.TobjInternal.OTSImpl.TxStatus that)
	{
		org.omg.CORBA.portable.OutputStream out= a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}
	private static org.omg.CORBA.TypeCode _tc;
	private static final int _memberCount= 5;
	private static String _members[];
	/**
	 * Each name sits at the index equal to its constant's code, since an enum TypeCode identifies
	 * members by position; reordering these would mislabel the codes.
	 */
	static
	{
		_members= new String[_memberCount];
		_members[0]= "TX_ERROR";
		_members[1]= "TX_NO_TRANSACTION";
		_members[2]= "TX_ACTIVE";
		_members[3]= "TX_TIMEOUT_ROLLBACK_ONLY";
		_members[4]= "TX_ROLLBACK_ONLY";
	}
	public static synchronized org.omg.CORBA.TypeCode type ()
	{
		// Built once on first call; synchronization keeps concurrent callers from creating it
		// twice.
		if (_tc == null)
			_tc= org.omg.CORBA.ORB.init().create_enum_tc(id(), "TxStatus", _members);
		return _tc;
	}
	public static String id ()
	{
		return "IDL:soldarex.com/TobjInternal/OTSImpl/TxStatus:1.0";
	}
}
