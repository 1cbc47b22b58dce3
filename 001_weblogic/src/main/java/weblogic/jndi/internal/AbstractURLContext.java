package weblogic.jndi.internal;

import java.util.Hashtable;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 * Context for names that start with a URL, "scheme://host:port/rest" or "scheme:rest": each
 * operation goes to the context that getContext gives for the URL part, with the rest of the name.
 */
public abstract class AbstractURLContext implements Context
{
    protected abstract Context getContext(String url) throws NamingException;

    /**
     * The URL part of a name: through the authority for "scheme://", else through the colon.
     */
    protected String getURL(String name)
    {
        int i = name.indexOf("://");
        if (i >= 0) {
            int j = name.indexOf('/', i + 3);
            return (j < 0) ? name : name.substring(0, j);
        }
        return name.substring(0, name.indexOf(':') + 1);
    }

    protected String getRest(String name)
    {
        String rest = name.substring(getURL(name).length());
        return rest.startsWith("/") ? rest.substring(1) : rest;
    }

    private Context ctx(String name) throws NamingException
    {
        return getContext(getURL(name));
    }

    public Object lookup(String name) throws NamingException
    {
        return ctx(name).lookup(getRest(name));
    }

    public Object lookup(Name name) throws NamingException
    {
        return lookup(name.toString());
    }

    public void bind(String name, Object obj) throws NamingException
    {
        ctx(name).bind(getRest(name), obj);
    }

    public void bind(Name name, Object obj) throws NamingException
    {
        bind(name.toString(), obj);
    }

    public void rebind(String name, Object obj) throws NamingException
    {
        ctx(name).rebind(getRest(name), obj);
    }

    public void rebind(Name name, Object obj) throws NamingException
    {
        rebind(name.toString(), obj);
    }

    public void unbind(String name) throws NamingException
    {
        ctx(name).unbind(getRest(name));
    }

    public void unbind(Name name) throws NamingException
    {
        unbind(name.toString());
    }

    /**
     * Both names must be in the same naming system, that of the old name.
     */
    public void rename(String oldName, String newName) throws NamingException
    {
        ctx(oldName).rename(getRest(oldName), getRest(newName));
    }

    public void rename(Name oldName, Name newName) throws NamingException
    {
        rename(oldName.toString(), newName.toString());
    }

    public NamingEnumeration list(String name) throws NamingException
    {
        return ctx(name).list(getRest(name));
    }

    public NamingEnumeration list(Name name) throws NamingException
    {
        return list(name.toString());
    }

    public NamingEnumeration listBindings(String name) throws NamingException
    {
        return ctx(name).listBindings(getRest(name));
    }

    public NamingEnumeration listBindings(Name name) throws NamingException
    {
        return listBindings(name.toString());
    }

    public void destroySubcontext(String name) throws NamingException
    {
        ctx(name).destroySubcontext(getRest(name));
    }

    public void destroySubcontext(Name name) throws NamingException
    {
        destroySubcontext(name.toString());
    }

    public Context createSubcontext(String name) throws NamingException
    {
        return ctx(name).createSubcontext(getRest(name));
    }

    public Context createSubcontext(Name name) throws NamingException
    {
        return createSubcontext(name.toString());
    }

    public Object lookupLink(String name) throws NamingException
    {
        return ctx(name).lookupLink(getRest(name));
    }

    public Object lookupLink(Name name) throws NamingException
    {
        return lookupLink(name.toString());
    }

    public NameParser getNameParser(String name) throws NamingException
    {
        return ctx(name).getNameParser(getRest(name));
    }

    public NameParser getNameParser(Name name) throws NamingException
    {
        return getNameParser(name.toString());
    }

    public String composeName(String name, String prefix) throws NamingException
    {
        return composeName(new CompositeName(name), new CompositeName(prefix)).toString();
    }

    public Name composeName(Name name, Name prefix) throws NamingException
    {
        return ((Name)prefix.clone()).addAll(name);
    }

    public Object addToEnvironment(String propName, Object propVal) throws NamingException
    {
        return null;
    }

    public Object removeFromEnvironment(String propName) throws NamingException
    {
        return null;
    }

    /**
     * A URL context keeps no environment of its own; each URL's context has one.
     */
    public Hashtable getEnvironment() throws NamingException
    {
        return new Hashtable();
    }

    public void close() throws NamingException
    {
    }

    public String getNameInNamespace() throws NamingException
    {
        return "";
    }
}
