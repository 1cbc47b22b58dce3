package weblogic.servlet.internal;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletException;

import weblogic.common.internal.ThreadStorage;
import weblogic.socket.MuxableSocketHTTP;
import weblogic.t3.srvr.HttpServer;

/**
 * Holds the servlet contexts of the server by context path and serves the requests of HTTP
 * connections: each request goes to the context whose path is the longest prefix of its URI,
 * and to the default context when none matches.
 */
public class ServletContextManager {

    private boolean verbose;
    private ServletContextImpl defaultContext;
    private Hashtable contexts = new Hashtable();

    public ServletContextManager(boolean verbose) {
        this.verbose = verbose;
    }

    public void setDefaultContext(ServletContextImpl context) {
        defaultContext = context;
    }

    public ServletContextImpl getDefaultContext() {
        return defaultContext;
    }

    /**
     * A context without a path of its own is reached under its name.
     */
    public void registerContext(ServletContextImpl context) {
        if (context.getContextPath().length() == 0)
            context.setContextPath("/" + context.getName());
        contexts.put(context.getContextPath(), context);
    }

    public ServletContextImpl getContext(String uri) {
        ServletContextImpl best = null;
        for (Enumeration e = contexts.elements(); e.hasMoreElements(); ) {
            ServletContextImpl c = (ServletContextImpl) e.nextElement();
            String p = c.getContextPath();
            if ((uri.equals(p) || uri.startsWith(p + "/"))
                && (best == null || p.length() > best.getContextPath().length()))
                best = c;
        }
        return best != null ? best : defaultContext;
    }

    /**
     * Reads one request from the connection, serves it and logs it. Returns whether the
     * connection is kept for another request. The request runs as guest, not as the user of
     * the thread's last request, unless its basic authentication names its user.
     */
    public int invokeServlet(MuxableSocketHTTP sock) throws IOException, ServletException {
        ThreadStorage.current().setUser(null);
        ServletRequestImpl req = new ServletRequestImpl(sock);
        String firstLine = sock.parseHttpHeaders(req);
        if (firstLine == null)
            return MuxableSocketHTTP.CLOSE;
        req.setFirstLine(firstLine);
        ServletOutputStreamImpl out = sock.getServletOutputStream();
        ServletResponseImpl res = new ServletResponseImpl(req, out, sock.getSocket());
        ServletContextImpl context = getContext(req.getRequestURI());
        req.setContext(context);
        res.setContext(context);
        if (verbose && context != null)
            context.log("Request: " + firstLine);
        try {
            if (context == null)
                res.sendError(ServletResponseImpl.SC_NOT_FOUND);
            else
                context.invokeServlet(req, res);
            res.finish();
        } finally {
            sock.blowChunks();
        }
        HttpServer.log(req, res);
        return res.isKeepAlive() ? MuxableSocketHTTP.CONTINUE : MuxableSocketHTTP.CLOSE;
    }
}
