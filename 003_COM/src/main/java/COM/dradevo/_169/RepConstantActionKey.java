package COM.dradevo._169;

import COM.telvarel.types.UUID;
import COM.dradevo._158._1905;

/**
 * Keys compare by text alone. For type 3 the text is the table UUID string followed by "_3", so
 * equal ids and types always give equal keys.
 */
public class RepConstantActionKey implements _1905
{
	protected String   key;

	public RepConstantActionKey( UUID tableID, int type)
	{
		StringBuffer keyBuffer = new StringBuffer( 50);
		keyBuffer.append( tableID.toString());
		keyBuffer.append( "_");
		keyBuffer.append( type);
		key = keyBuffer.toString();
	}

	/**
	 * Returns a number which is a valid hash code for
	 * the receiver.  See the JavaDoc API documentation
	 * for Object for additional information.
	 *
	 * @see java.util.Hashtable
	 */
	public int hashCode()
	{
		return( key.hashCode());
	}

	/**
	 * Return true if the two objects are equal.
	 */
	public boolean equals(Object secondKey)
	{
		// Only another RepConstantActionKey can be equal.
		if ( secondKey instanceof RepConstantActionKey) 
		{
			RepConstantActionKey  second = (RepConstantActionKey) secondKey;

			return( key.equals( second.key));
		}
		else
		{
			return false;
		}
	}
}
