/*
 * Servlet that answers every request with a fixed HTML page showing a centered splash image on a
 * pale background; the console frameset loads it into the properties frame at start.
 */
package weblogic.console;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class blank extends HttpServlet
{
    private boolean _verbose = false;
    /**
     * Once set, later init calls return at once, so super.init and parameter reading run only once
     * per instance.
     */
    private boolean _init = false;

    public synchronized void init(ServletConfig config)
      throws ServletException
    {
        if(_init) return;
        _init=true;

        super.init(config);
        String val;

        val = config.getInitParameter("verbose");
        // Only the exact text "true" turns on logging; a missing or different value leaves it off.
        if (val != null && val.equals("true")) _verbose = true;

         if (_verbose) log("param verbose initialized to: " + _verbose);
    }

       /**
        * Overriding service itself means GET, POST and all other methods get this same page.
        */
       public void service(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        ServletOutputStream out = response.getOutputStream();
        out.print("<html>\r\n"+
"<head>\r\n"+
"<title>Blank</title>\r\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\r\n"+
"</head>\r\n"+
"\r\n"+
"<body bgcolor=\"#FFFFCC\">\r\n"+
"<center>\r\n"+
"  <img src=\"/classes/weblogic/graphics/splash.gif\">\r\n"+
"</center>\r\n"+
"</body>\r\n"+
"</html>\r\n");
    }

}
