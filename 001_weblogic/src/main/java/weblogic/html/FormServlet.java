/*
 * Collects form fields from a request's body and its query string into a Hashtable that maps each
 * name to its value, then hands the table to sendResponse. Subclasses override sendResponse to
 * produce output; the base version only prints a line. The body is read first, to its declared
 * length, and the query string is added after an '&'. A name that appears in both therefore ends
 * with the query string's value, because later puts replace earlier ones.
 */
package weblogic.html;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.utils.RfcUtils;

public class FormServlet extends HttpServlet   {

    /**
     * This flag is public and static, so setting it turns tracing to standard output on or off for
     * every instance.
     */
    public static boolean verbose=false;

      public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
           DataInputStream in = new DataInputStream( request.getInputStream() );
           // A new table on every call so pairs from another request don't appear.
           Hashtable fields = new Hashtable();

           String incoming = null;
           int cLen = request.getContentLength();
           // A content length of -1 means the length is unknown; in that case the body is not read
           // and only the query string is parsed.
           if (cLen != -1) {
               if (verbose) System.out.println("contentLength = "+cLen);
               // readBody reads exactly cLen bytes and throws EOFException if the stream ends
               // first.
               byte[] inBytes = readBody(in, cLen);
               // skip any bytes still available
               if (in.available() > 0)
                   in.skip(in.available());
               // This deprecated constructor turns each byte into a char whose high byte is 0, so
               // no charset decoding is applied.
               incoming = new String(inBytes,0);
           }
           // append query string parameters
           String query = request.getQueryString();
           if(query != null && query.length() >0) {
             if(incoming != null && incoming.length() != 0) {
               incoming += "&" + query;
             } else {
               incoming = query;
             }
           }

           if (verbose) System.out.println("formservlet got : "+incoming);
           if (incoming != null) {
               StringTokenizer tk = new StringTokenizer(incoming,"&");
               while (tk.hasMoreTokens()) {
                   String token = tk.nextToken();
                   // A token with no '=' becomes a key whose value is "". Keys are never
                   // unescaped; only values are. For example, "a=x+y" stores a with the value "x
                   // y" after RfcUtils.unescape.
                   int posEquals = token.indexOf("=");
                   String key=token;
                   String val="";
                   if (posEquals != -1) {
                      val = token.substring(posEquals+1);
                      val = val.replace('+',' '); // '+' encodes a space
                      val = RfcUtils.unescape(val);
                      key = token.substring(0,posEquals);
                   }

                   if (verbose) System.out.println("got form element <"+key+">=<"+val+">");
                   fields.put(key,val);
               }
           }
           sendResponse(request,response, fields);

       }

      private static byte[] readBody(DataInputStream in, int len) throws IOException {
          // The initial capacity is capped at 8192, so a large declared length does not allocate
          // its full size up front.
          ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(len, 8192));
          byte[] buf = new byte[8192];
          int remaining = len;
          while (remaining > 0) {
              // Each read asks for no more than the bytes still owed, so the loop never reads past
              // the declared body length.
              int n = in.read(buf, 0, Math.min(buf.length, remaining));
              if (n < 0)
                  throw new EOFException();
              out.write(buf, 0, n);
              remaining -= n;
          }
          return out.toByteArray();
      }

      /**
       * This hook drops the request and delegates to the two-argument form, so a subclass may
       * override either one.
       */
      public void sendResponse(HttpServletRequest request,HttpServletResponse res, Hashtable fields) throws java.io.IOException {
          sendResponse(res,fields);
      }

      public void sendResponse(HttpServletResponse res, Hashtable fields) throws java.io.IOException {
          System.out.println("Empty Response");
      }
      public String getServletInfo() {
        return "<none>";
      }

}
