package weblogic.utils.http;

import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;

import java.io.IOException;
import java.util.Date;
import java.util.StringTokenizer;

import weblogic.utils.Hex;
import weblogic.utils.StringUtils;
import weblogic.utils.UnsyncStringBuffer;
import weblogic.utils.encoders.BASE64Decoder;

/**
 * This class parses request headers and query strings.
 *
 */
public final class HttpParsing {

    private HttpParsing() {
        // private
    }

    /**
     * Parse values from the basic auth header
     */
    public static String[] getAuthInfo(String authStr) {
        // Authorization: Basic dGVzdDp0ZXN0
        if (authStr == null) {
            return null;
        }
        String[] auth = StringUtils.split(authStr, ' ');
        if (auth.length >= 2 && "Basic".equals(auth[0]) && auth[1] != null) {
            byte[] decoded = null;
            try {
                decoded = (new BASE64Decoder()).decodeBuffer(auth[1]);
            } catch (IOException ioe) {
                return null;
            }
            int colonNdx = 0;
            while (colonNdx < decoded.length && decoded[colonNdx] != ':') {
                colonNdx++;
            }
            if (colonNdx >= decoded.length-1) {
                return null;
            }
            String[] userpass = new String[2];
            userpass[0] = new String(decoded, 0, 0, colonNdx);

            userpass[1] = new String(decoded, 0, colonNdx+1, decoded.length-colonNdx-1);
            return userpass;
        }
        return null;
    }

    /** Parse the QUERY_STRING from a GET
     * @return the parsed string. Never returns <code>null</code>.
     */
    public static Map parseQueryString(String queryString) {
        Map result = new HashMap();
        parseQueryString(queryString, result);
        return result;
    }

    public static void parseQueryString(String queryString, Map map) {
        String keyvalue;
        StringTokenizer qstok = new StringTokenizer(
                                   queryString.replace('+', ' '), "&");
        while (qstok.hasMoreTokens()) {
            keyvalue = qstok.nextToken();
            String pair[] = StringUtils.split(keyvalue, '=');
            map.put(unescape(pair[0]), unescape(pair[1]));
        }
    }

    public static void prependQueryString(String queryString,
                                            QueryParams map) {
        String keyvalue;
        StringTokenizer qstok = new StringTokenizer(
                                   queryString.replace('+', ' '), "&");
        while (qstok.hasMoreTokens()) {
            keyvalue = qstok.nextToken();
            String pair[] = StringUtils.split(keyvalue, '=');
            map.prepend(unescape(pair[0]), unescape(pair[1]));
        }
    }


    /**
    * Build the QUERY_STRING for a GET.
    * @param parameters  the parsed values for the query string. Must not be
    * <code>null</code>.
    * @return the query string. Never returns <code>null</code>.
    */

    public static String buildQueryString(Map parameters) {
        StringBuffer qsb = new StringBuffer();
        Iterator ents = parameters.entrySet().iterator();
        while(ents.hasNext()) {
            Map.Entry next = (Map.Entry)ents.next();
            String name = (String)next.getKey();
            String value = (String)next.getValue();

            qsb.append(escape(name) + "=" + escape(value));
            if (ents.hasNext()) {
                qsb.append("&");
            }
        }
        return qsb.toString().replace(' ', '+');
    }

    public static String makeURI(String path, String[][] params) {
        UnsyncStringBuffer u = new UnsyncStringBuffer(path);
        if (path.indexOf('?') < 0) {
            u.append('?');
        } else if (params.length > 0 && !path.endsWith("?") && !path.endsWith("&")) {
            u.append('&');
        }
        int z = params.length;
        for (int j=0;j<z;j++) {
            u.append(escape(params[j][0]));
            u.append('=');
            u.append(escape(params[j][1]));
            if (j<z-1) {
                u.append('&');
            }
        }
        return u.toString();
    }

    public static String escape(String s) {
        int len = s.length();
        byte target[] = new byte[len];
        s.getBytes(0, len, target, 0);
        StringBuffer res = new StringBuffer(target.length+16);
        for (int i=0;i<target.length; i++) {
            byte b = target[i];
            if (isUnsafe(b & 0xff) || b == '&' || b == '=' || b == '+') {
                res.append("%" + Hex.asHex(b));
            } else {
                res.append(s.charAt(i));
            }
        }
        String tr = res.toString();
        tr = tr.replace(' ', '+');
        return tr;
    }

    public static String unescape(String s) {
        int len = s.length();
        int i = 0;
        int j = 0;
        byte target[] = new byte[len];
        s.getBytes(0, len, target, 0);
        while (i<len) {
            if (target[i] == '%' && i+2<len
    && Hex.isHexChar(target[i+1]) && Hex.isHexChar(target[i+2])) {
                target[j] = (byte)(
                    (Hex.hexValueOf(target[i+1])<<4)+
                    Hex.hexValueOf(target[i+2]));
                i += 2;
            } else {
                target[j] = target[i];
            }
            i++;
            j++;
        }
        return new String(target, 0, 0, j);
    }

    public static final boolean isUnsafe(int c) {
        if ((c>='\u0000' && c<='\u001f') || (c>='\u007f' && c<='\u00ff')) {
            return true;
        }
        switch (c) {
        case '"': case '#': case '%': case ';': case '<': case '>':
        case '?': case '[': case '\\': case ']': case '^': case '`':
        case '{': case '|': case '}': case '~':
            return true;
        }
        return false;
    }

    /**
     * Format the current time into HTTP date format:<br>
     * <pre>
     * wkdy, dd mon yyyy hh:mm:ss GMT
     * </pre>
     */
    public static String currentDateString() {
        return httpDateString(new Date().getTime());
    }

    /** Format a date into HTTP date format.
     */
    public static String httpDateString(long millis) {
        return httpDateString(new Date(millis), millis);
    }

    public static String httpDateString(Date when, long millis) {
        // shift the local time fields to GMT
        when.setTime(millis+when.getTimezoneOffset()*60*1000);

        UnsyncStringBuffer u = new UnsyncStringBuffer();
        u.append(wkdays[when.getDay()])
            .append(", ")
            .append(twoDigit(when.getDate()))
            .append(" ")
            .append(months[when.getMonth()])
            .append(" ")
            .append(when.getYear()+1900)
            .append(" ")
            .append(twoDigit(when.getHours()))
            .append(":")
            .append(twoDigit(when.getMinutes()))
            .append(":")
            .append(twoDigit(when.getSeconds()))
            .append(" ")
            .append("GMT");
        return u.toString();
    }

    private final static String[] wkdays =
        {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    private final static String[] months =
        {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep",
         "Oct", "Nov", "Dec"};

    private static String twoDigit(int n) {
        if (n < 10) {
            return "0"+n;
        } else {
            return String.valueOf(n);
        }
    }
}
