package weblogic.servlet.internal;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

import weblogic.t3.srvr.HttpServer;

/**
 * The response to one HTTP request: status, headers and cookies, and a body written through the
 * connection's ServletOutputStreamImpl.
 */
public class ServletResponseImpl implements HttpServletResponse {

    private ServletRequestImpl request;
    private ServletOutputStreamImpl out;
    private Socket socket;
    private ServletContextImpl context;
    private int status = SC_OK;
    private String reason;
    private Vector headerNames = new Vector();
    private Vector headerValues = new Vector();
    private Vector cookies = new Vector();
    private int contentLength = -1;
    private String contentType;
    private Locale locale = Locale.getDefault();
    private PrintWriter writer;
    private boolean usedStream;
    private boolean keepAlive;

    public ServletResponseImpl(ServletRequestImpl request, ServletOutputStreamImpl out,
                               Socket socket) {
        this.request = request;
        this.out = out;
        this.socket = socket;
        out.setResponse(this);
        request.setResponse(this);
        keepAlive = request.isKeepAlive() && HttpServer.shouldMaintainKeepAlive();
    }

    void setContext(ServletContextImpl context) {
        this.context = context;
    }

    public Socket getSocket() {
        return socket;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The body length as set, or as sent once the response is done.
     */
    public int getContentLength() {
        return contentLength >= 0 ? contentLength : out.getBytesWritten();
    }

    boolean isHead() {
        return "HEAD".equals(request.getMethod());
    }

    /**
     * Whether the connection stays open for another request after this one.
     */
    boolean isKeepAlive() {
        return keepAlive;
    }

    // headers

    private int indexOfHeader(String name) {
        for (int i = 0; i < headerNames.size(); i++)
            if (((String) headerNames.elementAt(i)).equalsIgnoreCase(name))
                return i;
        return -1;
    }

    public String getHeader(String name) {
        if (name.equalsIgnoreCase("Content-Type"))
            return contentType;
        int i = indexOfHeader(name);
        return i < 0 ? null : (String) headerValues.elementAt(i);
    }

    public boolean containsHeader(String name) {
        return getHeader(name) != null;
    }

    public void setHeader(String name, String value) {
        if (out.isCommitted()) return;
        if (name.equalsIgnoreCase("Content-Type")) {
            contentType = value;
        } else if (name.equalsIgnoreCase("Content-Length")) {
            contentLength = Integer.parseInt(value.trim());
        } else {
            int i;
            while ((i = indexOfHeader(name)) >= 0) {
                headerNames.removeElementAt(i);
                headerValues.removeElementAt(i);
            }
            addHeader(name, value);
        }
    }

    public void addHeader(String name, String value) {
        if (out.isCommitted()) return;
        headerNames.addElement(name);
        headerValues.addElement(value);
    }

    private static String formatDate(long date) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(date));
    }

    public void setDateHeader(String name, long date) {
        setHeader(name, formatDate(date));
    }

    public void addDateHeader(String name, long date) {
        addHeader(name, formatDate(date));
    }

    public void setIntHeader(String name, int value) {
        setHeader(name, String.valueOf(value));
    }

    public void addIntHeader(String name, int value) {
        addHeader(name, String.valueOf(value));
    }

    public void addCookie(Cookie cookie) {
        cookies.addElement(cookie);
    }

    public void setStatus(int sc) {
        setStatus(sc, null);
    }

    public void setStatus(int sc, String msg) {
        if (out.isCommitted()) return;
        status = sc;
        reason = msg;
    }

    public void setContentLength(int len) {
        contentLength = len;
    }

    public void setContentType(String type) {
        contentType = type;
    }

    public String getCharacterEncoding() {
        String enc = null;
        if (contentType != null) {
            int i = contentType.toLowerCase().indexOf("charset=");
            if (i >= 0) {
                enc = contentType.substring(i + 8).trim();
                if (enc.startsWith("\"") && enc.endsWith("\"") && enc.length() > 1)
                    enc = enc.substring(1, enc.length() - 1);
            }
        }
        return enc == null ? "ISO-8859-1" : enc;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }

    // body

    public ServletOutputStream getOutputStream() throws IOException {
        if (writer != null)
            throw new IllegalStateException("getWriter() has already been called");
        usedStream = true;
        return out;
    }

    public PrintWriter getWriter() throws IOException {
        if (usedStream)
            throw new IllegalStateException("getOutputStream() has already been called");
        if (writer == null)
            writer = new PrintWriter(new OutputStreamWriter(out, getCharacterEncoding()));
        return writer;
    }

    public int getBufferSize() {
        return out.getBufferSize();
    }

    public void setBufferSize(int size) {
        out.setBufferSize(size);
    }

    public boolean isCommitted() {
        return out.isCommitted();
    }

    public void flushBuffer() throws IOException {
        if (writer != null) writer.flush();
        out.flush();
    }

    public void reset() {
        out.clearBuffer();
        status = SC_OK;
        reason = null;
        headerNames.removeAllElements();
        headerValues.removeAllElements();
        cookies.removeAllElements();
        contentType = null;
        contentLength = -1;
    }

    void resetBuffer() {
        out.clearBuffer();
    }

    /**
     * Ends the request: flushes the writer and sends what is left.
     */
    void finish() throws IOException {
        if (writer != null) writer.flush();
        out.finish();
    }

    public void sendError(int sc) throws IOException {
        sendError(sc, null);
    }

    /**
     * Sends the context's error page for the code where one is registered, else a short page of
     * its own. Headers and cookies already set go out with it; the body written so far does not.
     */
    public void sendError(int sc, String msg) throws IOException {
        if (out.isCommitted())
            throw new IllegalStateException("Response already committed");
        resetBuffer();
        contentLength = -1;
        setStatus(sc);
        if (context != null && context.sendErrorPage(sc, request, this))
            return;
        setContentType("text/html");
        String text = "<TITLE>" + sc + " " + reasonPhrase(sc) + "</TITLE><H2>" + sc + " "
            + reasonPhrase(sc) + "</H2>" + (msg == null ? "" : msg) + "\n";
        byte[] b = text.getBytes("8859_1");
        out.write(b, 0, b.length);
    }

    public void sendRedirect(String location) throws IOException {
        if (out.isCommitted())
            throw new IllegalStateException("Response already committed");
        resetBuffer();
        contentLength = -1;
        setStatus(SC_MOVED_TEMPORARILY);
        setHeader("Location", absoluteURL(location));
    }

    private String absoluteURL(String location) {
        if (location.indexOf("://") > 0)
            return location;
        String base = request.getScheme() + "://" + request.getServerName() + ":"
            + request.getServerPort();
        if (location.startsWith("/"))
            return base + location;
        String uri = request.getRequestURI();
        return base + uri.substring(0, uri.lastIndexOf('/') + 1) + location;
    }

    // URL rewriting: the session id goes into the URL when the client sent no session cookie

    public String encodeURL(String url) {
        ServletRequestImpl r = request;
        javax.servlet.http.HttpSession s = r.getSession(false);
        if (s == null || r.isRequestedSessionIdFromCookie() || context == null
            || !context.isURLRewritingEnabled())
            return url;
        int q = url.indexOf('?');
        String path = q < 0 ? url : url.substring(0, q);
        String query = q < 0 ? "" : url.substring(q);
        return path + ";" + ServletRequestImpl.SESSION_PARAM + "=" + s.getId() + query;
    }

    public String encodeUrl(String url) {
        return encodeURL(url);
    }

    public String encodeRedirectURL(String url) {
        return encodeURL(url);
    }

    public String encodeRedirectUrl(String url) {
        return encodeURL(url);
    }

    static String reasonPhrase(int sc) {
        switch (sc) {
        case SC_OK: return "OK";
        case SC_CREATED: return "Created";
        case SC_NO_CONTENT: return "No Content";
        case SC_MOVED_PERMANENTLY: return "Moved Permanently";
        case SC_MOVED_TEMPORARILY: return "Moved Temporarily";
        case SC_NOT_MODIFIED: return "Not Modified";
        case SC_BAD_REQUEST: return "Bad Request";
        case SC_UNAUTHORIZED: return "Unauthorized";
        case SC_FORBIDDEN: return "Forbidden";
        case SC_NOT_FOUND: return "Not Found";
        case SC_METHOD_NOT_ALLOWED: return "Method Not Allowed";
        case SC_INTERNAL_SERVER_ERROR: return "Internal Server Error";
        case SC_NOT_IMPLEMENTED: return "Not Implemented";
        case SC_SERVICE_UNAVAILABLE: return "Service Unavailable";
        default: return "";
        }
    }

    /**
     * Called by the stream when it first sends: the status line, the headers and the cookies.
     * A known body length keeps the connection open; otherwise it closes after this response.
     */
    void writeHeaders(OutputStream os, int bodyLength) throws IOException {
        if (contentLength < 0 && bodyLength >= 0)
            contentLength = bodyLength;
        if (contentLength < 0)
            keepAlive = false;
        StringBuffer sb = new StringBuffer(256);
        sb.append(request.getProtocol() != null && request.getProtocol().endsWith("1.1")
                  ? "HTTP/1.1 " : "HTTP/1.0 ")
          .append(status).append(' ')
          .append(reason != null ? reason : reasonPhrase(status)).append("\r\n");
        sb.append("Date: ").append(formatDate(System.currentTimeMillis())).append("\r\n");
        sb.append("Server: ").append(HttpServer.SERVER_INFO).append("\r\n");
        if (contentType != null)
            sb.append("Content-Type: ").append(contentType).append("\r\n");
        if (contentLength >= 0)
            sb.append("Content-Length: ").append(contentLength).append("\r\n");
        sb.append("Connection: ").append(keepAlive ? "Keep-Alive" : "Close").append("\r\n");
        for (int i = 0; i < headerNames.size(); i++)
            sb.append(headerNames.elementAt(i)).append(": ")
              .append(headerValues.elementAt(i)).append("\r\n");
        for (Enumeration e = cookies.elements(); e.hasMoreElements(); )
            sb.append("Set-Cookie: ").append(cookieString((Cookie) e.nextElement())).append("\r\n");
        sb.append("\r\n");
        byte[] b = sb.toString().getBytes("8859_1");
        os.write(b, 0, b.length);
    }

    private static String cookieString(Cookie c) {
        StringBuffer sb = new StringBuffer();
        sb.append(c.getName()).append('=').append(c.getValue());
        if (c.getMaxAge() >= 0)
            sb.append("; expires=").append(formatDate(System.currentTimeMillis()
                                                       + c.getMaxAge() * 1000L));
        if (c.getPath() != null)
            sb.append("; path=").append(c.getPath());
        if (c.getDomain() != null)
            sb.append("; domain=").append(c.getDomain());
        if (c.getSecure())
            sb.append("; secure");
        return sb.toString();
    }
}
