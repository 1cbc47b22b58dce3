package weblogic.jndi.internal;

import javax.naming.Context;
import javax.naming.Name;

/**
 * A bound value that lookups replace by the object it refers to.
 */
public interface OpaqueReference
{
    Object getReferent(Name name, Context ctx);
}
