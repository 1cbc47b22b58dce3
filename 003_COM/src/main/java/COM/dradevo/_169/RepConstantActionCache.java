package COM.dradevo._169;

import COM.dradevo._158._1904;
import COM.dradevo._158._1905;
import COM.dradevo._158._1906;
import COM.dradevo._34._346;
import COM.dradevo._73._324;

import java.util.Hashtable;

/**
 * Hashtable of compiled actions, invalidated as a whole whenever the class loader version changes.
 */
public class RepConstantActionCache implements _1906
{
    private Hashtable cache;
	private _346 classLoaderInfo;
	private int classLoaderVersion;

    RepConstantActionCache( _346 classLoaderInfo)
	{
		this.classLoaderInfo = classLoaderInfo;
		this.classLoaderVersion = classLoaderInfo.getClassLoaderVersion();
        cache = new Hashtable();
    }

	/**
	 * Puts the action in the cache.
	 */
    public void put( _1905    key,
							_1904 action) throws _324
    {
        // The key is stamped on the action so that drop can later find the entry from the action
        // alone.
        action.setHashKey( key);
        
        synchronized( cache)
        {
            cache.put( key, action);
            // A version change seen here clears the table, and that includes the entry just added.
            checkClassLoaderVersion();
        }
    }

	/**
	 * Gets the action in the cache.
	 */
    public _1904 get( _1905 key) throws _324
    {
        _1904 action = null;

        synchronized( cache)
        {
            action = (_1904) cache.get( key);
            // A changed version returns null even when an entry was found, so the caller compiles
            // afresh.
            if( checkClassLoaderVersion())
                action = null;
        }
        return action;
    }

	/**
	 * Removes this constant action's entry from the cache.
	 */
	public void drop( _1905 key)
	{
		synchronized( cache)
		{
			cache.remove( key);
			checkClassLoaderVersion();
		}
		return;
	}

	/**
	 * Clears the cache if the class loader version has changed.
	 *
	 * @return true if the cache was cleared.
	 */
	private boolean  checkClassLoaderVersion()
	{
		// Must be called while holding the cache lock. Every caller does.
		if( classLoaderVersion != classLoaderInfo.getClassLoaderVersion())
		{
            cache.clear();
			classLoaderVersion = classLoaderInfo.getClassLoaderVersion();
            return true;
		}
        else
            return false;
	}
}
