/*
 * Answers every HTTP request, whatever its method, with an HTML page built from element objects: a
 * short explanation, two anchor elements to help pages, and an applet tag that starts NaviApplet.
 */
package weblogic.library.beans;

import java.io.IOException;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.html.AlignType;
import weblogic.html.AnchorElement;
import weblogic.html.AppletElement;
import weblogic.html.HtmlPage;
import weblogic.html.MarkupElement;
import weblogic.html.ServletPage;

/**
 * An example of a servlet that actually sends applet tags.
 */
public class NaviServlet extends HttpServlet {
  public void service(HttpServletRequest req, HttpServletResponse resp)
      throws IOException {
    // The content type is set before the output stream is taken, so the header goes out ahead of
    // the page.
    resp.setContentType("text/html");
    HtmlPage p = new ServletPage("An Applet-invoking Servlet Demo");
    // The applet area is 400 by 400 pixels, aligned left.
    AppletElement ae = new AppletElement("weblogic.library.beans.NaviApplet",400,400,AlignType.left);
    // The browser fetches the applet classes relative to /beans, so they must be served under that
    // path for the applet to start.
    ae.setCodeBase("/beans");
    p.getBody()
     .addElement(MarkupElement.BeginParagraph)
     .addElement("This is a NaviBean applet.")
     .addElement(MarkupElement.BeginParagraph)
     .addElement("If you get \"Applet can't start: error: Java.lang.ClassFormatError\" at the bottom of your screen, WebLogic is incorrectly configured to serve this applet. Please check our Tech Tips on ")
     .addElement(
        new AnchorElement("http://manuals.example", "WebLogic Server documentation - Troubleshooting CODEBASE")
     ).addElement(" and ")
     .addElement(
        new AnchorElement("http://manuals.example", "WebLogic Server documentation - Troubleshooting Applet Security.")
     ).addElement(MarkupElement.BeginParagraph)
     .addElement(ae);
    // Writes the whole page in one pass; an IOException from the stream propagates to the
    // container.
    p.output(resp.getOutputStream());
  }
}
