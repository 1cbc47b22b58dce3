/*
 * Acts as the client-side proxy for a remote naming context. Each NamingContext operation is
 * turned into a request on the remote object reference inherited from Stub: its arguments are
 * written in parameter order, then the reply is either read back or ignored. A shared table of
 * reflected interface methods is filled once, under a lock, before any instance is used. Each
 * operation passes its Method together with that Method's index in the table. Failures while
 * writing become marshalling errors and failures while reading become unmarshalling errors, and a
 * common tail in every operation rethrows whatever was caught as a type the operation declares.
 */
package weblogic.cos.naming;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.UnexpectedException;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotEmpty;
import org.omg.CosNaming.NamingContextPackage.NotFound;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;
import weblogic.rmi.internal.Utilities;

/**
 * Every operation follows one shape: get a request for its Method and index, write the arguments,
 * call sendReceive, optionally read a result, then sort any caught Throwable into a declared
 * exception.
 */
public class NamingContext_WLStub
  extends Stub
  implements NamingContext, Remote, Externalizable
{
  /**
   * Reflected interface methods, null until ensureInitialized runs; each one is passed to
   * getRequest to name the remote call.
   */
  private static Method resolveMethod;
  private static Method bindNewContextMethod;
  private static Method newContextMethod;
  private static Method bindMethod;
  private static Method bindContextMethod;
  private static Method destroyMethod;
  private static Method rebindMethod;
  private static Method rebindContextMethod;
  private static Method unbindMethod;
  /**
   * Built at class initialization while all nine fields above are still null, so every slot starts
   * null; ensureInitialized fills the slots directly, and slot i holds the method whose calls pass
   * i to getRequest, e.g. slot 3 is bind.
   */
  private static Method[] methods = {
    resolveMethod, bindNewContextMethod, newContextMethod, bindMethod, bindContextMethod, destroyMethod, rebindMethod, rebindContextMethod, unbindMethod
  };
  /**
   * Guards the one-time lookup; the volatile flag below lets later callers skip the lock entirely.
   */
  private static volatile Object lock = new Object();
  private static volatile boolean initialized = false;
  private static final boolean verbose_methods = false;
  /**
   * Holds the same value that get_weblogic_template_version returns.
   */
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  
  // Looks up the NamingContext methods once, on first use.
  private static void ensureInitialized()
  {
    // Lock-free fast path; reading the flag is enough because it is volatile and is set only after
    // all slots are written.
    if (initialized) {
      return;
    }
    try
    {
      synchronized (lock)
      {
        // Rechecked under the lock because another thread may have completed the lookups while
        // this one waited.
        if (initialized) {
          return;
        }
      // Each lookup finds the interface method by name and exact parameter types, loading and
      // caching the Class objects on first need; bind, bind_context, rebind and rebind_context
      // take two parameters, new_context and destroy none, and the rest take only the name array.
      // A missing class surfaces from loadClass as NoClassDefFoundError, leaving the flag unset.
      resolveMethod = (namingContextClass == null ? (namingContextClass = loadClass("weblogic.cos.naming.NamingContext")) : namingContextClass).getMethod("resolve", new Class[] { arrayNameComponentClass == null ? (arrayNameComponentClass = loadClass("[Lorg.omg.CosNaming.NameComponent;")) : arrayNameComponentClass });methods[0] = resolveMethod;bindNewContextMethod = (namingContextClass == null ? (namingContextClass = loadClass("weblogic.cos.naming.NamingContext")) : namingContextClass).getMethod("bind_new_context", new Class[] { arrayNameComponentClass == null ? (arrayNameComponentClass = loadClass("[Lorg.omg.CosNaming.NameComponent;")) : arrayNameComponentClass });methods[1] = bindNewContextMethod;newContextMethod = (namingContextClass == null ? (namingContextClass = loadClass("weblogic.cos.naming.NamingContext")) : namingContextClass).getMethod("new_context", new Class[0]);methods[2] = newContextMethod;bindMethod = (namingContextClass == null ? (namingContextClass = loadClass("weblogic.cos.naming.NamingContext")) : namingContextClass).getMethod("bind", new Class[] { arrayNameComponentClass == null ? (arrayNameComponentClass = loadClass("[Lorg.omg.CosNaming.NameComponent;")) : arrayNameComponentClass, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass });methods[3] = bindMethod;bindContextMethod = (namingContextClass == null ? (namingContextClass = loadClass("weblogic.cos.naming.NamingContext")) : namingContextClass).getMethod("bind_context", new Class[] { arrayNameComponentClass == null ? (arrayNameComponentClass = loadClass("[Lorg.omg.CosNaming.NameComponent;")) : arrayNameComponentClass, namingContextClass == null ? (namingContextClass = loadClass("weblogic.cos.naming.NamingContext")) : namingContextClass });methods[4] = bindContextMethod;destroyMethod = (namingContextClass == null ? (namingContextClass = loadClass("weblogic.cos.naming.NamingContext")) : namingContextClass).getMethod("destroy", new Class[0]);methods[5] = destroyMethod;rebindMethod = (namingContextClass == null ? (namingContextClass = loadClass("weblogic.cos.naming.NamingContext")) : namingContextClass).getMethod("rebind", new Class[] { arrayNameComponentClass == null ? (arrayNameComponentClass = loadClass("[Lorg.omg.CosNaming.NameComponent;")) : arrayNameComponentClass, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass });methods[6] = rebindMethod;rebindContextMethod = (namingContextClass == null ? (namingContextClass = loadClass("weblogic.cos.naming.NamingContext")) : namingContextClass).getMethod("rebind_context", new Class[] { arrayNameComponentClass == null ? (arrayNameComponentClass = loadClass("[Lorg.omg.CosNaming.NameComponent;")) : arrayNameComponentClass, namingContextClass == null ? (namingContextClass = loadClass("weblogic.cos.naming.NamingContext")) : namingContextClass });methods[7] = rebindContextMethod;unbindMethod = (namingContextClass == null ? (namingContextClass = loadClass("weblogic.cos.naming.NamingContext")) : namingContextClass).getMethod("unbind", new Class[] { arrayNameComponentClass == null ? (arrayNameComponentClass = loadClass("[Lorg.omg.CosNaming.NameComponent;")) : arrayNameComponentClass });methods[8] = unbindMethod;
        // The flag is set while the lock is held and only after every lookup above has succeeded,
        // so the lookups complete at most once. Every later caller returns at one of the checks
        // above.
        initialized = true;
      }
      return;
    }
    catch (NoSuchMethodException e)
    {
      // Becomes an error because the method declares no checked exception; the flag stays false,
      // so the next caller repeats the lookups.
      throw new NoSuchMethodError(e.toString());
    }
  }
  
  /**
   * Fixed at 4, matching WEBLOGIC_TEMPLATE_VERSION; final so a subclass cannot report another
   * value.
   */
  protected final int get_weblogic_template_version()
  {
    return 4;
  }
  
  /**
   * Returns the shared static table itself, not a copy, after making sure its slots are filled; a
   * change made by one caller is seen by every stub.
   */
  public Method[] get_weblogic_methods()
  {
    ensureInitialized();
    return methods;
  }
  
  /**
   * The no-argument form only makes sure the method table is ready.
   */
  public NamingContext_WLStub()
  {
    ensureInitialized();
  }
  
  public NamingContext_WLStub(RemoteObjectReference ror)
    throws RemoteException
  {
    // The reference goes to Stub first, since Java requires the super call before other
    // statements; operations later read it as this.ror.
    super(ror);
    ensureInitialized();
  }
  
  /**
   * Sends the name array under index 0 and returns the reply read as a plain Object, with no cast.
   */
  public Object resolve(NameComponent[] components)
    throws NotFound, CannotProceed, InvalidName, java.rmi.RemoteException
  {
    Object result = null;
    
    Throwable _xxxError_ = null;
    try
    {
      Request request = null;
      try
      {
        // The index passed here is the position of the same Method in the methods table; the two
        // must stay paired.
        request = this.ror.getRequest(resolveMethod, 0);
        try
        {
          // Arguments go out in parameter order, each written with its declared parameter type.
          request.writeObject(components, arrayNameComponentClass == null ? (arrayNameComponentClass = loadClass("[Lorg.omg.CosNaming.NameComponent;")) : arrayNameComponentClass);
        }
        catch (RemoteException ex)
        {
          // A RemoteException passes through unchanged instead of being wrapped as a marshalling
          // error.
          throw ex;
        }
        catch (IOException ex)
        {
          throw new MarshalException("error marshalling arguments", ex);
        }
      }
      catch (RemoteException ex)
      {
        // These outer handlers cover getRequest itself and apply the same rule.
        throw ex;
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling arguments", ex);
      }
      // Any failure while sending is not wrapped here and reaches the common tail as thrown.
      WRMIInputStream rvIn = request.sendReceive();
      try
      {
        // Reading can fail with IOException or ClassNotFoundException; both become
        // UnmarshalException.
        result = rvIn.readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("Unmarshalling return", ex);
      }
      catch (ClassNotFoundException ex)
      {
        throw new UnmarshalException("Unmarshalling return", ex);
      }
      // Reached only on success; any throw above skips to the tail.
      return result;
    }
    catch (Throwable t)
    {
      // Everything thrown in the body, including the marshalling wrappers, is sorted below in a
      // fixed order.
      _xxxError_ = t;
    }
    // Errors and runtime exceptions are rethrown first, unchanged.
    if ((_xxxError_ instanceof Error)) {
      throw ((Error)_xxxError_);
    }
    if ((_xxxError_ instanceof RuntimeException)) {
      throw ((RuntimeException)_xxxError_);
    }
    // Declared CosNaming exceptions keep their own type.
    if ((_xxxError_ instanceof NotFound)) {
      throw ((NotFound)_xxxError_);
    }
    if ((_xxxError_ instanceof CannotProceed)) {
      throw ((CannotProceed)_xxxError_);
    }
    if ((_xxxError_ instanceof InvalidName)) {
      throw ((InvalidName)_xxxError_);
    }
    // Anything that already is a java.rmi.RemoteException leaves here unchanged.
    if ((_xxxError_ instanceof java.rmi.RemoteException)) {
      throw ((java.rmi.RemoteException)_xxxError_);
    }
    if ((_xxxError_ instanceof RemoteException)) {
      // A weblogic.rmi.RemoteException that did not match above is passed to
      // Utilities.theOtherException, and the result is thrown as the declared
      // java.rmi.RemoteException.
      throw ((java.rmi.RemoteException)Utilities.theOtherException((RemoteException)_xxxError_));
    }
    // Any remaining checked exception is not declared by resolve, so it is wrapped in
    // UnexpectedException.
    throw new UnexpectedException("Undeclared checked exception", (Exception)_xxxError_);
  }
  
  /**
   * Works like resolve under index 1, but the reply is read as NamingContext and AlreadyBound is
   * also passed through.
   */
  public NamingContext bind_new_context(NameComponent[] components)
    throws NotFound, AlreadyBound, CannotProceed, InvalidName, java.rmi.RemoteException
  {
    Object result = null;
    
    Throwable _xxxError_ = null;
    try
    {
      Request request = null;
      try
      {
        request = this.ror.getRequest(bindNewContextMethod, 1);
        try
        {
          request.writeObject(components, arrayNameComponentClass == null ? (arrayNameComponentClass = loadClass("[Lorg.omg.CosNaming.NameComponent;")) : arrayNameComponentClass);
        }
        catch (RemoteException ex)
        {
          throw ex;
        }
        catch (IOException ex)
        {
          throw new MarshalException("error marshalling arguments", ex);
        }
      }
      catch (RemoteException ex)
      {
        throw ex;
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling arguments", ex);
      }
      WRMIInputStream rvIn = request.sendReceive();
      try
      {
        // The cast happens as the reply is read; a reply of another type raises
        // ClassCastException, which the tail rethrows as a runtime exception.
        result = (NamingContext)rvIn.readObject(namingContextClass == null ? (namingContextClass = loadClass("weblogic.cos.naming.NamingContext")) : namingContextClass);
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("Unmarshalling return", ex);
      }
      catch (ClassNotFoundException ex)
      {
        throw new UnmarshalException("Unmarshalling return", ex);
      }
      // The cast is repeated because result is declared as Object.
      return (NamingContext)result;
    }
    catch (Throwable t)
    {
      _xxxError_ = t;
    }
    if ((_xxxError_ instanceof Error)) {
      throw ((Error)_xxxError_);
    }
    if ((_xxxError_ instanceof RuntimeException)) {
      throw ((RuntimeException)_xxxError_);
    }
    if ((_xxxError_ instanceof NotFound)) {
      throw ((NotFound)_xxxError_);
    }
    if ((_xxxError_ instanceof AlreadyBound)) {
      throw ((AlreadyBound)_xxxError_);
    }
    if ((_xxxError_ instanceof CannotProceed)) {
      throw ((CannotProceed)_xxxError_);
    }
    if ((_xxxError_ instanceof InvalidName)) {
      throw ((InvalidName)_xxxError_);
    }
    if ((_xxxError_ instanceof java.rmi.RemoteException)) {
      throw ((java.rmi.RemoteException)_xxxError_);
    }
    if ((_xxxError_ instanceof RemoteException)) {
      throw ((java.rmi.RemoteException)Utilities.theOtherException((RemoteException)_xxxError_));
    }
    throw new UnexpectedException("Undeclared checked exception", (Exception)_xxxError_);
  }
  
  /**
   * Sends no arguments under index 2, so the marshalling handlers guard only getRequest; the reply
   * is read as the new NamingContext.
   */
  public NamingContext new_context()
    throws java.rmi.RemoteException
  {
    Object result = null;
    
    Throwable _xxxError_ = null;
    try
    {
      Request request = null;
      try
      {
        request = this.ror.getRequest(newContextMethod, 2);
      }
      catch (RemoteException ex)
      {
        throw ex;
      }
      catch (IOException ex)
      {
        // Raised only if getRequest itself fails with IOException, since nothing is written.
        throw new MarshalException("error marshalling arguments", ex);
      }
      WRMIInputStream rvIn = request.sendReceive();
      try
      {
        result = (NamingContext)rvIn.readObject(namingContextClass == null ? (namingContextClass = loadClass("weblogic.cos.naming.NamingContext")) : namingContextClass);
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("Unmarshalling return", ex);
      }
      catch (ClassNotFoundException ex)
      {
        throw new UnmarshalException("Unmarshalling return", ex);
      }
      return (NamingContext)result;
    }
    catch (Throwable t)
    {
      _xxxError_ = t;
    }
    if ((_xxxError_ instanceof Error)) {
      throw ((Error)_xxxError_);
    }
    if ((_xxxError_ instanceof RuntimeException)) {
      throw ((RuntimeException)_xxxError_);
    }
    // Only remote exceptions are declared, so any CosNaming exception would end as
    // UnexpectedException.
    if ((_xxxError_ instanceof java.rmi.RemoteException)) {
      throw ((java.rmi.RemoteException)_xxxError_);
    }
    if ((_xxxError_ instanceof RemoteException)) {
      throw ((java.rmi.RemoteException)Utilities.theOtherException((RemoteException)_xxxError_));
    }
    throw new UnexpectedException("Undeclared checked exception", (Exception)_xxxError_);
  }
  
  /**
   * Writes the name and then the object under index 3; the reply stream is never read.
   */
  public void bind(NameComponent[] components, Object o)
    throws NotFound, CannotProceed, InvalidName, AlreadyBound, java.rmi.RemoteException
  {
    Throwable _xxxError_ = null;
    try
    {
      Request request = null;
      try
      {
        request = this.ror.getRequest(bindMethod, 3);
        try
        {
          request.writeObject(components, arrayNameComponentClass == null ? (arrayNameComponentClass = loadClass("[Lorg.omg.CosNaming.NameComponent;")) : arrayNameComponentClass);
          // The bound value goes out with declared type Object, after the name, matching the
          // parameter order of bind.
          request.writeObject(o, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
        }
        catch (RemoteException ex)
        {
          throw ex;
        }
        catch (IOException ex)
        {
          throw new MarshalException("error marshalling arguments", ex);
        }
      }
      catch (RemoteException ex)
      {
        throw ex;
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling arguments", ex);
      }
      // The returned stream is not used; only an exception from sendReceive signals failure.
      request.sendReceive();
      
      return;
    }
    catch (Throwable t)
    {
      _xxxError_ = t;
    }
    if ((_xxxError_ instanceof Error)) {
      throw ((Error)_xxxError_);
    }
    if ((_xxxError_ instanceof RuntimeException)) {
      throw ((RuntimeException)_xxxError_);
    }
    if ((_xxxError_ instanceof NotFound)) {
      throw ((NotFound)_xxxError_);
    }
    if ((_xxxError_ instanceof CannotProceed)) {
      throw ((CannotProceed)_xxxError_);
    }
    if ((_xxxError_ instanceof InvalidName)) {
      throw ((InvalidName)_xxxError_);
    }
    if ((_xxxError_ instanceof AlreadyBound)) {
      throw ((AlreadyBound)_xxxError_);
    }
    if ((_xxxError_ instanceof java.rmi.RemoteException)) {
      throw ((java.rmi.RemoteException)_xxxError_);
    }
    if ((_xxxError_ instanceof RemoteException)) {
      throw ((java.rmi.RemoteException)Utilities.theOtherException((RemoteException)_xxxError_));
    }
    throw new UnexpectedException("Undeclared checked exception", (Exception)_xxxError_);
  }
  
  /**
   * Like bind under index 4, but the second argument is written with the NamingContext type
   * instead of Object.
   */
  public void bind_context(NameComponent[] components, NamingContext context)
    throws NotFound, CannotProceed, InvalidName, AlreadyBound, java.rmi.RemoteException
  {
    Throwable _xxxError_ = null;
    try
    {
      Request request = null;
      try
      {
        request = this.ror.getRequest(bindContextMethod, 4);
        try
        {
          request.writeObject(components, arrayNameComponentClass == null ? (arrayNameComponentClass = loadClass("[Lorg.omg.CosNaming.NameComponent;")) : arrayNameComponentClass);
          request.writeObject(context, namingContextClass == null ? (namingContextClass = loadClass("weblogic.cos.naming.NamingContext")) : namingContextClass);
        }
        catch (RemoteException ex)
        {
          throw ex;
        }
        catch (IOException ex)
        {
          throw new MarshalException("error marshalling arguments", ex);
        }
      }
      catch (RemoteException ex)
      {
        throw ex;
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling arguments", ex);
      }
      // As in bind, only an exception from sendReceive reports failure.
      request.sendReceive();
      
      return;
    }
    catch (Throwable t)
    {
      _xxxError_ = t;
    }
    if ((_xxxError_ instanceof Error)) {
      throw ((Error)_xxxError_);
    }
    if ((_xxxError_ instanceof RuntimeException)) {
      throw ((RuntimeException)_xxxError_);
    }
    if ((_xxxError_ instanceof NotFound)) {
      throw ((NotFound)_xxxError_);
    }
    if ((_xxxError_ instanceof CannotProceed)) {
      throw ((CannotProceed)_xxxError_);
    }
    if ((_xxxError_ instanceof InvalidName)) {
      throw ((InvalidName)_xxxError_);
    }
    if ((_xxxError_ instanceof AlreadyBound)) {
      throw ((AlreadyBound)_xxxError_);
    }
    if ((_xxxError_ instanceof java.rmi.RemoteException)) {
      throw ((java.rmi.RemoteException)_xxxError_);
    }
    if ((_xxxError_ instanceof RemoteException)) {
      throw ((java.rmi.RemoteException)Utilities.theOtherException((RemoteException)_xxxError_));
    }
    throw new UnexpectedException("Undeclared checked exception", (Exception)_xxxError_);
  }
  
  /**
   * Sends no arguments and reads no result under index 5.
   */
  public void destroy()
    throws NotEmpty, java.rmi.RemoteException
  {
    Throwable _xxxError_ = null;
    try
    {
      Request request = null;
      try
      {
        request = this.ror.getRequest(destroyMethod, 5);
      }
      catch (RemoteException ex)
      {
        throw ex;
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling arguments", ex);
      }
      request.sendReceive();
      
      return;
    }
    catch (Throwable t)
    {
      _xxxError_ = t;
    }
    if ((_xxxError_ instanceof Error)) {
      throw ((Error)_xxxError_);
    }
    if ((_xxxError_ instanceof RuntimeException)) {
      throw ((RuntimeException)_xxxError_);
    }
    // NotEmpty is the only CosNaming exception passed through; any other checked one ends as
    // UnexpectedException.
    if ((_xxxError_ instanceof NotEmpty)) {
      throw ((NotEmpty)_xxxError_);
    }
    if ((_xxxError_ instanceof java.rmi.RemoteException)) {
      throw ((java.rmi.RemoteException)_xxxError_);
    }
    if ((_xxxError_ instanceof RemoteException)) {
      throw ((java.rmi.RemoteException)Utilities.theOtherException((RemoteException)_xxxError_));
    }
    throw new UnexpectedException("Undeclared checked exception", (Exception)_xxxError_);
  }
  
  /**
   * Same request shape as bind under index 6, but AlreadyBound is not declared, so one arriving
   * here would be wrapped in UnexpectedException.
   */
  public void rebind(NameComponent[] components, Object o)
    throws NotFound, CannotProceed, InvalidName, java.rmi.RemoteException
  {
    Throwable _xxxError_ = null;
    try
    {
      Request request = null;
      try
      {
        request = this.ror.getRequest(rebindMethod, 6);
        try
        {
          request.writeObject(components, arrayNameComponentClass == null ? (arrayNameComponentClass = loadClass("[Lorg.omg.CosNaming.NameComponent;")) : arrayNameComponentClass);
          request.writeObject(o, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
        }
        catch (RemoteException ex)
        {
          throw ex;
        }
        catch (IOException ex)
        {
          throw new MarshalException("error marshalling arguments", ex);
        }
      }
      catch (RemoteException ex)
      {
        throw ex;
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling arguments", ex);
      }
      request.sendReceive();
      
      return;
    }
    catch (Throwable t)
    {
      _xxxError_ = t;
    }
    if ((_xxxError_ instanceof Error)) {
      throw ((Error)_xxxError_);
    }
    if ((_xxxError_ instanceof RuntimeException)) {
      throw ((RuntimeException)_xxxError_);
    }
    if ((_xxxError_ instanceof NotFound)) {
      throw ((NotFound)_xxxError_);
    }
    if ((_xxxError_ instanceof CannotProceed)) {
      throw ((CannotProceed)_xxxError_);
    }
    if ((_xxxError_ instanceof InvalidName)) {
      throw ((InvalidName)_xxxError_);
    }
    if ((_xxxError_ instanceof java.rmi.RemoteException)) {
      throw ((java.rmi.RemoteException)_xxxError_);
    }
    if ((_xxxError_ instanceof RemoteException)) {
      throw ((java.rmi.RemoteException)Utilities.theOtherException((RemoteException)_xxxError_));
    }
    throw new UnexpectedException("Undeclared checked exception", (Exception)_xxxError_);
  }
  
  /**
   * Same request shape as bind_context under index 7, with the same exception list as rebind.
   */
  public void rebind_context(NameComponent[] components, NamingContext context)
    throws NotFound, CannotProceed, InvalidName, java.rmi.RemoteException
  {
    Throwable _xxxError_ = null;
    try
    {
      Request request = null;
      try
      {
        request = this.ror.getRequest(rebindContextMethod, 7);
        try
        {
          request.writeObject(components, arrayNameComponentClass == null ? (arrayNameComponentClass = loadClass("[Lorg.omg.CosNaming.NameComponent;")) : arrayNameComponentClass);
          request.writeObject(context, namingContextClass == null ? (namingContextClass = loadClass("weblogic.cos.naming.NamingContext")) : namingContextClass);
        }
        catch (RemoteException ex)
        {
          throw ex;
        }
        catch (IOException ex)
        {
          throw new MarshalException("error marshalling arguments", ex);
        }
      }
      catch (RemoteException ex)
      {
        throw ex;
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling arguments", ex);
      }
      request.sendReceive();
      
      return;
    }
    catch (Throwable t)
    {
      _xxxError_ = t;
    }
    if ((_xxxError_ instanceof Error)) {
      throw ((Error)_xxxError_);
    }
    if ((_xxxError_ instanceof RuntimeException)) {
      throw ((RuntimeException)_xxxError_);
    }
    if ((_xxxError_ instanceof NotFound)) {
      throw ((NotFound)_xxxError_);
    }
    if ((_xxxError_ instanceof CannotProceed)) {
      throw ((CannotProceed)_xxxError_);
    }
    if ((_xxxError_ instanceof InvalidName)) {
      throw ((InvalidName)_xxxError_);
    }
    if ((_xxxError_ instanceof java.rmi.RemoteException)) {
      throw ((java.rmi.RemoteException)_xxxError_);
    }
    if ((_xxxError_ instanceof RemoteException)) {
      throw ((java.rmi.RemoteException)Utilities.theOtherException((RemoteException)_xxxError_));
    }
    throw new UnexpectedException("Undeclared checked exception", (Exception)_xxxError_);
  }
  
  /**
   * Sends only the name array under index 8 and reads no result.
   */
  public void unbind(NameComponent[] components)
    throws NotFound, CannotProceed, InvalidName, java.rmi.RemoteException
  {
    Throwable _xxxError_ = null;
    try
    {
      Request request = null;
      try
      {
        request = this.ror.getRequest(unbindMethod, 8);
        try
        {
          request.writeObject(components, arrayNameComponentClass == null ? (arrayNameComponentClass = loadClass("[Lorg.omg.CosNaming.NameComponent;")) : arrayNameComponentClass);
        }
        catch (RemoteException ex)
        {
          throw ex;
        }
        catch (IOException ex)
        {
          throw new MarshalException("error marshalling arguments", ex);
        }
      }
      catch (RemoteException ex)
      {
        throw ex;
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling arguments", ex);
      }
      request.sendReceive();
      
      return;
    }
    catch (Throwable t)
    {
      _xxxError_ = t;
    }
    if ((_xxxError_ instanceof Error)) {
      throw ((Error)_xxxError_);
    }
    if ((_xxxError_ instanceof RuntimeException)) {
      throw ((RuntimeException)_xxxError_);
    }
    if ((_xxxError_ instanceof NotFound)) {
      throw ((NotFound)_xxxError_);
    }
    if ((_xxxError_ instanceof CannotProceed)) {
      throw ((CannotProceed)_xxxError_);
    }
    if ((_xxxError_ instanceof InvalidName)) {
      throw ((InvalidName)_xxxError_);
    }
    if ((_xxxError_ instanceof java.rmi.RemoteException)) {
      throw ((java.rmi.RemoteException)_xxxError_);
    }
    if ((_xxxError_ instanceof RemoteException)) {
      throw ((java.rmi.RemoteException)Utilities.theOtherException((RemoteException)_xxxError_));
    }
    throw new UnexpectedException("Undeclared checked exception", (Exception)_xxxError_);
  }
  
  /**
   * Cached Class objects filled on first use by the inline null checks; no lock guards them, so
   * two threads may both load the class before one assignment wins.
   */
  static Class arrayNameComponentClass;
  static Class namingContextClass;
  static Class objectClass;
  /**
   * Resolves a class through Class.forName, which also accepts the bracketed array name used for
   * the NameComponent array, and turns ClassNotFoundException into NoClassDefFoundError so callers
   * need no checked handling.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      // Only the message of the original exception is carried over, not the exception itself as a
      // cause.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
