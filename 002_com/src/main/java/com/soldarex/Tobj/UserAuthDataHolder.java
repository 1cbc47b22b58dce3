/*
 * Holds a UserAuthData byte array for CORBA out and inout parameters, with UserAuthDataHelper
 * doing the length-prefixed marshalling and supplying the type code. _read replaces value with a
 * newly allocated array rather than filling the old one.
 */
package com.soldarex.Tobj;

final public class UserAuthDataHolder
	implements org.omg.CORBA.portable.Streamable
	{
		//	Public Instance Variable(s) ===================================

		public byte[] value;

		//	Constructors ==================================================

		public UserAuthDataHolder()
		{
			this(null);
			}

		public UserAuthDataHolder(final byte[] value)
		{
			this.value = value;
			}

		//	Public Internal Methods =======================================

		public void _write(final org.omg.CORBA.portable.OutputStream out)
		{
			UserAuthDataHelper.write(out, value);
			}

		public void _read(final org.omg.CORBA.portable.InputStream in)
		{
			value = UserAuthDataHelper.read(in);
			}

		public org.omg.CORBA.TypeCode _type()
		{
			return UserAuthDataHelper.type();
			}
		}
