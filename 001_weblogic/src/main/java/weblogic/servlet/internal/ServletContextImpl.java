package weblogic.servlet.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.Principal;
import java.util.Base64;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.Context;
import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServletResponse;

import weblogic.common.internal.LogOutputStream;
import weblogic.common.internal.ThreadStorage;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.Security;
import weblogic.security.acl.User;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.servlet.internal.mo.ServletContextMO;
import weblogic.servlet.internal.session.SessionContext;
import weblogic.t3.srvr.HttpServer;
import weblogic.utils.classloaders.ClasspathClassLoader;

/**
 * One servlet context: its registered servlets and the URL patterns that lead to them, its
 * document root, MIME types, error pages and sessions. A request that no servlet claims is
 * answered with a file of the document root.
 */
public class ServletContextImpl implements ServletContext {

    private static LogOutputStream log = new LogOutputStream("HTTP");

    private String name;
    private String contextPath = "";
    private boolean verbose;
    private int reloadCheckSecs;
    private String classpath;
    private ClassLoader classLoader;
    private long classpathModified;
    private ServletContextImpl parent;
    private ServletContextMO managedObject;
    private Context environmentContext;
    private SessionContext sessionContext;

    private String defaultServletName;
    private String docroot = "public_html";
    private String defaultMimeType = "text/plain";
    private boolean servletDebug;
    private boolean caseSensitiveExtension;
    private String[] indexFiles = new String[0];
    private String authRealmName = HttpServer.AUTH_RESPONSE_REALM;

    /** servlet name to stub */
    private Hashtable stubs = new Hashtable();
    /** URL pattern, without its leading '/', to servlet name */
    private Hashtable servletMaps = new Hashtable();
    /** extension to MIME type */
    private Hashtable mimeTypes = new Hashtable();
    /** status code to error page */
    private Hashtable errorPages = new Hashtable();
    private Hashtable attributes = new Hashtable();
    private Hashtable initParams = new Hashtable();
    private Hashtable sessionParams = new Hashtable();

    public ServletContextImpl(String name, boolean verbose, int reloadCheckSecs,
                              String classpath) {
        this.name = name;
        this.verbose = verbose;
        this.reloadCheckSecs = reloadCheckSecs;
        this.classpath = classpath == null ? "" : classpath;
        String[][] defaults = { { "html", "text/html" }, { "htm", "text/html" },
                                { "gif", "image/gif" }, { "jpg", "image/jpeg" },
                                { "jpeg", "image/jpeg" }, { "css", "text/css" },
                                { "class", "application/java-vm" } };
        for (int i = 0; i < defaults.length; i++)
            mimeTypes.put(defaults[i][0], defaults[i][1]);
    }

    // settings

    public String getName() { return name; }
    public String getContextPath() { return contextPath; }
    public void setContextPath(String path) {
        contextPath = (path == null || path.equals("/")) ? "" : path;
    }
    public void setDefaultServletName(String name) { defaultServletName = name; }
    public void setDocroot(String docroot) { this.docroot = docroot; }
    public String getDocroot() { return docroot; }
    public void setDefaultMimeType(String type) { defaultMimeType = type; }
    public void setServletDebug(boolean b) { servletDebug = b; }
    public void setCaseSensitiveExtension(boolean b) { caseSensitiveExtension = b; }
    public void setAuthRealmName(String name) { authRealmName = name; }
    public void setParentContext(ServletContextImpl parent) { this.parent = parent; }
    /**
     * The servlets registered so far join the managed object at once; later ones as they come.
     */
    public void setManagedObject(ServletContextMO mo) {
        managedObject = mo;
        for (Enumeration e = stubs.elements(); e.hasMoreElements(); )
            mo.addSubMO((ServletStubImpl) e.nextElement());
    }
    public ServletContextMO getManagedObject() { return managedObject; }
    public void setEnvironmentContext(Context ctx) { environmentContext = ctx; }
    public Context getEnvironmentContext() { return environmentContext; }
    public String getClasspath() { return classpath; }
    public long getReloadCheckSeconds() { return reloadCheckSecs; }
    public void setInitParameter(String name, String value) { initParams.put(name, value); }
    public void setSessionParam(String name, String value) { sessionParams.put(name, value); }
    public String getSessionParam(String name) { return (String) sessionParams.get(name); }

