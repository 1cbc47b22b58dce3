package weblogic.common;

import javax.naming.Context;
import javax.naming.NamingException;

/**
 * The naming service of a T3 server.
 */
public interface NameServicesDef {

    public Context getInitialContext() throws NamingException;
}
