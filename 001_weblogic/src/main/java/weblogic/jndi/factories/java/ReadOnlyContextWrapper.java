package weblogic.jndi.factories.java;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

/**
 * A context that reads through another and refuses every change.
 */
public class ReadOnlyContextWrapper implements Context
{
    private static final String READ_ONLY_FAILURE = "Read-only context.";

    private Context ctx;

    public ReadOnlyContextWrapper(Context ctx)
    {
        this.ctx = ctx;
    }

    /**
     * Subcontexts that lookups return are read-only too.
     */
    private Object wrap(Object obj)
    {
        return (obj instanceof Context) ? new ReadOnlyContextWrapper((Context)obj) : obj;
    }

    private Object refuse() throws NamingException
    {
        throw new OperationNotSupportedException(READ_ONLY_FAILURE);
    }

    public Object lookup(Name name) throws NamingException { return wrap(ctx.lookup(name)); }
    public Object lookup(String name) throws NamingException { return wrap(ctx.lookup(name)); }
    public Object lookupLink(Name name) throws NamingException { return wrap(ctx.lookupLink(name)); }
    public Object lookupLink(String name) throws NamingException { return wrap(ctx.lookupLink(name)); }
    public NamingEnumeration list(Name name) throws NamingException { return ctx.list(name); }
    public NamingEnumeration list(String name) throws NamingException { return ctx.list(name); }
    public NamingEnumeration listBindings(Name name) throws NamingException { return ctx.listBindings(name); }
    public NamingEnumeration listBindings(String name) throws NamingException { return ctx.listBindings(name); }
    public NameParser getNameParser(Name name) throws NamingException { return ctx.getNameParser(name); }
    public NameParser getNameParser(String name) throws NamingException { return ctx.getNameParser(name); }
    public Name composeName(Name name, Name prefix) throws NamingException { return ctx.composeName(name, prefix); }
    public String composeName(String name, String prefix) throws NamingException { return ctx.composeName(name, prefix); }
    public Hashtable getEnvironment() throws NamingException { return ctx.getEnvironment(); }
    public String getNameInNamespace() throws NamingException { return ctx.getNameInNamespace(); }
    public void close() throws NamingException { ctx.close(); }

    public void bind(Name name, Object obj) throws NamingException { refuse(); }
    public void bind(String name, Object obj) throws NamingException { refuse(); }
    public void rebind(Name name, Object obj) throws NamingException { refuse(); }
    public void rebind(String name, Object obj) throws NamingException { refuse(); }
    public void unbind(Name name) throws NamingException { refuse(); }
    public void unbind(String name) throws NamingException { refuse(); }
    public void rename(Name oldName, Name newName) throws NamingException { refuse(); }
    public void rename(String oldName, String newName) throws NamingException { refuse(); }
    public void destroySubcontext(Name name) throws NamingException { refuse(); }
    public void destroySubcontext(String name) throws NamingException { refuse(); }
    public Context createSubcontext(Name name) throws NamingException { return (Context)refuse(); }
    public Context createSubcontext(String name) throws NamingException { return (Context)refuse(); }
    public Object addToEnvironment(String propName, Object propVal) throws NamingException { return refuse(); }
    public Object removeFromEnvironment(String propName) throws NamingException { return refuse(); }
}
