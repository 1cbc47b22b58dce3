package weblogic.release;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Runs the bundled installers (currently the ZAC demo installer)
 * one after another, reporting but not propagating their failures.
 */

public class Installer implements Runnable {
    File installDir;
    Vector runnables;

    public Installer(File installDir) {
        this.installDir = installDir;
        runnables = new Vector();
        ZACDemoInstaller zacDemoInstaller = new ZACDemoInstaller(this.installDir);
        runnables.addElement(zacDemoInstaller);
    }

    public void run() {
        Enumeration e = runnables.elements();
        while (e.hasMoreElements()) {
            Runnable r = (Runnable)e.nextElement();
            try {
                r.run();
            }
            catch(ThreadDeath t) {
                throw t;
            }
            catch(Throwable tt) {
                tt.printStackTrace();
            }
        }
    }
}
