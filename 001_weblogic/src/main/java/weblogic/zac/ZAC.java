package weblogic.zac;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.drp.common.DownLoader;
import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;
import weblogic.osd.Implementation;
import weblogic.osd.Pakage;
import weblogic.osd.Parameters;
import weblogic.xml.om.Element;
import weblogic.zac.internal.AppletProgram;
import weblogic.zac.internal.ApplicationProgram;
import weblogic.zac.internal.ClasspathLoader;
import weblogic.zac.internal.Program;

/**
 * The client of one published package: update() brings its local copy in step with the server,
 * launch() runs it from there, loaded by a ClasspathLoader that knows this ZAC.
 */
public class ZAC implements ProgressListener {

    /**
     * Tells which class of the running code a ZAC class loader loaded.
     */
    public static class ZACSecurity extends SecurityManager {
        public Class getCurrentLoadedClass() {
            Class[] c = getClassContext();
            for (int i = 0; i < c.length; i++) {
                if (c[i].getClassLoader() instanceof ClasspathLoader) return c[i];
            }
            return null;
        }
    }

    public static ZACSecurity zacsec = new ZACSecurity();

    private String host;
    private int port;
    private String name;
    private File localDir;
    private ProgressListener pl;
    private ZACLog log;
    private Vector zacs = new Vector(1);

    public ZAC(String host, int port, String name, File localDir, ProgressListener pl) {
        this.host = host;
        this.port = port;
        this.name = name;
        this.localDir = localDir;
        this.pl = pl;
        log = new ZACLog(name, host, port, localDir);
        zacs.addElement(log);
    }

    /** The ZAC whose class loader loaded the calling code, or null. */
    public static ZAC getCurrentZAC() {
        Class c = zacsec.getCurrentLoadedClass();
        return c == null ? null : ((ClasspathLoader) c.getClassLoader()).zac;
    }

    public static boolean loadedByZAC() {
        return zacsec.getCurrentLoadedClass() != null;
    }

    public ZACLog getZACLog() {
        return log;
    }

    /** The update logs of the packages of this ZAC. */
    public Vector getZACs() {
        return zacs;
    }

    /**
     * Downloads the files of the package that are new or changed; the log tells the outcome.
     */
    public void update() {
        log.fileList.removeAllElements();
        log.numUpdateFiles = 0;
        log.numUpdateBytes = 0;
        log.updateStatus = ZACLog.UPDATE_NONE;
        new DownLoader(localDir, host, name, port, this).run();
    }

    public void progressStarting(ProgressEvent e) {
        if (pl != null) pl.progressStarting(e);
    }

    public void progressChanged(ProgressEvent e) {
        if (e.isTransferComplete()) {
            log.fileList.addElement(e.getStatus());
            log.numUpdateFiles++;
            log.numUpdateBytes += new File(localDir, e.getStatus().replace('/', File.separatorChar)).length();
        }
        if (pl != null) pl.progressChanged(e);
    }

    public void progressDone(ProgressEvent e) {
        if (e.getError() != null) {
            log.setUpdateFailure(e.getError());
            log.updateStatus = ZACLog.UPDATE_FAILURE;
        } else {
            log.updateStatus = ZACLog.UPDATE_SUCCESS;
        }
        if (pl != null) pl.progressDone(e);
    }

    /**
     * Runs the package's first implementation from the local copy, in a thread of its own.
     */
    public void launch() throws Exception {
        Pakage pack = new Pakage();
        InputStream in = new FileInputStream(new File(localDir, "index.osd"));
        try {
            pack.load(in);
        } finally {
            in.close();
        }
        Implementation impl = (Implementation) pack.getImplementations().firstElement();
        boolean applet = "Applet".equals(pack.getPackageType());
        Program p = applet ? (Program) new AppletProgram() : new ApplicationProgram();
        p.setName(pack.getTitle());
        StringBuffer cp = new StringBuffer();
        if (impl.getClasspath() == null) {
            cp.append(localDir.getAbsolutePath());
        } else {
            for (StringTokenizer st = new StringTokenizer(impl.getClasspath(), ":"); st.hasMoreTokens(); ) {
                if (cp.length() > 0) cp.append(File.pathSeparatorChar);
                cp.append(new File(localDir, st.nextToken().replace('/', File.separatorChar)).getAbsolutePath());
            }
        }
        p.setClasspath(cp.toString());
        Vector args = new Vector();
        if (pack.getParameters() != null) {
            for (Enumeration e = ((Parameters) pack.getParameters()).parameters(); e.hasMoreElements(); ) {
                Element pe = (Element) e.nextElement();
                if (applet) args.addElement(pe.getAttribute("NAME"));
                args.addElement(pe.getAttribute("VALUE"));
            }
        }
        String[] a = new String[args.size()];
        args.copyInto(a);
        if (applet) {
            ((AppletProgram) p).setImplementation(impl);
            ((AppletProgram) p).setThumbnail(pack.getThumbnail());
        }
        ((ClasspathLoader) p.getClassLoader()).zac = this;
        p.setClassName(impl.getMainClass());
        p.setParameters(new Object[] { a });
        new Thread(p, "ZAC-" + name).start();
    }
}
