/*
 * Walks the tree under root and counts every file that passes the filter, adding up their byte
 * lengths. The same filter is applied to directory names, so a rejected directory is skipped with
 * all of its contents. run resets both totals, so the getters report only the latest run. When a
 * listener is given, it gets a start event and then a done event carrying either the count or the
 * exception.
 */
package weblogic.drp.common;

import java.io.File;
import java.io.FilenameFilter;

import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;

public class CountFiles implements Runnable {
    private int cnt;
    private long size;
    private FilenameFilter filter;
    private File root;
    private ProgressListener pl;
    
    public CountFiles( FilenameFilter filter, File root ) {
        this( filter, root, null );
    }
    
    public CountFiles( FilenameFilter filter, File root, ProgressListener pl ) {
        this.filter=filter;
        this.root=root;
        this.pl=pl;
    }
    
    public int getCount() {
        return cnt;
    }
    
    public long getTotalSize() {
        return size;
    }
    
    public void run() {
        // Resetting the totals keeps a second run from adding to the first.
        cnt=0;
        size=0L;
        try {
            if(pl!=null) {
                pl.progressStarting( new ProgressEvent( 
                    this, "Analyzing directory: "+ root.getAbsolutePath(),
                    0, 0 ) );
            }
            recurse( root );
            if(pl==null) return;
            pl.progressDone( new ProgressEvent( 
                    this, cnt+" files in "+ root.getAbsolutePath(),
                    cnt, cnt ) );
        } catch( Exception e ) {
            e.printStackTrace();
            if(pl!=null) {
                // The failure event carries the count reached before the exception.
                pl.progressDone( new ProgressEvent(this, "FAILED", cnt,cnt,e) );
            }
        }
    }
    
    private void recurse( File dir ) {
        String[] names = dir.list( filter );
        // list returns null for an unreadable path or a non-directory, and the loop then treats it
        // as empty.
        for( int i=0; names!=null && i<names.length; i++ ) {
            File f = new File(dir, names[i] );
            if( f.isDirectory() ) {
                recurse( f );
            } else {
                cnt++;
                size += f.length();
            }
        }
    }
}
