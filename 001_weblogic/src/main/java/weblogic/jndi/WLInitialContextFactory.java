package weblogic.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import weblogic.common.internal.ThreadStorage;
import weblogic.jndi.internal.WLNamingManager;

/**
 * Initial context on the root of the server's naming tree.
 */
public class WLInitialContextFactory implements InitialContextFactory
{
    public Context getInitialContext(Hashtable env) throws NamingException
    {
        // The first context made under this flag takes the thread's security user.
        ThreadStorage.current().setCreatingInitialContext(true);
        try {
            return WLNamingManager.getInitialContext(env);
        } finally {
            ThreadStorage.current().setCreatingInitialContext(false);
        }
    }
}
