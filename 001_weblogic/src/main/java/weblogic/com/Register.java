package weblogic.com;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.utils.Executable;
import weblogic.utils.jars.JarFile;
import weblogic.utils.jars.JarLoader;

/**
 * Register is used to register COM objects inside a trusted JAR file.
 * The class file must have a java-bean: true entry in the JAR file's
 * manifest.
 *
 * <p>jview weblogic.com.Register [javacom JAR file]
 *
 * <p>Example :
 *
 * jview weblogic.com.Register /home/user/beans.jar
 */

public class Register {

    /**
     * Registers the COM objects inside a particular trusted
     * JAR file.
     * <pre>
     * The arguments are :
     *
     * <p> [Javacom JAR file]
     * </pre>
     */

    public static void main(String args[]) {
	try { 
	    // Get the JAR file from the arguments
	    String jarfile = args[0];

	    JarLoader jl = new JarLoader(jarfile);
	    JarFile jf = new JarFile(new File(jl.getJarFile().getName()));

	    Hashtable h = jf.getManifest();
	    for (Enumeration e = h.keys() ; e.hasMoreElements() ;) {
		Executable ee = null;
		String className = (String)e.nextElement();
		Hashtable ht = (Hashtable)h.get(className);
		// A missing java-bean attribute skips the entry; the value is compared case-insensitively.
		String isBean = (String)ht.get("java-bean");

		if (isBean != null && "true".equals(isBean.toLowerCase())) {
		    // Drops the 6-character ".class" suffix and turns slashes into dots, for example
		    // "a/b/C.class" becomes "a.b.C".
		    className = className.substring(0,className.length()-6);
		    className = className.replace('/','.'); // fix pname

		    ee = new Executable();

		    // The type library path comes from the class name in the current directory, for
		    // example "a.b.C.tlb".
		    String[] exe = { "javareg", "/q", "/register", "/control",
			"/codebase:" + 
			new File(jarfile).getCanonicalPath(),
			"/class:" + className,
			"/typelib:" +
			new File(className + ".tlb").getCanonicalPath() };

		    // A failed exec only prints a message; the loop goes on with the remaining entries.
		    if (ee.exec(exe))
			System.out.println("Registered: " + className);
		    else
			System.out.println("Failed:     " + className);
		}
	    } // for
	} catch (ArrayIndexOutOfBoundsException ai) {
	    System.out.println("Usage: jview weblogic.com.RegisterJAR " +
			       "[jar name]");
	} catch (IOException ex) {
	    // An IOException ends processing, so entries after the failing one are not registered.
	    System.out.println("Could not process " + args[0]);
	    ex.printStackTrace();
	}
    }
}
