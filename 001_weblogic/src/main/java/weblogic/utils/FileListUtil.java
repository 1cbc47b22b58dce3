package weblogic.utils;

import java.io.File;

/**
 * Utility class for walking directory trees.
 *
 */
public class FileListUtil {

    /**
     * List all the file names in the tree, or start with the current directory
     * @param args - root of the directory to start
     */
    public static void main(String[] args) {
        // With no arguments the walk starts at the JVM's working directory, taken from the
        // user.dir property.
        if (args.length == 0) {
            args = new String[] { System.getProperty("user.dir") };
        }
        listAllFiles(args[0]);
    }

    /**
     * Walks depth-first. Each directory prints its canonical path when it is entered, and each
     * regular file prints tab-indented. Files appear in the order dir.list() returns them.
     */
    public static void listAllFiles(String root) {
        // The catch is per call, so an error inside one subdirectory ends only that subdirectory's
        // walk. The parent's loop goes on with its next entry.
        try {
            File dir = new File(root);
            System.out.println(dir.getCanonicalPath());
            // list all the files and directories in the root
            String[] files = dir.list();
            for (int i=0; i<files.length; i++) {
                // Child paths are built from dir.getPath(), not the canonical path, so they stay
                // relative when root was given as relative.
                File f = new File(dir.getPath(), files[i]);
                if(f.isDirectory()) {
                    // if it's a directory then list it's contents
                    listAllFiles(f.getPath());
                } else {
                    // if it's a regular file then print it out
                    System.out.println("\t" + f);
                }
            }
        } catch (Exception e) {
            System.out.println("Exception enumerating file names: "+e);
        }
    }

    /**
     * Passes every regular file under root to the encoder and never passes a directory.
     */
    public static void encodeAllFiles(String root, FileEncoder encoder) {
        try {
            File dir = new File(root);
            // list all the files and directories in the root
            String[] files = dir.list();
            for (int i=0; i<files.length; i++) {
                File f = new File(dir.getPath(), files[i]);
                if(f.isDirectory()) {
                    // if it's a directory then encode it's contents
                    encodeAllFiles(f.getPath(), encoder);
                } else {
                    // if it's a regular file then encode it
                    System.out.println("Converting file: " + f.getPath());
                    encoder.encodeFile(f.getPath());
                }
            }
        } catch (Exception e) {
            System.out.println("Exception enumerating file names: "+e);
        }
    }

    /**
     * Only files whose path ends with one of targetExt are encoded. The test is a plain
     * case-sensitive suffix, so "x.java" matches both ".java" and "java".
     */
    public static void encodeAllFiles(String root, FileEncoder encoder, String[] targetExt) {
        try {
            File dir = new File(root);
            // list all the files and directories in the root
            String[] files = dir.list();
            for (int i=0; i<files.length; i++) {
                File f = new File(dir.getPath(), files[i]);
                if(!f.isDirectory()) {
                    // if it's a regular file with a matching extension then encode it
                    for (int j=0; j<targetExt.length; j++) {
                        if (f.getPath().endsWith(targetExt[j])) {
                            // Pushing j past the end stops the suffix loop at the first match. A
                            // file matching two entries, such as ".java" and "va", is encoded
                            // once.
                            j = targetExt.length;
                            System.out.println("Converting file: " + f.getPath());
                            encoder.encodeFile(f.getPath());
                        }
                    }
                } else {
                    // if it's a directory then encode it's contents
                    encodeAllFiles(f.getPath(), encoder, targetExt);
                }
            }
        } catch (Exception e) {
            System.out.println("Exception enumerating file names: "+e);
        }
    }
}
