/*
 * Carries a named result value on tunneled HTTP messages in two places: as its own header, and as
 * a parameter inside an x-weblogic/internal Content-Type. The getter reads the plain header first
 * and falls back to parsing the Content-Type. The setter writes both, so a reader can still
 * recover the value when only the Content-Type gets through.
 */
package weblogic.socket;

import java.net.URLConnection;

import javax.servlet.ServletResponse;

import weblogic.servlet.internal.ServletResponseImpl;

final class JVMSocketHTTPUtils implements TunnelingConstants  {

  private static final boolean debug   = true;
  private static final boolean verbose = true;

  private JVMSocketHTTPUtils() {}

  static String getWlResult(URLConnection connX) {
    return getHeaderField("wl-result", connX);
  }

  static String getHeaderField(String headerName, URLConnection connX) {
    String val = connX.getHeaderField(headerName);
    if (val == null) {
      // fall back to the value carried inside the content type
      String contType = connX.getHeaderField("Content-Type");
      if (contType != null) {
        // Parse content type: x-weblogic/internal;wl-result=OK;whatever
        String eq = headerName+"=";
        // Example: with name wl-result and Content-Type x-weblogic/internal;wl-result=OK;x, idx
        // lands on the parameter, end on the next semicolon, and the value is OK; with no later
        // semicolon the value runs to the end.
        int idx = contType.indexOf(eq);
        if (idx != -1) {
          int end = contType.indexOf(";", idx);
          if (end == -1) end = contType.length();
          val = contType.substring(idx+eq.length(), end);
        }
      }
    }
    return val;
  }

  static void setWlResult(ServletResponse resp, String newResult) {
    setHeaderField(resp, "wl-result", newResult);
  }

  static void setHeaderField(ServletResponse _resp, String headerName, String newVal) {
    if (headerName == null || newVal == null) return;

    // The cast means the response must be a ServletResponseImpl; any other type fails here with
    // ClassCastException.
    ServletResponseImpl resp = (ServletResponseImpl)_resp;
    String contVal = resp.getHeader("Content-Type");
    if (contVal != null && contVal.startsWith("x-weblogic/internal")) {
      contVal = contVal+";"+headerName+"="+newVal;
    } else {
      // no content type or content type is not internal, replace it
      contVal = "x-weblogic/internal;"+headerName+"="+newVal;
    }
    resp.setHeader("Content-Type", contVal);

    // set the header field itself as well
    resp.setHeader(headerName, newVal);
  }
}
