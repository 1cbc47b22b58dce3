/*
 * Servlet that writes the console's top-level frameset: a banner row over two columns, with the
 * object list in a frame named "objects" and a frame named "properties" that first loads the blank
 * page. Each frame URL goes through encodeUrl, so the session created here can be carried in the
 * URL as well as by cookie. Its init reads the same verbose flag as the other console servlets.
 */
package weblogic.console;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.utils.StringUtils;

public class console extends HttpServlet
{
    private boolean _verbose = false;
    private boolean _init = false;

    public synchronized void init(ServletConfig config)
      throws ServletException
    {
        if(_init) return;
        _init=true;

        super.init(config);
        String val;

        val = config.getInitParameter("verbose");
        if (val != null && val.equals("true")) _verbose = true;

         if (_verbose) log("param verbose initialized to: " + _verbose);
    }

       public void service(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        ServletOutputStream out = response.getOutputStream();
        out.print("<html>\r\n"+
"<title>WebLogic Console</title>\r\n");

		// The session must exist before the frame URLs are encoded, or encodeUrl has no session id
		// to add; the objects and properties servlets store and look up managed objects in this
		// shared session.
		request.getSession(true);

		// The outer frameset gives the banner 125 pixels and the rest 742; the inner one splits
		// columns 150 and 472.
		out.print("\r\n"+
"\r\n"+
"<frameset rows=\"125,742\" cols=\"*\"> \r\n"+
"  <frame src=\"");
		out.print(StringUtils.valueOf(response.encodeUrl("consolebanner.html")));
		out.print("\">\r\n"+
"  <frameset cols=\"150,472\" rows=\"*\">\r\n"+
"    <frame src=\"");
		// The left frame lists objects, and its links target the frame named "properties" set up
		// next.
		out.print(StringUtils.valueOf(response.encodeUrl("objects")));
		out.print("\" name=\"objects\">\r\n"+
"    <frame src=\"");
		out.print(StringUtils.valueOf(response.encodeUrl("blank")));
		out.print("\" name=\"properties\">  \r\n"+
"  </frameset>  \r\n"+
"</frameset>\r\n"+
"<noframes><body bgcolor=\"#FFFFFF\">\r\n"+
"\r\n"+
"</noframes>\r\n"+
"</html>\r\n");
    }

}
