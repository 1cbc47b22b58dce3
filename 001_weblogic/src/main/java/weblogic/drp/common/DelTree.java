/*
 * Deletes a directory tree depth-first. It removes the files in each directory, then the emptied
 * directory, and the root last. A root that is not a directory, or any deletion that fails, throws
 * Error and stops the walk, leaving the remaining entries in place.
 */
package weblogic.drp.common;

import java.io.File;

public class DelTree implements Runnable {
    private File root;
    
    private void assert_( boolean flag ) {
        if(!flag) throw new Error("assertion failure");
    }
    
    public DelTree( File root ) {
        this.root = root;
    }
    
    public static void main( String[] s ) {
        // Takes the path with '/' separators converted to the platform separator; with no
        // argument, s[0] throws ArrayIndexOutOfBoundsException.
        DelTree dt = new DelTree( new File( s[0].replace('/',File.separatorChar)) );
        dt.run();
    }
        
    public void run() {
        recurse( root );
    }
    
    private void recurse( File dir ) {
        assert_( dir.isDirectory() );
        String[] files = dir.list();
        for( int i=0; files!=null && i<files.length; i++ ) {
            File f = new File(dir,files[i]);
            if(f.isDirectory()) {
                recurse(f);
            } else {
                assert_( f.delete() );
            }
        }
        assert_( dir.delete() );
    }
}
