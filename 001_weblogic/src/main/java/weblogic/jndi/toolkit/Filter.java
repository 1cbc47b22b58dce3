package weblogic.jndi.toolkit;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;

/**
 * Decides whether an entry with the given attributes is part of a search's result.
 */
public interface Filter
{
    boolean matches(Attributes attrs) throws NamingException;
}
