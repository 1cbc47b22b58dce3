package weblogic.servlet.internal;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.Principal;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletInputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import weblogic.servlet.internal.session.SessionContext;
import weblogic.socket.MuxableSocketHTTP;

/**
 * One HTTP request as read from a connection: the request line, the headers, the parameters of
 * the query string and of a form POST, and the session the client names.
 */
public class ServletRequestImpl implements HttpServletRequest {

    /**
     * Name of the session cookie, and of the path parameter that carries the session id in a
     * rewritten URL.
     */
    public static final String SESSION_PARAM = "JSESSIONID";

    private MuxableSocketHTTP connection;
    private ServletContextImpl context;
    private ServletResponseImpl response;
    private String firstLine;
    private String method;
    private String requestURI;
    private String queryString;
    private String protocol;
    private String servletPath = "";
    private String pathInfo;
    private Vector headerNames = new Vector();
    private Vector headerValues = new Vector();
    private Hashtable attributes = new Hashtable();
    private Hashtable parameters;
    private Vector parameterNames;
    private boolean parsePost = true;
    private ServletInputStream inputStream;
    private BufferedReader reader;
    private String requestedSessionId;
    private boolean sessionIdFromCookie;
    private boolean sessionIdFromURL;
    private HttpSession session;
    private String remoteUser;
    private String authType;
    private String characterEncoding;

    public ServletRequestImpl(MuxableSocketHTTP connection) {
        this.connection = connection;
    }

    /**
     * Takes the request line, for example "GET /a/b?x=1 HTTP/1.0". A path parameter carrying the
     * session id is taken out of the URI.
     */
    public void setFirstLine(String line) {
        firstLine = line;
        StringTokenizer st = new StringTokenizer(line, " ");
        method = st.hasMoreTokens() ? st.nextToken() : "GET";
        String uri = st.hasMoreTokens() ? st.nextToken() : "/";
        protocol = st.hasMoreTokens() ? st.nextToken() : "HTTP/0.9";
        int q = uri.indexOf('?');
        if (q >= 0) {
            queryString = uri.substring(q + 1);
            uri = uri.substring(0, q);
        }
        int s = uri.indexOf(";" + SESSION_PARAM + "=");
        if (s >= 0) {
            requestedSessionId = uri.substring(s + SESSION_PARAM.length() + 2);
            sessionIdFromURL = true;
            uri = uri.substring(0, s);
        }
        requestURI = uri;
    }

    public String getFirstLine() {
        return firstLine;
    }

    /**
     * Called for each header line of the request.
     */
    public void setField(String name, String value) {
        headerNames.addElement(name);
        headerValues.addElement(value.trim());
    }

    public void setParsePost(boolean parsePost) {
        this.parsePost = parsePost;
    }

    void setContext(ServletContextImpl context) {
        this.context = context;
    }

    void setResponse(ServletResponseImpl response) {
        this.response = response;
    }

    void setServletPath(String servletPath, String pathInfo) {
        this.servletPath = servletPath;
        this.pathInfo = pathInfo;
    }

    void setRemoteUser(String user, String authType) {
        this.remoteUser = user;
        this.authType = authType;
    }

    boolean isKeepAlive() {
        String c = getHeader("Connection");
        if (protocol != null && protocol.endsWith("1.1"))
            return c == null || !c.equalsIgnoreCase("close");
        return c != null && c.equalsIgnoreCase("keep-alive");
    }

    // headers

    public String getHeader(String name) {
        for (int i = 0; i < headerNames.size(); i++)
            if (((String) headerNames.elementAt(i)).equalsIgnoreCase(name))
                return (String) headerValues.elementAt(i);
        return null;
    }

    public Enumeration getHeaders(String name) {
        Vector v = new Vector();
        for (int i = 0; i < headerNames.size(); i++)
            if (((String) headerNames.elementAt(i)).equalsIgnoreCase(name))
                v.addElement(headerValues.elementAt(i));
        return v.elements();
    }

    public Enumeration getHeaderNames() {
        return headerNames.elements();
    }

