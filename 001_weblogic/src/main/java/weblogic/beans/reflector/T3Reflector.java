/*
 * Extends the reflection table so that the implementation instance runs create and invoke locally,
 * while the other instances bound to the same name forward them as T3ReflectorMsg events over a
 * bean transport and read the reply. A bind method or startup picks the transport and the role,
 * then registerT3Bean registers the numbered topics for that role. Incoming events arrive through
 * post or t3BeanServicesEventOccurred. That handler runs requests when this instance is the
 * implementation and hands replies back to the transport. unbind reverses the registration and
 * disconnects a connection this instance opened itself.
 */
package weblogic.beans.reflector;

import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import weblogic.beans.common.AlreadyImplementedException;
import weblogic.beans.common.NotImplementedException;
import weblogic.beans.common.RegistrationDef;
import weblogic.beans.common.T3Bean;
import weblogic.beans.common.T3BeanMsg;
import weblogic.beans.common.T3BeanTransportDef;
import weblogic.beans.common.UnbindException;
import weblogic.beans.server.T3BeanLocal;
import weblogic.beans.t3client.T3BeanTransport;
import weblogic.common.T3Client;
import weblogic.common.T3Exception;
import weblogic.common.T3ServicesDef;
import weblogic.common.T3StartupDef;
import weblogic.t3.srvr.Address;

  public class T3Reflector extends Reflector implements T3Bean, T3StartupDef, 
  RegistrationDef, Serializable {

  /**
   * Set only by bind(T3Client, String, boolean) and used in the warning printed by
   * setAllowRemoteReferences.
   */
  private String name;

  private transient T3BeanTransportDef t3t;
  private transient boolean implementation = false;
  /**
   * Tells unbind whether it should disconnect t3; startup also sets it, but there t3 stays null,
   * so unbind does not disconnect.
   */
  private transient boolean selfbound=false;
  private transient T3Client t3;

  private transient T3ServicesDef services;

  /**
   * Takes a server URL and bean name as argv[0] and argv[1] and binds as the implementation. It
   * then waits on argv in a loop so the process keeps serving. unbind runs only when the wait ends
   * with an exception.
   */
  public static void main(String[] argv) {
    try {
      T3Reflector bean = new T3Reflector();

      bean.bind(argv[0], argv[1], true);
      try {
        for (;;) {
	  synchronized (argv) {
	    argv.wait();
	  }
        }
      } finally {
        bean.unbind();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Binds through a local transport named by the "name" property and always as the implementation.
   */
  public String startup(String name, Hashtable props)
    throws Exception {
    String beanName = (String) props.get("name");
    t3t = new T3BeanLocal(beanName, this);
    t3t.bind(true);
    this.selfbound = true;
    this.implementation = true;
    bindComplete();
    return name + " bound to " + beanName;
  }

  public void setServices(T3ServicesDef service) {
    this.services = service;
  }

  public void post(T3BeanMsg msg) {
    t3BeanServicesEventOccurred(msg);
  }

  public boolean bind(String url) 
    throws AlreadyImplementedException, NotImplementedException, MalformedURLException {
    if (url == null) {
      throw new MalformedURLException("Null url passed to bind");
    }
    try {
      StringTokenizer st = new StringTokenizer(url, ":", false);
      String protocol = st.nextToken();
      st.nextToken("/");
      String host = st.nextToken("/");
      String impl = st.nextToken("?").substring(1);
      String tmp = st.nextToken("=");
      String key = tmp.substring(1);
      String bindValue = st.nextToken();
      boolean firstImpl = false;
      boolean impl2 = false;

      // "try" first attempts an implementation bind and falls back to a client bind if one already
      // exists; any other value goes through Boolean.valueOf, so anything but "true" in any case
      // means client.
      if (bindValue.equalsIgnoreCase("try"))
	firstImpl = true;
      else 
	impl2 = Boolean.valueOf(bindValue).booleanValue();

      if (protocol.equalsIgnoreCase("bean")) {
	protocol = "t3";
      }

      // The query key must be "impl", compared without regard to case.
      if (!key.equalsIgnoreCase("impl")) 
	throw new MalformedURLException(url);

      protocol += "://" + host + "?" + "usexjava=false";

      if (firstImpl) {
	try {
	  bind(protocol, impl, true);
	  impl2 = true;
	} catch (AlreadyImplementedException aie) {
	  impl2 = false;
	  bind(protocol, impl, false);
	}
	return impl2;
      } else {
	bind(protocol, impl, impl2);
	return impl2;
      }
    } catch (NoSuchElementException nse) {
      throw new MalformedURLException(url);
    } catch (T3Exception t3e) {
      throw new MalformedURLException("Could not bind " + url + ": " + t3e.getMessage());
    }
  }

  /**
   * Binds through a local transport without a T3Client; t3 and selfbound are left as they were.
   */
  public void bind(String url, boolean implementation)
    throws AlreadyImplementedException, NotImplementedException, T3Exception {

    this.t3t = new T3BeanLocal(url, this);

    t3t.bind(implementation);
    this.implementation = implementation;

    bindComplete();
  }

  /**
   * An existing implementation blocks a second one. NotImplementedException is rethrown only when
   * binding as a client; an implementation goes ahead when none exists yet.
   */
  public void bind(T3Client t3, String name, boolean implementation) 
    throws AlreadyImplementedException, NotImplementedException, T3Exception {
    this.t3=t3;
    this.name=name;

    try {
      Address addr = t3.services.beans().findImplementation(name);
      if (implementation && addr != null) {
	throw new AlreadyImplementedException("There is already an implementation for " + name);
      }
    } catch (NotImplementedException e) {
      if (!implementation) {
	throw e;
      }
    }

    this.t3t = new T3BeanTransport(name, t3, this);

    t3t.bind(implementation);
    this.implementation = implementation;
    bindComplete();
  }

  public void bindComplete() {
    registerT3Bean();
  }

  /**
   * Opens a connection of its own and marks it selfbound. If the inner bind throws, the finally
   * disconnects it and clears selfbound, and the exception still propagates.
   */
  public void bind(String url, String name, boolean implementation)
    throws AlreadyImplementedException, NotImplementedException, T3Exception {
    
    try {
      t3 = new T3Client(url);
      t3.connect();
      selfbound = true;
    } catch (Exception e) {
      e.printStackTrace();
      throw new T3Exception("Could not connect to " + url + ": " + e.getMessage());
    }
    boolean bound = false;
    try {
      bind(t3, name, implementation);
      bound = true;
    } finally {
      if (!bound) {
        try { t3.disconnect(); } catch (Exception e) { e.printStackTrace(); }
        selfbound = false;
      }
    }
  }

  /**
   * Topics are unregistered and the transport unbound while the connection is still open. t3t must
   * have been set by a bind or startup first.
   */
  public void unbind()
    throws UnbindException {
    unregisterT3Bean();
    t3t.unbind(implementation);
    try {
      if (!selfbound || t3 == null) return;
      t3.disconnect();
    } catch (T3Exception t3e) {
      throw new UnbindException("Internal error: " + t3e.getMessage());
    } catch (IOException ioe){
      throw new UnbindException("Internal error: " + ioe.getMessage());
    } 
  }

  /**
   * Topic 0 is registered in both roles. An implementation adds 1 and 3, whose requests it answers
   * in t3BeanServicesEventOccurred; a client adds 2 and 4, the replies it reads, and 5.
   */
  public void registerT3Bean() {
    t3t.register(0);

    if (implementation) 
      t3t.register(1);
    
    if (!implementation) 
      t3t.register(2);
    
    if (implementation) 
      t3t.register(3);

    if (!implementation) 
      t3t.register(4);

    if (!implementation) 
      t3t.register(5);
  }

  /**
   * Must mirror registerT3Bean with the same implementation flag, which is why setImplementation
   * unregisters before changing the flag.
   */
  public void unregisterT3Bean() {
    t3t.unregister(0);

    if (implementation) 
      t3t.unregister(1);
    
    
    if (!implementation) 
      t3t.unregister(2);
    
    if (implementation) 
      t3t.unregister(3);
    
    if (!implementation) 
      t3t.unregister(4);

    if (!implementation) 
      t3t.unregister(5);
  }

  /**
   * Registrations change only when the role really changes, but migrationComplete is called on the
   * transport either way.
   */
  public void setImplementation(boolean imp) {
    if (implementation != imp) {
      unregisterT3Bean();
      implementation = imp;
      registerT3Bean();
    }
    t3t.migrationComplete();
  }

  /**
   * The same message object is reused for every topic-0 send; only its flag is changed before
   * sending.
   */
  private transient T3ReflectorMsg allowRemoteReferencesMsg = new T3ReflectorMsg(0);

  /**
   * Only the implementation may change the flag. It sets its own copy and then sends topic 0,
   * which receivers apply through super.setAllowRemoteReferences so they do not send it again.
   * Send failures are printed, not thrown.
   */
  public void setAllowRemoteReferences(boolean b) {
    if (! implementation) {
      System.out.println("Warning: Only the implementation of " + 
			 name + 
			 " can set properties.");
      return;
    }
    allowRemoteReferencesMsg.allowRemoteReferences = b;
    super.setAllowRemoteReferences(b);
    try {
      t3t.sendParameterEvent(allowRemoteReferencesMsg);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  private transient T3ReflectorMsg invokeResultMsg = new T3ReflectorMsg(2);

  /**
   * A client packs the five arguments into a topic-1 message and reads the result under the id
   * sendMethodInvokeEvent returned. The implementation's reply arrives as a topic-2 message passed
   * to putMethodResult.
   */
  public Reference invoke(Reference anchor,
			       String mName,
			       String[] types,
			       Object[] values,
			       String resultRef) 
    throws Exception {
    if (implementation) {
      return super.invoke(anchor, mName, types, values, resultRef);
    } else {
      int nextID;
      T3ReflectorMsg invokeInvokeMsg = new T3ReflectorMsg(1);
      invokeInvokeMsg.params[0] = anchor;
      invokeInvokeMsg.params[1] = mName;
      invokeInvokeMsg.params[2] = types;
      invokeInvokeMsg.params[3] = values;
      invokeInvokeMsg.params[4] = resultRef;
      nextID = t3t.sendMethodInvokeEvent(invokeInvokeMsg);
      Throwable tmpEx = null;
      try {
	return(Reference) t3t.getMethodResult(nextID);
      } catch (Exception ee) {
	tmpEx = ee;
      }
      if (tmpEx instanceof RuntimeException) {
	// fillInStackTrace replaces the recorded trace with this call site before the exception is
	// rethrown.
	tmpEx.fillInStackTrace(); 
	throw (RuntimeException) tmpEx;
      } else {
	if (tmpEx != null) {
	  tmpEx.fillInStackTrace();
	  if (tmpEx instanceof Exception) {
	    throw (Exception) tmpEx;
	  } else { 
	    tmpEx.printStackTrace();
	  }
	}
      }
      return null;
    }
  }

  private transient T3ReflectorMsg createResultMsg = new T3ReflectorMsg(4);

  /**
   * Same round trip as invoke, with topic-3 requests and topic-4 replies; References in values are
   * resolved against the implementation's table.
   */
  public Reference create(String rName, String cName, String[] types, Object[] values) 
    throws Exception {
    if (implementation) {
      return super.create(rName, cName, types, values);
    } else {
      int nextID;
      T3ReflectorMsg createInvokeMsg = new T3ReflectorMsg(3);
      createInvokeMsg.params[0] = rName;
      createInvokeMsg.params[1] = cName;
      createInvokeMsg.params[2] = types;
      createInvokeMsg.params[3] = values;
      nextID = t3t.sendMethodInvokeEvent(createInvokeMsg);
      Throwable tmpEx = null;
      try {
	return(Reference) t3t.getMethodResult(nextID);
      } catch (Exception ee) {
	tmpEx = ee;
      }
      if (tmpEx instanceof RuntimeException) {
	tmpEx.fillInStackTrace(); 
	throw (RuntimeException) tmpEx;
      } else {
	if (tmpEx != null) {
	  tmpEx.fillInStackTrace();
	  if (tmpEx instanceof Exception) {
	    throw (Exception) tmpEx;
	  } else { 
	    tmpEx.printStackTrace();
	  }
        }
      }
      return null;
    }
  }

  private transient T3ReflectorMsg newMsg = new T3ReflectorMsg(5);

  public void t3BeanServicesEventOccurred(T3BeanMsg msg) {
    try {
      // topic 1000 announces a change of implementation role
      if (msg.topic == 1000) {
	setImplementation(((Boolean) msg.result).booleanValue());
	return;
      }

      // Every other topic is expected to be a T3ReflectorMsg; a failed cast is caught and printed
      // below.
      T3ReflectorMsg rMsg = (T3ReflectorMsg) msg;

      switch(rMsg.topic) {
      case 0: {
	super.setAllowRemoteReferences(rMsg.allowRemoteReferences);
	break;
      }
      // Only the implementation answers. The reply copies the request's invokeID and names the
      // sender as invoker so it can be matched to the waiting call, and it carries either the new
      // Reference or the exception.
      case 1: {
	if (implementation) {
	  Reference r = null;
	  T3BeanMsg response = new T3ReflectorMsg(2);
	  try {
	    r = super.invoke( (Reference) rMsg.params[0], 
			      (String) rMsg.params[1], 
			      (String[]) rMsg.params[2], 
			      (Object[]) rMsg.params[3],
			      (String) rMsg.params[4]);
	    response.exception = null;
	  } catch (Exception e) {
	    response.exception = e;
	  }
	  response.invokeID = rMsg.invokeID;
	  response.invoker = rMsg.source;
	  response.result = r;
	  t3t.sendMethodResultEvent(response);
	}
	break;
      }
      // Replies are handed to the transport, from which getMethodResult reads them by invokeID.
      case 2: {
	t3t.putMethodResult(rMsg);
	break;
      }
      case 3: {
	if (implementation) {
	  Reference r = null;
	  T3BeanMsg response = new T3ReflectorMsg(4);
	  try {
	    r = super.create( (String) rMsg.params[0], 
			      (String) rMsg.params[1], 
			      (String[]) rMsg.params[2], 
			      (Object[]) rMsg.params[3]);
	    response.exception = null;
	  } catch (Exception e) {
	    response.exception = e;
	  }
	  response.invokeID = rMsg.invokeID;
	  response.invoker = rMsg.source;
	  response.result = r;
	  t3t.sendMethodResultEvent(response);
	}
	break;
      }
      case 4: {
	t3t.putMethodResult(rMsg);
	break;
      }
      // The implementation answers topic 5 by sending its current flag again as a topic-0 message.
      case 5: {
	if (implementation) {
	  setAllowRemoteReferences(getAllowRemoteReferences());
	}
	break;
      }
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }

  }

}