    /**
     * Comma-separated file names tried, in order, for a request naming a directory.
     */
    public void setIndexFiles(String files) {
        Vector v = new Vector();
        StringTokenizer st = new StringTokenizer(files == null ? "" : files, ",");
        while (st.hasMoreTokens())
            v.addElement(st.nextToken().trim());
        indexFiles = new String[v.size()];
        v.copyInto(indexFiles);
    }

    public void addMimeMapping(String extension, String mimeType) {
        mimeTypes.put(extension.trim().toLowerCase(), mimeType.trim());
    }

    /**
     * A role is held by the user or the realm group of that name.
     */
    boolean isUserInRole(String user, String role) {
        if (user.equals(role)) return true;
        BasicRealm realm = Security.getRealm();
        java.security.acl.Group g = realm == null ? null : realm.getGroup(role);
        User u = realm == null ? null : realm.getUser(user);
        return g != null && u != null && g.isMember(u);
    }

    /**
     * The loader of this context's servlets: a ClasspathClassLoader over the servlet classpath
     * when there is one, else the server's own. With reloading on (reloadCheckSecs 0 or more),
     * once a file in the servlet classpath has changed, a new loader takes its place, so the
     * servlets' next reload check gets their classes anew; with it off, the classpath is not
     * looked at again.
     */
    public synchronized ClassLoader getServletClassLoader() {
        if (classpath.length() == 0) {
            if (classLoader == null)
                classLoader = ServletContextImpl.class.getClassLoader();
        } else if (classLoader == null || reloadCheckSecs >= 0) {
            long modified = 0;
            StringTokenizer st = new StringTokenizer(classpath, File.pathSeparator);
            while (st.hasMoreTokens())
                modified = Math.max(modified, lastModified(new File(st.nextToken())));
            if (classLoader == null || modified != classpathModified) {
                classpathModified = modified;
                classLoader = new ClasspathClassLoader(classpath);
            }
        }
        return classLoader;
    }

    /** The newest modification time of a file or of anything below a directory. */
    private static long lastModified(File f) {
        long t = f.lastModified();
        File[] files = f.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
            t = Math.max(t, lastModified(files[i]));
        return t;
    }

    public synchronized SessionContext getSessionContext() {
        if (sessionContext == null)
            sessionContext = SessionContext.getSessionContext(this);
        return sessionContext;
    }

    boolean isURLRewritingEnabled() {
        return getSessionContext().isURLRewritingEnabled();
    }

    // servlets and their URL patterns

    public void registerServlet(String name, String className, String initArgs) {
        registerServletStub(name, new ServletStubImpl(name, className, initArgs, this));
        registerServletMap(name, name);
    }

    public void registerServletStub(String name, ServletStubImpl stub) {
        stubs.put(name, stub);
        if (managedObject != null)
            managedObject.addSubMO(stub);
    }

    public void registerServletMap(String pattern, String name) {
        servletMaps.put(pattern.startsWith("/") ? pattern.substring(1) : pattern, name);
    }

    /**
     * With exact set, the stub registered under this name; else the stub whose pattern the
     * path matches, by exact path, longest prefix, then extension.
     */
    public ServletStubImpl getServletStub(String nameOrPath, boolean exact) {
        if (exact)
            return (ServletStubImpl) stubs.get(nameOrPath);
        String[] m = matchServlet(nameOrPath);
        return m == null ? null : (ServletStubImpl) stubs.get(m[0]);
    }

    public void removeServletStub(String name) {
        ServletStubImpl stub = (ServletStubImpl) stubs.remove(name);
        if (stub != null)
            stub.destroyServlet();
        Vector patterns = new Vector();
        for (Enumeration e = servletMaps.keys(); e.hasMoreElements(); ) {
            Object p = e.nextElement();
            if (name.equals(servletMaps.get(p))) patterns.addElement(p);
        }
        for (int i = 0; i < patterns.size(); i++)
            servletMaps.remove(patterns.elementAt(i));
    }

    public String[] getURlsForServlet(String name) {
        Vector v = new Vector();
        for (Enumeration e = servletMaps.keys(); e.hasMoreElements(); ) {
            String p = (String) e.nextElement();
            if (name.equals(servletMaps.get(p)))
                v.addElement(p.startsWith("*") ? p : "/" + p);
        }
        String[] s = new String[v.size()];
        v.copyInto(s);
        return s;
    }

