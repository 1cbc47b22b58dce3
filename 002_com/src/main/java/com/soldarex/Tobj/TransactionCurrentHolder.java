/*
 * Holds a TransactionCurrent reference for CORBA out and inout parameters, leaving marshalling and
 * the type code to TransactionCurrentHelper. The no-argument constructor leaves value null until
 * _read fills it.
 */
package com.soldarex.Tobj;

public final class TransactionCurrentHolder
	implements org.omg.CORBA.portable.Streamable
	{
		//	Public Instance Variable(s) ===================================

		public TransactionCurrent value;

		//	Constructors ==================================================

		public TransactionCurrentHolder()
		{
			this(null);
			}

		public TransactionCurrentHolder(TransactionCurrent value)
		{
			this.value = value;
			}

		//	Public Internal Methods =======================================

		public void _write(org.omg.CORBA.portable.OutputStream out)
		{
			TransactionCurrentHelper.write(out, value);
			}

		public void _read(org.omg.CORBA.portable.InputStream in)
		{
			value = TransactionCurrentHelper.read(in);
			}

		public org.omg.CORBA.TypeCode _type()
		{
			return TransactionCurrentHelper.type();
			}
		}
