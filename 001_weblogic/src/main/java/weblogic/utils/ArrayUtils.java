/*
 * Static helpers for Object arrays: equality at three depths, XOR hash codes, a reflective
 * recursive toString, and copying an Enumeration into a String array.
 */
package weblogic.utils;

import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Vector;

public class ArrayUtils
{
    private static final boolean debug = false;

    public static boolean shallowEquals( Object[] o1, Object[] o2 )
    {
	// Lengths are checked first; slots then compare by reference, so equal but distinct strings
	// make it return false.
	int length = o1.length;
	if( length != o2.length ) {
	    return(false);
	}
	for(int a=0; a<length; a++) {
	    if( o1[a] != o2[a] ) {
		return(false);
	    }
	}
	return(true);
    }

    public static boolean equals( Object[] o1, Object[] o2 )
    {
	int length = o1.length;
	if( length != o2.length ) {
	    return(false);
	}
	for(int a=0; a<length; a++) {
	    // Calls equals on each element of o1, so those elements must be non-null.
	    if( !o1[a].equals(o2[a]) ) {
		return(false);
	    }
	}
	return(true);
    }

    public static boolean deepEquals( Object[] o1, Object[] o2 )
    {
	int length = o1.length;
	if( length != o2.length ) {
	    return(false);
	}
	for(int a=0; a<length; a++) {
	    Object b1 = o1[a];
	    Object b2 = o2[a];
	    // Only one nested level is compared element by element with equals; deeper arrays rely on
	    // their own equals.
	    if((b1 instanceof Object[]) && (b2 instanceof Object[])) {
		if( !equals((Object[])b1, (Object[])b2 ) ) {
		    return(false);
		}
	    } else {
		if( !o1[a].equals(o2[a]) ) {
		    return(false);
		}
	    }
	}
	return(true);
    }

    public static int hashCode( Object[] object )
    {
	int hash = 0;
	for(int a=0; a<object.length; a++) {
	    // XOR ignores order and cancels duplicates: element hashes 3 and 5 give 6, while {x, x}
	    // gives 0.
	    hash ^= object[a].hashCode();
	}
	return(hash);
    }

    public static int deepHashCode( Object[] object )
    {
	int hash = 0;
	for(int a=0; a<object.length; a++) {
	    Object o = object[a];
	    if( o instanceof Object[] ) {
		hash ^= deepHashCode( (Object[])o );
	    } else {
		hash ^= o.hashCode();
	    }
	}
	return(hash);
    }

    // lame version of toString for arrays
    public static String toString( Object object )
    {
	Class cls = (object == null) ? null : object.getClass();
	if( cls != null && cls.isArray() ) {
	    StringBuffer sb = new StringBuffer(cls.getName());
	    sb.append("[");

	    int length = java.lang.reflect.Array.getLength( object );
	    for(int a=0; a<length; a++) {
		// Recursion prints nested arrays the same way; a String[] of a and b prints as
		// [Ljava.lang.String;[a, b].
		sb.append( toString( java.lang.reflect.Array.get( object, a ) ) );
		if( a<(length-1) ) sb.append(", ");
	    }
	    sb.append("]");
	    return(sb.toString());
	} else {
	    return( String.valueOf(object) );
	}
    }

    public static String[] enumeration2StringArray( Enumeration e )
    {
	Vector v = new Vector();
	while( e.hasMoreElements() ) {
	    v.addElement(e.nextElement());
	}
	Object[] o = new Object[v.size()];
	v.copyInto(o);

	String[] strs = new String[o.length];
	for(int a=0; a<o.length; a++) {
	    // Any non-String element throws ClassCastException here.
	    strs[a] = (String)o[a];
	}
	return(strs);
    }
}
