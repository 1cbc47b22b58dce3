/*
 * Creates or extracts JAR archives from the command line. parseArgs turns the letters of the first
 * argument into static flags and exits through usage on any bad combination; main then runs create
 * or extract, and create wins when both c and x are given. The second argument is always the JAR
 * file. For create, an m flag makes the third argument the manifest and the rest are the files to
 * add.
 */
package utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import weblogic.utils.jar.Attributes;
import weblogic.utils.jar.JarOutputStream;
import weblogic.utils.jar.Manifest;

/**
 * Create and extract files from a JAR file.
 */
public final class jar {
    private static final boolean debug = true;

    /* Flags */
    static boolean create;
    static boolean manifest;
    static boolean extract;
    static boolean verbose;
    static boolean fileSpecified;

    private String jarFilename;
    private String manifestFilename;

    /**
     * Must be given a set of arguments.
     */
    static void parseArgs(String argv[]) {
	if (argv.length < 2)
	    usage();

	// Each letter of the first argument is one option, e.g. 'cvf' sets create, verbose and
	// fileSpecified. An unknown letter exits with status 1.
	for (int i = 0; i < argv[0].length(); i++) {
	    switch (argv[0].charAt(i)) {
	    case 'c':
		create = true;
		break;
	    case 'f':
		fileSpecified = true;
		break;
	    case 'm':
		manifest = true;
		break;
	    case 'v':
		verbose = true;
		break;
	    case 'x':
		extract = true;
		break;
	    default:
		usage("unknown option: " + argv[0].charAt(i));
		break;
	    }
	}
	if (!(create || extract) || (extract && manifest))
	    usage("inconsistent arguments");

	if (!fileSpecified)
	    usage("must specify a target JAR file");

	if (create) {
	    // Creating needs the options, the JAR name and at least one file, plus the manifest name
	    // when m is set, e.g. 'cmf out.jar man.mf a.txt' is the shortest valid form.
	    int argsNeeded = 3;

	    if (manifest)
		argsNeeded++;
	 
	    if (argv.length < argsNeeded)
		usage("must specify some files");
	}
    }

    public static void main(String argv[]) throws IOException {
	parseArgs(argv);

	if (create)
	    create(argv);
	else if (extract)
	    extract(argv);
    }

    static void create(String argv[]) throws IOException {
	String jarFilename = argv[1];
	int i = 2;
	
	Manifest man = new Manifest();
	
	if (manifest) {
	    /* Read the manifest in */
	    FileInputStream fis = new FileInputStream(argv[i++]);
	    man = new Manifest(new BufferedInputStream(fis));
	    // The manifest version attribute is set to 1.0 after the file is read.
	    man.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION,
					"1.0");
	    fis.close();
	}

	InputStream fis = null;
	byte[] buf = new byte[2048];
	
	BufferedOutputStream outputFile = new 
	    BufferedOutputStream(new FileOutputStream(jarFilename));
	JarOutputStream jos = new JarOutputStream(outputFile, man);

	for (int fileCount = i; fileCount < argv.length; fileCount++) {
	    // The argument serves both as the entry name and as the path opened for its bytes,
	    // relative to the current directory.
	    ZipEntry ze = new ZipEntry(argv[fileCount]);
	    
	    jos.putNextEntry(ze);
	    fis = new BufferedInputStream
		(new FileInputStream(ze.getName()));
	    
	    int numBytes = -1;
	    
	    while ((numBytes = fis.read(buf)) != -1) {
		jos.write(buf, 0, numBytes);
	    }
	    
	    jos.closeEntry();
	    fis.close();
	    
	    if (verbose) {
		// The deflated figure is 100 minus the compressed size as a percent of the original, e.g.
		// 1000 bytes stored as 400 gives p = 40 and 60%.
		double onePercent = ze.getSize()/100.0d;
		double p = ze.getCompressedSize()/onePercent;
		info("added " + ze.getName() + " (in=" + ze.getSize() + ") (out=" +
		     ze.getCompressedSize() + ") (deflated=" +
		     ((int) (100.0d-p)) + "%)");
	    }
	}
	
	jos.close();
    }

    static void extract(String argv[]) throws IOException {
	/* Extract from the JAR file */
	FileInputStream fin = new FileInputStream(argv[1]);
	ZipInputStream zis = new ZipInputStream
	    (new BufferedInputStream(fin));
	ZipEntry ze;
	FileOutputStream fos = null;
	OutputStream os = null;
	byte[] buf = new byte[2048];

	while ((ze=zis.getNextEntry()) != null) {
	    // Every entry name is resolved through entryFile before anything is written, so a name
	    // that leads out of the current directory stops the extraction with an IOException.
	    File out = entryFile(ze.getName());
	    // folders are made as their entries or files need them
	    if (ze.isDirectory()) {
		out.mkdirs();
		continue;
	    }
	    out.getParentFile().mkdirs();
	    fos = new FileOutputStream(out);
	    os = new BufferedOutputStream(fos);
	    int numBytes = -1;

	    while ((numBytes = zis.read(buf)) != -1) {
		os.write(buf, 0, numBytes);
	    }

	    info("extracted " + ze.getName());
	    os.close();
	}

	zis.close();
    }

    /**
     * Resolves an entry name against the current directory and makes sure
     * the result stays inside it.
     */
    private static File entryFile(String name) throws IOException {
	File base = new File(".").getCanonicalFile();
	File target = new File(base, name).getCanonicalFile();
	// The trailing separator keeps a sibling such as /work2 from passing for base /work. For
	// example, the name '../etc/x' resolves to /etc/x, fails the prefix test and throws. A name
	// that resolves to the base itself, such as '.', lacks the separator and is rejected too.
	String prefix = base.getPath();
	if (!prefix.endsWith(File.separator))
	    prefix = prefix + File.separator;
	if (!target.getPath().startsWith(prefix))
	    throw new IOException("entry outside target directory: " + name);
	return target;
    }

    /**
     * usage() -- print out usage information
     */
    static void usage() {
	System.err.println("usage: java JarTool {c|x}[m]f jarFile [files]");
	System.exit(1);
    }

    static void usage(String msg) {
	System.err.println(msg);
	System.err.println("usage: java JarTool {c|x}[m]f jarFile [files]");
	System.exit(1);
    }

    static void info(String s) {
	System.out.println("<JarTool> " + s);
    }
}
