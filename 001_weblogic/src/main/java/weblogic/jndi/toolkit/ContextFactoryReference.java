/*
 * Packs a JNDI environment into a Reference whose object factory rebuilds an initial context from
 * it. The constructor stores a clone of the given Hashtable as the content of the reference's only
 * address. getFactoryClassName names the nested ContextFactory class, which is loaded once on
 * first use and kept in a static field. When the reference is resolved, ContextFactory merges the
 * stored entries over a clone of the resolver's environment and opens an InitialContext with the
 * result.
 */
package weblogic.jndi.toolkit;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

/**
 * Reference carrying a copy of a JNDI environment, resolved by
 * {@link ContextFactory} into an initial context.
 */
public class ContextFactoryReference extends Reference
{

    private ObjectFactory contextFactory;

    public ContextFactoryReference(Hashtable environment)
    {
        super("javax.naming.Context");

        add(
        new RefAddr("")
            {
                private Hashtable env;

                {
                    // The table is cloned when the reference is built, so later changes to the
                    // caller's Hashtable do not reach the stored copy.
                    env = (Hashtable)
                        environment.clone();
                }

                public Object getContent()
                {
                    return env;
                }
            });
    }

    public String getFactoryClassName()
    {
        // The class is loaded by name on the first call and cached in contextFactoryClass, so
        // later calls reuse it.
        return (contextFactoryClass != null
                    ? contextFactoryClass
                    : (contextFactoryClass = classForName("weblogic.jndi.toolkit.ContextFactoryReference$ContextFactory"))
               ).getName();
    }

    public static class ContextFactory implements ObjectFactory
    {
        public Object getObjectInstance(Object obj, Name name, Context ctx, Hashtable environment)
            throws Exception
        {
            Reference ref = (Reference)obj;
            // The constructor adds exactly one address, so index 0 is the stored environment.
            RefAddr refAddr = ref.get(0);

            Hashtable ht = (Hashtable) refAddr.getContent();
            Hashtable mergedHt = (Hashtable)
                environment.clone();

            Enumeration keys = ht.keys();
            while (keys.hasMoreElements())
            {
                Object key = keys.nextElement();
                // Stored entries overwrite the resolver's entries on a key clash; for example, a
                // stored provider URL wins over the caller's.
                mergedHt.put( key, ht.get(key) );
            }

            return new InitialContext(mergedHt);
        }
    }

    static Class contextFactoryClass;

    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // A missing class surfaces as an Error, so getFactoryClassName declares no checked
            // exception.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
