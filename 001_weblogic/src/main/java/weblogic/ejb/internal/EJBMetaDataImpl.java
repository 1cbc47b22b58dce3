/*
 * Carries a bean's home reference, its class names and its session flags, and serves them through
 * the EJBMetaData interface. Every value is fixed by the constructor. Each class getter loads its
 * class by name with Class.forName on every call rather than keeping the Class object. The home
 * getter either returns the stored home as it is or first wraps it as a stub.
 */
package weblogic.ejb.internal;

import java.io.Serializable;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;

import weblogic.ejb.utils.StubUtils;
import weblogic.rmi.extensions.Stub;

class EJBMetaDataImpl implements Serializable, EJBMetaData {
 
  private final EJBHome   home;
  private final boolean   callByReference;
  private final String    homeInterfaceClassName;
  private final String    primaryKeyClassName;
  private final String    remoteInterfaceClassName;
  private final boolean   isSession;
  private final boolean   isStatelessSession;
 
  EJBMetaDataImpl(EJBHome home, 
                  boolean callByReference, 
                  String homeInterfaceClassName,
                  String primaryKeyClassName,
                  String remoteInterfaceClassName,
                  boolean isSession,
                  boolean isStatelessSession) 
  {
    this.home                     = home;
    this.callByReference          = callByReference;
    this.homeInterfaceClassName   = homeInterfaceClassName;
    this.primaryKeyClassName      = primaryKeyClassName;
    this.remoteInterfaceClassName = remoteInterfaceClassName;
    this.isSession                = isSession;
    this.isStatelessSession       = isStatelessSession;
  }
  
  public EJBHome getEJBHome() {
    // The home is returned unchanged when call-by-reference is set or it is already a Stub.
    // Otherwise it is passed through StubUtils.getStubForObject and the result is cast to EJBHome.
    return (this.callByReference || this.home instanceof Stub) ? this.home : (EJBHome)StubUtils.getStubForObject(this.home);
  }
  
  public Class getHomeInterfaceClass() {
    try {
      // A null name gives null; a load failure is printed and thrown as a RuntimeException.
      return (this.homeInterfaceClassName != null) ? Class.forName(this.homeInterfaceClassName) : null;
    } 
    catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException("Unable to load home interface class " + this.homeInterfaceClassName, e);
    }
  }
  
  public Class getPrimaryKeyClass() {
    // The session flag makes this throw before any loading is tried, even if a primary key class
    // name was supplied.
    if (this.isSession) {
      throw new RuntimeException("Illegal attempt to invoke EJBMetaData.getPrimaryKeyClass() on a session bean.");
    }
    
    try {
      // This follows the same rule as the home interface getter: a null name returns null, and a
      // load failure is printed and rethrown unchecked with the class name in the message.
      return (this.primaryKeyClassName != null) ? Class.forName(this.primaryKeyClassName) : null;
    } 
    catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException("Unable to load primary key class " + this.primaryKeyClassName, e);
    }
  }
  
  public Class getRemoteInterfaceClass() {
    try {
      // A null remote interface name returns null rather than throwing.
      return (this.remoteInterfaceClassName != null) ? Class.forName(this.remoteInterfaceClassName) : null;
    } 
    catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException("Unable to load remote interface class " + this.remoteInterfaceClassName, e);
    }
  }
  
  public boolean isSession() {
    return this.isSession;
  }
 
  public boolean isStatelessSession() {
    return this.isStatelessSession;
  }
}
