package weblogic.jdbc20.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.sql.Ref;
import java.sql.SQLException;
import java.util.Map;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

/**
 * Client-side stub for the remote ResultSet. Every getter here is one network round trip through
 * ror. Nothing is cached locally, so reading the same column twice costs two calls.
 */
public class ResultSet_WLStub extends Stub implements ResultSet, Remote, Externalizable
{
	/**
	 * Class handles for the reply and argument types. Each is looked up through class$ by type
	 * name on first use, and later calls reuse the stored value.
	 */
	static Class class$java$util$Map;
	static Class class$java$lang$Object;
	static Class class$java$sql$Ref;
	static Class class$java$sql$ResultSetMetaData;

	/**
	 * Each field is passed to getRequest together with the number in its own name, for example
	 * $method_52 with 52. When copying a method, keep the field and the number as a matching pair.
	 */
	private static Method $method_28;
	private static Method $method_29;
	private static Method $method_30;
	private static Method $method_31;
	private static Method $method_52;
	private static Method $method_53;
	private static Method $method_54;
	private static Method $method_55;
	private static Method $method_58;
	private static Method $method_59;
	private static Method $method_60;
	private static Method $method_61;
	private static Method $method_72;
	private static Method $method_73;
	private static Method $method_74;
	private static Method $method_77;
	private static Method $method_78;


	/**
	 * Every method below follows this template. Build a request, write the arguments, send it and
	 * block for the reply, read the typed result, then map failures onto the exceptions the method
	 * may throw.
	 */
	public double getDouble(int columnIndex)
		throws SQLException
	{


		try {
			Request call;
			try {

				// This uses the getDouble(int) pair 52, and the by-name overload uses 53. Swapping
				// the two would send the wrong argument type for the other method.
				call = ror.getRequest($method_52, 52);
				// The RemoteException clause stays ahead of the IOException clause, so a remote
				// failure passes through unchanged. Any other I/O error while writing arguments
				// becomes a MarshalException.
				try { call.writeInt(columnIndex); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			// The reply is read only after sendReceive returns, and the read must match the
			// declared return type. For example, readDouble here takes the 8-byte value that
			// readInt in getFetchDirection would misread.
			WRMIInputStream _result = call.sendReceive();
			try { return _result.readDouble(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			// Only SQLException is declared, so failures are sorted by kind. Errors, runtime
			// exceptions and SQLExceptions from the remote side are rethrown as they are.
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				// Any other checked throwable, such as a transport failure from sendReceive, is
				// wrapped here so it reaches the caller unchecked and does not break the ResultSet
				// signature.
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}

	/**
	 * The column name is sent as a string, and the name is resolved on the receiving side.
	 */
	public double getDouble(java.lang.String columnName)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_53, 53);
				try { call.writeString(columnName); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readDouble(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}

	/**
	 * This call takes no arguments, so nothing is written after getRequest. The IOException clause
	 * still covers failures from getRequest itself.
	 */
	public int getFetchDirection()
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_58, 58);
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readInt(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}

	/**
	 * Same shape as getFetchDirection. It differs only in the request pair 59 and what that
	 * request returns.
	 */
	public int getFetchSize()
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_59, 59);
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readInt(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}

	public float getFloat(int columnIndex)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_54, 54);
				try { call.writeInt(columnIndex); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readFloat(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}

	public float getFloat(java.lang.String columnName)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_55, 55);
				try { call.writeString(columnName); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readFloat(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}

	public int getInt(int columnIndex)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_60, 60);
				try { call.writeInt(columnIndex); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readInt(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}

	public int getInt(java.lang.String columnName)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_61, 61);
				try { call.writeString(columnName); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readInt(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}

	public long getLong(int columnIndex)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_77, 77);
				try { call.writeInt(columnIndex); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readLong(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}

	public long getLong(java.lang.String columnName)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_78, 78);
				try { call.writeString(columnName); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return _result.readLong(); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}

	/**
	 * The metadata comes back as a deserialized object, not as a further stub call.
	 */
	public java.sql.ResultSetMetaData getMetaData()
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_74, 74);
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			// readObject is told the expected type, and the result is cast to ResultSetMetaData
			// before it is returned.
			try { return(java.sql.ResultSetMetaData)_result.readObject((class$java$sql$ResultSetMetaData != null) ? class$java$sql$ResultSetMetaData : (class$java$sql$ResultSetMetaData = class$("java.sql.ResultSetMetaData"))); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}

	/**
	 * The four getObject overloads share the Object reply type but use distinct request numbers 28
	 * to 31. The number chooses the overload, not the argument values.
	 */
	public java.lang.Object getObject(int columnIndex)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_28, 28);
				try { call.writeInt(columnIndex); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return(java.lang.Object)_result.readObject((class$java$lang$Object != null) ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}

	/**
	 * Type map overload, request pair 29.
	 */
	public java.lang.Object getObject(int columnIndex, Map map)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_29, 29);
				// Arguments are written in parameter order, first the index and then the map. The
				// receiving side has to read them in that same order. The map is written with Map
				// as its declared type.
				try { call.writeInt(columnIndex); call.writeObject(map, (class$java$util$Map != null) ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map"))); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return(java.lang.Object)_result.readObject((class$java$lang$Object != null) ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}

	public java.lang.Object getObject(java.lang.String columnName)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_30, 30);
				try { call.writeString(columnName); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return(java.lang.Object)_result.readObject((class$java$lang$Object != null) ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}

	/**
	 * Same as getObject(int, Map), except a column name replaces the index and the request pair is
	 * 31.
	 */
	public java.lang.Object getObject(java.lang.String columnName, Map map)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_31, 31);
				// The name goes first and the map second. This order must match what the receiving
				// side reads.
				try { call.writeString(columnName); call.writeObject(map, (class$java$util$Map != null) ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map"))); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return(java.lang.Object)_result.readObject((class$java$lang$Object != null) ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}

	/**
	 * The Ref is returned as a deserialized object, read with java.sql.Ref as the expected type.
	 */
	public Ref getRef(int columnIndex)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_72, 72);
				try { call.writeInt(columnIndex); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return(Ref)_result.readObject((class$java$sql$Ref != null) ? class$java$sql$Ref : (class$java$sql$Ref = class$("java.sql.Ref"))); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}

	/**
	 * Same as getRef(int), except the name is sent instead of the index and the request pair is
	 * 73.
	 */
	public Ref getRef(java.lang.String columnName)
		throws SQLException
	{


		try {
			Request call;
			try {

				call = ror.getRequest($method_73, 73);
				try { call.writeString(columnName); } catch (RemoteException e) { throw e; } catch (IOException e) {throw new MarshalException("error marshalling arguments", e);}
			} catch (RemoteException e) { throw e; } catch (IOException e) { throw new MarshalException("error marshalling arguments", e); }

			WRMIInputStream _result = call.sendReceive();
			try { return(Ref)_result.readObject((class$java$sql$Ref != null) ? class$java$sql$Ref : (class$java$sql$Ref = class$("java.sql.Ref"))); }
			catch (IOException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("Unmarshalling return", e);
			} finally {}

		} catch (Throwable T) {
			if (T instanceof Error) {
				throw(Error)T;
			} else if (T instanceof RuntimeException) {
				throw (RuntimeException)T;
			} else if (T instanceof SQLException) {
				throw (SQLException)T;
			} else {
				throw new RemoteRuntimeException("Undeclared checked exception", T);
			}
		}
	}
}