    public int getIntHeader(String name) {
        String v = getHeader(name);
        return v == null ? -1 : Integer.parseInt(v);
    }

    public long getDateHeader(String name) {
        String v = getHeader(name);
        if (v == null)
            return -1;
        String[] formats = { "EEE, dd MMM yyyy HH:mm:ss zzz", "EEEE, dd-MMM-yy HH:mm:ss zzz",
                             "EEE MMM d HH:mm:ss yyyy" };
        for (int i = 0; i < formats.length; i++) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(formats[i], Locale.US);
                f.setTimeZone(TimeZone.getTimeZone("GMT"));
                return f.parse(v).getTime();
            } catch (java.text.ParseException e) {
            }
        }
        throw new IllegalArgumentException("Not a date: " + v);
    }

    public Cookie[] getCookies() {
        Vector v = new Vector();
        for (Enumeration e = getHeaders("Cookie"); e.hasMoreElements(); ) {
            StringTokenizer st = new StringTokenizer((String) e.nextElement(), ";,");
            while (st.hasMoreTokens()) {
                String c = st.nextToken().trim();
                int eq = c.indexOf('=');
                if (eq <= 0 || c.startsWith("$")) continue;
                String value = c.substring(eq + 1).trim();
                if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\""))
                    value = value.substring(1, value.length() - 1);
                try {
                    v.addElement(new Cookie(c.substring(0, eq).trim(), value));
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        Cookie[] cookies = new Cookie[v.size()];
        v.copyInto(cookies);
        return cookies;
    }

    // request line and paths

    public String getMethod() { return method; }
    public String getRequestURI() { return requestURI; }
    public String getQueryString() { return queryString; }
    public String getProtocol() { return protocol; }
    public String getServletPath() { return servletPath; }
    public String getPathInfo() { return pathInfo; }

    public String getContextPath() {
        return context == null ? "" : context.getContextPath();
    }

    public String getPathTranslated() {
        return pathInfo == null || context == null ? null : context.getRealPath(pathInfo);
    }

    public String getRealPath(String path) {
        return context == null ? null : context.getRealPath(path);
    }

    public String getScheme() {
        return isSecure() ? "https" : "http";
    }

    public boolean isSecure() {
        Socket s = connection == null ? null : connection.getSocket();
        return s != null && s.getClass().getName().indexOf("SSL") >= 0;
    }

    public String getServerName() {
        String host = getHeader("Host");
        if (host != null) {
            int c = host.indexOf(':');
            return c < 0 ? host : host.substring(0, c);
        }
        Socket s = connection == null ? null : connection.getSocket();
        return s == null ? "localhost" : s.getLocalAddress().getHostName();
    }

    public int getServerPort() {
        String host = getHeader("Host");
        if (host != null && host.indexOf(':') >= 0)
            return Integer.parseInt(host.substring(host.indexOf(':') + 1).trim());
        Socket s = connection == null ? null : connection.getSocket();
        return s == null ? 80 : s.getLocalPort();
    }

    public String getRemoteAddr() {
        Socket s = connection == null ? null : connection.getSocket();
        return s == null ? null : s.getInetAddress().getHostAddress();
    }

    public String getRemoteHost() {
        Socket s = connection == null ? null : connection.getSocket();
        return s == null ? null : s.getInetAddress().getHostName();
    }

    // body

    public int getContentLength() {
        String v = getHeader("Content-Length");
        return v == null ? -1 : Integer.parseInt(v.trim());
    }

    public String getContentType() {
        return getHeader("Content-Type");
    }

    public String getCharacterEncoding() {
        if (characterEncoding == null) {
            String ct = getContentType();
            int i = ct == null ? -1 : ct.toLowerCase().indexOf("charset=");
            if (i >= 0)
                characterEncoding = ct.substring(i + 8).trim();
        }
        return characterEncoding;
    }

    public ServletInputStream getInputStream() throws IOException {
        if (reader != null)
            throw new IllegalStateException("getReader() has already been called");
        if (inputStream == null) {
            int len = getContentLength();
            final InputStream in = connection.getPostInputStream(len < 0 ? 0 : len);
            inputStream = new ServletInputStream() {
                public int read() throws IOException { return in.read(); }
                public int read(byte[] b, int off, int n) throws IOException {
                    return in.read(b, off, n);
                }
            };
        }
        return inputStream;
    }

    public BufferedReader getReader() throws IOException {
        if (reader == null) {
            String enc = getCharacterEncoding();
            InputStream in = getInputStream();
            reader = new BufferedReader(enc == null ? new InputStreamReader(in, "8859_1")
                                        : new InputStreamReader(in, enc));
        }
        return reader;
    }

    // parameters

    /**
     * Parameters come from the query string and, for a form POST, from the body, which is then
     * read at the first call.
     */
    private void parseParameters() {
        if (parameters != null)
            return;
        parameters = new Hashtable();
        parameterNames = new Vector();
        if (queryString != null)
            parseQuery(queryString);
        String ct = getContentType();
        if (parsePost && "POST".equals(method) && ct != null
            && ct.toLowerCase().startsWith("application/x-www-form-urlencoded")
            && inputStream == null) {
            try {
                int len = getContentLength();
                InputStream in = getInputStream();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] b = new byte[1024];
                int n;
                while ((len < 0 || bos.size() < len)
                       && (n = in.read(b, 0, len < 0 ? b.length
                                       : Math.min(b.length, len - bos.size()))) > 0)
                    bos.write(b, 0, n);
                parseQuery(bos.toString("8859_1"));
            } catch (IOException e) {
                if (context != null)
                    context.log("Error reading POST data", e);
            }
        }
    }

    /**
     * Parameters that a forward or include adds to those of the request; their values come
     * before the request's own of the same name. The request's own are kept as they were.
     */
    void addQueryParameters(String query) {
        parseParameters();
        Hashtable own = parameters;
        Vector ownNames = parameterNames;
        parameters = new Hashtable();
        parameterNames = new Vector();
        parseQuery(query);
        for (int i = 0; i < ownNames.size(); i++) {
            String name = (String) ownNames.elementAt(i);
            Vector values = (Vector) parameters.get(name);
            if (values == null) {
                values = new Vector();
                parameters.put(name, values);
                parameterNames.addElement(name);
            }
            values.addAll((Vector) own.get(name));
        }
    }

    /**
     * The parameters as they are, read first if need be, for an include to put back with
     * setParameterState once it returns.
     */
    Object[] getParameterState() {
        parseParameters();
        return new Object[] { parameters, parameterNames };
    }

    void setParameterState(Object[] state) {
        parameters = (Hashtable) state[0];
        parameterNames = (Vector) state[1];
    }

    private void parseQuery(String query) {
        StringTokenizer st = new StringTokenizer(query, "&");
        while (st.hasMoreTokens()) {
            String pair = st.nextToken();
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            Vector values = (Vector) parameters.get(name);
            if (values == null) {
                values = new Vector();
                parameters.put(name, values);
                parameterNames.addElement(name);
            }
            values.addElement(value);
        }
    }

    private String decode(String s) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '+') {
                bos.write(' ');
            } else if (c == '%' && i + 2 < s.length()) {
                try {
                    bos.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                    i += 2;
                } catch (NumberFormatException e) {
                    bos.write(c);
                }
            } else {
                bos.write(c);
            }
        }
        String enc = getCharacterEncoding();
        try {
            return enc == null ? bos.toString("8859_1") : bos.toString(enc);
        } catch (UnsupportedEncodingException e) {
            return bos.toString();
        }
    }

    public String getParameter(String name) {
        String[] v = getParameterValues(name);
        return v == null ? null : v[0];
    }

    public String[] getParameterValues(String name) {
        parseParameters();
        Vector values = (Vector) parameters.get(name);
        if (values == null)
            return null;
        String[] v = new String[values.size()];
        values.copyInto(v);
        return v;
    }

    public Enumeration getParameterNames() {
        parseParameters();
        return parameterNames.elements();
    }

    // attributes

    public Object getAttribute(String name) { return attributes.get(name); }
    public Enumeration getAttributeNames() { return attributes.keys(); }
    public void setAttribute(String name, Object o) { attributes.put(name, o); }
    public void removeAttribute(String name) { attributes.remove(name); }

    public Locale getLocale() {
        Enumeration e = getLocales();
        return (Locale) e.nextElement();
    }

    /**
     * The languages of Accept-Language in the order given, or the server's default locale.
     */
    public Enumeration getLocales() {
        Vector v = new Vector();
        String al = getHeader("Accept-Language");
        if (al != null) {
            StringTokenizer st = new StringTokenizer(al, ",");
            while (st.hasMoreTokens()) {
                String l = st.nextToken().trim();
                int semi = l.indexOf(';');
                if (semi >= 0) l = l.substring(0, semi).trim();
                if (l.length() == 0 || l.equals("*")) continue;
                int dash = l.indexOf('-');
                v.addElement(dash < 0 ? new Locale(l, "")
                             : new Locale(l.substring(0, dash), l.substring(dash + 1)));
            }
        }
        if (v.size() == 0)
            v.addElement(Locale.getDefault());
        return v.elements();
    }

    public RequestDispatcher getRequestDispatcher(String path) {
        if (context == null)
            return null;
        if (!path.startsWith("/")) {
            String base = servletPath + (pathInfo == null ? "" : pathInfo);
            path = base.substring(0, base.lastIndexOf('/') + 1) + path;
        }
        return context.getRequestDispatcher(path);
    }

    // sessions

    /**
     * The session id the client sent, in the cookie or else in the URL.
     */
    public String getRequestedSessionId() {
        if (!sessionIdFromURL && !sessionIdFromCookie) {
            Cookie[] cookies = getCookies();
            for (int i = 0; i < cookies.length; i++) {
                if (SESSION_PARAM.equals(cookies[i].getName())) {
                    requestedSessionId = cookies[i].getValue();
                    sessionIdFromCookie = true;
                    break;
                }
            }
        }
        return requestedSessionId;
    }

    public boolean isRequestedSessionIdFromCookie() {
        getRequestedSessionId();
        return sessionIdFromCookie;
    }

    public boolean isRequestedSessionIdFromURL() {
        getRequestedSessionId();
        return sessionIdFromURL;
    }

    public boolean isRequestedSessionIdFromUrl() {
        return isRequestedSessionIdFromURL();
    }

    public boolean isRequestedSessionIdValid() {
        String id = getRequestedSessionId();
        return id != null && context != null && context.getSessionContext().getSession(id) != null;
    }

    public HttpSession getSession() {
        return getSession(true);
    }

    /**
     * The client's session if it is still valid; else, when asked, a new one whose id goes back
     * in a cookie.
     */
    public HttpSession getSession(boolean create) {
        if (session != null && ((weblogic.servlet.internal.session.SessionData) session).isValid())
            return session;
        session = null;
        if (context == null)
            return null;
        SessionContext sc = context.getSessionContext();
        String id = getRequestedSessionId();
        if (id != null)
            session = sc.getSession(id);
        if (session == null && create) {
            session = sc.getNewSession();
            if (session != null && response != null) {
                Cookie c = new Cookie(SESSION_PARAM, session.getId());
                c.setPath("/");
                response.addCookie(c);
            }
        }
        return session;
    }

    /**
     * Lets the session store write back what the request changed.
     */
    void syncSession() {
        if (session != null && context != null)
            context.getSessionContext().sync(session);
    }

    // security

    public String getRemoteUser() { return remoteUser; }
    public String getAuthType() { return authType; }

    public Principal getUserPrincipal() {
        if (remoteUser == null)
            return null;
        final String name = remoteUser;
        return new Principal() {
            public String getName() { return name; }
            public String toString() { return name; }
        };
    }

    public boolean isUserInRole(String role) {
        return remoteUser != null && context != null && context.isUserInRole(remoteUser, role);
    }
}
