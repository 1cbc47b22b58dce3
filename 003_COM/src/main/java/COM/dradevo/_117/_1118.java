package COM.dradevo._117;

import COM.dradevo._106._766;
import COM.dradevo._73._324;

/**
 * All objects to be cached must
 * implement this interface.
 **/

public interface _1118 extends _766
{

    /**
     * The class is named by a string, so renaming or moving that class breaks lookups by this name
     * without a compile error.
     */
    public static final String CLASS_NAME = "COM.dradevo._117._1118";

    public void initParameter(_1127 callback, Object param);

    /**
     * Binds this entry to the object with the given identity.
     *
     * @return The bound entry, to make chaining easy.
     * @throws _324 could not find identity object
     **/
    public _1118 setIdentity(Object identity)
        throws _324;

    /**
     * Binds this entry to a newly created object with the given key.
     * @return The bound entry, to make chaining easy.
     * @throws _324 cannot create identity
     **/
    public _1118 createIdentity(Object key, Object createParameter)
        throws _324;

    /**
     * Used by cache when an object is thrown out of the cache.
     * Frees up no longer needed references.
     **/
    public void clearIdentity();

    /**
     * Returns the object this entry was bound to by setIdentity or createIdentity.
     */
    public Object getIdentity();

    /**
     * Returns whether the cached version differs from the serialized
     * version.
     **/
    public boolean isDirty();

    /**
     * Called when a cached instance should become un-dirty.
     * @param forRemove true when the entry is being removed from the cache.
     * @exception _324 thrown by implementor.
     **/
    public void clean(boolean forRemove)
        throws _324;

    /**
     * Changes the kept status on this entry.
     * @param keep KEPT or UNKEPT.
     **/
    public void changeKeptState(boolean keep);

    /**
     * kept is used by changeKeptState.
     **/
    public static final boolean KEPT = true;

    /**
     * unkept is used by changeKeptState.
     **/
    public static final boolean UNKEPT = false;
}
