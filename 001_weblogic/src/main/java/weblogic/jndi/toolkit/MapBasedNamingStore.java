package weblogic.jndi.toolkit;

import com.sun.java.util.collections.Map;

import javax.naming.ContextNotEmptyException;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameParser;
import javax.naming.NamingException;
import javax.naming.NotContextException;

/**
 * A naming store whose bindings are held in a map and may be changed.
 */
public abstract class MapBasedNamingStore extends ReadOnlyMapBasedNamingStore
{
    public MapBasedNamingStore(NameParser nameParser, Map bindings)
    {
        super(nameParser, bindings);
    }

    public MapBasedNamingStore(
        NamingStore parent, String nameInNamespace, NameParser nameParser, Map bindings)
    {
        super(parent, nameInNamespace, nameParser, bindings);
    }

    public synchronized void bind(String name, Object obj) throws NamingException
    {
        if (bindings.get(name) != null) {
            throw new NameAlreadyBoundException(name);
        }
        bindings.put(name, obj);
    }

    public synchronized void rebind(String name, Object obj) throws NamingException
    {
        bindings.put(name, obj);
    }

    public synchronized void unbind(String name) throws NamingException
    {
        bindings.remove(name);
    }

    /**
     * Removes the binding only while it is still bound to obj.
     */
    public synchronized void unbind(String name, Object obj) throws NamingException
    {
        Object bound = bindings.get(name);
        if (bound != null && bound.equals(obj)) {
            bindings.remove(name);
        }
    }

    public synchronized NamingStore createSubstore(String name) throws NamingException
    {
        if (bindings.get(name) != null) {
            throw new NameAlreadyBoundException(name);
        }
        NamingStore store = newInstance(this, name);
        bindings.put(name, store);
        return store;
    }

    /**
     * Only an empty substore is destroyed.
     */
    public synchronized void destroySubstore(String name) throws NamingException
    {
        Object obj = lookup(name);
        if (!(obj instanceof NamingStore)) {
            throw new NotContextException(name);
        }
        if (((NamingStore)obj).getNames().hasMoreElements()) {
            throw new ContextNotEmptyException(name);
        }
        bindings.remove(name);
    }
}
