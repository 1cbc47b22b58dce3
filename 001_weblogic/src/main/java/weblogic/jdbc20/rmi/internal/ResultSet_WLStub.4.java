package weblogic.jdbc20.rmi.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Method;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.Calendar;
import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

/**
 * This class represents the client-side stub object for the WebLogic
 * RMI implementation.  It forwards each call as a remote request and
 * unmarshals the result.
 */
public class ResultSet_WLStub extends Stub
	implements ResultSet, Remote, Externalizable
{
	/**
	 * Each Method field pairs with the int sent beside it to getRequest, and that int equals the
	 * field's suffix.
	 */
	private static Method $method_2; // the method object for getBoolean(int)
	private static Method $method_3; // the method object for getBoolean(String)
	private static Method $method_16; // the method object for getByte(int)
	private static Method $method_17; // the method object for getByte(String)
	private static Method $method_18; // the method object for getBytes(int)
	private static Method $method_19; // the method object for getBytes(String)
	private static Method $method_26; // the method object for getCharacterStream(int)
	private static Method $method_27; // the method object for getCharacterStream(String)
	private static Method $method_32; // the method object for getCursorName()
	private static Method $method_39; // the method object for getDate(int)
	private static Method $method_40; // the method object for getDate(int,Calendar)
	private static Method $method_41; // the method object for getDate(String)
	private static Method $method_42; // the method object for getDate(String,Calendar)
	private static Method $method_57; // the method object for getConcurrency()
	private static Method $method_70; // the method object for getClob(int)
	private static Method $method_71; // the method object for getClob(String)
	/**
	 * These Class fields start out null and are filled by the getters on first use. They are
	 * static, so one resolved value serves every stub instance.
	 */
	static Class class$java$util$Calendar; // the Calendar class object
	static Class array$B; // the byte[] class object
	static Class class$java$io$Reader; // the Reader class object
	static Class class$java$sql$Date; // the java.sql.Date class object
	static Class class$java$sql$Clob; // the Clob class object
	

    /**
     * Retrieves the value of a column in the current row as
     * a <code>boolean</code> in the Java programming language.
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value
     */
	public boolean getBoolean (int columnIndex) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// The number passed with the Method always equals the field's suffix, here 2 for
				// $method_2. Keep the two in step when adding or renumbering a method.
				request = ror.getRequest($method_2, 2);
				try
				{
					request.writeInt(columnIndex);
				}
				catch (RemoteException e)
				{
					// A RemoteException is caught ahead of IOException and rethrown as it is, so
					// it is not relabelled as a marshalling error.
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				// This outer pair handles failures from getRequest itself, which sits outside the
				// inner try. It sorts them the same way the inner pair sorts failures from writing
				// arguments.
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			// The request is sent only after every argument is written. Failures from the send are
			// not turned into marshalling or unmarshalling errors here; they go straight to the
			// outer handler.
			WRMIInputStream _in2 =  request.sendReceive();

			try
			{
				// A primitive reply is read directly, so no class lookup is needed and there is no
				// ClassNotFoundException path.
				return _in2.readBoolean();
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			// Anything that is not an Error, RuntimeException or SQLException reaches the caller
			// wrapped in a RemoteRuntimeException, with the original kept as its cause. This is
			// needed because the method may throw no checked exception but SQLException.
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}

    /**
     * Retrieves the value of a column in the current row as
     * a <code>boolean</code> in the Java programming language.
     *
     * @param columnName the SQL name of the column
     * @return the column value
     */
	public boolean getBoolean (String columnName) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				request = ror.getRequest($method_3, 3);
				try
				{
					// The column name is sent exactly as given; no trimming or case change happens
					// on this side.
					request.writeString(columnName);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			// As in the index variant, failures from the send bypass the marshalling handlers and
			// reach the outer catch.
			WRMIInputStream _in3 =  request.sendReceive();

			try
			{
				return _in3.readBoolean();
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}

    /**
     * Retrieves the value of a column in the current row as
     * a <code>byte</code> in the Java programming language.
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value
     */
	public byte getByte (int columnIndex) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				request = ror.getRequest($method_16, 16);
				try
				{
					request.writeInt(columnIndex);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in16 =  request.sendReceive();

			try
			{
				// The reply is read as a single raw byte, so there is no class lookup on this
				// path.
				return _in16.readByte();
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}

    /**
     * Retrieves the value of a column in the current row as
     * a <code>byte</code> in the Java programming language.
     *
     * @param columnName the SQL name of the column
     * @return the column value
     */
	public byte getByte (String columnName) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				request = ror.getRequest($method_17, 17);
				try
				{
					request.writeString(columnName);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in17 =  request.sendReceive();

			try
			{
				return _in17.readByte();
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}

    /**
     * Retrieves the value of a column in the current row as
     * an array of bytes in the Java programming language.
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value
     */
	public byte[] getBytes (int columnIndex) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				request = ror.getRequest($method_18, 18);
				try
				{
					request.writeInt(columnIndex);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in18 =  request.sendReceive();

			try
			{
				// The byte[] class is looked up by its JVM name "[B" on first use and cached in
				// array$B, so later calls skip the lookup. Threads racing here may each do the
				// lookup, and the field keeps whichever result was stored last. A null reply comes
				// back as null, since the cast accepts it.
				return (byte[]) _in18.readObject((array$B != null) ? array$B : (array$B = class$("[B")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				// This is raised when the reply names a class that cannot be loaded on this side.
				// It is reported under the same message as a broken reply stream.
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}

    /**
     * Retrieves the value of a column in the current row as
     * an array of bytes in the Java programming language.
     *
     * @param columnName the SQL name of the column
     * @return the column value
     */
	public byte[] getBytes (String columnName) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				request = ror.getRequest($method_19, 19);
				try
				{
					request.writeString(columnName);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in19 =  request.sendReceive();

			try
			{
				// This shares the cached byte[] class with getBytes(int).
				return (byte[]) _in19.readObject((array$B != null) ? array$B : (array$B = class$("[B")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}

    /**
      * Retrieves the value of a column as a character stream.
      *
      * @param columnIndex the first column is 1, the second is 2, ...
      * @return a Reader object that contains the column value
      */
	public Reader getCharacterStream (int columnIndex) throws SQLException
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				request = ror.getRequest($method_26, 26);
				try
				{
					request.writeInt(columnIndex);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in26 =  request.sendReceive();

			try
			{
				// The java.io.Reader class is resolved once and cached, and both
				// getCharacterStream variants reuse it. The returned Reader is the object decoded
				// from the reply.
				return (Reader ) _in26.readObject((class$java$io$Reader != null) ? class$java$io$Reader : (class$java$io$Reader = class$("java.io.Reader")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}

    /**
      * Retrieves the value of a column as a character stream.
      *
      * @param columnName the SQL name of the column
      * @return a Reader object that contains the column value
      */
	public Reader getCharacterStream (String columnName) throws SQLException
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				request = ror.getRequest($method_27, 27);
				try
				{
					request.writeString(columnName);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in27 =  request.sendReceive();

			try
			{
				// This shares the cached Reader class with getCharacterStream(int).
				return (Reader ) _in27.readObject((class$java$io$Reader != null) ? class$java$io$Reader : (class$java$io$Reader = class$("java.io.Reader")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}

    /**
      * Get a <code>Clob</code> value in the current row.
      *
      * @param columnIndex the first column is 1, the second is 2, ...
      * @return the column value as a <code>Clob</code>
      * object in the Java programming language
      */
	public Clob getClob (int columnIndex) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				request = ror.getRequest($method_70, 70);
				try
				{
					request.writeInt(columnIndex);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in70 =  request.sendReceive();

			try
			{
				// The Clob class is resolved once and cached, and both getClob variants reuse it.
				return (Clob ) _in70.readObject((class$java$sql$Clob != null) ? class$java$sql$Clob : (class$java$sql$Clob = class$("java.sql.Clob")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}

    /**
      * Get a <code>Clob</code> value in the current row.
      *
      * @param columnName the name of the column from which to retrieve the value
      * @return the column value as a <code>Clob</code>
      * object in the Java programming language
      */
	public Clob getClob (String columnName) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				request = ror.getRequest($method_71, 71);
				try
				{
					request.writeString(columnName);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in71 =  request.sendReceive();

			try
			{
				// This shares the cached Clob class with getClob(int).
				return (Clob ) _in71.readObject((class$java$sql$Clob != null) ? class$java$sql$Clob : (class$java$sql$Clob = class$("java.sql.Clob")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}

    /**
      * Detect the concurrency of this result-set
      * @return The concurrency mode for this result-set
      */
	public int getConcurrency() 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// With no arguments there is no inner marshalling block. Only getRequest can fail
				// before the send.
				request = ror.getRequest($method_57, 57);
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in57 =  request.sendReceive();

			try
			{
				// The raw int is returned as read; it is not checked against any set of
				// concurrency values here.
				return _in57.readInt();
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}

    /**
      * Retrieves the name of the SQL cursor used by this result set.
      *
      * @return the cursor name
      */
	public String getCursorName() 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				// The request carries no arguments; its number 32 matches $method_32.
				request = ror.getRequest($method_32, 32);
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in32 =  request.sendReceive();

			try
			{
				// The cursor name is returned exactly as read from the reply, with no check or
				// default applied.
				return _in32.readString();
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}

    /**
     * Retrieves the value of a column in the current row as
     * a <code>java.sql.Date</code> object.
     *
     * @param columnIndex the first column is 1, the second is 2, ...
     * @return the column value
     */
	public java.sql.Date getDate (int columnIndex) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				request = ror.getRequest($method_39, 39);
				try
				{
					request.writeInt(columnIndex);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in39 =  request.sendReceive();

			try
			{
				// The java.sql.Date class is cached in one field shared by all four getDate
				// variants, so whichever runs first resolves it.
				return (java.sql.Date ) _in39.readObject((class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}

    /**
      * Get the value of a column in the current row as a java.sql.Date object,
      * passing the calendar along to the remote result set.
      * @param columnIndex the first column is 1, the second is 2, ...
      * @param cal the calendar to be used in constructing the
      * value for the Date
      * @return the column value as a java.sql.Date object
      * @exception SQLException if a database-access error occurs
      */
	public java.sql.Date getDate (int columnIndex, Calendar cal) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				request = ror.getRequest($method_40, 40);
				try
				{
					request.writeInt(columnIndex);
					// The index is written before the calendar, in parameter order. The reply side
					// expects this shape, so the order cannot change on one side alone. The
					// calendar is marshalled as an object whose declared type is
					// java.util.Calendar, which is resolved and cached on first use.
					request.writeObject(cal, (class$java$util$Calendar != null) ? class$java$util$Calendar : (class$java$util$Calendar = class$("java.util.Calendar")));
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in40 =  request.sendReceive();

			try
			{
				return (java.sql.Date ) _in40.readObject((class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}

    /**
     * Retrieves the value of a column in the current row as
     * a <code>java.sql.Date</code> object.
     *
     * @param columnName the SQL name of the column
     * @return the column value
     */
	public java.sql.Date getDate (String columnName) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				request = ror.getRequest($method_41, 41);
				try
				{
					request.writeString(columnName);
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in41 =  request.sendReceive();

			try
			{
				// This uses the same Date class cache as the other getDate variants.
				return (java.sql.Date ) _in41.readObject((class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}

    /**
      * Get the value of a column in the current row as a java.sql.Date object,
      * passing the calendar along to the remote result set.
      * @param columnName the SQL name of the column from which to retrieve the value
      * @param cal the calendar to be used in constructing the
      * value for the Date
      * @return the column value as a java.sql.Date object
      * @exception SQLException if a database-access error occurs
      */
	public java.sql.Date getDate (String columnName, Calendar cal) 	throws SQLException 
	{
		Object exception;

		exception = null; /* assume no exception */
		try
		{
			Request request;

			try
			{
				request = ror.getRequest($method_42, 42);
				try
				{
					request.writeString(columnName);
					// Same order as the index variant: the column name first, then the calendar.
					request.writeObject(cal, (class$java$util$Calendar != null) ? class$java$util$Calendar : (class$java$util$Calendar = class$("java.util.Calendar")));
				}
				catch (RemoteException e)
				{
					throw e;
				}
				catch (IOException e)
				{
					throw new MarshalException("error marshalling arguments", e);
				}
			}
			catch(RemoteException e)
			{
				throw e;
			}
			catch(IOException e)
			{
				throw new MarshalException("error marshalling arguments", e);
			}

			WRMIInputStream _in42 =  request.sendReceive();

			try
			{
				return (java.sql.Date ) _in42.readObject((class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
			}
			catch(IOException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
			catch(ClassNotFoundException e)
			{
				throw new UnmarshalException("Unmarshalling return", e);
			}
		}
		catch (Throwable t)
		{
			exception = t;
			if (exception instanceof Error)
				throw (Error) exception;
			if (exception instanceof RuntimeException)
				throw (RuntimeException) exception;
			if (exception instanceof SQLException)
				throw (SQLException) exception;
			throw new RemoteRuntimeException("Undeclared checked exception", (Throwable) exception);
		}
	}
}
