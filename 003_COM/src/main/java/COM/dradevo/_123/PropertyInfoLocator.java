package COM.dradevo._123;

import COM.telvarel.info.ProductGenusNames;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
* This utility attempts to locate the product info properties files from the 
* System classpath.<p>
* Both directories and jar or zip archives on the classpath are searched.<P>
*/
public class PropertyInfoLocator {
    
    /**
     * Entries use '/' because zip entry names always do; checkDirectory converts them for the
     * local file system. Array order is the search priority in both directory and archive checks.
     */
    static String [] propertyPaths = {
        "COM/telvarel/info/" + ProductGenusNames.DBMS        + ".properties",
        "COM/telvarel/info/" + ProductGenusNames.TOOLS       + ".properties",
        "COM/telvarel/info/" + ProductGenusNames.CLIENT      + ".properties"
    };
    
    
    static boolean debugEnabled = false;
    static void debug(String msg) {
        if (debugEnabled) System.out.println("DEBUG: " +msg);
    }
    
    public static void setDebug(boolean enabled) {
        debugEnabled = enabled;
    }
    
    /**
    * If this is invoked as a main, it will try to figure out the location 
    * of all properties files found on the classpath and list them.
    */
    public static void main(String [] args) {
        PropertyInfoLocator locator = 
            new PropertyInfoLocator();
        _1655 [] all = locator.getAllInfo();
        if (all != null) {
            System.out.println(all.length + " properties found");
            for (int i=0; i<all.length; i++) {
                System.out.println("[" + i + "]");
                all[i].list(System.out);
            }
        } else {
            System.out.println("zip is null. no properties found");
        }
    }
    
    /**
    * Locate the properties info whose zip file is <code>name</code>. 
    */
    public _1655 getInfo(String name) {
        // Rescans the whole classpath on every call. The first entry whose zip file equals name
        // wins, and null means none matched.
        _1655 [] all = getAllInfo();
        if (all == null) return null;
        for (int i=0; i<all.length; i++) {
            _1655 info = all[i];
            if (info.whichZipFile().equals(name)) {
                return info;
            }
        }
        return null;
    }
    
    /**
    * Locate all properties infos on the classpath, falling back to resources.
    */
    public _1655 [] getAllInfo() {
        try {
            // first get the classpath
            String classpath = System.getProperty("java.class.path");
            String [] classes = parseClasspath(classpath);
            
            Vector v = new Vector();
            _1655 info;
            for (int i=0; classes != null && i<classes.length; i++) {
                info = checkForInfo(classes[i]);
                if (info != null) {
                    v.addElement(info);
                }
            }
            
            // Resources are consulted only when no classpath entry yielded an info.
            if (v.size() > 0) {
                debug("vector size was: " + v.size());
                _1655 [] all = new _1655[v.size()];
                v.copyInto(all);
                return all;
            } else {
                debug("Calling upon last resort");
                return loadZipFromResource();
            }
        } catch (SecurityException se) {
            // we cannot access java.class.path
            // return a list of one object indicating this
            _1655 [] all = new _1655[1];
            // A single placeholder entry is returned so callers still get a non-null, non-empty
            // array when the classpath cannot be read.
            all[0] = new _1655();
            all[0].setLocation(
                "*java security exception*"); // make up a location
            return all;
        }
        
    }
    
    /**
    * If all else fails, we will attempt to lookup the property files via
    * the resource mechanism.
    */
    protected _1655 [] loadZipFromResource() {
        _1655 [] result;
        
        Vector v = new Vector();
        
        // Streams are collected first so the result array can be sized to exactly the number
        // found.
        InputStream [] ins = new InputStream[propertyPaths.length];
        int numFound = 0;
        for (int i=0; i<propertyPaths.length; i++) {
            // The leading "/" resolves the path from the classpath root rather than relative to
            // this class's package.
            InputStream is = getClass().getResourceAsStream("/"+propertyPaths[i]);
            debug("is: "+is);
            ins[i] = is;
            if (is != null) numFound++;
        }
        
        // Returning null here means neither the classpath scan nor resources produced anything.
        if (numFound == 0) {
            // now we need to bail - *we've exhausted all possibilities!
            return null;
        }
        
        result = new _1655[numFound];
        
        for(int i=0; i<ins.length; i++) {
            if (ins[i] == null) {
                // edge condition, this is possible I guess
                // don't need to say anything
            } else {
                // Slots are filled from the end, so the results come out in reverse propertyPaths
                // order. For example, with all three found, DBMS lands in index 2 and CLIENT in
                // index 0.
                numFound--;
                result[numFound] = new _1655();

                try {
                    result[numFound].load(ins[i]);
                } catch (IOException ioe) {
                    result[numFound].setLocation(
                        "IOException loading info: " + ioe);
                } finally {
                    try { ins[i].close(); } catch (IOException e) { }
                }
            }
        }
        
        return result;
    }
    
