/*
 * Matches an attribute set when it has every ID in the filter's attributes and, for each ID, every
 * value the filter lists; a null filter set matches anything.
 */
package weblogic.jndi.toolkit;

import java.util.Enumeration;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

public class SimpleFilter implements Filter
{
	private Attributes matchingAttributes;

	SimpleFilter( Attributes a)
	{
		matchingAttributes = a;
	}

	public boolean matches( Attributes a)
	throws NamingException
	{
		if( matchingAttributes == null ) return true;

		Enumeration	e = matchingAttributes.getIDs();

		while( e.hasMoreElements() )
		{
			String 	id = (String)e.nextElement();
			Attribute matchAttribute = matchingAttributes.get( id );	
			Attribute attribute = a.get( id );
			// For example, a filter of color=red matches color=red,blue, but it fails here against
			// a set that has only size=5.
			if( attribute == null ) return false;

			Enumeration matchVs = matchAttribute.getAll();
			while( matchVs.hasMoreElements() )
			{
				Object v = matchVs.nextElement();
				if( !attribute.contains( v ) )
				{
					return false;
				}
			}
		}

		return true;
	}
}
