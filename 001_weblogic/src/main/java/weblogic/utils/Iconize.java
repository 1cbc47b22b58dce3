package weblogic.utils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * Create a Java source file containing a gif file encoded in
 * a byte array. For example, the command
 *
 * <blockquote><pre><code>
 * Iconize foo bar
 * </code></pre></blockquote>
 *
 * will create a source file named "bar.java" for a class which will contain
 * a public static byte array whose contents represent the
 * contents of the file "foo.gif".
 */
public class Iconize {

    /**
     * setIcon catches everything itself, so the usage text appears only when fewer than two
     * arguments are given.
     */
    public static void main(String args[]) {
	try {
	    setIcon(args[0], args[1]);
	} catch (Exception e) {
	    System.out.println(
			       "Usage: weblogic.utils.iconize <infile>.gif <outfile>.java");
	}
    }
  
    // Callable method. will read file 'f + .gif' and write 'c + .java'
    static void setIcon(String f, String c) {
	try {
	    File inFile = new File(f + ".gif");
	    // The size is taken before reading; readFully fails if the file is shorter than this.
	    int flen = (int)inFile.length();
	    byte[] data = new byte[flen];
	    DataInputStream in = new DataInputStream(new FileInputStream(inFile));
	    try {
		in.readFully(data, 0, flen);
	    } finally {
		in.close();
	    }
	    File outFile = new File("tmp.icon");
	    PrintStream out = new PrintStream(new FileOutputStream(c + ".java"));
	    try {
	    // c is both the class name and the file name, so it must be a valid Java identifier.
	    out.println("public class " + c + " {");
	    out.println("  public static byte[] icon = new byte[" + flen + "];");
	    out.println("  static {");
	
	    for (int i = 0; i < flen; i++) {
		// One assignment per byte, printed signed in -128..127 so it is a valid byte literal. For
		// example, 0xFF prints as -1.
		out.println("icon[" + i + "] = " + data[i] + ";");
	    }
	
	    out.println("  }");
	    out.println("}");
	    } finally {
		out.close();
	    }
	} catch (Throwable th) {
	    th.printStackTrace();
	}
    }

}
