package weblogic.utils;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Iterator;

import java.util.Hashtable;

/**
 * This class provides a table where you can easily get all of the
 * objects associated with a given key. It is like a Hashtable, but
 * allows you to specify more than one key-value relationship. You
 * don't have to use it if you, for instance, put all of the
 * attributes of a key into a Dictionary or other container as the
 * value.
 * 
 *
 */
public class AssociationTable extends Hashtable
{
    private static final boolean debug = false;

    public AssociationTable() {
        super();
    }

    /**
     * Each pair is stored in both directions, so looking up the value also yields the key. Adding
     * a pair twice stores it twice.
     */
    public synchronized void addAssociation( Object key, Object value )
    {
        insert( key, value );
        insert( value, key );
    }

    private void insert( Object key, Object value )
    {
        ArrayList al = (ArrayList)get( key );
        if( al == null ) {
            al = new ArrayList();
        }
        al.add( value );
        put( key, al );
    }

    public synchronized void removeAssociation( Object key, Object value )
    {
        removeOne( key, value );
        removeOne( value, key );
    }

    private void removeOne( Object key, Object value )
    {
        ArrayList al = (ArrayList)get( key );
        if( al != null ) {
            // ArrayList.remove(Object) drops only the first match, so a pair added twice needs two
            // removals.
            al.remove( value );
            if( al.size() > 0 ) {
                put( key, al );
            } else {
                // An empty list is removed, so getAssociations returns null rather than an empty
                // array.
                remove( key );
            }
        }
    }

    public synchronized Object[] getAssociations( Object key )
    {
        ArrayList al = (ArrayList)get( key );

        if( al != null ) {
            return( al.toArray() );
        } else {
            return(null);
        }
    }

    /**
     * Returns the first match in insertion order, or null if none matches.
     */
    public synchronized Object getAssociatedObjectOfClass( Object key, Class cls )
    {
        Object o = null;
        ArrayList al = (ArrayList)get( key );

        if( al != null ) {
            for(Iterator ai = al.iterator(); ai.hasNext();) {
                Object next = ai.next();
                if( cls.isInstance(next) ) {
                    return(next);
                }
            }
        }
        return(o);
    }

}
