/*
 * Converts TransactionCurrent references to and from CORBA streams and Any values, and narrows
 * generic object references to that interface. read and write move object references; extract and
 * insert go through them, and insert refills the Any by reading back what write produced under
 * this interface's type code. The type code is built on first request and cached.
 */
package com.soldarex.Tobj;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class TransactionCurrentHelper
	{
		private TransactionCurrentHelper()
		{
			}

		public static void write(OutputStream out, TransactionCurrent value)
		{
			out.write_Object(value);
			}

		public static TransactionCurrent read(InputStream in)
		{
			return narrow(in.read_Object());
			}

		public static TransactionCurrent extract(org.omg.CORBA.Any a)
		{
			final InputStream in = a.create_input_stream();
			return read(in);
			}

		public static void insert(org.omg.CORBA.Any a, TransactionCurrent value)
		{
			final OutputStream out = a.create_output_stream();
			write(out, value);
			final InputStream in = out.create_input_stream();
			a.read_value(in, type());
			}

		private static org.omg.CORBA.TypeCode _tc = null;

		public synchronized static org.omg.CORBA.TypeCode type()
		{
			if (_tc == null)
			{
				_tc = org.omg.CORBA.ORB.init().create_interface_tc(id(), "TransactionCurrent");
				}
			return _tc;
			}

		public static String id()
		{
			return "IDL:soldarex.com/Tobj/TransactionCurrent:1.0";
			}

		/**
		 * Null gives null and a direct instance is cast; any other object must pass the repository
		 * id check or BAD_PARAM is thrown, and then gets a new stub sharing its delegate.
		 */
		public static TransactionCurrent narrow(org.omg.CORBA.Object object)
			throws org.omg.CORBA.BAD_PARAM
		{
			if (object == null)
			{
				return null;
				}
			if (object instanceof TransactionCurrent)
			{
				return (TransactionCurrent)object;
				}
			if (!object._is_a(id()))
			{
				throw new org.omg.CORBA.BAD_PARAM();
				}
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)object)._get_delegate();
			return new _TransactionCurrentStub(delegate);
			}
		}
