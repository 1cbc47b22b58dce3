package weblogic.jndi.toolkit;

import javax.naming.Binding;
import javax.naming.NamingException;

/**
 * Binding enumeration for JNDI context..
 *
 * @see AbstractNamingEnumeration
 */
class BindingEnumeration extends AbstractNamingEnumeration
{

    BindingEnumeration(NamingStore ns, BasicWLContext ctx)
            throws NamingException {
        super(ns, ctx);
    }

    /**
     * Return a binding object from key and value.
     */
    public Object newElement(String key, Object obj, NamingStore ns)
            throws NamingException {
        // The store argument is unused. Each element is just the key paired with its bound object.
        return new Binding(key, obj);
    }
}
