/*
 * Loads classes and resources from a classpath string, after first deferring to the system class
 * loader and system resources. The constructor splits the path and classifies each entry as a
 * directory, an open ZIP archive or absent, storing the result in the parallel arrays flags and
 * zips, which every lookup then scans in path order, first hit winning. Class bytes are read into
 * a shared, growable buffer handed out by getBuffer and returned by finishedBuffer, and class
 * loads are serialized per class name.
 */
package weblogic.zac.internal;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import weblogic.zac.ZAC;
import weblogic.zac.internal.zip.Handler;

public class ClasspathLoader extends ClassLoader {
    static final boolean verbose = false;
    /**
     * Set only by the static block below, when the system property zac.verboseClassloader is
     * exactly "true"; it turns on tracing to System.out and System.err.
     */
    static boolean verboseClassLoad = false;
    public ZAC zac;

    static {
	String cvbsprop = System.getProperty("zac.verboseClassloader");
	if ("true".equals(cvbsprop))
	    verboseClassLoad=true;
    }

    protected File[]classpath;
    /**
     * flags and zips are indexed like classpath; zips[i] is only used by the lookups when flags[i]
     * is ZIP.
     */
    private int[] flags; // 0 == nonexistent, 1 == zip, 2 == dir
    private ZipFile[] zips;
    /**
     * Wrapped in a one-slot array so fillBuffer can swap in a larger array that the caller still
     * sees; a grown array stays in slot 0 and is reused by later loads.
     */
    private byte[][] private_buf=new byte[1][2048];
    private boolean bufInUse=false;

    static final int NOT_EXIST=0;
    static final int ZIP=1;
    static final int DIR=2;
    
    /**
     * Hands out the shared buffer if it is free, otherwise a fresh 2048-byte one, so concurrent
     * loads of different names never share bytes.
     */
    private synchronized byte[][] getBuffer(){
	if(bufInUse)
	    return new byte[1][2048];
	bufInUse=true;
	return private_buf;
    }

    /**
     * Only the shared buffer clears the in-use mark; fresh buffers are simply dropped. A null
     * argument leaves the mark alone.
     */
    private synchronized void finishedBuffer(byte[][] what){
	if(what==private_buf)
	    bufInUse=false;
    }
    
    public ClasspathLoader(String path) {
	classpath = splitPath(path);
	flags = new int[classpath.length];
	zips = new ZipFile[classpath.length];
	// Must run before any lookup: a new int array is all zeros, i.e. every entry NOT_EXIST.
	resolveClassPath();
    }
    
    public synchronized void closeAllZips() {
	for (int i=0; i<zips.length; i++) {
	    if (zips[i]!=null)
		try{
		    zips[i].close();
		}
	    catch(Exception e){}
	    finally{
		zips[i]=null;
	    }
	}
    }
    
    /**
     * Closes previously opened archives first, so calling this again reclassifies the path without
     * leaking ZipFile handles.
     */
    public synchronized void resolveClassPath() {
	closeAllZips();
	for (int i=0; i<flags.length; i++) {
	    if (!classpath[i].exists())
		flags[i] = NOT_EXIST;
	    else if (classpath[i].isDirectory())
		flags[i] = DIR;
	    else if (classpath[i].isFile())
		try {
		    InputStream fis = new FileInputStream(classpath[i]);
		    byte[] sig=new byte[4];
		    int read=0;
		    int r;
		    // Loops because one read may return fewer than four bytes; a file shorter than four
		    // bytes ends as NOT_EXIST.
		    while (read < 4 && (r=fis.read(sig,read,4-read)) > 0)
			read+=r;
		    fis.close();
		    if (read < 4)
			flags[i]=NOT_EXIST;
		    else if (sig[0] == 'P'
			     && sig[1] == 'K'
			     && sig[2] == 3
			     && sig[3] == 4)
			flags[i]=ZIP;
		    else
			flags[i]=NOT_EXIST;
		    // For a file whose header did not match, the ZipFile constructor is expected to throw
		    // a ZipException, an IOException, which the catch turns into NOT_EXIST.
		    zips[i] = new ZipFile(classpath[i]);
		    
		}
	    catch(IOException e) {
		e.printStackTrace();
		flags[i]=NOT_EXIST;
	    }
	}
    }
    
