package utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
* JarPackager packs multiple JAR files into one JAR file.
*/
public final class JarPackager  {
    static PrintStream out = System.out;
    static PrintStream err = System.out;
    static InputStream in = System.in;

    /**
     * Entry names already written to the output jar; when several jars hold the same name, the
     * copy from the earliest jar on the command line is kept.
     */
    static Hashtable	gotten = new Hashtable(1000);
    static boolean	buildManifest, batch;
    static File		man = null;


    static void fatalError(String reason) {
        fatalError(reason, null);
    }

    /**
     * Exits the JVM with status 1, so code after a call never runs.
     */
    static void fatalError(String reason, Throwable t) {
        err.println("fatal error: " + reason);
        if (t != null)
            t.printStackTrace();
        System.exit(1);
    }

    static void warning(String reason) {
        err.println("warning: " + reason);
    }

    static void message(String m) {
        err.println(m);
    }


    /**
     * In batch mode every question is answered yes. Otherwise it asks again until the first byte
     * read is 'y' or 'n'; the rest of the line is ignored.
     */
    static boolean askYesNo(String question) throws IOException {
        if (batch) return true;

        System.err.println("asking...");
        byte[] buffer = new byte[128];

        do {
            message(question + " (y/n)");
            if (in.read(buffer) == -1)
                return false;
        } while (!(buffer[0] == 'y' || buffer[0] == 'n'));

        if (buffer[0] == 'y')
            return true;
        else
            return false;
    }


    /**
    * Packages the given jar files into one output jar.
    * Usage: [-bm] outputfile jar1 [jar2 ... jarn]
    * -m option builds a manifest file based on the names in ALL given jar files.
    * -b option batch run
    */
    public static void main(String[] args) {
        try {
            // process command line arguments

            if (args.length < 2) {
                fatalError("usage error: java JarPackager [-bm] outputfile jar1 [jar2 ... jarn]");
            }

            int x=0;

            // Only the first argument may hold options, and letters can be combined, as in "-bm".
            // After it, x indexes the output file.
            if (args[x].charAt(0) == '-') {
                x++;
                for (int y=1;y<args[x-1].length();y++) {
                    switch (args[x-1].charAt(y)) {
                    case 'm':
                        buildManifest = true;
                        break;
                    case 'b':
                        batch = true;
                        break;
                    default:
                        fatalError("invalid option: " + args[x-1].charAt(y));
                        break;
                    }
                }
            }

            //
            // create arrays for all input jars
            //

            File[] files = new File[args.length - 1 - x];
            // Inputs are the arguments after the output file: "-m out.jar a.jar b.jar" gives 4 - 1
            // - 1 = 2. With only an output file named, no inputs are packed.
            message("packaging " + files.length + " files...");

            //
            // create zip output stream
            //

            File outfile = new File(args[x]);

            if (outfile.isDirectory())
                fatalError("output file " + outfile + " is a directory.");

            // In batch mode an existing output file is deleted without asking; answering n aborts.
            if (outfile.exists() && askYesNo("output file " + outfile + " exists. Delete?"))
                outfile.delete();
            else if (outfile.exists())
                fatalError("output file " + outfile + " exists. Aborting.");

            // read in and check all files in command line
            for (int z=1;z<files.length+1;z++) {
                files[z-1] = new File(args[z+x]);
                // A missing input stays in the array as null, and both buildManifest and
                // packageJar skip null slots.
                if (!files[z-1].exists()) {
                    warning("cannot find " + args[z+x] + ", ignoring.");
                    files[z-1] = null;
                }
            }

            if (buildManifest) {
                buildManifest(files);
            }

            // build the jar
            packageJar(files, outfile);
        } catch (IOException e) {
            fatalError(e.getMessage(), e);
        } finally {
            // delete the extra manifest file that was built
            if (buildManifest) {
                // By now the generated manifest has been copied into the jar, so only the copy in
                // the working directory is removed.
                man.delete();
            }
        }
    }


    /**
    * Build a manifest file for inclusion in the resulting jar
    */
    static void buildManifest(File[] files) throws IOException {
        // These paths are relative to the working directory, not to the output file.
        man = new File("META-INF/MANIFEST.MF");
        File dir = new File("META-INF");

        if (man.exists()) {
            // is okay to create a new one? (old one will be lost)
            if (askYesNo("Manifest exists. Build new one?"))
                man.delete();
            else
                fatalError("manifest " + man + " exists. Aborting.");
        } else {
            if (!dir.exists())
                dir.mkdir();
        }

        Writer fw = new FileWriter(man);

        fw.write("Manifest-Version: 1.0\n\n");

        // process each JAR looking for files to add to manifest
        for (int x=0;x<files.length; x++) {
            // skip files that could not be found
            if (files[x] == null)
                continue;

            // Every entry of every found jar gets its own section, including names that packageJar
            // later drops as duplicates or as manifests.
            ZipFile zf = new ZipFile(files[x]);
            Enumeration entries = zf.entries();

            while(entries.hasMoreElements()) {
                ZipEntry ze = (ZipEntry) entries.nextElement();
                // The blank line after each "Name:" line makes it a separate manifest section.
                fw.write("Name: " + ze.getName() + "\n\n");
            }

            zf.close();
        }
        fw.close();
    }


    /**
    * Write the entries of all given jars into the output jar.
    */
    static void packageJar(File[] files, File outfile) throws IOException {
        ZipOutputStream zout =
            new ZipOutputStream(new FileOutputStream(outfile));

        FileInputStream fin = null;
        ZipInputStream zin = null;

        // add manifest first

        if (buildManifest) {
            // The generated manifest goes in first. Input manifests are skipped below, so without
            // -m the output has no manifest.
            zout.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            fin = new FileInputStream(man);
            writeBytes(fin, zout);
            fin.close();
            zout.closeEntry();
        }

        ZipEntry zipInput;
        ZipEntry zipOutput;
        File f;

        // process each JAR and add each entry
        for (int i=0; i< files.length; i++) {
            if ((f=files[i]) == null)
                continue;

            message("adding " + f  + " (in: " + f.length() + ")");
            zin = new ZipInputStream(new FileInputStream(f));
            zipInput = null;
            while ((zipInput = zin.getNextEntry()) != null) {
                String name = zipInput.getName();

                // skip manifest files and files we already packed
                if (name.equals("META-INF/MANIFEST.MF") || gotten.get(name) != null)
                    continue;

                gotten.put(name, Boolean.TRUE);
                // Only the name, comment, time and extra field are carried over; size, CRC and
                // compression are left for the output stream to compute.
                zipOutput = new ZipEntry(name);
                zipOutput.setComment(zipInput.getComment());
                zipOutput.setTime(zipInput.getTime());
                zipOutput.setExtra(zipInput.getExtra());
                zout.putNextEntry(zipOutput);
                writeBytes(zin, zout);
                zout.closeEntry();
            }
            zin.close();
        }

        zout.close();

        message("done.");
    }


    /**
     * One buffer is shared by every call, so writeBytes must not run on two threads at once.
     */
    static byte[]	buffer = new byte[2048];
    static void writeBytes(InputStream in, OutputStream out)
        throws IOException {

        int len = -1;

        // Copies until read returns -1, which for a ZipInputStream marks the end of the current
        // entry.
        while ((len=in.read(buffer)) != -1) {
            out.write(buffer,0,len);
        }
    }
}
