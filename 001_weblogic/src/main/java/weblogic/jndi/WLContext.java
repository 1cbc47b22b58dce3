package weblogic.jndi;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;

import weblogic.rmi.Remote;

/**
 * A naming context of the server's namespace; remote, so other JVMs reach it through its stub.
 */
public interface WLContext extends Context, Remote
{
    /**
     * The full name within the namespace of a name relative to this context.
     */
    String getNameInNamespace(String relativeName) throws NamingException;

    /**
     * Removes obj from what is bound under name; for an aggregate, only that member.
     */
    void unbind(String name, Object obj) throws NamingException;
    void unbind(Name name, Object obj) throws NamingException;
}
