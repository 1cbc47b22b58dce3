package weblogic.t3.srvr;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import weblogic.jndi.toolkit.NamingStore;

/**

	Provides a JNDI naming context from the configuration data
	for this server instance. An implementation of the JNDI
	<code>InitialContextFactory</code>, this class is intended to be
	registered as the value of the <code>Context.INITIAL_CONTEXT_FACTORY</code>
	property in the environment provided to the <code>
	InitialContext</code> constructor.
	<p>
	The naming syntax of the context is straightforward: each name
	component is the name of a child of the current node in the
	configuration tree. Branches are returned as naming contexts,
	rooted at the given node.
	<p>
	The name syntax direction is "flat".

**/

public class PropertiesContextFactory
  implements InitialContextFactory {
	/**
	 * Built once when the class loads, from the running server's Config, so the server must
	 * already hold its configuration by then. Every context this factory returns shares this one
	 * store.
	 */
	private static NamingStore root =
	  new PropertiesStore(T3Srvr.getT3Srvr().getConfig());

	/*	Returns a JNDI context for the root naming store,
		implemented by the PropertiesStore class.

		@param	env	 The environment variable set for this
					name context.
	*/

	public Context getInitialContext(Hashtable env) throws NamingException {
		// The env table goes to the shared store; each call gets a context from the same root.
		return root.getContext(env);
	}
}
