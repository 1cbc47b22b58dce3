/*
 * Writes an XML index of the files under a root directory. Each file gets a FILE element with its
 * name, size and MD5 id, and the file's path relative to the root is mapped to "urn:md5:" plus
 * that id in entries. Root files are listed without a wrapper. Each subdirectory gets its own DIR
 * element, which is closed before its children are visited, so the DIR elements are never nested.
 * The constructor opens the output stream and run closes it, so an instance indexes once. Progress
 * totals come from setFileCount, which must be called before run.
 */
package weblogic.drp.common;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Hashtable;

import weblogic.drp.Index;
import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;
import weblogic.html.EntityEscape;

public class IndexGenerator implements Runnable {
    private FilenameFilter filter;
    private File rootDir, outFile;
    private PrintStream index;
    private int prefLen;

    // with progress monitoring
    public IndexGenerator(FilenameFilter filter, File root, File output,
                          ProgressListener pl) throws IOException {
        this(filter, root, output);
        this.pl=pl;
    }

    public IndexGenerator(FilenameFilter filter, File root, File output)
    throws IOException 
    {
        this.filter = filter;
        // Normalizes '/' to the platform separator so the prefix lengths below match the paths
        // that File reports.
        String s = root.getAbsolutePath().replace('/',File.separatorChar);
        rootDir = new File( s );
        String po = output.getParent();
        if( po!=null ) {
            new File(po).mkdirs();  // make sure that the output directory exists
        }
        outFile = new File(output.getAbsolutePath().replace('/',File.separatorChar));
        // Adds one character for the separator after the root; for root "/r" prefLen is 3, so
        // "/r/a/b".substring(3) gives "a/b".
        prefLen = s.length()+1;
        if(!rootDir.isDirectory()) {
            throw new IOException(rootDir.getAbsolutePath() + " is not a directory");
        }
        // Opening here creates or truncates the output file when the object is constructed, even
        // if run is never called.
        index = new PrintStream( new BufferedOutputStream( 
                    new FileOutputStream(outFile) ) );
    }
    
    private Hashtable entries=new Hashtable();
    private ProgressListener pl;    
    /**
     * numFiles is the expected total set by setFileCount and count is the number of files indexed
     * so far; count only advances when a listener is set.
     */
    private int numFiles, count;
    
    public IndexGenerator( File root, File output ) throws IOException {
        this( null, root, output );
    }
    
    public void setFileCount( int fileCount ) {
        numFiles = fileCount;
    }
    
    public int getFileCount() {
        return numFiles;
    }
    
    /*
     * returns the entries that have been written:
     * relative path -> "urn:md5:" id
     */
    public Hashtable getEntries() {
        return entries;
    }
    
    public void run() {
        this.count=0;
        try {
            if( !rootDir.isDirectory() ) { 
                throw new IOException( rootDir.getAbsolutePath()+" is not a directory" );
            }
            preamble();
            if(pl!=null) {
                pl.progressStarting( new ProgressEvent(this, 
                        "Indexing "+numFiles+" files", 0, numFiles ) );
            }
            recurse( rootDir );
            index.print( "</INDEX>\n" );
            index.close();
            // PrintStream does not throw on write failures, so checkError is the only way they
            // surface.
            if( index.checkError() ) {
                throw new IOException( "error on printstream" );
            }
            if(pl!=null) {
                pl.progressDone( new ProgressEvent( 
                    this, "Index created", numFiles, numFiles ) );
            }
        } catch( Exception e ) {
            e.printStackTrace();
            if(pl!=null) {
                pl.progressDone( new ProgressEvent(this, "FAILED", 0,0, e) );
            }
        } finally {
            // Closes the stream on the failure path too; a second close after a successful run has
            // no effect.
            index.close();
        }
    }
    
    private void preamble() {
        index.print( "<!-- WebLogic DRP Index -->\n" );
        index.print( "<?XML VERSION=\"1.0\" RMD=\"NONE\"?>\n" );
        index.print( "<INDEX>\n" );
    }
    
    void p(String s) { System.out.println("IndexGen: "+s); }
    
    private void recurse( File dir ) throws Exception {
        String[] names = dir.list( filter );
        // Sized for the worst case where every name is a directory, and ndir tracks how many slots
        // are used.
        File[] ndirs = new File[names==null ? 0 : names.length];
        int ndir = 0;
        String path = dir.getAbsolutePath(), relpath = "";
        // Only the root has a path no longer than prefLen, so it gets no DIR element and an empty
        // relpath.
        if( path.length()>prefLen ) {     // skip the first
            relpath = path.substring(prefLen).replace(File.separatorChar,'/');
            if(pl!=null) {
                pl.progressChanged( new ProgressEvent( 
                    this, relpath, count, numFiles )  );
            }
            index.print( "<DIR PATH=\"" + EntityEscape.escapeString(relpath) + "\">\n" );
        }
        // Strips the current directory, so s is the bare name within dir and ls joins it to
        // relpath.
        int root_len=path.length()+1;
        for( int i=0; names!=null && i<names.length; i++ ) {
            File f = new File(dir, names[i] );
            if( f.isDirectory() ) {
                ndirs[ndir++] = f;
            } else {
                // Skips the output file so the index never lists itself.
                if( f.equals(outFile) ) {
                    continue;
                }

                String s = f.getAbsolutePath().substring( root_len );
                String ls = relpath.equals("")?s:(relpath+'/'+s);
                // Only a root-level index.xml is skipped; "a/index.xml" has ls "a/index.xml" and
                // is indexed.
                if(ls.equals("index.xml")) continue;

                index.print(" <FILE PATH=\"");
                index.print( EntityEscape.escapeString(s) );
                index.print('"');
                index.print(" SIZE=\"");
                index.print(String.valueOf(f.length()));
                index.print("\" ID=\"urn:md5:");
                if(pl!=null) {
                    pl.progressChanged( new ProgressEvent( 
                        this, ls, ++count, numFiles )  );
                }
                String md5 = Index.fileMD5(f);
                index.print(md5);
                index.print("\"/>\n");
                // At the root relpath is empty, so ls equals s and both branches store the full
                // relative path as key.
                if( path.length()>prefLen ) {     // skip the first
                    entries.put(ls, "urn:md5:" + md5);
                } else {
                    entries.put(s, "urn:md5:" + md5);
                }
            }
        }
        if( path.length()>prefLen ) {
            index.print( "</DIR>\n" );
        }
        // Subdirectories are visited after the files of this directory, so its DIR element is
        // already closed.
        for( int i=0; i<ndir; i++ ) {
            recurse(ndirs[i]);
        }
    }
    
    public static void main( String[] args ) throws Exception {
        try {
            // Needs two arguments, the root and the output file, and catches only their absence.
            new IndexGenerator( new RegexFileFilter("*~"), 
                    new File( args[0] ), new File( args[1] ) ).run();
        } catch( ArrayIndexOutOfBoundsException aioobe ) {
            System.err.println( "usage: <root> <output>" );
        }
    }
}
