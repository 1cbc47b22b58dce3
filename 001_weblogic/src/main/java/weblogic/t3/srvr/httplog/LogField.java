package weblogic.t3.srvr.httplog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import weblogic.servlet.internal.ServletRequestImpl;
import weblogic.servlet.internal.ServletResponseImpl;

/**
 * One field of an Extended Log Format line: date, time, c-ip, c-dns, s-ip, s-dns, cs-method,
 * cs-uri, cs-uri-stem, cs-uri-query, cs-username, sc-status, bytes, or cs(Header) for a request
 * header. An unknown field, or one with no value, logs as null.
 */
public class LogField {

    private String name;

    public LogField(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private static String gmt(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date());
    }

    public String logField(ServletRequestImpl req, ServletResponseImpl res) {
        if (name.equals("date")) return gmt("yyyy-MM-dd");
        if (name.equals("time")) return gmt("HH:mm:ss");
        if (name.equals("c-ip")) return req.getRemoteAddr();
        if (name.equals("c-dns")) return req.getRemoteHost();
        if (name.equals("s-ip")) {
            java.net.Socket s = res.getSocket();
            return s == null ? null : s.getLocalAddress().getHostAddress();
        }
        if (name.equals("s-dns")) return req.getServerName();
        if (name.equals("cs-method")) return req.getMethod();
        if (name.equals("cs-uri")) {
            String q = req.getQueryString();
            return q == null ? req.getRequestURI() : req.getRequestURI() + "?" + q;
        }
        if (name.equals("cs-uri-stem")) return req.getRequestURI();
        if (name.equals("cs-uri-query")) return req.getQueryString();
        if (name.equals("cs-username")) return req.getRemoteUser();
        if (name.equals("sc-status")) return String.valueOf(res.getStatus());
        if (name.equals("bytes")) return String.valueOf(res.getContentLength());
        if (name.startsWith("cs(") && name.endsWith(")"))
            return req.getHeader(name.substring(3, name.length() - 1));
        return null;
    }
}
