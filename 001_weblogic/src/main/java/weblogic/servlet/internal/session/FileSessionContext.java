package weblogic.servlet.internal.session;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Enumeration;

import javax.servlet.http.HttpSession;

import weblogic.servlet.internal.ServletContextImpl;
import weblogic.servlet.internal.SessionObjectInputStream;

/**
 * Keeps each session in a file of its own under the persistent store directory, so sessions
 * outlive a restart. The file is read on each lookup and written back after each request.
 */
public class FileSessionContext extends SessionContext {

    private static final String EXT = ".wls";
    private File dir;

    public FileSessionContext(ServletContextImpl ctx) {
        super(ctx);
        dir = new File(getStringProp(persistentStoreDirProp), ctx.getName());
        dir.mkdirs();
    }

    private File session2path(String id) {
        return new File(dir, id + EXT);
    }

    /**
     * The session id that a store file holds.
     */
    String path2session(File f) {
        String name = f.getName();
        return name.endsWith(EXT) ? name.substring(0, name.length() - EXT.length()) : name;
    }

    public Enumeration getIds() {
        FileEnumerator fe = new FileEnumerator(this);
        fe.recurse(dir);
        return fe.getIds();
    }

    public HttpSession getNewSession() {
        FileSessionData sess = new FileSessionData();
        sess.setSessionContext(this);
        sess.id = getNextId();
        sync(sess);
        return sess;
    }

    public HttpSession getSession(String id) {
        FileSessionData sess = read(id);
        if (sess == null || !sess.isValid())
            return null;
        sess.setNew(false);
        sess.setLastAccessedTime(System.currentTimeMillis());
        return sess;
    }

    private FileSessionData read(String id) {
        File f = session2path(id);
        if (id.indexOf('/') >= 0 || id.indexOf(File.separatorChar) >= 0 || !f.exists())
            return null;
        FileSessionData sess = new FileSessionData();
        try {
            FileInputStream in = new FileInputStream(f);
            try {
                sess.readExternal(new SessionObjectInputStream(in, context.getServletClassLoader()));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            getLog().error("Could not read session: '" + id + "'", e);
            return null;
        }
        sess.setSessionContext(this);
        return sess;
    }

    public boolean invalidateSession(String id, long cutoff) {
        File f = session2path(id);
        if (id.equals(path2session(f)) && f.exists()) {
            FileSessionData sess = read(id);
            if (sess == null || !sess.isValid() || sess.getLastAccessedTime() < cutoff) {
                if (sess != null && sess.isValid()) sess.remove();
                return f.delete();
            }
        }
        return false;
    }

    public void sync(HttpSession session) {
        SessionData sess = (SessionData) session;
        if (!sess.isValid()) return;
        try {
            FileOutputStream out = new FileOutputStream(session2path(sess.getId()));
            try {
                ObjectOutputStream oos = new ObjectOutputStream(out);
                sess.writeExternal(oos);
                oos.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            getLog().error("Could not write session: '" + sess.getId() + "'", e);
        }
    }

    /**
     * The files stay, so the sessions come back after a restart.
     */
    public void shutdown() {
    }
}
