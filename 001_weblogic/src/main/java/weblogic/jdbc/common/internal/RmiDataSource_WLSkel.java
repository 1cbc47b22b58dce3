/*
 * Server-side dispatcher for the six RemoteDataSource calls, keyed by method identifiers 0 to 5.
 * For each identifier it reads the arguments from the request in parameter order and calls the
 * target returned by ref.getImplementation(). It then writes any return value to the response with
 * its declared type, while the two setters write nothing. Stream failures become
 * UnmarshalException while reading and MarshalException while writing, and exceptions from the
 * implementation propagate unchanged.
 */
package weblogic.jdbc.common.internal;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;

import weblogic.rmi.MarshalException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

/**
 * Server-side skeleton for RemoteDataSource.
 *
 * invoke() switches on the method identifier, unmarshals the arguments
 * from the incoming request, calls the method on the implementation and
 * marshals the result into the outgoing response.
 */

public final class RmiDataSource_WLSkel extends Skeleton {
    private static final boolean verbose_methods = false;
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    /**
     * Lazily loaded Class objects passed as the declared type when writing or reading objects;
     * loadClass runs only while a field is still null.
     */
    static Class printWriterClass;
    static Class connectionClass;
    protected final int get_weblogic_template_version() {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    public OutgoingResponse invoke(ServerObjectReference ref,
            			int methodId,IncomingRequest request,OutgoingResponse 
			response) throws Throwable {

        switch (methodId) {
            case 0:
            {
                // The implementation is fetched and cast to RemoteDataSource in each case; its
                // exceptions are not caught here and leave invoke through throws Throwable.
                PrintWriter logWriter = ((RemoteDataSource) ref.getImplementation()).getLogWriter();
                try {
                    response.writeObject(logWriter, printWriterClass != null ? printWriterClass : (printWriterClass = loadClass("java.io.PrintWriter")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 1:
            {
                int loginTimeout = ((RemoteDataSource) ref.getImplementation()).getLoginTimeout();
                try {
                    // The primitive goes out through writeInt rather than as an object, so the
                    // reading side must read an int.
                    response.writeInt(loginTimeout);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 2:
            {
                String user;
                String password;
                try {
                    // Arguments are read in declaration order, user then password; swapping these
                    // reads would swap the credentials.
                    user = request.readString();
                    password = request.readString();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                Connection connection = ((RemoteDataSource) ref.getImplementation()).getConnection(user, password);
                try {
                    // Written with Connection as the declared type, not the concrete class the
                    // implementation returns.
                    response.writeObject(connection, connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 3:
            {
                Connection connection = ((RemoteDataSource) ref.getImplementation()).getConnection();
                try {
                    response.writeObject(connection, connectionClass != null ? connectionClass : (connectionClass = loadClass("java.sql.Connection")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            case 4:
            {
                PrintWriter writer;
                try {
                    // The result of readObject with the PrintWriter class is cast to PrintWriter;
                    // a ClassNotFoundException while reading becomes UnmarshalException, the same
                    // as an IOException.
                    writer = (PrintWriter)request.readObject(printWriterClass != null ? printWriterClass : (printWriterClass = loadClass("java.io.PrintWriter")));
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((RemoteDataSource) ref.getImplementation()).setLogWriter(writer);
                break;
            }
            case 5:
            {
                int seconds;
                try {
                    seconds = request.readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                ((RemoteDataSource) ref.getImplementation()).setLoginTimeout(seconds);
                break;
            }
            default:
                // Any identifier outside 0 to 5 is rejected before the implementation is touched;
                // the message includes methodInfo(methodId).
                throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodInfo(methodId)).append("] out of range").toString());
        }

        // Returns the same response object passed in; only identifiers 0 to 3 write a return value
        // into it.
        return response;
    }
    static Class loadClass(String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
        // A missing class becomes NoClassDefFoundError carrying only the original message, as in
        // the stub's loadClass.
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
