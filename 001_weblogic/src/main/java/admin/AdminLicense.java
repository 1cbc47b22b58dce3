/*
 * Renders the admin page of server license information. composePage adds the HTML that
 * HtmlUtil.toHtml(true) returns, then a help link, and reports any exception through
 * showException.
 */
package admin;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.common.internal.HtmlUtil;
import weblogic.html.AnchorElement;
import weblogic.html.MarkupElement;
import weblogic.html.ServletPage;

/**
 * AdminLicense.java
 *
 * This is the AdminServlet that provides some license information about the server.
 */

public class AdminLicense extends AdminServlet {

  public boolean composePage(HttpServletRequest req, HttpServletResponse res, ServletPage page) {
    // The page returns false on every path, including after an exception has been shown.
    boolean writeHeader= false;   
    try {
      setTitle("WebLogic license information");

      page.getBody().
        addElement(HtmlUtil.toHtml(true)).
        addElement(MarkupElement.BeginParagraph).
        addElement(new AnchorElement(licenseHelpURL,"License help", helpWindow)).
        addElement(MarkupElement.BeginParagraph);
      

    } catch (Exception e) {
      try {
        showException(e,res.getOutputStream());
      } catch (IOException ie) {}
    }

    return writeHeader;
  }

}

// End: AdminLicense.java
