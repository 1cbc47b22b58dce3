package weblogic.ejb.internal;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.ejb.EJBHome;
import javax.ejb.HomeHandle;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.jndi.Environment;

/**
 * The serializable handle of a home: the URL of its server and its JNDI
 * name, looked up again by getEJBHome.
 */
final class HomeHandleImpl implements HomeHandle
{
	private String url;
	private String jndiName;

	HomeHandleImpl(EJBHomeImpl home) {
		url = home.getURL();
		jndiName = home.getJNDINameAsString();
	}

	public EJBHome getEJBHome() throws RemoteException {
		Hashtable env = new Hashtable();
		env.put(Context.INITIAL_CONTEXT_FACTORY, Environment.DEFAULT_INITIAL_CONTEXT_FACTORY);
		if (url != null) env.put(Context.PROVIDER_URL, url);
		try {
			return (EJBHome) new InitialContext(env).lookup(jndiName);
		} catch (NamingException e) {
			throw new RemoteException("Could not look up home " + jndiName + " at " + url, e);
		}
	}
}