    Enumeration getServletStubs() {
        return stubs.elements();
    }

    public void destroyServlets() {
        for (Enumeration e = stubs.elements(); e.hasMoreElements(); )
            ((ServletStubImpl) e.nextElement()).destroyServlet();
        if (sessionContext != null) {
            sessionContext.shutdown();
            sessionContext.stopInvalidator();
        }
    }

    /**
     * Finds the servlet for a path relative to this context ("/a/b"). Returns its name, the
     * servlet path and the path info, or null when no pattern matches.
     */
    String[] matchServlet(String path) {
        String rel = path.startsWith("/") ? path.substring(1) : path;
        String name = (String) servletMaps.get(rel);
        if (name != null && !rel.startsWith("*"))
            return new String[] { name, "/" + rel, null };
        String best = null;
        for (Enumeration e = servletMaps.keys(); e.hasMoreElements(); ) {
            String p = (String) e.nextElement();
            if (p.startsWith("*.")) continue;
            String prefix = p.endsWith("/*") ? p.substring(0, p.length() - 2)
                : p.equals("*") ? "" : p;
            if ((prefix.length() == 0 || rel.equals(prefix) || rel.startsWith(prefix + "/"))
                && (best == null || prefix.length() > best.length())) {
                best = prefix;
                name = (String) servletMaps.get(p);
            }
        }
        if (best != null) {
            String sp = best.length() == 0 ? "" : "/" + best;
            String pi = rel.length() > best.length() ? rel.substring(best.length()) : null;
            if (pi != null && !pi.startsWith("/")) pi = "/" + pi;
            return new String[] { name, sp, pi };
        }
        int dot = rel.lastIndexOf('.');
        if (dot >= 0 && rel.indexOf('/', dot) < 0) {
            String ext = rel.substring(dot + 1);
            name = (String) servletMaps.get("*." + ext);
            if (name == null && !caseSensitiveExtension)
                name = (String) servletMaps.get("*." + ext.toLowerCase());
            if (name != null)
                return new String[] { name, "/" + rel, null };
        }
        // the server's own context follows its current setting, which the console may change
        String dflt = this == HttpServer.getDefaultServletContext()
            ? HttpServer.defaultServletProp.getValue() : defaultServletName;
        if (dflt != null && stubs.get(dflt) != null)
            return new String[] { dflt, "", "/" + rel };
        return null;
    }

    // requests

