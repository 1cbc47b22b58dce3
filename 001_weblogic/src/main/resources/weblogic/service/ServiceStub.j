The replica-aware stub of a clustered service, written by Service2Java.
Rules: main, method, propagatingMethod, methodBodyThrowingWLException,
methodBodyThrowingJavaException, methodBodyThrowingRuntimeException,
methodSignatureDefintionFragment, environmentDeclaration,
readEnvironmentFragment, loadBalanceFragment, failOverFragment,
failOverFragmentForJavaRemoteException,
failOverFragmentForRemoteRuntimeException.

@start rule: main
@packageDeclaration

/**
 * The replica-aware stub of @stubRemoteInterfaces, made by Service2Java.
 * @author Service2Java
 */
public final class @stubClass extends @stubSuperClass
  implements @stubRemoteInterfaces
{
  private static final boolean verbose = @verbose;
  private Object delegateObj;
@environmentDeclarationIfPropagating
@methodSignatureIterator
  private static java.lang.reflect.Method _wl_method(String name, Class[] types) {
    Class[] ifaces = @stubClass.class.getInterfaces();
    for (int i = 0; i < ifaces.length; i++) {
      try {
        return ifaces[i].getMethod(name, types);
      } catch (NoSuchMethodException e) {
      }
    }
    throw new NoSuchMethodError(name);
  }

  public @stubClass() {
    @readEnvironmentIfPropagating
  }

  public @stubClass(Object delegate) {
    delegateObj = delegate;
    @readEnvironmentIfPropagating
  }

  public Object _wl_getCurrentDelegate() {
    return delegateObj;
  }

  protected void _wl_setCurrentDelegate(Object delegate) {
    if (verbose) System.out.println("@stubClass: now on " + delegate);
    delegateObj = delegate;
  }

  public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    super.writeExternal(out);
    out.writeObject(delegateObj);
  }

  public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException, ClassNotFoundException
  {
    super.readExternal(in);
    delegateObj = in.readObject();
  }
@stubMethods}
@end rule: main

@start rule: methodSignatureDefintionFragment
  private static final java.lang.reflect.Method @methodSignatureName =
    _wl_method("@methodName", new Class[] {@methodParameterTypes});
@end rule: methodSignatureDefintionFragment

@start rule: method

  public @methodResult @methodName(@methodParameters) @methodThrowsClause
  {
@methodBody  }
@end rule: method

@start rule: propagatingMethod

  public @methodResult @methodName(@methodParameters) @methodThrowsClause
  {
    weblogic.common.internal.ThreadStorage ts = weblogic.common.internal.ThreadStorage.current();
    if (_wl_env != null) ts.pushEnvironment(_wl_env);
    try {
@methodBody    } finally {
      if (_wl_env != null) ts.popEnvironment();
    }
  }
@end rule: propagatingMethod

@start rule: methodBodyThrowingWLException
    Object[] params = new Object[] {@methodParameterList};
    @loadBalanceFragmentIfEnabled
    for (int attempt = 0; ; attempt++) {
      try {
        @invokeMethod
      } catch (@remoteException re) {
        @exceptionHandlingFragment
      }
    }
@end rule: methodBodyThrowingWLException

@start rule: methodBodyThrowingJavaException
    Object[] params = new Object[] {@methodParameterList};
    @loadBalanceFragmentIfEnabled
    for (int attempt = 0; ; attempt++) {
      try {
        @invokeMethod
      } catch (@remoteException re) {
        @exceptionHandlingFragment
      }
    }
@end rule: methodBodyThrowingJavaException

@start rule: methodBodyThrowingRuntimeException
    Object[] params = new Object[] {@methodParameterList};
    @loadBalanceFragmentIfEnabled
    for (int attempt = 0; ; attempt++) {
      try {
        @invokeMethod
      } catch (@remoteException re) {
        @exceptionHandlingFragment
      }
    }
@end rule: methodBodyThrowingRuntimeException

@start rule: loadBalanceFragment
_wl_autoLoadBalance(@methodSignatureName, params);
@end rule: loadBalanceFragment

@start rule: failOverFragment
_wl_autoFailOver(@methodSignatureName, params, re, attempt);
@end rule: failOverFragment

@start rule: failOverFragmentForJavaRemoteException
try {
          _wl_autoFailOver(@methodSignatureName, params,
                           new weblogic.rmi.RemoteException(re.getMessage(), re), attempt);
        } catch (weblogic.rmi.RemoteException e) {
          throw re;
        }
@end rule: failOverFragmentForJavaRemoteException

@start rule: failOverFragmentForRemoteRuntimeException
try {
          _wl_autoFailOver(@methodSignatureName, params,
                           new weblogic.rmi.RemoteException(re.getMessage(), re), attempt);
        } catch (weblogic.rmi.RemoteException e) {
          throw re;
        }
@end rule: failOverFragmentForRemoteRuntimeException

@start rule: environmentDeclaration
  private transient weblogic.jndi.Environment _wl_env;
@end rule: environmentDeclaration

@start rule: readEnvironmentFragment
_wl_env = weblogic.common.internal.ThreadStorage.current().getEnvironment();
@end rule: readEnvironmentFragment
