package weblogic.com;

import com.ms.lang.RegKey;
import com.ms.lang.RegKeyException;

import java.io.IOException;

/**
 * Export sets the trusted classpath registry key of the microsoft
 * jview virtual machine, found under
 *
 * HKEY_LOCAL_MACHINE
 * |+ SOFTWARE
 *    |+ Microsoft
 *       |+ Java VM
 */

public class Export {

    /**
     * Exports the string given to the COM server's trusted classpath
     * registry key
     *
     * <pre>
     * Trusted Classpath is a list of classpaths, separated by your platform's
     * path separator.
     *
     * <p>To set the trusted classpath type :
     * jview weblogic.com.Export [TRUSTED CLASSPATH]
     *
     * <p>Example :
     * jview weblogic.com.Export C:\jdk1.1.7A\jre\lib\classes.zip;C:\jdk1.1.7A\lib\tools.zip
     * </pre>
     */

    public static void main(String args[])
    throws RegKeyException, IOException {

	// With no argument, args[0] throws ArrayIndexOutOfBoundsException, which prints the usage
	// below. Extra arguments are ignored.
	try { 
	    // Set the classpath from any command line arguments
	    String tc = args[0];

	    RegKey key = new RegKey(2, 
				    "SOFTWARE\\Microsoft\\Java VM", 
				    3);

	    System.out.println("Old trusted classpath = " + 
			       key.getStringValue("TrustedClasspath"));

	    // Replaces the whole value; the old value is printed first so it can be restored by hand.
	    key.setValue("TrustedClasspath", tc);

	    System.out.println("New trusted classpath = " + 
			       key.getStringValue("TrustedClasspath"));
	    key.close();
	} catch (ArrayIndexOutOfBoundsException ai) {
	    System.out.println("Usage: jview weblogic.com.Export " +
			       "[TRUSTED CLASSPATH]");
	}
    }
}
