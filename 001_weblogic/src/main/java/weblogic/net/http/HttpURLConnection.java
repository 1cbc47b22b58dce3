package weblogic.net.http;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.util.Vector;

/**
 * An HTTP/1.0 client connection: one request (with the body written to getOutputStream, if
 * any), then the status line, headers and body of the response. A 401 answer is reported as
 * HttpUnauthorizedException, any other status of 400 and above as an IOException.
 */
public class HttpURLConnection extends java.net.HttpURLConnection {

    private Socket socket;
    private ByteArrayOutputStream body;
    private InputStream in;
    private Vector keys = new Vector();
    private Vector values = new Vector();
    private java.util.Map props;
    private String auth;

    public HttpURLConnection(URL u) {
        super(u);
    }

    public void connect() throws IOException {
        if (connected) return;
        props = getRequestProperties();
        auth = getRequestProperty("Authorization");
        int port = url.getPort() < 0 ? 80 : url.getPort();
        socket = new Socket(url.getHost(), port);
        if (getReadTimeout() > 0) socket.setSoTimeout(getReadTimeout());
        connected = true;
    }

    public OutputStream getOutputStream() throws IOException {
        if (!doOutput)
            throw new IOException("Output not enabled: call setDoOutput(true)");
        if ("GET".equals(method)) method = "POST";
        if (body == null) body = new ByteArrayOutputStream();
        return body;
    }

    private void send() throws IOException {
        if (in != null) return;
        connect();
        StringBuffer sb = new StringBuffer();
        String file = url.getFile();
        sb.append(method).append(' ').append(file.length() == 0 ? "/" : file)
          .append(" HTTP/1.0\r\n");
        sb.append("Host: ").append(url.getHost())
          .append(url.getPort() < 0 ? "" : ":" + url.getPort()).append("\r\n");
        for (java.util.Iterator i = props.keySet().iterator(); i.hasNext(); ) {
            String k = (String) i.next();
            for (java.util.Iterator v = ((java.util.List) props.get(k)).iterator(); v.hasNext(); )
                sb.append(k).append(": ").append(v.next()).append("\r\n");
        }
        if (url.getUserInfo() != null && auth == null)
            sb.append("Authorization: Basic ").append(java.util.Base64.getEncoder()
                .encodeToString(url.getUserInfo().getBytes("8859_1"))).append("\r\n");
        if (body != null)
            sb.append("Content-Length: ").append(body.size()).append("\r\n");
        sb.append("\r\n");
        OutputStream out = socket.getOutputStream();
        out.write(sb.toString().getBytes("8859_1"));
        if (body != null) body.writeTo(out);
        out.flush();

        InputStream raw = new java.io.BufferedInputStream(socket.getInputStream());
        String status = readLine(raw);
        if (status == null)
            throw new IOException("No response from " + url);
        keys.addElement(null);
        values.addElement(status);
        int sp = status.indexOf(' ');
        try {
            responseCode = Integer.parseInt(status.substring(sp + 1, sp + 4));
        } catch (Exception e) {
            disconnect();
            throw new IOException("Bad status line from " + url + ": " + status);
        }
        responseMessage = status.length() > sp + 5 ? status.substring(sp + 5) : "";
        String line;
        while ((line = readLine(raw)) != null && line.length() > 0) {
            int c = line.indexOf(':');
            if (c <= 0) continue;
            keys.addElement(line.substring(0, c).trim());
            values.addElement(line.substring(c + 1).trim());
        }
        String cl = header("Content-Length");
        final int len = cl == null ? -1 : Integer.parseInt(cl);
        in = len < 0 ? raw : new FilterInputStream(raw) {
            int left = len;
            public int read() throws IOException {
                if (left <= 0) return -1;
                int b = super.read();
                if (b >= 0) left--;
                return b;
            }
            public int read(byte[] b, int off, int n) throws IOException {
                if (left <= 0) return -1;
                n = super.read(b, off, Math.min(n, left));
                if (n > 0) left -= n;
                return n;
            }
        };
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuffer sb = new StringBuffer();
        int c;
        while ((c = in.read()) >= 0 && c != '\n')
            if (c != '\r') sb.append((char) c);
        return c < 0 && sb.length() == 0 ? null : sb.toString();
    }

    public InputStream getInputStream() throws IOException {
        send();
        if (responseCode >= 400) disconnect();
        if (responseCode == HTTP_UNAUTHORIZED)
            throw new HttpUnauthorizedException("Unauthorized: " + url);
        if (responseCode >= 400)
            throw new IOException("Server returned HTTP response code: " + responseCode
                                  + " for URL: " + url);
        return in;
    }

    public int getResponseCode() throws IOException {
        send();
        return responseCode;
    }

    public String getHeaderField(String name) {
        try {
            send();
        } catch (IOException e) {
            return null;
        }
        return header(name);
    }

    private String header(String name) {
        for (int i = values.size() - 1; i >= 0; i--)
            if (keys.elementAt(i) != null && ((String) keys.elementAt(i)).equalsIgnoreCase(name))
                return (String) values.elementAt(i);
        return null;
    }

    public String getHeaderFieldKey(int n) {
        try {
            send();
        } catch (IOException e) {
            return null;
        }
        return n < keys.size() ? (String) keys.elementAt(n) : null;
    }

    public String getHeaderField(int n) {
        try {
            send();
        } catch (IOException e) {
            return null;
        }
        return n < values.size() ? (String) values.elementAt(n) : null;
    }

    public void disconnect() {
        try {
            if (socket != null) socket.close();
        } catch (IOException e) {
        }
    }

    public boolean usingProxy() {
        return false;
    }
}
