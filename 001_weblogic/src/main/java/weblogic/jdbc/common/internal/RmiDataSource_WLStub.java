package weblogic.jdbc.common.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;

import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.WRMIInputStream;

/**
 * Client-side stub for a remote data source. Each DataSource call is sent as a numbered request
 * through the remote object reference. The reply is read back as the declared return type.
 */
public class RmiDataSource_WLStub extends weblogic.rmi.extensions.Stub implements RemoteDataSource, weblogic.rmi.Remote, Externalizable {
   /**
    * Setup this stub's methods.
    * <p>
    * The getLogWriterMethod was setup using the following:
    * <pre>
    *    javax.sql.DataSource.class.getMethod("getLogWriter", params);
    * </pre>
    */
   private static Method getLogWriterMethod;

   /**
    * Setup this stub's methods.
    * <p>
    * The getLoginTimeoutMethod was setup using the following:
    * <pre>
    *    javax.sql.DataSource.class.getMethod("getLoginTimeout", params);
    * </pre>
    */
   private static Method getLoginTimeoutMethod;

   /**
    * Setup this stub's methods.
    * <p>
    * The getConnectionWithCredentialsMethod was setup using the following:
    * <pre>
    *    javax.sql.DataSource.class.getMethod("getConnection", params);
    * </pre>
    */
   private static Method getConnectionWithCredentialsMethod;

   /**
    * Setup this stub's methods.
    * <p>
    * The getConnectionMethod was setup using the following:
    * <pre>
    *    javax.sql.DataSource.class.getMethod("getConnection", params);
    * </pre>
    */
   private static Method getConnectionMethod;

   /**
    * Setup this stub's methods.
    * <p>
    * The setLogWriterMethod was setup using the following:
    * <pre>
    *    javax.sql.DataSource.class.getMethod("setLogWriter", params);
    * </pre>
    */
   private static Method setLogWriterMethod;

   /**
    * Setup this stub's methods.
    * <p>
    * The setLoginTimeoutMethod was setup using the following:
    * <pre>
    *    javax.sql.DataSource.class.getMethod("setLoginTimeout", params);
    * </pre>
    */
   private static Method setLoginTimeoutMethod;

   /**
    * The Method fields are still null when this array is built, so every slot starts null.
    * ensureInitialized then fills slot i with the method whose request number is i, and the two
    * must stay in step.
    */
   private static Method[] methods = {
         getLogWriterMethod,
         getLoginTimeoutMethod,
         getConnectionWithCredentialsMethod,
         getConnectionMethod,
         setLogWriterMethod,
         setLoginTimeoutMethod
   };

   /**
    * Guards the one-time method lookup in ensureInitialized.
    */
   private static volatile Object lock = new Object();
   private static volatile boolean initialized = false;
   private static final boolean verbose_methods = false;

   /**
    * Version level of the stub template this stub was generated from.
    */
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   static Class    dataSourceClass;
   static Class    stringClass;
   static Class    printWriterClass;
   static Class    connectionClass;

