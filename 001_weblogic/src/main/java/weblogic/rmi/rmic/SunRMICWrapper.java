package weblogic.rmi.rmic;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.List;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import sun.rmi.rmic.Main;

import weblogic.rmi.internal.Utilities;
import weblogic.utils.Getopt2;
import weblogic.utils.compiler.CodeGenerator;

/**
 * SunRMICWrapper is a wrapper for the rmic compiler provided by the JDK.
 * <P>
 * This class wraps sun.rmi.rmic.Main and sets up the appropriate options to
 * generate IIOP stubs
 */
public class SunRMICWrapper extends CodeGenerator
{
	// debug flag
	private final static boolean debug = false;

	// Log Generator Verbose messages (no errors)
	private final static boolean verbose = false;

	// The commandline arguments
	private Getopt2 opts;

	// Root directory of the IIOP proxy object sources
	private String iiopDirectory;

	// Whether rmic called with iiop and iiopDirectory options
	private boolean triesToUseClassLoader = false;

	/**
	 *  Emit code and skeleton for types supporting multiple protocols
	 */
	/*nodoc*/ public static final String IIOP = "iiop";

	/**
	 *  Directory to put IIOP stubs
	 */
	/*nodoc*/ public static final String IIOP_DIRECTORY = "iiopDirectory";

	/**
	 * Constructs a new SunRMICWrapper including the standard options and the
	 * options given in the Getopts.
	 *
	 * @param	opts	The Getopts used to retrieve common options to the
	 *					generator.
	 */
	public SunRMICWrapper (Getopt2 opts) {
		super (opts);
		// The iiop and iiopDirectory options are registered on the same Getopt2 the base class was
		// given, so both are recognised when the command line is read.
		addGeneratorOptions(opts); 
		this.opts = opts;
	}

	/**
	 * Adds Generator specific options to the passed in Getopt2.
	 *
	 * @param	getopt	Getopt into which the options are added
	 */
	public static void addGeneratorOptions (Getopt2 getopt) {
		
		getopt.addFlag(IIOP, "Generate iiop stubs from servers");

		getopt.addOption(IIOP_DIRECTORY, "directory",
			"Specify the directory where IIOP proxy classes will be written " +
			"(overrides target directory)");
	}

	/**
	 * Returns the directory where the compiled iiop stubs .class and .java
	 * files should be written
	 */
	/*nodoc*/ String getIIOPDirectory() {
		return iiopDirectory;
	}

	/**
	 * set the values that were read from the commandline
	 */
	protected void extractOptionValues(Getopt2 getopt) {

		iiopDirectory = getopt.getOption(IIOP_DIRECTORY, null);


		// With a class loader present, a given iiopDirectory is replaced by the root directory,
		// and outputs() later prints a warning that it was ignored.
		if ( (Utilities.getClassLoader() != null) && iiopDirectory != null ) {
			// We tried to use a classLoader to intercept the creation of the
			// source file. But the classLoader can't do that.
			triesToUseClassLoader = true;
			iiopDirectory = super.getRootDirectoryName();
		}
		
		// Without the option, stubs are written under the generator's root directory.
		if ( iiopDirectory == null ) 
			iiopDirectory = super.getRootDirectoryName();

	}

 	private boolean runtimeSupportsIIOP()
    {
        final String CheckClassName = "/com/sun/corba/se/internal/iiop/CDRInputStream.class";

        // IIOP support is detected by looking for this class file as a resource through this
        // class's loader; if it is absent, no stubs are generated.
        InputStream checkStream = getClass().getResourceAsStream(CheckClassName);
        if (checkStream == null)
            return false;
        else {
            try {
                checkStream.close();
            } catch (IOException e) {
            }
            return true;
        }
    }

	/**
	 * Runs rmic to generate the IIOP stubs for the given classes.
	 */
    public Enumeration outputs(Object []os) throws Exception 
    {
        // check to see if /com/sun/corba/se/internal/iiop/CDRInputStream.class
        // is available as a resource. If so, run rmic to generate the IIOP
        // stubs. If not, just return an empty Enumeration
        // and do not generate IIOP stubs or try to compile them.

        if (!runtimeSupportsIIOP()) {
            return new Hashtable().elements();
        }

		// This cast fails unless the array really is a String[]; an Object[] holding strings is
		// not enough.
		String	 []names = (String [])os;
        boolean keepgenerated = opts.hasOption("keepgenerated");
        String iiopdir = getIIOPDirectory();
        String cpath = opts.getOption("classpath");
        
        List argList = new ArrayList();

        // Arguments go in this order: flags, -classpath, -d, then class names. For example,
        // keepgenerated, classpath "c", directory "out" and class "A" give -iiop -keepgenerated
        // -classpath c -d out A.
        argList.add("-iiop");
		if (keepgenerated)
            argList.add("-keepgenerated");

        if (cpath != null) {
            argList.add("-classpath");
            argList.add(cpath);
        }

        if (iiopdir != null) {
            argList.add("-d");
            argList.add(iiopdir);
        }

        for ( int i = 0; i < names.length; i++ ) {
            argList.add(names[i]);
        }

		// The list only yields Object[], so each element is copied into a String[] for rmic.
		String args[] = new String[argList.size()];

        Object argObjects[] = argList.toArray();
        for ( int i = 0; i < argObjects.length; i++ ) {
            args[i] = (String)argObjects[i];
        }

        if (triesToUseClassLoader) {
            System.err.println("WARNING: iiopDirectory not supported in combination with this classloader, ignored.");
        }

		Main jrmic = new Main(System.out, "rmic");

        jrmic.compile(args);

        // The result is always empty, even after rmic runs, so callers never see the generated
        // files listed.
        return new Hashtable().elements();
	}

	public void generateIIOPStubs() {
	}

} // End.