    /**
    * Take the classpath String (which is being stored in "raw" form, eg. like the "java.class.path"
    * system property), and split that into each of the individual files.
    */
    String [] parseClasspath(String classpath) {
        StringTokenizer t = 
            new StringTokenizer(classpath, File.pathSeparator);
        // StringTokenizer skips empty tokens, so "a.jar::lib" on Unix yields two entries,
        // {"a.jar", "lib"}.
        int size = t.countTokens();
        
        // An empty classpath gives null here, not an empty array.
        if (size == 0) {
            return null;
        }
        
        String [] classpaths = new String[size];
        
        int i=0;
        while(t.hasMoreTokens()) {
            classpaths[i] = t.nextToken();
            i++;
        }
        return classpaths;
    }
    
    /**
    * check <code>elem</code> for a properties file.<p>
    * 
    * <em>Note:</em> the <code>elem</code> is either a path or it is a path
    * minus a final filename.
    */
    _1655 checkForInfo(String elem) {
        File f = new File(elem);
        
        if (!f.exists()) {
            // this is okay, because the classpath entry may not actually exist on the user's
            // system
            debug("classpath entry: " + elem + " does not exist");
            return null;
        } else if (f.isDirectory()) {
            return checkDirectory(elem);
        } else if (f.isFile()) {
            return checkFile(elem);
        } 
        // Reached when the entry exists but is neither a directory nor a regular file.
        debug("ERROR Unknown type of classpath entry " + elem);
        debug("      Created a File object: " + f);
        return null;
    }
    
    _1655 checkDirectory(String elem) {
        boolean nullfound = false;

        File f = null;
        String s;
        debug("checking <dir> " + elem);

        // Only the first matching properties file is loaded, so a directory holding several still
        // yields a single info.
        for (int i=0; i<propertyPaths.length; i++) {
            s = propertyPaths[i].replace('/', File.separatorChar);
            f = new File(elem, s);
            if (f.exists()) { nullfound = true; break; }
        }
        
        // nullfound is true only when a matching file exists, and f then refers to it.
        if (nullfound != true || f == null) {
            debug("returning null for:" + elem);
            return null;
        } 
        
        _1655 res = new _1655();
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(f));
            res.load(in);
            // The " *expanded* " suffix marks a directory location, unlike archive locations,
            // which carry the bare absolute path.
            res.setLocation(
                new File(elem).getAbsolutePath() +" *expanded* ");
            debug("returning zipinfoproperty"); 
            debug("where build # is: " + res.getBuildNumber());
            return res;
        } catch (IOException ioe) {
            debug("IOException in checkDirectory");
            return null;
        } finally {
            if (in != null) try { in.close(); } catch (IOException e) { }
        }
    }
    
    _1655 checkFile(String elem) {
        debug("checking " + elem);
        ZipFile zf = null;
        try {
            // A file that is not a readable archive throws an IOException subclass and is skipped
            // through the catch below.
            zf = new ZipFile(elem);
            ZipEntry ze = null;
            
            // As with directories, the first entry found in propertyPaths order is the only one
            // loaded.
            for (int i=0; i<propertyPaths.length; i++) {
                ze = zf.getEntry(propertyPaths[i]);
                if (ze != null) { break; }
            }
            
            if (ze == null) {
                debug(elem + "had no entry in it");
                return null; // [this return is not fatal]
            }
            
            BufferedInputStream bis = 
                new BufferedInputStream(zf.getInputStream(ze));
            
            if (bis == null) {
                debug("input stream could not be loaded. returning null for " + elem);
                return null;
            } else {
                _1655 res = new _1655();
                res.load(bis);
                res.setLocation(
                    new File(elem).getAbsolutePath()); 
                debug("returning zippropertyinfo for " + elem); 
                debug("with a build #: " + res.getBuildNumber());
                return res;
            }
        } catch (IOException ioe) {
            // [this return is not fatal]
            return null;
        } finally {
            if (zf != null) try { zf.close(); } catch (IOException e) { }
        }
    }
}
