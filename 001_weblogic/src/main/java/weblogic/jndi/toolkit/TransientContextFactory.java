/*
 * Initial context factory that returns a context over a new, empty in-memory naming store, so each
 * call gets its own namespace.
 */
package weblogic.jndi.toolkit;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

public class TransientContextFactory implements InitialContextFactory
{
	public Context getInitialContext(Hashtable env) throws NamingException
	{
		return new TransientNamingStore().getContext(env);
	}
}
