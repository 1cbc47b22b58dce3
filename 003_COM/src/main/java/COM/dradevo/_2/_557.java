package COM.dradevo._2;

import COM.telvarel.system.UUIDFactory;
import COM.telvarel.types.UUID;
import COM.dradevo._111._1193;
import COM.dradevo._12._1055;
import COM.dradevo._73._324;
import COM.objectspace.jgl.DList;
import COM.objectspace.jgl.DListIterator;

/**
 * Holds a set of conglomerate descriptors.  It has methods to add
 * and drop conglomerate descriptors, and to look them up
 * by number, name or UUID.
 *
 */
public class _557 extends DList
{
	public UUIDFactory uuidFactory;


	public void add( _1055 cgd)
	{
		super.add( cgd);
	}
	/**
	 * Gets a conglomerate descriptor from the conglomerate
	 * descriptor list.  returns the specified descriptor.
	 *
	 * @param conglomerateID	The ID of the conglomerate of interest.
	 */
	public _1055 getConglomerateDescriptor(
		long conglomerateID)
	{
		_1055		cgTmp;
		_1055		cd = null;
		DListIterator cursor;

		// Look for the descriptor of interest
		cursor = begin();
		while(!cursor.atEnd())
		{
			cgTmp = (_1055) cursor.get();
			if (conglomerateID == cgTmp.getConglomerateNumber())
			{
				cd = cgTmp;
				break;
			}
			cursor.advance();
		}
		return cd;
	}

	public _1055 getConglomerateDescriptor(String conglomerateName ) 
	{
		_1055 cd = null;

		DListIterator cursor = begin();
		while(!cursor.atEnd())
		{
			_1055 curCD = (_1055) cursor.get();

			// The name must be non-null, because equals is called on it rather than on the stored
			// name.
			if ( conglomerateName.equals( curCD.getConglomerateName() ) ) 
			{
				cd = curCD;
				break;
			}
			cursor.advance();
		}

		return( cd);
	}

	/**
	 * Gets a conglomerate descriptor from the conglomerate
	 * descriptor list.  returns the specified descriptor.
	 *
	 * @param key The UUID of the conglomerate of interest.
	 */
	public _1055 getConglomerateDescriptor( UUID key) throws _324
	{
		_1055		cgTmp;
		_1055		cd = null;
		DListIterator cursor;

		// Look for the descriptor of interest
		cursor = begin();
		while(!cursor.atEnd())
		{
			cgTmp = (_1055) cursor.get();
			// The key must be non-null, because equals is called on it.
			if (key.equals( cgTmp.getUUID()))
			{
				cd = cgTmp;
				break;
			}
			cursor.advance();
		}
		return cd;
	}

	/**
	 * Gets the conglomerate descriptor following the given one, so callers
	 * can call this repeatedly to walk the list until it returns null.
	 *
	 * @param cd is the current we are looking to advance one past, null will
	 *  return the first one.
	 */
	public _1055 getConglomerateDescriptors( _1055 cd)
	{
		_1055	cgTmp;
		
		DListIterator cursor = begin();

		//walk along the list looking for the one the caller passed us.
		//if it is found, the iterator is left one past it; with null
		//the iterator stays at the head.
		
		if( cd != null ) {
			while( !cursor.atEnd()) {
				cgTmp = (_1055) cursor.get();
				cursor.advance();
				// Matching is by identity, so an equal but distinct descriptor is not found, and
				// the walk runs to the end.
				if( cgTmp == cd )
					break;
			}
		}

		if( !cursor.atEnd())
			return (_1055) cursor.get();

		return null;
	}

	/**
	 * Drops a conglomerate descriptor from the list.
	 *
	 * @param cd The ConglomerateDescriptor
	 * @param schemaID The schemaID (unused)
	 */
	public void dropConglomerateDescriptor(
		UUID			schemaID,
		_1055	cd)
			throws _324
	{
		_1055	cgTmp;
		_557	cdl = null;
	
		// Look for the descriptor of interest.  Delete it if we find it.
		DListIterator cursor = begin();
		while(!cursor.atEnd())
		{
			cgTmp = (_1055) cursor.get();
			// Descriptors are matched by conglomerate number, not identity. Only the first
			// descriptor with that number is removed.
			if ( cgTmp.getConglomerateNumber() == cd.getConglomerateNumber() ) 
			{
				remove( cursor);
				break;
			}
			cursor.advance();
		}
	}

	/**
	 * Drops all conglomerate descriptors from the list.
	 *
	 * @param schemaID The schemaID (unused)
	 *
	 */
	public void dropAllConglomerateDescriptors(
		UUID			schemaID)
			throws _324
	{
		_557	cdl = null;
	
		// Remove each descriptor in turn.
		DListIterator cursor = begin();
		while(!cursor.atEnd())
		{
			remove( cursor);
			cursor.advance();
		}
	}

	public UUIDFactory getUUIDFactory() throws _324
	{
		// The factory is looked up once and cached on first use, unless it was already assigned
		// through the public field.
		if( uuidFactory == null)  
		{
			uuidFactory = (UUIDFactory) _1193.findSystemModule( "COM.telvarel.system.UUIDFactory");
		}
		return uuidFactory;
	}


}
