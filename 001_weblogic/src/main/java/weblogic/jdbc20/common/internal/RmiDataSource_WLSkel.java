/*
 * Server-side dispatcher that turns an incoming remote call into a call on the RemoteDataSource
 * implementation held by the ServerObjectReference. invoke selects the operation by methodIndex,
 * reads the arguments from the request, calls the implementation, and writes any return value into
 * the response, which it then returns. An I/O failure while reading arguments becomes
 * UnmarshalException, and one while writing a result becomes MarshalException. Exceptions thrown
 * by the implementation itself propagate out of invoke.
 */
package weblogic.jdbc20.common.internal;

import weblogic.jdbc.common.internal.RemoteDataSource;
import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.Skeleton;

public final class RmiDataSource_WLSkel extends Skeleton
{
     static final int WEBLOGIC_TEMPLATE_VERSION = 4; 

     
    protected final int get_weblogic_template_version() {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    
     private static final boolean verbose_methods = false;
    
    
	/**
	 * Class objects filled lazily on first use and passed as the declared type when objects are
	 * written to the response or read from the request.
	 */
	static Class printWriterClass;    
	static Class connectionClass;    
	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);  
		}
		catch (ClassNotFoundException classnotfoundexception)
		{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

    
    /**
     * Indices 0 to 5 follow the same order as the stub's Method lookups: getLogWriter,
     * getLoginTimeout, getConnection(String, String), getConnection(), setLogWriter,
     * setLoginTimeout.
     */
    public weblogic.rmi.extensions.OutgoingResponse invoke( weblogic.rmi.extensions.ServerObjectReference ref, int methodIndex, weblogic.rmi.extensions.IncomingRequest request, weblogic.rmi.extensions.OutgoingResponse response ) throws Throwable
    { 
        switch ( methodIndex )
        { 
		case 0:
			java.io.PrintWriter printwriter = ((RemoteDataSource)ref.getImplementation()).getLogWriter();
			try
			{
				response.writeObject(printwriter, ((printWriterClass == null) ? (printWriterClass = classForName("java.io.PrintWriter")) : printWriterClass));
			}
			catch (java.io.IOException ioexception)
			{
				throw new MarshalException("error marshalling return", ioexception);
			}
			break;

		case 1:
			int j = ((RemoteDataSource)ref.getImplementation()).getLoginTimeout();
			try
			{
				response.writeInt(j);
			}
			catch (java.io.IOException ioexception1)
			{
				throw new MarshalException("error marshalling return", ioexception1);
			}
			break;

		case 2:
			String s;
			String s1;
			try
			{
				// Username is read before password, matching the parameter order of
				// getConnection(username, password).
				s = request.readString();
				s1 = request.readString();
			}
			catch (java.io.IOException ioexception2)
			{
				throw new UnmarshalException("error unmarshalling arguments", ioexception2);
			}
			java.sql.Connection connection = ((RemoteDataSource)ref.getImplementation()).getConnection(s, s1);
			try
			{
				response.writeObject(connection, ((connectionClass == null) ? (connectionClass = classForName("java.sql.Connection")) : connectionClass));
			}
			catch (java.io.IOException ioexception3)
			{
				throw new MarshalException("error marshalling return", ioexception3);
			}
			break;

		case 3:
			java.sql.Connection connection1 = ((RemoteDataSource)ref.getImplementation()).getConnection();
			try
			{
				response.writeObject(connection1, ((connectionClass == null) ? (connectionClass = classForName("java.sql.Connection")) : connectionClass));
			}
			catch (java.io.IOException ioexception4)
			{
				throw new MarshalException("error marshalling return", ioexception4);
			}
			break;

		case 4:
			java.io.PrintWriter printwriter1;
			try
			{
				// The object is read against PrintWriter and cast. A class that cannot be loaded
				// is also reported as an argument unmarshalling error.
				printwriter1 = (java.io.PrintWriter)request.readObject(((printWriterClass == null) ? (printWriterClass = classForName("java.io.PrintWriter")) : printWriterClass));
			}
			catch (java.io.IOException ioexception5)
			{
				throw new UnmarshalException("error unmarshalling arguments", ioexception5);
			}
			catch (ClassNotFoundException classnotfoundexception)
			{
				throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
			}
			((RemoteDataSource)ref.getImplementation()).setLogWriter(printwriter1);
			// Void operations write nothing into the response.
			break;

		case 5:
			int i;
			try
			{
				i = request.readInt();
			}
			catch (java.io.IOException ioexception6)
			{
				throw new UnmarshalException("error unmarshalling arguments", ioexception6);
			}
			((RemoteDataSource)ref.getImplementation()).setLoginTimeout(i);
			break;

		default:
			// Any index outside 0 to 5 is rejected, with methodInfo from Skeleton supplying the
			// text for the message.
			throw new UnmarshalException( "Method identifier [" +  methodInfo( methodIndex ) + "] out of range" );
		} 
        return response;
    } 

}
