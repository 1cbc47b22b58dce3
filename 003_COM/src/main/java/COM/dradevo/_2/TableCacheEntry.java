package COM.dradevo._2;

import COM.dradevo._109._848;
import COM.dradevo._117._1118;
import COM.dradevo._47._159;
import COM.dradevo._73._324;

public class TableCacheEntry extends _632 {
    
    private _689 identity;
    
    /**
     * Both fields are cleared together so no descriptor outlives its identity.
     */
    public void clearIdentity() { identity = null; td = null; }
    public Object getIdentity() { return identity; }
    
    /**
	 * Set the identity of this cached object.
	 *
	 * @param key the identity of the cached object.
	 */
    public _1118 createIdentity( Object key, Object p1 )
    {
        // A new key is built from the given key's schema id and table name instead of holding on
        // to the caller's object.
        identity = new _689( ((_689) key).getSchemaId(), ((_689) key).getTableName() );
        td = (_848) p1;
        // A null descriptor yields null instead of this entry, though the identity has already
        // been set.
        return (td != null)?this:null;
    }

	/** 
	 * Do any work necessary to make the object be identifiable in the cache.
	 *
	 * @param key the identity of the object being created
	 */
	public _1118 setIdentity(Object key) throws _324
    {
        identity = new _689( ((_689) key).getSchemaId(), ((_689) key).getTableName());
        // Uses an uncached lookup; a null result gives null, as in createIdentity.
        td = dd.getUncachedTableDescriptor( (_689) key );
        return (td != null)?this:null;
    }

    public boolean isConsistent( _159 p ) throws _324
    {
        return true;
    }

    public String toDebugString() { return null; }
}
