package weblogic.jndi.toolkit;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 * Enumerates the bindings of a store as they were when it was made; subclasses make each element
 * from its name and its object as the context resolves it. Sent to a client whole.
 */
abstract class AbstractNamingEnumeration implements NamingEnumeration, Serializable
{
    private Vector elements = new Vector();
    private int index = 0;

    AbstractNamingEnumeration(NamingStore ns, BasicWLContext ctx)
        throws NamingException
    {
        synchronized (ns.getModifyLock()) {
            Enumeration names = ns.getNames();
            while (names.hasMoreElements()) {
                String key = (String)names.nextElement();
                Object obj = ctx.resolveObject(key, ns.lookup(key));
                elements.addElement(newElement(key, obj, ns));
            }
        }
    }

    public abstract Object newElement(String key, Object obj, NamingStore ns)
        throws NamingException;

    public boolean hasMore()
    {
        return index < elements.size();
    }

    public boolean hasMoreElements()
    {
        return hasMore();
    }

    public Object next() throws NamingException
    {
        return nextElement();
    }

    public Object nextElement()
    {
        if (index >= elements.size()) throw new NoSuchElementException();
        return elements.elementAt(index++);
    }

    public void close()
    {
        index = elements.size();
    }
}
