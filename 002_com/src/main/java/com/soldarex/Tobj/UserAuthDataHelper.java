/*
 * Marshals UserAuthData, an unbounded octet sequence aliased under its own repository id, to and
 * from CORBA streams and Any values. write sends the length as a long and then the bytes; read
 * allocates an array of the received length and fills it, so a length of zero gives an empty
 * array. insert sets the Any's type, writes the bytes, then reads them back into the Any.
 */
package com.soldarex.Tobj;

public class UserAuthDataHelper
	{
		private UserAuthDataHelper()
		{
			}

		static public void write(final org.omg.CORBA.portable.OutputStream out, final byte[] value)
		{
			out.write_long(value.length);
			out.write_octet_array(value, 0, value.length);
			}

		static public byte[] read(final org.omg.CORBA.portable.InputStream in)
		{
			final byte[] value = new byte[in.read_long()];
			in.read_octet_array(value, 0, value.length);
			return value;
			}

		static public byte[] extract(final org.omg.CORBA.Any a)
		{
			final org.omg.CORBA.portable.InputStream in = a.create_input_stream();
			return read(in);
			}

		static public void insert(final org.omg.CORBA.Any a, final byte[] value)
		{
			final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
			a.type(type());
			write(out, value);
			final org.omg.CORBA.portable.InputStream in = out.create_input_stream();
			a.read_value(in, type());
			}

		static private org.omg.CORBA.TypeCode _tc = null;

		static synchronized public org.omg.CORBA.TypeCode type()
		{
			if (_tc == null)
			{
				_tc = org.omg.CORBA.ORB.init().create_alias_tc(
					id(), "UserAuthData",
					org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet)));
				}
			return _tc;
			}

		static public String id()
		{
			return "IDL:soldarex.com/Tobj/UserAuthData:1.0";
			}
		}
