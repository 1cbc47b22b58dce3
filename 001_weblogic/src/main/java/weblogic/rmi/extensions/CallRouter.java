package weblogic.rmi.extensions;

import java.io.Serializable;
import java.lang.reflect.Method;

/**
 * CallRouter is the interface to any implmentation of WebLogic
 * EJB/RMI load balancing. It lets you use different plug in algorithms
 * to serve up different sets of host names for any EJB or RMI method.
 */
public interface CallRouter extends Serializable {

	/**
	 * Called for each EJB method.
	 */
	public abstract String[] getServerList(Method method, Object[] args);

}
