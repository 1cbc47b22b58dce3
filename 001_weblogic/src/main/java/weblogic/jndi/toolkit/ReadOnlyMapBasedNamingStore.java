/*
 * Serves lookups and name listings from a map that a subclass supplies, while every bind, rebind,
 * unbind and substore change fails with OperationNotSupportedException. Subclasses pick the map
 * and decide how substores are built through newInstance. The store's place in the namespace comes
 * from the parent and relative name given at construction, and its full name is computed from them
 * once.
 */
package weblogic.jndi.toolkit;

import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

import weblogic.utils.StackTraceUtils;

/**
 *
 * A read-only naming store where the storage of the bindings is provided by a map.
 * This class provides a common implementation for several different
 * types of naming store.
 *
 */

public abstract class ReadOnlyMapBasedNamingStore implements NamingStore
{
	
	/**
	 * Message shared by every refused modification.
	 */
	private final static String READ_ONLY_FAILURE = "Read-only context.";
	
    private String nameInNamespace;
    private NamingStore parent;
    private NameParser nameParser;
    /**
     * Protected so subclasses can supply and fill the map; this class only reads it, under the
     * store's own monitor in lookup and getNames.
     */
    protected Map bindings;


    public ReadOnlyMapBasedNamingStore(NameParser nameParser, Map bindings)
    {
        // A root store, with no parent and an empty full name.
        this(null, "", nameParser, bindings);
    }

    public ReadOnlyMapBasedNamingStore(
        NamingStore parent, String nameInNamespace, NameParser nameParser, Map bindings)
    {
        this.nameParser = nameParser;
        this.bindings = bindings;
        setParent(parent, nameInNamespace);
    }
    

    protected void setParent(NamingStore parent, String nameInNamespace)
    {
		// The first call that finds no parent set is the one that takes effect, and later calls
		// are ignored once a parent exists. A call with a null parent leaves the parent null, so a
		// root store can still be given a parent later.
		if( this.parent == null ) {
			synchronized (this) {
				this.parent = parent;
				if ( parent == null ) {
					this.nameInNamespace = "";
				} else {
					try
					{
						// The full name is the parent's full name, parsed with the parent's
						// parser, with the relative name added: a parent named "a" and a relative
						// name "b" give the two components a and b, printed by that parser.
						Name name = parent.getNameParser().parse(parent.getNameInNamespace());
						name.add(nameInNamespace);
						this.nameInNamespace = name.toString();
					}
					catch (NamingException ex)
					{
						// A parse failure here is treated as a program error and surfaces as an
						// unchecked assertion error.
						throw new weblogic.utils.AssertionError("Unexpected exception: " + StackTraceUtils.throwable2StackTrace(ex));
					}
				}
			}
		}
    }

    protected abstract NamingStore newInstance(NamingStore parent, String nameInNamespace);

    public Context getContext(Hashtable environment)
    {
        // Each call returns a new context over this same store.
        return new BasicWLContext(environment, this);
    }

    public synchronized Object lookup(String name) throws NamingException
    {
        Object obj = bindings.get(name);
        // A key mapped to null is reported as not found, the same as a missing key.
        if (obj != null) {
            return obj;
        }

        throw new NameNotFoundException();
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

    public synchronized Enumeration getNames()
    {
        // The iterator is created while the monitor is held, but it is used after the lock is
        // released and walks the live key set.
        return new Enumeration() {
            Iterator it = bindings.keySet().iterator();

            public boolean hasMoreElements()
            {
                return it.hasNext();
            }

            public Object nextElement()
            {
                return it.next();
            }
        };
    }

    public NameParser getNameParser()
    {
        return nameParser;
    }

    public String toString()
    {
        return bindings.toString();
    }

	public Object getModifyLock()
	{
		// The store itself is the monitor that lookup and getNames synchronize on.
		return this;
	}
	
	public NamingStore getParent()
	{
		return parent;
	}
	
	public String getNameInNamespace()
	{
		return nameInNamespace;
	}
}
