/*
 * Command-line driver that builds a diff from an old and a new file. It hashes the old file in
 * fixed-size chunks, rewinds it, and runs GDGenerator against the new file, which writes the diff
 * to the output path. It then prints the hash counts, the file lengths, and the diff size as a
 * percentage of the new file.
 */
package weblogic.drp.gdiff;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.utils.Getopt2;

public class GDGen implements GDConstants {

   private static final String[][] COMMAND_LINE_OPTS = {
      { "help",
        "Emit this help message." },
      { "verbose",
        "Do we emit messages to stdout while we run." },
      { "chunk",
        "bytes",
        "Chunk size." }
   };


   public static void main(String[] args) throws Exception {
      Getopt2 g = new Getopt2();
      g.addFlagsAndOptions(COMMAND_LINE_OPTS);
      g.grok(args);
      String[] compArgs = g.args();
      if (g.hasOption("help") || compArgs.length < 3) {
         g.setUsageArgs("<old-file> <new-file> <out-file>");
         g.usageAndExit(GDGen.class.getName());
      }
      // Chunk size defaults to 1000 bytes. The same value sizes the old-file hash blocks and the
      // generator's matching window, so the two must agree.
      final int chunk = g.getIntegerOption("chunk", 1000 );
      final boolean verbose = g.getBooleanOption("verbose", false /* dflt */);

      print("using chunk size "+chunk);

      RandomAccessFile oldFile = new RandomAccessFile(compArgs[0], "r");
      RandomAccessFile newFile = new RandomAccessFile(compArgs[1], "r");

      Hashtable h = GDUtils.generateHashes(oldFile, chunk);

      // generateHashes reads through this file's descriptor, which moves the shared file pointer,
      // so the pointer is reset before the generator reads the file.
      oldFile.seek(0);

      GDGenerator wr = new GDGenerator(oldFile, newFile, h, chunk, new FileOutputStream(compArgs[2]), verbose);
      wr.run();

      Vector results = wr.getResults();

      System.out.println("number of hashes: "+h.size());
      print("hit hashes: "+results.size());
      int newLen = (int) newFile.length();
      int diffFileLen = (int)new File(compArgs[2]).length();
      print("oldFile length: "+oldFile.length()+" newFile length: "+newLen);
      // show diff file size as %of orig
      float pctOrig = (diffFileLen * 100f)/newLen;
      print("gdiff len: "+diffFileLen+" diff is: "+pctOrig+"% the size of original.");

      oldFile.close();
      newFile.close();
   }

   static void print(String s) {
      System.out.println(s);
   }

}