   /**
    * Looks up the remote methods once; called by the constructors
    * and by {@link #get_weblogic_methods()}.
    */
   private static void ensureInitialized() {
      // Fast path once some thread has completed the lookup; no lock is taken.
      if (initialized)
         return;

      try {
         // The lookups run inside the lock and the flag is set only after all of them succeed, so
         // they complete at most once.
         synchronized (lock) {
            if (initialized)
               return;

         // The DataSource class is loaded on first use and cached in dataSourceClass. Every class
         // reference in this file follows the same load-and-cache pattern.
         getLogWriterMethod = (dataSourceClass != null ? dataSourceClass : ( dataSourceClass = loadClass("javax.sql.DataSource") )).getMethod(
               "getLogWriter", new Class [] {
               } );
         methods[0] = getLogWriterMethod;

         getLoginTimeoutMethod = (dataSourceClass != null ? dataSourceClass : ( dataSourceClass = loadClass("javax.sql.DataSource") )).getMethod(
               "getLoginTimeout", new Class [] {
               } );
         methods[1] = getLoginTimeoutMethod;

         // The two String parameters select the credentials overload of getConnection rather than
         // the no-argument one.
         getConnectionWithCredentialsMethod = (dataSourceClass != null ? dataSourceClass : ( dataSourceClass = loadClass("javax.sql.DataSource") )).getMethod(
               "getConnection", new Class [] {
                  (stringClass != null ? stringClass : ( stringClass = loadClass("java.lang.String") )),
                  (stringClass != null ? stringClass : ( stringClass = loadClass("java.lang.String") ))
               } );
         methods[2] = getConnectionWithCredentialsMethod;

         getConnectionMethod = (dataSourceClass != null ? dataSourceClass : ( dataSourceClass = loadClass("javax.sql.DataSource") )).getMethod(
               "getConnection", new Class [] {
               } );
         methods[3] = getConnectionMethod;

         setLogWriterMethod = (dataSourceClass != null ? dataSourceClass : ( dataSourceClass = loadClass("javax.sql.DataSource") )).getMethod(
               "setLogWriter", new Class [] {
                  (printWriterClass != null ? printWriterClass : ( printWriterClass = loadClass("java.io.PrintWriter") ))
               } );
         methods[4] = setLogWriterMethod;

         setLoginTimeoutMethod = (dataSourceClass != null ? dataSourceClass : ( dataSourceClass = loadClass("javax.sql.DataSource") )).getMethod(
               "setLoginTimeout", new Class [] {
                  int.class
               } );
         methods[5] = setLoginTimeoutMethod;
            initialized = true;
         }

      } catch (NoSuchMethodException e) {
         // Rethrown as an Error so the constructors and get_weblogic_methods need not declare a
         // checked exception. It is raised when the DataSource interface lacks a method this stub
         // looks up.
         throw new java.lang.NoSuchMethodError(e.toString());
      }
   }


   /**
    * Return the version
    */
   protected final int get_weblogic_template_version() {
      return WEBLOGIC_TEMPLATE_VERSION;
   }

   /**
    * Return an array of references to all the remote methods, indexed
    * by the request number each method uses.
    */
   public Method[] get_weblogic_methods() {
      // Runs the lookup before the array is handed out.
      ensureInitialized();
      return methods;
   }


   /**
    * Creates a stub without a remote object reference.
    */
   public RmiDataSource_WLStub() {
      // Still runs the lookup, so the Method fields are set whichever constructor is used.
      ensureInitialized();
   }


   /**
    * Creates a stub for the given remote object reference.
    */
   public RmiDataSource_WLStub(weblogic.rmi.extensions.RemoteObjectReference ror) throws RemoteException {
      // Java requires the super call first, so the lookup runs after the reference is stored.
      super(ror);
      ensureInitialized();
   }


   /** Retrieve the log writer for a DataSource object
    * 
    * @return PrintWriter the log writer for this DataSource object
    * @exception SQLException
    * @see #setLogWriter
    */
   public PrintWriter getLogWriter() throws SQLException  {
      weblogic.rmi.extensions.Request _request = null;
      Throwable _throwable = null;

      try {
         // The second argument is this method's index in methods. Every stub method below follows
         // the same rule with its own number, 0 to 5.
         try { _request = ror.getRequest(getLogWriterMethod, 0); }
         catch(RemoteException aRemoteException) { throw aRemoteException; }
         catch(IOException aIOException) { throw new weblogic.rmi.MarshalException("error marshalling arguments", aIOException); }

         // Sends the request and returns the stream holding the reply.
         WRMIInputStream in0 = _request.sendReceive();
         // The expected class is passed so the reply is read as a PrintWriter. A class in the
         // reply that cannot be found surfaces as UnmarshalException.
         try { return (PrintWriter) in0.readObject((printWriterClass != null ? printWriterClass : ( printWriterClass = loadClass("java.io.PrintWriter") )) ); }
         catch (IOException aIOException) { throw new weblogic.rmi.UnmarshalException("Unmarshalling return", aIOException); }
         catch (ClassNotFoundException aClassNotFoundException) { throw new weblogic.rmi.UnmarshalException("Unmarshalling return", aClassNotFoundException); }
      } catch (Throwable abcdef) { _throwable = abcdef; }


      // Errors pass through unchanged.
      if (_throwable instanceof Error) throw (Error) _throwable;

      // DataSource methods declare only SQLException. RuntimeException and SQLException are
      // rethrown as they are. Any other throwable is checked and undeclared here, so it is wrapped
      // in RemoteRuntimeException.
      if (_throwable instanceof RuntimeException)
         throw ( RuntimeException) _throwable;
    else if (_throwable instanceof java.sql.SQLException)
         throw ( java.sql.SQLException) _throwable;
       else
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", _throwable);
   } 


