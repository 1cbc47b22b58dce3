/*
 * Copies every non-directory file under a source tree into a target tree, rewriting the from
 * string to the to string in each file's relative path and passing its bytes through
 * SearchReplaceStream with the same pair. munge walks the tree with FileEnumeration. For each
 * file, getOutputFile maps the input path to an output path and creates its parent directories
 * before the copy opens the output. The constructor checks only that the source directory exists;
 * main runs the tool with a fixed pair of slash-separated package paths.
 */
package weblogic.utils.classes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import weblogic.utils.enumerations.FileEnumeration;
import weblogic.utils.io.SearchReplaceStream;

public class SimplePackageMunger
{
   public File sourceDirectory;
   public File targetDirectory;
   protected String from;
   protected String to;

   public SimplePackageMunger()
   {
   }

   public SimplePackageMunger(File sourceDirectory,
                              File targetDirectory,
                              String from,
                              String to)
      throws FileNotFoundException
   {
      // The target directory need not exist yet, because getOutputFile creates each needed folder.
      if (!sourceDirectory.exists())
         throw new FileNotFoundException();

      this.sourceDirectory = sourceDirectory;
      this.targetDirectory = targetDirectory;
      this.from = from;
      this.to = to;
   }

   public void munge()
      throws IOException
   {
      try
      {
         FileEnumeration files = new FileEnumeration (sourceDirectory);
         while (files.hasMoreFiles())
         {
            File inputFile = files.nextFile();
            // Directories produce no output of their own; their structure appears only through the
            // files inside them.
            if (inputFile.isDirectory())
            {
               // !munge
            }
            else
            {
               System.out.println(
                  "Munging " + inputFile);
               // This must come before the FileOutputStream is opened, since it creates the parent
               // directories that stream needs.
               File outputFile = getOutputFile (inputFile);
               FileInputStream in = new FileInputStream (inputFile);
               FileOutputStream fout = new FileOutputStream (outputFile);
               SearchReplaceStream out = new SearchReplaceStream
                  (fout, from, to);

               int b;
               while ((b = in.read()) != -1)
                  out.write(b);
               in.close();
               out.close();
            }
         }
      }
      catch (FileNotFoundException e)
      {
         // A missing file is rethrown as an unchecked Error rather than as the declared
         // IOException.
         throw new Error ("Impossible Exception: " + e);
      }
   }

   /**
    * The input must lie under sourceDirectory; the +1 skips the separator after the root. For
    * example, with root /src, /src/java/naming/Ctx.java becomes java/naming/Ctx.java, then
    * jndi/naming/Ctx.java, giving targetDirectory/jndi/naming/Ctx.java.
    */
   public File getOutputFile (File inputFile)
      throws IOException
   {
      // Step 1: Drop root prefix manually.
      String result =
         inputFile.getAbsolutePath().substring(
            sourceDirectory.getAbsolutePath().length() + 1);

      // Step 2: Replace every occurrence of the source path with the target path.
      int i;
      // from and to use '/', so they are converted to the platform separator before matching
      // against file paths.
      String from2 = from.replace('/', File.separatorChar);
      String to2   = to.replace('/', File.separatorChar);
      // Each pass replaces the leftmost match and rescans from the start, so the to string must
      // not contain the from string or the loop never ends.
      while ((i = result.indexOf(from2)) != -1)
      {
         result = result.substring(0,i) +
                  to2 +
                  result.substring(i + from2.length());
      }

      // Step 3: Resolve the relative path against the target directory.
      File outputFile = new File (targetDirectory, result);

      // Step 4: make directories leading up to result.
      File parent = new File(outputFile.getParent());
      parent.mkdirs();

      return outputFile;
   }

   public static void main(String[] args)
      throws Exception
   {
      // The first argument is the source root and the second is the output root.
      File root = new File(args[0]);
      File out = new File(args[1]);
      SimplePackageMunger munger = new SimplePackageMunger(
         root, out, "java/naming", "jndi/naming");
      munger.munge();
   }
}
