/*
 * In-memory directory store. Bindings that carry attributes are stored as Pair values in the
 * inherited map, and lookup unwraps them so callers see only the bound object. The store's own
 * attributes are kept in a field, while attributes for each name travel inside its Pair. Substores
 * are directory stores too, and the context this store hands out is a directory context.
 */
package weblogic.jndi.toolkit;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameParser;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;

public class TransientDirStore extends TransientNamingStore implements DirStore
{
	/**
	 * Null until it is set; getAttributes then answers with an empty attribute set.
	 */
	private Attributes attributes;

	public TransientDirStore()
	{
		super();
	}

	public TransientDirStore(DirStore parent, String nameInNamespace, NameParser nameParser, Attributes attributes)
	{
		super(parent, nameInNamespace, nameParser);
		this.attributes = attributes;
	}

	/**
	 * Substores of a directory store are directory stores too, so they can hold attributes.
	 */
	public NamingStore newInstance(NamingStore parent, String nameInNamespace)
	{
		return new TransientDirStore((DirStore) parent, nameInNamespace, parent.getNameParser(), null);
	}

	public Context getContext(Hashtable environment)
	{
		return new BasicWLDirContext(environment, this);
	}

	public Object lookup(String name) throws NamingException
	{
		Object obj = super.lookup(name);
		// Plain bindings are returned as they are.
		if (obj instanceof Pair) return ((Pair) obj).object;
		else return obj;
	}

    public void bind(String name, Object obj, Attributes a) throws NamingException
    {
        bind(name, new Pair(obj, a));
    }

    public DirStore createSubstore(String name, Attributes attributes) throws NamingException
    {
        DirStore store = (DirStore)super.createSubstore(name);
        // The substore is created through newInstance without attributes, and they are set on it
        // afterwards.
        store.setAttributes(attributes);
        return store;
    }

    public synchronized Attributes getAttributes()
		throws NamingException
    {
		if (attributes == null) 
			return new BasicAttributes();
					
        // A clone is returned, so adding or removing attributes on the result leaves the store's
        // set unchanged.
        return (Attributes)attributes.clone();
    }

    public synchronized void setAttributes(Attributes attrs)
		throws NamingException
    {
    	this.attributes = attrs;
    }

    public Attributes getAttributes(String name)
		throws NamingException
    {
    	// Uses the inherited lookup, which keeps the Pair wrapper visible; the overriding lookup
    	// would unwrap it.
    	Object obj = super.lookup(name);
    	if (obj instanceof Pair)
    		return (Attributes) (((Pair) obj).attributes.clone());
    	else
    		return new BasicAttributes();
    }

    public void setAttributes(String name, Attributes a)
		throws NamingException
    {
        Object obj = super.lookup(name);
        // A plain binding is wrapped in a Pair through rebind; an existing Pair has its attributes
        // replaced in place.
        if (obj instanceof Pair) ((Pair) obj).attributes = a;
        else rebind(name, new Pair(obj, a));
    }
}
