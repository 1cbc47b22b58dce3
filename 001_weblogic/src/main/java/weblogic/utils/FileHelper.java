/*
 * Resolves relative file names against class path entries and splits path strings, using
 * java.class.path and path.separator read once at class load.
 */
package weblogic.utils;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * class FileHelper; utility methods to assist in file information.
 * 
 *
 */

public class FileHelper
{
    private static final boolean debug = false;

    private static final String myClassPath = System.getProperty("java.class.path");
    private static final String myPathSep   = System.getProperty("path.separator");
    private static final String DEF_SEP = "/";

    public static String findInPath( String path )
    {
	return( findInPath( myClassPath, path ) );
    }

    public static String findInPath( String classpath, String path )
    {
	String res = null;
	// A readable path is returned unchanged; otherwise each entry is joined with "/", so path
	// x.txt on a:b tries a/x.txt then b/x.txt, and null is returned if none is readable.
	if( !new File(path).canRead() ) {
	    // try classpath
	    StringTokenizer st = new StringTokenizer( classpath, myPathSep );
	    while( st.hasMoreTokens() ) {
		String cp = new StringBuffer(st.nextToken())
		    .append(DEF_SEP).append(path).toString();
		if( new File(cp).canRead() ) {
		    res = cp;
		    break;
		}
	    }
	} else {
	    // path can be found as is
	    return( path );
	}
	return(res);
    }

    public static String[] parsePathToStrings( String classpath )
    {
	Vector v = new Vector(10);
	StringTokenizer st = new StringTokenizer( classpath, myPathSep );
	while( st.hasMoreTokens() ) {
	    v.addElement(st.nextToken());
	}

	String[] sa = null;
	// StringTokenizer skips empty entries, and no entries yield null rather than an empty array.
	if( v.size() > 0 ) {
	    sa = new String[v.size()];
	    v.copyInto(sa);
	}
	return(sa);
    }

}
