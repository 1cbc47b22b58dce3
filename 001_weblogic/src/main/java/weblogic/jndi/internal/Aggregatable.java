package weblogic.jndi.internal;

import javax.naming.NamingException;

import weblogic.jndi.toolkit.NamingStore;

/**
 * A bound value that merges with later binds of its kind under the same name instead of being
 * replaced; direct is the value being bound, or null for the first bind or a whole unbind.
 */
public interface Aggregatable
{
    void onBind(NamingStore ns, String atom, Aggregatable direct) throws NamingException;
    void onRebind(NamingStore ns, String atom, Aggregatable direct) throws NamingException;
    /**
     * Returns true when the aggregate is left empty and its binding is to be removed.
     */
    boolean onUnbind(NamingStore ns, String atom, Aggregatable direct) throws NamingException;
}