    public URL getResource(String name) {
	URL realurl = null;
	try {
	    if (verboseClassLoad)
		System.err.println("ZACClassLoader.getResource: '"+name+"'");
	    // System resources shadow the classpath, so a name present in both always resolves to the
	    // system copy.
	    if ((realurl = ClassLoader.getSystemResource(name)) != null)
		return realurl;
	    for (int i=0; i<classpath.length; i++) {
		if (flags[i]==DIR) {
		    File newFile = new File(classpath[i], name);
		    
		    if (newFile.exists()) {
			// Separators are turned into '/' so the file URL is well formed on Windows too, e.g.
			// C:\lib\a.txt becomes C:/lib/a.txt.
			String furl = newFile.getAbsolutePath().replace(File.separatorChar,'/');
			realurl = new URL("file", "", furl);
			break;
		    }
		}
		else if (flags[i]==ZIP) {
		    if (verboseClassLoad)
			System.err.println("looking for resource '"+name+"' in zip file '"+zips[i].getName()+'\'');
		    ZipEntry ze = zips[i].getEntry(name);
		    if (ze != null) {
			// Builds a zip-protocol URL of the form archive-path#entry-name.
			String urlSuffix = classpath[i].getAbsolutePath().replace(File.separatorChar,'/')
			    + '#' + ze.getName();
			realurl = new URL("zip", "", urlSuffix);
			break;
		    }
		}
	    }
	    if (verboseClassLoad)
		if (realurl != null)
		    System.err.println("returning resource '"+realurl+"'");
		else
		    System.err.println("no resource...");
	    return realurl;
	}
	catch (Exception e) {
	    if (verboseClassLoad)
		e.printStackTrace();
	}
	return null;
    }
    
    public InputStream getResourceAsStream(String name) {
	InputStream ret;
	
	// Checked before getResource, which tries the system lookup again; an IOException while
	// opening the found URL yields null.
	if((ret=ClassLoader.getSystemResourceAsStream(name))!=null)
	    return ret;
	
	try {
	    URL ru = getResource(name);
	    return ru!=null?ru.openStream():null;
	}
	catch(IOException e) {}
	return null;
    }
    
