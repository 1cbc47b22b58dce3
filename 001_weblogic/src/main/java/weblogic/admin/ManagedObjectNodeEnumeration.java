/*
 * Holds ManagedObjectNode entries in a growable vector and hands them out once, in insertion
 * order; the cursor only moves forward, so nodes appended later are still returned.
 */
package weblogic.admin;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public class ManagedObjectNodeEnumeration
	implements Enumeration
{
	private Vector moNodes = new Vector(20);
	/**
	 * Index of the last element returned; -1 means none yet, hence the nodeIdx+1 checks.
	 */
	private int nodeIdx = -1;

	public boolean hasMoreElements()
	{
		if (nodeIdx+1 >= moNodes.size())
			return false;
		else
			return true;
	}

	public Object nextElement()
	{
		if (nodeIdx+1 < moNodes.size())
		{
			nodeIdx++;
			return moNodes.elementAt( nodeIdx );
		}
		else
		{
			throw new NoSuchElementException();
		}
	}

	public void append( ManagedObjectNode moNode )
	{
		moNodes.addElement( moNode );
	}

	/**
	 * Drains moEnum, leaving its cursor exhausted for any other caller.
	 */
	public void append( ManagedObjectNodeEnumeration moEnum )
	{
		while (moEnum.hasMoreElements())
		{
			moNodes.addElement( moEnum.nextElement() );
		}
	}
}
