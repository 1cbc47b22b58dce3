/*
 * Holds an object bound in a directory store together with the attributes that go with it.
 */
package weblogic.jndi.toolkit;

import javax.naming.directory.Attributes;

class Pair
{
	Object object;
	Attributes attributes;

	Pair(Object obj, Attributes a)
	{
		object = obj;
		attributes = a;
	}
}