   /** 
    * The <code>getLoginTimeout</code> method retrieves the timeout as a
    * number of seconds, or
    * zero if the timeout is the default.
    */
   public int getLoginTimeout() throws SQLException  {
      weblogic.rmi.extensions.Request _request = null;
      Throwable _throwable = null;

      try {
         try { _request = ror.getRequest(getLoginTimeoutMethod, 1); }
         catch(RemoteException aRemoteException) { throw aRemoteException; }
         catch(IOException aIOException) { throw new weblogic.rmi.MarshalException("error marshalling arguments", aIOException); }

         WRMIInputStream in0 = _request.sendReceive();
         // The int return value is read as a raw int, not as an object.
         try { return in0.readInt(); } catch (IOException aIOException) { throw new weblogic.rmi.UnmarshalException("Unmarshalling return", aIOException); }
      } catch (Throwable abcdef) { _throwable = abcdef; }


      if (_throwable instanceof Error) throw (Error) _throwable;

      if (_throwable instanceof RuntimeException)
         throw ( RuntimeException) _throwable;
    else if (_throwable instanceof java.sql.SQLException)
         throw ( java.sql.SQLException) _throwable;
       else
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", _throwable);
   } 


   /** 
    * Attempt to establish a database connection.
    */
   public Connection getConnection(String username, String password) throws SQLException  {
      weblogic.rmi.extensions.Request _request = null;
      Throwable _throwable = null;

      try {
         try {
            _request = ror.getRequest(getConnectionWithCredentialsMethod, 2);

            try {
               // The username is written before the password, and the receiving side must read
               // them in the same order.
               _request.writeString(username);
               _request.writeString(password);
            } catch(RemoteException aRemoteException) { throw aRemoteException; } catch(IOException aIOException) { throw new weblogic.rmi.MarshalException("error marshalling arguments", aIOException); }

         }
         catch(RemoteException aRemoteException) { throw aRemoteException; }
         catch(IOException aIOException) { throw new weblogic.rmi.MarshalException("error marshalling arguments", aIOException); }

         WRMIInputStream in0 = _request.sendReceive();
         try { return (Connection) in0.readObject((connectionClass != null ? connectionClass : ( connectionClass = loadClass("java.sql.Connection") )) ); }
         catch (IOException aIOException) { throw new weblogic.rmi.UnmarshalException("Unmarshalling return", aIOException); }
         catch (ClassNotFoundException aClassNotFoundException) { throw new weblogic.rmi.UnmarshalException("Unmarshalling return", aClassNotFoundException); }
      } catch (Throwable abcdef) { _throwable = abcdef; }


      if (_throwable instanceof Error) throw (Error) _throwable;

      if (_throwable instanceof RuntimeException)
         throw ( RuntimeException) _throwable;
    else if (_throwable instanceof java.sql.SQLException)
         throw ( java.sql.SQLException) _throwable;
       else
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", _throwable);
   } 


