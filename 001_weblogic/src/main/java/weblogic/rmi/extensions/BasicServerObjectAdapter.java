package weblogic.rmi.extensions;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.StringTokenizer;

import weblogic.common.internal.LogOutputStream;
import weblogic.rjvm.LocalRJVM;
import weblogic.rmi.MarshalException;
import weblogic.rmi.NoSuchObjectException;
import weblogic.rmi.RemoteException;
import weblogic.rmi.ServerError;
import weblogic.rmi.ServerException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.internal.BasicIncomingRequest;
import weblogic.rmi.internal.BasicOutgoingResponse;
import weblogic.rmi.internal.BasicServerObjectAdapterProp;
import weblogic.rmi.internal.Utilities;

/**
 * <code>BasicServerObjectAdapter</code> implements <code>preInvoke()</code>,
 * <code>invoke()</code>, and <code>postInvoke()</code> methods to field
 * incoming requests and send responses. Custom implementations can override
 * these methods for more
 * efficient processing strategies.<br><br>
 * @see weblogic.rmi.extensions.RequestHandler
 */

public abstract class BasicServerObjectAdapter 
                      extends BasicServerObjectReference
                      implements weblogic.rmi.extensions.ServerObjectAdapter, 
                                 weblogic.rmi.extensions.OperationConstants, 
                                 weblogic.rmi.internal.DGCPolicyConstants  {

  private static final boolean debug = false;
 
  protected static LogOutputStream log = new LogOutputStream("Adapter");
  /**
   * Set from BasicServerObjectAdapterProp when an adapter with an impl is built. It decides
   * whether checked exceptions from the implementation are logged at info level.
   */
  protected static boolean logExceptions;
  static private boolean adapterHasBeenInitialized = false;

  /**
   * BasicServerObjectAdapter constructor
   * @param oid int
   */
  protected BasicServerObjectAdapter(int oid) {
    super(oid);
  }

  /**
   * BasicServerObjectAdapter
   * @param impl Object
   * @throws RemoteException
   */
  BasicServerObjectAdapter(Object impl) throws RemoteException {
    super(impl);
    initializeAdapter();
  }

/**
   * BasicServerObjectAdapter
   * @param oid int
   * @param impl Object
   * @throws RemoteException
   */
  BasicServerObjectAdapter(int oid, Object impl) throws RemoteException {
    super(oid, impl);
    initializeAdapter();
  }

  private void initializeAdapter() {

    if (adapterHasBeenInitialized == true) {
      return;
    }
    logExceptions =  BasicServerObjectAdapterProp.getLogExceptions();
  }

  private void sendThrowable(Throwable throwable, IncomingRequest r) {
    OutgoingResponse outgoing = r.getResponseStream();
    outgoing.sendThrowable(throwable);
  }

  /**
   * Uses Method.equals, so the method must match declaring class, name and signature of a stub
   * entry. No match is treated as an assertion failure.
   */
  private int findIndexOf(Stub stub, Method method){
    Method[] stubMeths = stub.get_weblogic_methods();
    for(int i=0; i<stubMeths.length; i++){
      if(method.equals(stubMeths[i])){
        return i;
      }
    }
    throw new weblogic.utils.AssertionError("Stub method not found: "+method.getName());
  }

  /**
   * Resolves a method signature string, such as
   * foo(java.lang.String,int), to the index of the method on the stub.
   */        
  private int getMethodIndex(String methodID, Stub stub)
    throws ClassNotFoundException, NoSuchMethodException {

    boolean signatureIsJavaFullForm = (methodID.charAt(methodID.length()-1) != ')');
    Class stubClass = stub.getClass();
    
    if (signatureIsJavaFullForm) {
      return findIndexOf(stub, stubClass.getMethod(methodID));
    }
    
    String methodName;
    Method method;
    
    int leftBraceIdx = methodID.indexOf('(');
    
    methodName = methodID.substring(0, leftBraceIdx);
          
    if (methodID.indexOf(',') == -1) {
      // There is at most one parameter. 
      // 
      String paramString = methodID.substring(leftBraceIdx+1, methodID.length()-1);
      method = stubClass.getMethod(methodName, (paramString.length() == 0)
        ? new Class[0] : new Class[] { getParameterType(paramString) });
      return findIndexOf(stub, method);        
    }
           
    // There is more than one parameter. Strip away the left and
    // right braces. The retaining string is a comma separated list of
    // parameter types. Break up this string into tokens separated by commas.
    // Each token is a parameter type.
    //
    StringTokenizer tok = new StringTokenizer(methodID.substring(leftBraceIdx+1, 
                        methodID.length()-1), ",");
    // Create an array of parameter types of size equal to the number
    // of parameters.
    //
    int numTokens = tok.countTokens();
    // One Class per comma-separated token, in order. For example, "int,java.lang.String" gives
    // {int.class, String.class}.
    Class[] params = new Class[numTokens];
    
    for (int i=0; i< numTokens; i++) { 
      params[i] = getParameterType(tok.nextToken());
    }        
    method = stubClass.getMethod(methodName, params);
    return findIndexOf(stub, method);                       
  }
  
  /**
   * A matching class instance is returned for a parameter string 
   * that defines a class. A <code>ClassNotFoundException</code> is thrown
   * if the class instance is not found.
   * @param   typeString   A string that represents the class to be matched to an 
   *              instance
   * @return  A Class instance corresponding to <code>typeString</code>.
   */
  Class getParameterType(String typeString) throws ClassNotFoundException {
    // This may be one of the following.
    // A primitive type,
    // An array type
    // An object type
    //
    if (typeString.charAt(typeString.length()-1) == ']') {
      // This is an array type. Determine the dimensions of the array.
      //
      int lastSquareIdx = typeString.lastIndexOf('[');
      // The dimension count comes from the bracket positions. For "int[][]" the first '[' is at 3
      // and the last at 5, so (5-3)/2+1 = 2 dimensions.
      int firstSquareIdx = typeString.indexOf('[');
        
      // Every dimension has length zero. Only the class of the new array is kept.
      int dimensions[] = new int[(lastSquareIdx-firstSquareIdx)/2 + 1];
        
      // Determine the type of the array.
      //
      return java.lang.reflect.Array.newInstance(getParameterType(
        typeString.substring(0, firstSquareIdx)), 
        dimensions).getClass();
    }
          
    // Primitive names are mapped to their TYPE classes before falling back to a class lookup.
    if (typeString.equals("boolean")) {
      return Boolean.TYPE;
    } 
      
    if (typeString.equals("int")) {
      return Integer.TYPE;
    } 
                  
    if (typeString.equals("short")) {
      return Short.TYPE;
    } 
                
    if (typeString.equals("long")) {
      return Long.TYPE;
    }
            
    if (typeString.equals("double")) {
      return Double.TYPE;
    }
      
    if (typeString.equals("float")) {
      return Float.TYPE;
    }
        
    if (typeString.equals("char")) {
      return Character.TYPE;
    }
      
    if (typeString.equals("byte")) {
      return Byte.TYPE;
    }
    
    return Utilities.classForName(typeString, null);
  } 

  /**
   * Calls the implementation by reflection. Used when the impl answers the client itself, and for
   * methods named by a signature string.
   */
  private void handleDynamicRequest(IncomingRequest incoming, int oid)
    throws Throwable {
    Stub stub = getDescriptor().getStub();
    Class[] parameterTypes = stub.get_weblogic_methods()[oid].getParameterTypes();

    // result of invocation
    Object result = null;

    // stub's impl class and method
    Class implClass = getImplementation().getClass();
    String methName = stub.get_weblogic_methods()[oid].getName();
    Method m = null;

    // Check to see if we need client response
    BasicFutureResponse outgoing = null;

    // When the impl answers the client, its method takes one extra trailing FutureResponse
    // parameter. For example, stub foo(int) matches impl foo(int, FutureResponse).
    if (getDescriptor().getImplRespondsToClient(oid)) {
      outgoing = new BasicFutureResponse(incoming);
      Class[] stubParms = stub.get_weblogic_methods()[oid].getParameterTypes();
      parameterTypes = new Class[stubParms.length + 1];

      if (stubParms.length > 0) {
        for (int i = 0; i < stubParms.length; i++) {
          parameterTypes[i] = stubParms[i];
        }
      }

      parameterTypes[stubParms.length] =(futureResponseClass != null ? futureResponseClass : (futureResponseClass =loadClass("weblogic.rmi.extensions.FutureResponse")));
      m = implClass.getMethod(methName, parameterTypes);
    } else {
      m = implClass.getMethod(methName, parameterTypes);
    }

    // Sized to include the trailing FutureResponse slot when there is one.
    Object[] params = new Object[parameterTypes.length];

    try {
      if (outgoing == null) {
        for (int i = 0; i < parameterTypes.length; i++) {
          params[i] = unmarshal(incoming, parameterTypes[i]);
        }
      } else { // client responds
        // Only the stub's own parameters are read from the request. The last slot gets the
        // response object.
        int len = parameterTypes.length - 1;

        if (len > 0) {
          for (int i = 0; i < len; i++) {
            params[i] = unmarshal(incoming, parameterTypes[i]);
          }
        }

        // got the params, now assign the 'OutgoingResponse'
        // as the final param
        params[len] = outgoing;
      }
    } catch (IOException ie) {
      throw new UnmarshalException("error unmarshalling arguments", ie);
    } catch (ClassNotFoundException e) {
      throw new UnmarshalException("error unmarshalling arguments", e);
    }

    // now invoke the method
    try {
      try {
        result = m.invoke(getImplementation(), params);
      } catch (InvocationTargetException it) {
        // Unwraps the call so the implementation's own exception propagates. A RemoteException
        // from it is then wrapped in ServerException.
        throw it.getTargetException();
      }
    } catch (RemoteException re) {
      throw new ServerException("A remote exception occurred while executing the method on the remote object", re);
    }

    try {

      Class returnType = m.getReturnType();

      // void methods return without an outgoing reply
      if (returnType == void.class ) {
        // Void methods send no reply from here, whether or not the impl committed to respond.
        return;
      }

      // If the impl never committed, the adapter marshals the return value itself. With a
      // committed response, a remote caller returns at once and a local caller blocks until the
      // impl sends.
      if ((outgoing == null) || (outgoing.isCommitted() == false)) {
        OutgoingResponse outgoingResponse = incoming.getResponseStream();
        marshal(outgoingResponse, returnType, result);
        outgoingResponse.send();
      } else if (incoming.getOrigin().equals(LocalRJVM.getLocalRJVM()) == false) {
        return;
      } else { // wait until the server is finished to return -- collocated
        // is very special in this regard
        outgoing.waitForSend();
      }

    } catch (IOException ie) {
      throw new MarshalException("error marshalling return", ie);
    }
  }

  /**
   * preInvoke does renewLease with the DGC if it is in that mode.  This
   * method is made public so that subclasses can override it.
   */
  public void preInvoke(int oid, IncomingRequest incoming)
      throws RemoteException {
    // DGC policy 3 renews the lease before each call. Policy 4 unexports after each call in
    // postInvoke.
    if ( getDescriptor().getDGCPolicy() == 3 ) {
      renewLease();
    }
  }

  /**
   * invoke is the method call to actually call the remote object. This
   * method is made public so that subclasses can override it.
   */
  public Throwable invoke(int oid, IncomingRequest incoming)
      throws RemoteException {
    // Failures are returned rather than thrown, so handleRequest passes them to postInvoke either
    // way.
    Throwable throwable = null;
    Object result = null;

    try {
      Skeleton skeleton = null;

      switch (oid) {
        // These negative operation IDs are answered here without the skeleton. Any other negative
        // ID is rejected in the default branch.
        case CORBA_OBJECT_GET_INTERFACE: {
          incoming.getResponseStream().sendThrowable(new NotImplementedException());
          break;
        }

        case CORBA_OBJECT_NOT_EXIST: {
          OutgoingResponse outgoing = incoming.getResponseStream();
          outgoing.writeBoolean(false);
          outgoing.send();
          break;
        }

        case GET_DESCRIPTOR: {
          OutgoingResponse outgoing = incoming.getResponseStream();

          try {
            outgoing.writeObject(getDescriptor(), getDescriptor().getClass());
            outgoing.send();
          } catch (IOException ie) {
            return new MarshalException("Counld not marshal a descriptor for ["
                + getImplementation().getClass() + "]", ie);
          }

          break;
        }

        case CORBA_OBJECT_IS_A: {
          OutgoingResponse outgoing = incoming.getResponseStream();
          int id = incoming.readInt();
          // The length must be 1 to 1023 bytes. Otherwise the reply is false and no name is read.
          if(id>0 && id<1024) {
            byte[] name = new byte[id];
            for(int index=0; index<id; index++) {
              name[index] = incoming.readByte();
            }  
            // This deprecated constructor uses a zero high byte for every character and leaves out
            // the buffer's final byte.
            String classIdString = new String(name,0,0,name.length-1);
            // the class name lies between the first two colons
            int colonIndex = classIdString.indexOf(':');
            int colonIndexNext = classIdString.indexOf(':', colonIndex + 1);
            if (colonIndex > 0 && colonIndexNext > 0) {
              String className = classIdString.substring(colonIndex + 1, colonIndexNext);
              className = className.replace('/', '.');
              try {
                // The reply is true when the impl is an instance of the named class, or for the
                // single hard-coded naming-context pairing. An unknown class yields false rather
                // than an error.
                if (Utilities.classForName(className, getImplementation().getClass()).
                      isAssignableFrom(getImplementation().getClass())) { 
                  outgoing.writeBoolean(true);
                } else if (className.equals("omg.org.CosNaming.NamingContext") 
                        && getImplementation().getClass().getName().equals("weblogic.cos.naming.NamingContextImpl")) {
                  outgoing.writeBoolean(true);
                }
                else {
                  outgoing.writeBoolean(false);
                }
              } catch (ClassNotFoundException cnfe) {
                outgoing.writeBoolean(false);
              }
            } 
            else {
              outgoing.writeBoolean(false);
            }
          }
          else {
            outgoing.writeBoolean(false);
          }
          outgoing.send();
          break;
        }

        case DYNAMIC_REQUEST: {
          // The method is named by a signature string read from the request and always goes
          // through reflection, never the skeleton.
          handleDynamicRequest(incoming, getMethodIndex(incoming.readString(), getDescriptor().getStub()));
          break;
        }

        default:
          if (oid < 0) {
            return new UnmarshalException("Method identifier [" + oid
                + "] out of range");
          }

          // Methods whose impl answers the client skip the skeleton.
          if (getDescriptor().getImplRespondsToClient(oid)) {
            handleDynamicRequest(incoming, oid);
            break;
          }

          try {
            skeleton = getDescriptor().getSkeleton();
          } catch (RemoteException re) {
            return new UnmarshalException("BasicAdapter failed to load skeleton", re);
          }

          OutgoingResponse other = incoming.getResponseStream();
          OutgoingResponse outgoingResponse = null;

          try {
            outgoingResponse = skeleton.invoke(this, oid, incoming, other);
          } catch (RemoteException rex) {
            throw new ServerException("A remote exception occurred while executing the method on the remote object", rex);
          }

          // A null response from the skeleton means nothing is sent here.
          if (outgoingResponse != null) {
            outgoingResponse.send();
          }
      }

    } catch (Throwable t) {
      throwable = t;
    }

    return throwable;
  }

  /**
   * postInvoke to handle the exported on demand semantics and dgc hooks.
   */
  public void postInvoke(Throwable throwable, IncomingRequest incoming) {
    try {
      // Runs for success and failure alike, before any throwable is sent back.
      if (getDescriptor().getDGCPolicy() == 4) {
        unexportObject(true);
      }
    } catch (NoSuchObjectException je) {
      log.error("Unexport failed for " + this);
    } catch (RemoteException re) {
      // A missing descriptor is treated as a broken invariant, not as a client error.
      throw new weblogic.utils.AssertionError("No descriptor found for " + this);
    }

    // Null throwable means all is cool...
    if (throwable == null) {
      return;
    }

    // Send back the throwable if there is one to ship
    if (throwable instanceof Error) {
      // Special handling for out of memory error
      if ( throwable instanceof OutOfMemoryError ) {
        // Try to send the throwable back to the client so that it can also handle the oome
        incoming.getResponseStream().sendThrowable(throwable);
        // The OutOfMemoryError is sent unwrapped, then logged and rethrown. Other Errors are
        // wrapped in ServerError.
        log.error("OutOfMemoryError in Adapter", throwable);
        throw (OutOfMemoryError)throwable;
      }

      sendThrowable(new ServerError(
          "A RemoteException occurred in the server method", (Error) throwable),
          incoming);

      // For ThreadDeath. Must rethrow the error.
      if (throwable instanceof ThreadDeath) {
        throw (ThreadDeath) throwable;
      }
    } else {
      // check, and log if a RuntimeException caused the issue
      if (throwable instanceof RuntimeException) {
        // RuntimeExceptions are always logged as errors. Checked exceptions are logged at info
        // level only when logExceptions is set.
        log.error("Exception thrown by rmi server: [" + this + "]", throwable);
      } else if (logExceptions) {
        log.info("Exception thrown by rmi server: [" + this + "]", throwable);
      }

      // if there's a throwable, we send it out...
      sendThrowable(throwable, incoming);
    }
  }

  static Class loadClass(String name) {
    try {
       return Class.forName(name);
    } catch (ClassNotFoundException e) {
       throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

  static Class futureResponseClass;

  /**
   * Passed to the impl as its final argument. Once commitToRespond has been called,
   * handleDynamicRequest leaves the reply to this object.
   */
  class BasicFutureResponse extends BasicOutgoingResponse implements FutureResponse {

    public BasicFutureResponse(IncomingRequest remote) {
      super(((BasicIncomingRequest)remote).getDelegate().getResponseStream());
    }

    boolean committed = false;

    public void commitToRespond() {
      committed = true;
    }

    public boolean isCommitted() {
      return committed;
    }

    private boolean msgSent = false;

    /**
     * Wakes waitForSend after a reply or throwable has gone out. msgSent is set under the same
     * lock that wait uses.
     */
    private synchronized void notifyWaiters() {
      msgSent = true;
      notify();
    }

    public void send() throws RemoteException {
        super.send();
        notifyWaiters();
    }

    public void sendThrowable(Throwable t) {
        super.sendThrowable(t);
        notifyWaiters();
    }

    /**
     * An interrupt ends the wait even if nothing has been sent.
     */
    synchronized public void waitForSend() {
      try {
        while (msgSent == false) {
          wait();
        }
      } catch (InterruptedException e) {
      }
    }
  }
}