    /**
     * Serves one request whose URI lies in this context.
     */
    public void invokeServlet(ServletRequestImpl req, ServletResponseImpl res)
        throws IOException
    {
        String path = req.getRequestURI().substring(contextPath.length());
        if (path.length() == 0) path = "/";
        try {
            path = java.net.URLDecoder.decode(path.replace("+", "%2B"), "8859_1");
        } catch (IllegalArgumentException e) {
            res.sendError(HttpServletResponse.SC_BAD_REQUEST);
            return;
        }
        try {
            dispatch(path, req, res, true);
        } catch (UnavailableException e) {
            log("Servlet unavailable: " + req.getRequestURI(), e);
            if (!res.isCommitted())
                res.sendError(e.isPermanent() ? HttpServletResponse.SC_NOT_FOUND
                              : HttpServletResponse.SC_SERVICE_UNAVAILABLE);
        } catch (Exception e) {
            log("Servlet failed with Exception", e);
            if (!res.isCommitted())
                res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                              servletDebug ? "<PRE>" + stackTrace(e) + "</PRE>" : null);
        }
        req.syncSession();
    }

    private static String stackTrace(Throwable t) {
        java.io.StringWriter sw = new java.io.StringWriter();
        t.printStackTrace(new java.io.PrintWriter(sw));
        return weblogic.html.EntityEscape.escapeString(sw.toString());
    }

    /**
     * Runs the servlet that the path leads to, or serves the file it names.
     */
    void dispatch(String path, ServletRequestImpl req, ServletResponseImpl res, boolean checkAcl)
        throws ServletException, IOException
    {
        String[] m = matchServlet(path);
        if (m == null) {
            req.setServletPath(path, null);
            serveFile(path, req, res);
            return;
        }
        ServletStubImpl stub = (ServletStubImpl) stubs.get(m[0]);
        req.setServletPath(m[1], m[2]);
        if (checkAcl && !checkAccess(stub, req, res))
            return;
        if (verbose)
            log("Invoking servlet '" + m[0] + "' for " + req.getRequestURI());
        stub.invokeServlet(req, res);
    }

    /**
     * A servlet with an ACL (weblogic.servlet.NAME, or a parent of that name) runs only for a
     * user the ACL grants execute; the user is taken from HTTP basic authentication, else it
     * is guest, and the request runs as that user. Others get 401 and are asked to log in.
     */
    private boolean checkAccess(ServletStubImpl stub, ServletRequestImpl req,
                                ServletResponseImpl res) throws IOException
    {
        BasicRealm realm = Security.getRealm();
        if (realm == null || HttpServer.execute == null)
            return true;
        Principal p = null;
        String auth = req.getHeader("Authorization");
        if (auth != null && auth.regionMatches(true, 0, HttpServer.AUTH_TYPE + " ", 0,
                                               HttpServer.AUTH_TYPE.length() + 1)) {
            try {
                String cred = new String(Base64.getDecoder().decode(
                    auth.substring(HttpServer.AUTH_TYPE.length() + 1).trim()), "8859_1");
                int c = cred.indexOf(':');
                if (c > 0) {
                    p = Security.getUser(cred.substring(0, c), cred.substring(c + 1));
                    if (p != null) {
                        req.setRemoteUser(p.getName(), HttpServer.AUTH_TYPE);
                        ThreadStorage.current().setUser(new AuthenticatedUser(p.getName(), realm.getName()));
                    }
                }
            } catch (IllegalArgumentException e) {
            }
        }
        if (p == null) {
            p = realm.getUser("guest");
            if (p == null) p = new User("guest");
        }
        if (Security.hasPermission("HTTP", p, stub.getAclName(), HttpServer.execute, '.', null))
            return true;
        res.setHeader("WWW-Authenticate", HttpServer.AUTH_TYPE + " realm=\"" + authRealmName + "\"");
        res.sendError(HttpServletResponse.SC_UNAUTHORIZED);
        return false;
    }

    /**
     * Sends the page registered for this status code, if any. The page is a servlet name or a
     * path in this context.
     */
    boolean sendErrorPage(int code, ServletRequestImpl req, ServletResponseImpl res) {
        String page = (String) errorPages.get(String.valueOf(code));
        if (page == null || req.getAttribute("weblogic.servlet.errorPage") != null)
            return false;
        req.setAttribute("weblogic.servlet.errorPage", page);
        try {
            if (stubs.get(page) != null)
                ((ServletStubImpl) stubs.get(page)).invokeServlet(req, res);
            else
                dispatch(page.startsWith("/") ? page : "/" + page, req, res, false);
            return true;
        } catch (Exception e) {
            log("Error page '" + page + "' failed", e);
            return false;
        }
    }

    public void registerError(String code, String page) {
        errorPages.put(code, page);
    }

    // files

    /**
     * The file for a path of this context, or null when the path leaves the document root.
     */
    private File getFile(String path) {
        StringTokenizer st = new StringTokenizer(path, "/\\");
        File f = new File(docroot);
        while (st.hasMoreTokens()) {
            String seg = st.nextToken();
            if (seg.equals("..") || seg.indexOf(':') >= 0)
                return null;
            if (!seg.equals("."))
                f = new File(f, seg);
        }
        return f;
    }

    private void serveFile(String path, ServletRequestImpl req, ServletResponseImpl res)
        throws ServletException, IOException
    {
        File f = getFile(path);
        String upper = path.toUpperCase();
        if (f == null || !f.exists() || upper.indexOf("WEB-INF") >= 0
            || upper.indexOf("META-INF") >= 0) {
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        if (f.isDirectory()) {
            if (!path.endsWith("/")) {
                res.sendRedirect(req.getRequestURI() + "/");
                return;
            }
            for (int i = 0; i < indexFiles.length; i++) {
                if (new File(f, indexFiles[i]).isFile()) {
                    dispatch(path + indexFiles[i], req, res, true);
                    return;
                }
            }
            if (HttpServer.indexDirProp.getValue())
                listDirectory(f, req, res);
            else
                res.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }
        long modified = f.lastModified() / 1000 * 1000;
        try {
            if (req.getDateHeader("If-Modified-Since") >= modified) {
                res.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
                return;
            }
        } catch (IllegalArgumentException e) {
        }
        String type = getMimeType(f.getName());
        res.setContentType(type == null ? defaultMimeType : type);
        res.setDateHeader("Last-Modified", modified);
        res.setContentLength((int) f.length());
        InputStream in = new FileInputStream(f);
        try {
            javax.servlet.ServletOutputStream out = res.getOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) > 0)
                out.write(b, 0, n);
        } finally {
            in.close();
        }
    }

    private void listDirectory(File dir, ServletRequestImpl req, ServletResponseImpl res)
        throws IOException
    {
        String uri = weblogic.html.EntityEscape.escapeString(req.getRequestURI());
        StringBuffer sb = new StringBuffer("<TITLE>Index of " + uri + "</TITLE><H2>Index of "
                                           + uri + "</H2><PRE>\n<A HREF=\"../\">../</A>\n");
        String[] names = dir.list();
        java.util.Arrays.sort(names);
        for (int i = 0; i < names.length; i++) {
            File f = new File(dir, names[i]);
            String n = weblogic.html.EntityEscape.escapeString(names[i])
                + (f.isDirectory() ? "/" : "");
            sb.append("<A HREF=\"").append(n).append("\">").append(n).append("</A>  ")
              .append(new Date(f.lastModified())).append("  ")
              .append(f.isDirectory() ? "-" : String.valueOf(f.length())).append('\n');
        }
        sb.append("</PRE>\n");
        res.setContentType("text/html");
        res.getOutputStream().print(sb.toString());
    }

    // ServletContext

    public String getMimeType(String file) {
        int dot = file.lastIndexOf('.');
        if (dot < 0) return null;
        return (String) mimeTypes.get(file.substring(dot + 1).toLowerCase());
    }

    public String getRealPath(String path) {
        File f = getFile(path);
        return f == null ? null : f.getAbsolutePath();
    }

    public URL getResource(String path) throws MalformedURLException {
        File f = getFile(path);
        return f != null && f.exists() ? f.toURI().toURL() : null;
    }

    public InputStream getResourceAsStream(String path) {
        File f = getFile(path);
        try {
            return f != null && f.isFile() ? new FileInputStream(f) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public RequestDispatcher getRequestDispatcher(String path) {
        return path.startsWith("/") ? new RequestDispatcherImpl(this, path, null) : null;
    }

    public RequestDispatcher getNamedDispatcher(String name) {
        return stubs.get(name) == null ? null : new RequestDispatcherImpl(this, null, name);
    }

    public ServletContext getContext(String uri) {
        ServletContextManager m = HttpServer.getServletContextManager();
        return m == null ? null : m.getContext(uri);
    }

    public String getServerInfo() { return HttpServer.SERVER_INFO; }
    public int getMajorVersion() { return 2; }
    public int getMinorVersion() { return 2; }

    /**
     * Deprecated in the servlet API: always null.
     */
    public Servlet getServlet(String name) throws ServletException { return null; }

    /**
     * Deprecated in the servlet API: always empty.
     */
    public Enumeration getServlets() { return new Vector().elements(); }
    public Enumeration getServletNames() { return new Vector().elements(); }

    public String getInitParameter(String name) {
        String v = (String) initParams.get(name);
        return v == null && parent != null ? parent.getInitParameter(name) : v;
    }

    public Enumeration getInitParameterNames() { return initParams.keys(); }

    public Object getAttribute(String name) { return attributes.get(name); }
    public Enumeration getAttributeNames() { return attributes.keys(); }
    public void setAttribute(String name, Object o) { attributes.put(name, o); }
    public void removeAttribute(String name) { attributes.remove(name); }

    public void log(String msg) {
        log.info(name + ": " + msg);
    }

    public void log(Exception e, String msg) {
        log(msg, e);
    }

    public void log(String msg, Throwable t) {
        log.error(name + ": " + msg, t);
    }

    public String toString() {
        return "ServletContext(name=" + name + ",path=" + contextPath + ")";
    }
}