   /** 
    * Attempt to establish a database connection.
    */
   public Connection getConnection() throws SQLException  {
      weblogic.rmi.extensions.Request _request = null;
      Throwable _throwable = null;

      try {
         try { _request = ror.getRequest(getConnectionMethod, 3); }
         catch(RemoteException aRemoteException) { throw aRemoteException; }
         catch(IOException aIOException) { throw new weblogic.rmi.MarshalException("error marshalling arguments", aIOException); }

         WRMIInputStream in0 = _request.sendReceive();
         try { return (Connection) in0.readObject((connectionClass != null ? connectionClass : ( connectionClass = loadClass("java.sql.Connection") )) ); }
         catch (IOException aIOException) { throw new weblogic.rmi.UnmarshalException("Unmarshalling return", aIOException); }
         catch (ClassNotFoundException aClassNotFoundException) { throw new weblogic.rmi.UnmarshalException("Unmarshalling return", aClassNotFoundException); }
      } catch (Throwable abcdef) { _throwable = abcdef; }


      if (_throwable instanceof Error) throw (Error) _throwable;

      if (_throwable instanceof RuntimeException)
         throw ( RuntimeException) _throwable;
    else if (_throwable instanceof java.sql.SQLException)
         throw ( java.sql.SQLException) _throwable;
       else
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", _throwable);
   } 


   /** 
    * Set this data source's log writer to the given log writer.
    */
   public void setLogWriter(PrintWriter aPrintWriter) throws SQLException  {
      weblogic.rmi.extensions.Request _request = null;
      Throwable _throwable = null;

      try {
         try {
            _request = ror.getRequest(setLogWriterMethod, 4);
            // The writer is marshalled as an object of the PrintWriter class.
            try { _request.writeObject(aPrintWriter, (printWriterClass != null ? printWriterClass : ( printWriterClass = loadClass("java.io.PrintWriter") ))); } catch(RemoteException aRemoteException) { throw aRemoteException; } catch(IOException aIOException) { throw new weblogic.rmi.MarshalException("error marshalling arguments", aIOException); }

         }
         catch(RemoteException aRemoteException) { throw aRemoteException; }
         catch(IOException aIOException) { throw new weblogic.rmi.MarshalException("error marshalling arguments", aIOException); }

         // No value comes back; the reply is awaited and discarded.
         _request.sendReceive();
         return ;
      } catch (Throwable abcdef) { _throwable = abcdef; }


      if (_throwable instanceof Error) throw (Error) _throwable;

      if (_throwable instanceof RuntimeException)
         throw ( RuntimeException) _throwable;
    else if (_throwable instanceof java.sql.SQLException)
         throw ( java.sql.SQLException) _throwable;
       else
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", _throwable);
   } 


   /** 
    * Sets the maximum time to try to connect to a database via
    * this driver. Zero means the driver default is used.
    */
   public void setLoginTimeout(int aint) throws SQLException  {
      weblogic.rmi.extensions.Request _request = null;
      Throwable _throwable = null;

      try {
         try {
            _request = ror.getRequest(setLoginTimeoutMethod, 5);
            try { _request.writeInt(aint); } catch(RemoteException aRemoteException) { throw aRemoteException; } catch(IOException aIOException) { throw new weblogic.rmi.MarshalException("error marshalling arguments", aIOException); }

         }
         catch(RemoteException aRemoteException) { throw aRemoteException; }
         catch(IOException aIOException) { throw new weblogic.rmi.MarshalException("error marshalling arguments", aIOException); }

         _request.sendReceive();
         return ;
      } catch (Throwable abcdef) { _throwable = abcdef; }


      if (_throwable instanceof Error) throw (Error) _throwable;

      if (_throwable instanceof RuntimeException)
         throw ( RuntimeException) _throwable;
    else if (_throwable instanceof java.sql.SQLException)
         throw ( java.sql.SQLException) _throwable;
       else
         throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", _throwable);
   } 

   /**
    * A missing class becomes NoClassDefFoundError, which is unchecked, so the cached class lookups
    * above need no checked-exception handling.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (java.lang.ClassNotFoundException e) {
         throw new java.lang.NoClassDefFoundError(e.getMessage());
      }
   }
}
