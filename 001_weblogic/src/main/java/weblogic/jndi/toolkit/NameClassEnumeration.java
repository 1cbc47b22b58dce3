/*
 * Turns a store's bindings into NameClassPair elements for a listing, pairing each name with the
 * runtime class name of the object bound to it.
 */
package weblogic.jndi.toolkit;

import javax.naming.NameClassPair;
import javax.naming.NamingException;

class NameClassEnumeration extends AbstractNamingEnumeration
{
	NameClassEnumeration(NamingStore store, BasicWLContext context)
		throws NamingException
	{
		super(store, context);		
	}

	public Object newElement(String name, Object obj, NamingStore store) throws NamingException
	{
		return new NameClassPair(name, obj.getClass().getName());
	}
}
