/*
 * Replaces a remote object being bound in the naming service with a replica aggregate built by
 * ServiceFactory, when one can be made. initialize registers an instance with WLNamingManager;
 * objects that are not remote, or for which no aggregate is returned, are bound unchanged.
 */
package weblogic.service;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.spi.StateFactory;

import weblogic.jndi.WLContext;
import weblogic.jndi.internal.Aggregatable;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.rmi.Remote;

/**
 * State factory that replaces remote objects being bound with a
 * replica aggregate, when one can be created for them.
 */
public class ServiceBinderFactory
  implements StateFactory {
  
  public ServiceBinderFactory() { }

  // ----------------------------------------------------------------------
  public Object getStateToBind (Object bindObj, Name name, Context ctx,
                                Hashtable env)
    throws NamingException {
    
    if (!(bindObj instanceof Remote) && !(bindObj instanceof java.rmi.Remote)) {
      return bindObj;
    }

    // The context must be a WLContext; its full name in the namespace serves as the service name.
    String serviceName = ((WLContext)ctx).getNameInNamespace(name.toString());
    Aggregatable replicaAggreg = ServiceFactory.newReplicaAggregate(bindObj, 
								    serviceName);
    if (replicaAggreg != null) {
      return replicaAggreg;
    }

    return bindObj;
  }
    
  public static void initialize() {
    try {
      WLNamingManager.addStateFactory(new ServiceBinderFactory());
    } catch (NamingException e) {
      // A failed registration is treated as an internal error and rethrown unchecked.
      throw new weblogic.utils.AssertionError(e);
    }
  }
}
