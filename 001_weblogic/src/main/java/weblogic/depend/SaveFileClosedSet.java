/*
 * Command-line tool that gathers root class names, walks their dependency closure from a base
 * classes directory and writes each class file reached into one zip. main checks options with
 * Getopt, joins the -class value and the -i file lines into a space-separated root list, and can
 * first let StubIterator push Stub classes onto the inherited worklist. During run, save adds one
 * zip entry per class, and closeHook finishes the zip once the worklist empties; a failure goes to
 * the inherited exitHook, which exits.
 */
package weblogic.depend;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import weblogic.utils.Getopt;

public class SaveFileClosedSet extends FileClosedSet implements Runnable {

    protected ZipOutputStream zos;

   public SaveFileClosedSet(String top, 
			    File base,
			    File output) throws IOException {
       super(top,base);
       // The output zip is created here, before any class is read, and stays open until closeHook.
       zos = new ZipOutputStream(new FileOutputStream(output));
   }
   
   // ---------------------------------
   // ----- main program handling -----
   // ---------------------------------


   static final String [] opts = {
       "i", "class", "base", "o"
   };

   static final String [] flags = {
       "v", "verbose", 
       "stubs", // include all rmi stubs too
   };

   /**
    * Returns one root per nonblank line, trimmed, skipping lines that start with '#'; any read
    * error prints a message and exits the process, so null never reaches main.
    */
   private static Enumeration getFileList(String f) {
       try {
           DataInputStream dis = new DataInputStream(
               new BufferedInputStream(new FileInputStream(f)));
           Vector v = new Vector();
           String s;
           while ( (s = dis.readLine()) != null) {
               s = s.trim();
               if (s.length() == 0 || s.charAt(0) == '#') {
                   continue;
               }
               v.addElement(s);
           }
           dis.close();
           return v.elements();
       } catch (Exception e) {
           pe("error: cannot open input file: "+f);
           e.printStackTrace();
           System.exit(1);
           return null;
       }
   }

   static void usage() {
      pe("usage: FileClosedSet [options]");
      pe("-class            <starting-class> root dependency");
      pe("-i                <input-file> text file of root dependencies");
      pe("-base             <base-classpath> base classes directory");
      pe("-o                <output-zip> output zip file");
      pe("-v -verbose       verbose output");
      pe("-stubs            include all RMI stubs (any class matching *Stub*.class)");
      System.exit(1);
   }

   public static void main (String [] args) {
       Getopt go = new Getopt(args, flags, opts);

       // Usage is shown when neither -class nor -i is given, or when -base or -o is absent;
       // usage() exits.
       if ( ((!go.hasOption("class")) &&
	     (!go.hasOption("i"))) ||
	    (!go.hasOption("base")) ||
	    (!go.hasOption("o"))) {
	   if (!go.hasOption("class")) {
	       p("missing class");
	   }
           if (!go.hasOption("i")) {
	       p("missing i");
	   }
           if (!go.hasOption("base")) {
	       p("missing base");
	   }
           if (!go.hasOption("o")) {
	       p("missing o");
	   }
	   usage();
       }

       if (go.hasOption("v") || go.hasOption("verbose")) {
           verbose = true;
       }

       String start = go.getStringOption("class", "");
       String base = go.getStringOption("base", null);
       String output = go.getStringOption("o", null);

       if (go.hasOption("i")) {
	   String  i = go.getStringOption("i", null);
           Enumeration e = getFileList(i);
           // ClosedSet splits roots on spaces, so each file entry gets a trailing space: -class A
           // with lines B and C gives "A B C ".
           if (start.length() > 0) {
               start += ' ';
           }
           while (e.hasMoreElements()) {
               start += e.nextElement().toString().trim() + ' ';
           }
       }

       p ("class(es): "+start);
       p ("base: "+base);
       p ("output: "+output);


       FileClosedSet me;
       File baseDir = new File(base);

       try {
	   me = new SaveFileClosedSet(start, baseDir, new File(output));

	   if (go.hasOption("stubs")) {

	       // chew through the class directory and add every class
	       //   whose file name contains "Stub" as a root of the
	       //   closed set processing.
	       p("loading stubs:");
	       // Stubs go straight onto the worklist me.refs, so this must happen before me.run().
	       StubIterator s = new StubIterator(baseDir,verbose,me.refs);
	       s.run();
	   }

	   me.run();
       } catch (Throwable t) {
	   t.printStackTrace();
	   System.exit(1);
       }
   }
   


    protected void closeHook() throws IOException {
	zos.close();
    }


    protected void save(InputStream x, String name) throws IOException {
	
	// name is the slash-separated internal name from the constant pool, so a/b/C becomes the entry
	// a/b/C.class.
	if (!name.endsWith(".class")) {
	    name = name+".class";
	}
	ZipEntry e = new ZipEntry(name);
	zos.putNextEntry(e);
	
	int r;
	while ( (r=x.read(buf)) != -1) {
	    zos.write(buf,0,r);
	}
	x.close();
    }
}
