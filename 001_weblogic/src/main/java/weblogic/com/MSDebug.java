package weblogic.com;

import com.ms.lang.RegKey;
import com.ms.lang.RegKeyException;

import java.io.IOException;

/**
 * MSDebug enables or disables the java debugging flag for the microsoft
 * jviews virtual machine. It changes the registry keys found under
 *
 * HKEY_LOCAL_MACHINE
 * |+ SYSTEM
 * |+ SOFTWARE
 *    |+ Microsoft
 *       |+ Java VM
 *          |  + MSDEBUG
 *          + <other keys...>
 *
 * <p>The MSDEBUG key is the mechanisms by which the JIT debugger can be
 * trigger for *a particular process*.  While it is possible to trigger
 * the JIT debugger by simply setting the JIT key, this would have an effect
 * across processes.  jview will display a message like
 *
 * Unhandled Exception: java.lang.StackOverflowError
 * JVMDBG1157: Debug process about to be terminated.
 *
 * Set JIT = yes and follow instructions. DEBUGGING JIT = yes.
 *
 * By selectively turning on the MSDEBUG flag, the developer must take
 * the additional step of forking the process which is to be debugged.
 *
 * <p>To enable debugging for the single process following these steps :
 *
 * <p>1. run the weblogic.com.MSDebug java program to set the
 * MSDEBUG sub-key
 *
 * <p>2. jview your program
 *
 * <p>3. if the program crashes, the debugger should appear
 */

public class MSDebug {

    /**
     * Enables or disables the JIT debugger
     */

    public static void main(String args[])
    throws RegKeyException, IOException {

        // With no argument, debugging is enabled.
        boolean debug = true;   // enable by default

	// Boolean(String) yields true only for "true" in any case, so any other argument disables
	// debugging.
	try { 
	    // Set the debug flag from the command line argument
	    debug = new Boolean(args[0]).booleanValue();
	} catch (ArrayIndexOutOfBoundsException ai) {}

	if (debug) {
	    // No value is written; enabling consists only of opening this subkey and closing it.
	    RegKey key = new RegKey(2, 
				    "SOFTWARE\\Microsoft\\Java VM\\MSDEBUG", 
				    4);
	    key.close();
	} else {
	    RegKey key = new RegKey(2, 
				    "SOFTWARE\\Microsoft\\Java VM", 
				    3);

	    try {
		// A missing subkey or any other failure is ignored, so disabling twice still reports
		// success.
		key.deleteSubKey("MSDEBUG");
	    } catch (Exception e) {}
	    key.close();
	}

	System.out.println("Jview just-in-time debug setting: " + debug);
    }
}
