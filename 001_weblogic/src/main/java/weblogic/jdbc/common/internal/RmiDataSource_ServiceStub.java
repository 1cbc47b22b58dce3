/*
 * Client-side proxy for a remote data source. Each of the six DataSource calls packs its arguments
 * into an Object array and passes them, with a reflected Method, to the inherited load-balancing
 * hook. It then calls the same method on the current delegate. A RemoteRuntimeException whose
 * nested cause is a RemoteException sends the call to the inherited failover hook with a growing
 * attempt count, and the call is repeated; any other failure propagates. The reflected Methods are
 * static and are resolved once, under a lock, by ensureInitialized, which both constructors run
 * first. The delegate is the only per-instance state, and it is serialized after the superclass
 * state.
 */
package weblogic.jdbc.common.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.rmi.ConnectException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.service.BasicServiceStub;

public class RmiDataSource_ServiceStub extends BasicServiceStub
  implements RemoteDataSource, Remote, Externalizable
{
  private static final boolean verbose = false;
  /**
   * Every call is forwarded to this object, cast to DataSource at each use; it is null after the
   * no-arg constructor until readExternal or _wl_setCurrentDelegate sets it, and the null check in
   * each call turns that into ConnectException.
   */
  private Object delegateObj;
  /**
   * Reflected handles given to the load-balance and failover hooks; the numeric suffixes follow
   * the same order as the identifiers 0 to 5 in RmiDataSource_WLSkel, and getConnection2 and
   * getConnection3 differ only in parameter list.
   */
  private static Method getLogWriter0;
  private static Method getLoginTimeout1;
  private static Method getConnection2;
  private static Method getConnection3;
  private static Method setLogWriter4;
  private static Method setLoginTimeout5;
  /**
   * Volatile so that a thread seeing true in the unlocked first check also sees the Methods
   * written before it was set.
   */
  private static volatile boolean initialized = false;
  private static volatile Object lock = new Object();
  /**
   * Lazily filled Class caches for the reflection lookups; loadClass runs only while a field is
   * still null.
   */
  static Class serviceStubClass;
  static Class stringClass;
  static Class printWriterClass;

  /**
   * Public no-arg constructor needed for Externalizable deserialization; the delegate stays null
   * until readExternal runs.
   */
  public RmiDataSource_ServiceStub()
  {
    ensureInitialized();
  }

  public RmiDataSource_ServiceStub(Object delegate)
  {
    ensureInitialized();

    this.delegateObj = delegate;
  }

  public Object _wl_getCurrentDelegate()
  {
    return this.delegateObj;
  }

  protected void _wl_setCurrentDelegate(Object delegate)
  {
    this.delegateObj = delegate;
  }

  public PrintWriter getLogWriter() throws SQLException
  {
    // The outer catch wraps any RemoteException raised in this block, such as one from load
    // balancing or failover, in the unchecked RemoteRuntimeException, because the DataSource
    // signature declares only SQLException.
    try {
      Object[] args = new Object[0];

      // The hook gets the reflected Method and the argument array; delegateObj is read only after
      // it returns.
      _wl_autoLoadBalance(getLogWriter0, args);

      if (this.delegateObj == null) {
        throw new ConnectException("No server can be reached");
      }

      int offset = 0;
      int attempt = 0;
      // retry on remote failures until failover gives up
      do {
        if (attempt != attempt + offset) throw new Error("Inconceivable!");
        try
        {
          return ((DataSource)this.delegateObj).getLogWriter();
        } catch (RemoteRuntimeException rre) {
          // Only a nested RemoteException is treated as a remote failure: failover gets the
          // attempt count before the increment (0 on the first failure, 1 on the second), and if
          // it returns normally the loop calls the delegate again; any other nested cause is
          // rethrown unchanged.
          if ((rre.getNested() instanceof RemoteException))
            _wl_autoFailOver(getLogWriter0, args, (RemoteException)rre.getNested(), attempt++);
          else
            throw rre;
        }
      }while (true); } catch (RemoteException re) { throw new RemoteRuntimeException(re);
    }
  }

  public int getLoginTimeout() throws SQLException
  {
    try {
      Object[] args = new Object[0];

      _wl_autoLoadBalance(getLoginTimeout1, args);

      if (this.delegateObj == null) {
        throw new ConnectException("No server can be reached");
      }

      int offset = 0;
      int attempt = 0;
      // retry on remote failures until failover gives up
      do {
        if (attempt != attempt + offset) throw new Error("Inconceivable!");
        try
        {
          return ((DataSource)this.delegateObj).getLoginTimeout();
        } catch (RemoteRuntimeException rre) {
          if ((rre.getNested() instanceof RemoteException))
            _wl_autoFailOver(getLoginTimeout1, args, (RemoteException)rre.getNested(), attempt++);
          else
            throw rre;
        }
      }while (true); } catch (RemoteException re) { throw new RemoteRuntimeException(re);
    }
  }

  public Connection getConnection(String user, String password) throws SQLException
  {
    try {
      // Both credentials go into the argument array in parameter order, so the hooks see the same
      // values the delegate call receives.
      Object[] args = { user, password };

      _wl_autoLoadBalance(getConnection2, args);

      if (this.delegateObj == null) {
        throw new ConnectException("No server can be reached");
      }

      int offset = 0;
      int attempt = 0;
      // retry on remote failures until failover gives up
      do {
        if (attempt != attempt + offset) throw new Error("Inconceivable!");
        try
        {
          return ((DataSource)this.delegateObj).getConnection(user, password);
        } catch (RemoteRuntimeException rre) {
          if ((rre.getNested() instanceof RemoteException))
            _wl_autoFailOver(getConnection2, args, (RemoteException)rre.getNested(), attempt++);
          else
            throw rre;
        }
      }while (true); } catch (RemoteException re) { throw new RemoteRuntimeException(re);
    }
  }

  public Connection getConnection() throws SQLException
  {
    try {
      Object[] args = new Object[0];

      _wl_autoLoadBalance(getConnection3, args);

      if (this.delegateObj == null) {
        throw new ConnectException("No server can be reached");
      }

      int offset = 0;
      int attempt = 0;
      // retry on remote failures until failover gives up
      do {
        if (attempt != attempt + offset) throw new Error("Inconceivable!");
        try
        {
          return ((DataSource)this.delegateObj).getConnection();
        } catch (RemoteRuntimeException rre) {
          if ((rre.getNested() instanceof RemoteException))
            _wl_autoFailOver(getConnection3, args, (RemoteException)rre.getNested(), attempt++);
          else
            throw rre;
        }
      }while (true); } catch (RemoteException re) { throw new RemoteRuntimeException(re);
    }
  }

  public void setLogWriter(PrintWriter out) throws SQLException
  {
    try {
      Object[] args = { out };

      _wl_autoLoadBalance(setLogWriter4, args);

      if (this.delegateObj == null) {
        throw new ConnectException("No server can be reached");
      }

      int offset = 0;
      int attempt = 0;
      // retry on remote failures until failover gives up
      do {
        if (attempt != attempt + offset) throw new Error("Inconceivable!");
        try
        {
          ((DataSource)this.delegateObj).setLogWriter(out);
          // Void calls return explicitly to leave the otherwise endless retry loop.
          return;
        } catch (RemoteRuntimeException rre) {
          if ((rre.getNested() instanceof RemoteException))
            _wl_autoFailOver(setLogWriter4, args, (RemoteException)rre.getNested(), attempt++);
          else
            throw rre;
        }
      }while (true); } catch (RemoteException re) { throw new RemoteRuntimeException(re);
    }
  }

  public void setLoginTimeout(int seconds) throws SQLException
  {
    try {
      // The int is boxed into an Integer because the hook takes an Object array; the delegate call
      // itself still gets the primitive.
      Object[] args = { new Integer(seconds) };

      _wl_autoLoadBalance(setLoginTimeout5, args);

      if (this.delegateObj == null) {
        throw new ConnectException("No server can be reached");
      }

      int offset = 0;
      int attempt = 0;
      // retry on remote failures until failover gives up
      do {
        if (attempt != attempt + offset) throw new Error("Inconceivable!");
        try
        {
          ((DataSource)this.delegateObj).setLoginTimeout(seconds);
          return;
        } catch (RemoteRuntimeException rre) {
          if ((rre.getNested() instanceof RemoteException))
            _wl_autoFailOver(setLoginTimeout5, args, (RemoteException)rre.getNested(), attempt++);
          else
            throw rre;
        }
      }while (true); } catch (RemoteException re) { throw new RemoteRuntimeException(re);
    }
  }

  // Resolves the reflected methods used for load balancing and failover, once.
  private static void ensureInitialized() {
    // Lock-free fast path once all six Methods are set; the second check under the lock keeps a
    // thread that waited from resolving them again.
    if (initialized) return;
    try
    {
      synchronized (lock)
      {
        if (initialized) return;

        try {
          Class[] paramTypes = new Class[0];
          // Methods are looked up on this class itself, so each must stay public with exactly the
          // listed parameter types; any failed lookup is rethrown as ExceptionInInitializerError.
          getLogWriter0 = (serviceStubClass != null ? serviceStubClass : (serviceStubClass = loadClass("weblogic.jdbc.common.internal.RmiDataSource_ServiceStub"))).getMethod("getLogWriter", paramTypes);
        } catch (Exception e) {
          throw new ExceptionInInitializerError(e);
        }
        try
        {
          Class[] paramTypes = new Class[0];
          getLoginTimeout1 = (serviceStubClass != null ? serviceStubClass : (serviceStubClass = loadClass("weblogic.jdbc.common.internal.RmiDataSource_ServiceStub"))).getMethod("getLoginTimeout", paramTypes);
        } catch (Exception e) {
          throw new ExceptionInInitializerError(e);
        }
        try
        {
          // Both parameters are String: the first element loads and caches stringClass, and the
          // second reuses it.
          Class[] paramTypes = { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
          getConnection2 = (serviceStubClass != null ? serviceStubClass : (serviceStubClass = loadClass("weblogic.jdbc.common.internal.RmiDataSource_ServiceStub"))).getMethod("getConnection", paramTypes);
        } catch (Exception e) {
          throw new ExceptionInInitializerError(e);
        }
        try
        {
          Class[] paramTypes = new Class[0];
          getConnection3 = (serviceStubClass != null ? serviceStubClass : (serviceStubClass = loadClass("weblogic.jdbc.common.internal.RmiDataSource_ServiceStub"))).getMethod("getConnection", paramTypes);
        } catch (Exception e) {
          throw new ExceptionInInitializerError(e);
        }
        try
        {
          Class[] paramTypes = { printWriterClass != null ? printWriterClass : (printWriterClass = loadClass("java.io.PrintWriter")) };
          setLogWriter4 = (serviceStubClass != null ? serviceStubClass : (serviceStubClass = loadClass("weblogic.jdbc.common.internal.RmiDataSource_ServiceStub"))).getMethod("setLogWriter", paramTypes);
        } catch (Exception e) {
          throw new ExceptionInInitializerError(e);
        }
        try {
          // Integer.TYPE is the primitive int class, which matches setLoginTimeout(int) rather
          // than Integer.
          Class[] paramTypes = { Integer.TYPE };
          setLoginTimeout5 = (serviceStubClass != null ? serviceStubClass : (serviceStubClass = loadClass("weblogic.jdbc.common.internal.RmiDataSource_ServiceStub"))).getMethod("setLoginTimeout", paramTypes);
        } catch (Exception e) {
          throw new ExceptionInInitializerError(e);
        }
        // Set only after all six lookups succeed, so a failure leaves it false and the next
        // constructor call tries again.
        initialized = true;
      }
    } catch (Exception e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  public void writeExternal(ObjectOutput out)
    throws IOException
  {
    // Superclass state is written first and the delegate last; readExternal reads in the same
    // order, so the two must change together.
    super.writeExternal(out);
    // WebLogic object streams use their own writeObjectWL; any other ObjectOutput uses standard
    // writeObject.
    if ((out instanceof WLObjectOutput))
      ((WLObjectOutput)out).writeObjectWL(this.delegateObj);
    else
      out.writeObject(this.delegateObj);
  }

  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    super.readExternal(in);
    if ((in instanceof WLObjectInput))
      this.delegateObj = ((WLObjectInput)in).readObjectWL();
    else
      this.delegateObj = in.readObject();
  }

  /**
   * Resolves a class with Class.forName and turns ClassNotFoundException into an unchecked
   * NoClassDefFoundError that keeps only the message.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
