/*
 * Servlet that renders the console's left navigation frame: a link for the server, then a table of
 * the server object's direct sub-objects, each with an icon and a link. Every link opens the
 * properties servlet in the "properties" frame, passing a display name as the name parameter.
 * Before linking, it stores each object in the HTTP session under that same name, and the
 * properties servlet finds objects only through those session entries. If two objects share a
 * display name, the one stored later replaces the other.
 */
package weblogic.console;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.html.AnchorElement;
import weblogic.html.ImageElement;
import weblogic.html.TableDataElement;
import weblogic.html.TableElement;
import weblogic.html.TableRowElement;
import weblogic.t3.srvr.T3Srvr;

public class objects extends HttpServlet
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
        out.print("\r\n"+
"\r\n"+
"<html>\r\n"+
"<head>\r\n"+
"<title>Untitled Document</title>\r\n"+
"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\r\n"+
"</head>\r\n"+
"\r\n"+
"<body bgcolor=\"#CCCCFF\">\r\n"+
"<p><b><font face=\"Arial, Helvetica, sans-serif\" size=\"5\">\r\n");

		// The session holds the name-to-object map that the properties servlet reads.
		HttpSession session = request.getSession(true);

		      // The server name serves as link text, query value and session key.
		      final String serverName =  T3Srvr.getT3Srvr().serverName();

			// The name is URL-encoded so spaces and symbols survive as a query value; getParameter
			// on the receiving side returns it decoded.
			new AnchorElement(response.encodeUrl("properties?name="+URLEncoder.encode(serverName)),
				serverName, "properties")
			.output(out);

		out.print("\r\n"+
"</font></b></p>\r\n"+
"<p>");

		BaseManagedObjectDef obj = 
			T3Srvr.getT3Srvr().getManagedObject();

		// Also kept under the fixed key "mo"; links use the server name key.
		session.putValue("mo", obj);
		session.putValue(serverName, obj);
	
                // Only a ManagedObjectDef exposes sub-objects; any other kind of root leaves just
                // the server link.
                if (obj instanceof ManagedObjectDef) {
			ManagedObjectDef modef = (ManagedObjectDef)obj;

			BaseManagedObjectDef[] subObjects =
				modef.getManagedSubObjects();
		
			TableElement table = new TableElement()
				.setWidth("100%")
				.setBorder(0);

			// Each sub-object is cast to ManagedObjectDef, so every entry must be one, or a
			// ClassCastException is thrown.
			for (int i = 0; i < subObjects.length; i++) {
                           String name = ((ManagedObjectDef)subObjects[i]).getInstanceDisplayName().getLocalizedString();

				// The image cell is 16 pixels wide, and the icon path is served under the
				// "/classes" prefix.
				table.addElement(
					new TableRowElement()
					.addElement(new TableDataElement(
						new ImageElement("/classes" + ((ManagedObjectDef)subObjects[i]).getIconRepresentation()))
						.setWidth("16")
					).addElement( new TableDataElement(
						new AnchorElement(response.encodeUrl("properties?name="+
							URLEncoder.encode(name)),
						name, "properties"))
					)
				);
                              // Storing under the display name makes the link's name value resolve
                              // to this object on the next request.
                              session.putValue(name, subObjects[i]);
			}

			table.output(out);
		}

		out.print("\r\n"+
"</p>\r\n"+
"</body>\r\n"+
"</html>\r\n");
    }

}
