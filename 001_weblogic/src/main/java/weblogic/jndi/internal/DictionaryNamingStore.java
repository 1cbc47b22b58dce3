package weblogic.jndi.internal;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

import weblogic.jndi.toolkit.BasicWLContext;
import weblogic.jndi.toolkit.NamingStore;

/**
 * A read-only naming store over the entries of a Dictionary.
 */
public class DictionaryNamingStore implements NamingStore
{
    private static final String READ_ONLY_FAILURE = "Read-only context.";

    private Dictionary dictionary;
    private NameParser nameParser;

    public DictionaryNamingStore(Dictionary dictionary, NameParser nameParser)
    {
        this.dictionary = dictionary;
        this.nameParser = nameParser;
    }

    public Object lookup(String name) throws NamingException
    {
        Object obj = dictionary.get(name);
        if (obj == null) throw new NameNotFoundException(name);
        return obj;
    }

    public void bind(String name, Object obj) throws NamingException
    {
        throw new OperationNotSupportedException(READ_ONLY_FAILURE);
    }

    public void rebind(String name, Object obj) throws NamingException
    {
        throw new OperationNotSupportedException(READ_ONLY_FAILURE);
    }

    public void unbind(String name) throws NamingException
    {
        throw new OperationNotSupportedException(READ_ONLY_FAILURE);
    }

    public void unbind(String name, Object obj) throws NamingException
    {
        throw new OperationNotSupportedException(READ_ONLY_FAILURE);
    }

    public NamingStore createSubstore(String name) throws NamingException
    {
        throw new OperationNotSupportedException(READ_ONLY_FAILURE);
    }

    public void destroySubstore(String name) throws NamingException
    {
        throw new OperationNotSupportedException(READ_ONLY_FAILURE);
    }

    public Enumeration getNames()
    {
        return dictionary.keys();
    }

    public NameParser getNameParser()
    {
        return nameParser;
    }

    public Context getContext(Hashtable environment)
    {
        return new BasicWLContext(environment, this);
    }

    public Object getModifyLock()
    {
        return this;
    }

    /**
     * A dictionary store is the root of its own namespace.
     */
    public NamingStore getParent()
    {
        return null;
    }

    public String getNameInNamespace()
    {
        return "";
    }
}
