package weblogic.jndi.toolkit;

import java.util.NoSuchElementException;
import java.util.Vector;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * The entries of a context that the filter matches, as SearchResults named relative to that
 * context: the context itself for object scope, its bindings for one level, and both down through
 * all its subcontexts for subtree scope. The results are gathered when it is made.
 */
class FilteredSearchEnumeration implements NamingEnumeration
{
    private Vector results = new Vector();
    private int index = 0;

    FilteredSearchEnumeration(String atom, BasicWLDirContext ctx, Filter filter, SearchControls cons)
        throws NamingException
    {
        if (cons == null) cons = new SearchControls();
        int scope = cons.getSearchScope();
        if (scope != SearchControls.ONELEVEL_SCOPE) {
            add("", ctx, ctx.getAttributes(""), filter, cons);
        }
        if (scope != SearchControls.OBJECT_SCOPE) {
            search("", ctx, filter, cons, scope == SearchControls.SUBTREE_SCOPE);
        }
    }

    private void search(String prefix, BasicWLDirContext ctx, Filter filter, SearchControls cons,
                        boolean subtree)
        throws NamingException
    {
        NamingEnumeration e = ctx.listBindings("");
        while (e.hasMore()) {
            Binding b = (Binding)e.next();
            String name = (prefix.length() == 0) ? b.getName() : ctx.composeName(b.getName(), prefix);
            add(name, b.getObject(), ctx.getAttributes(b.getName()), filter, cons);
            if (subtree && b.getObject() instanceof BasicWLDirContext) {
                search(name, (BasicWLDirContext)b.getObject(), filter, cons, true);
            }
        }
    }

    private void add(String name, Object obj, Attributes attrs, Filter filter, SearchControls cons)
        throws NamingException
    {
        long limit = cons.getCountLimit();
        if (limit > 0 && results.size() >= limit) return;
        if (filter.matches(attrs)) {
            results.addElement(new SearchResult(name, cons.getReturningObjFlag() ? obj : null, attrs));
        }
    }

    public boolean hasMore()
    {
        return index < results.size();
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
        if (index >= results.size()) throw new NoSuchElementException();
        return results.elementAt(index++);
    }

    public void close()
    {
        index = results.size();
    }
}
