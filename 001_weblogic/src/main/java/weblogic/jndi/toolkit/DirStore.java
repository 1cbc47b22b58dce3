package weblogic.jndi.toolkit;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;

/**
 * A naming store whose entries, and the store itself, carry attributes.
 */
public interface DirStore extends NamingStore
{
    void bind(String name, Object obj, Attributes a) throws NamingException;
    DirStore createSubstore(String name, Attributes attributes) throws NamingException;
    Attributes getAttributes() throws NamingException;
    void setAttributes(Attributes attrs) throws NamingException;
    Attributes getAttributes(String name) throws NamingException;
    void setAttributes(String name, Attributes a) throws NamingException;
}
