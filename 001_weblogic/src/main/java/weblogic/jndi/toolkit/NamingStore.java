/*
 * Contract for a store of name bindings keyed by string names, with substores standing for nested
 * contexts. Besides binding operations, a store hands out a JNDI context over itself, its name
 * parser, the object that modifications lock on, its parent store and its own full name in the
 * namespace.
 */
package weblogic.jndi.toolkit;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameParser;
import javax.naming.NamingException;

public interface NamingStore
{
    Object lookup(String name) throws NamingException;
    void bind(String name, Object obj) throws NamingException;
    void rebind(String name, Object obj) throws NamingException;
    void unbind(String name) throws NamingException;
    void unbind(String name, Object obj) throws NamingException;
    NamingStore createSubstore(String name) throws NamingException;
    void destroySubstore(String name) throws NamingException;
    Enumeration getNames() throws NamingException;
	NameParser getNameParser();
	
	Context getContext(Hashtable environment);
	Object getModifyLock();
	NamingStore getParent();
	String getNameInNamespace();
}