    public Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
	// Locking on the interned name makes two threads loading the same class wait for each other,
	// while different names proceed in parallel.
	synchronized(name.intern()) {
	    try {
		Class newClass = findLoadedClass(name);
		if (newClass!=null)
		    return newClass;
		// on the Microsoft VM, look for the class file relative to the current directory first
		if (isMsftVM) {
		    // This current-directory lookup runs only when the java.vendor test in the static
		    // block set isMsftVM, and it precedes the system lookup.
		    String classFileName = name.replace('.',File.separatorChar)+".class";
		    File classFile = new File(classFileName);
		    if (classFile.isFile()) {
			byte[][] buffer=null;
			try {
			    buffer=getBuffer();
			    InputStream classstream = new FileInputStream(classFile);
			    int read=fillBuffer(classstream,buffer);
			    classstream.close();
			    try{
				// Any define, signer or resolve failure is rethrown as ClassNotFoundException
				// carrying the original text.
				newClass = defineClass(name, buffer[0],0, read);
				setSigners(newClass,signers);
				if(resolve)
				    resolveClass(newClass);
				return newClass;
			    }
			    catch(Throwable failed) {
				throw new ClassNotFoundException(name+' '+failed.toString());
			    }
			}
			finally{
			    finishedBuffer(buffer);
			}
		    }
		}
		/* Try to find the class on the CLASSPATH */
		byte[][] buffer=null;
		// The system loader wins; the classpath entries are searched only when it throws.
		try {
		    return findSystemClass(name);
		} catch (ClassNotFoundException e) {
		    if (verboseClassLoad)
			System.out.println("ZAC Classloader loading: "+name);
		    InputStream classstream = null;
		    for (int i=0; i<classpath.length; i++) {
			if (flags[i]==DIR) {
			    String classFileName = name.replace('.',File.separatorChar)+".class";
			    File classFile = new File(classpath[i],classFileName);
			    
			    if (classFile.exists()) {
				classstream = new FileInputStream(classFile);
				break;
			    }
			}
			else if (flags[i]==ZIP) {
			    // ZIP entry names always use '/', whereas the directory branch above uses the
			    // platform separator.
			    String classFileName = name.replace('.','/')+".class";
			    ZipEntry ze = zips[i].getEntry(classFileName);
			    if (ze != null) {
				classstream = zips[i].getInputStream(ze);
				break;
			    }
			}
		    }
		    // The buffer is taken even when no stream was found, so the finally block always has
		    // something to release.
		    try{
			buffer=getBuffer();
			if (classstream != null) {
			    int read=fillBuffer(classstream,buffer);
			    classstream.close();
			    try{
				newClass = defineClass(name, buffer[0],0, read);
				setSigners(newClass,signers);
				if (resolve) {
				    resolveClass(newClass);
				}
				if (verboseClassLoad)
				    System.out.println("ZAC Classloader loaded OK: "+name);
				return newClass;
			    }
			    catch(Throwable failed) {
				if (verboseClassLoad) {
				    System.err.println("the bytes for class '"+name+"' were found, but "+
						       "it has (probably) failed verification.");
				    failed.printStackTrace();
				}
				throw new ClassNotFoundException(name+' '+failed.toString());
			    }
			}
			else {
			    if (verboseClassLoad && !this.getClass().getName().equals("weblogic.zac.AppletClassLoader"))
				System.out.println("ZAC Classloader cannot load: "+name);			
			
			    throw new ClassNotFoundException(name);
			}
		    }finally{
			finishedBuffer(buffer);
		    }
		}
	    }
	    catch (IOException e) {
		e.printStackTrace();
		throw new ClassNotFoundException(e.toString());
	    }
	}// end synchronized
    }
    
    /**
     * Reads until read returns zero or less, doubling the array each time it fills, so a read into
     * zero remaining space never happens. A 5000-byte class read with 2048 free: full at 2048,
     * grows to 4096; full at 4096, grows to 8192; then 904 more bytes and the end of stream,
     * returning 5000.
     */
    private int fillBuffer(InputStream classstream,byte[][] buffy)
	throws IOException{
	int read=0;
	try{
	    int r;
	    while((r=classstream.read(buffy[0],read,buffy[0].length-read))>0){
		read+=r;
		if(read==buffy[0].length){
		    byte[] tmp=new byte[buffy[0].length<<1];
		    System.arraycopy(buffy[0],0,tmp,0,buffy[0].length);
		    buffy[0]=tmp;
		}
	    }
	    return read;
	}
	catch(EOFException e){}
	return read;
    }	

    
    /**
       A simple utility method for splitting system-dependent 
       classpath styled Strings into more reasonable objects.
       @param cpath A String of the form "dir1;dir2;dir3" (on windows)
       @return An array of Files
    **/
    public static File[] splitPath(String cpath) {
	// StringTokenizer drops empty tokens, so "a::b" on Unix gives two Files and an empty string
	// gives none.
	String[] elements = splitCompletely(cpath,File.pathSeparator);
	File[] cpb = new File[elements.length];
	for (int i=0; i<elements.length; i++)
	    cpb[i] = new File(elements[i]);
	return cpb;
    }
    
    
    /**
     * These signer objects are attached to every class this loader defines.
     */
    private static final Object[] signers = new Object[] {"Me", "Myself", "And I"};
    static boolean isMsftVM = false;
    static {
	String vendor = System.getProperty("java.vendor");	
	if (vendor != null && vendor.toLowerCase().indexOf("microsoft") > -1)
	    isMsftVM = true;
	Handler.init();
    }
    
    /**
       Splits a String into all of its tokens at the given delimiter characters.
    **/
    public static String[] splitCompletely(String haystack, String delim) {
	StringTokenizer stok = new StringTokenizer(haystack,delim);
	String[] elements = new String[stok.countTokens()];
	for (int i=0; i<elements.length; i++)
	    elements[i] = stok.nextToken();
	return elements;
    }
    /**
     * Releases the open archives when the loader is collected.
     */
    public void finalize(){
	closeAllZips();
    }
}
