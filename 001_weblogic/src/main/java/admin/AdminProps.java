/*
 * Renders the server configuration as a table of properties sorted by name, with a help link below
 * it. The table is built once and kept in static fields shared by every instance under the class
 * lock. It is rebuilt only when the caller's isWheel status differs from the one it was built for,
 * because wheel callers also see private properties.
 */
package admin;

import java.io.IOException;
import java.util.Dictionary;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.common.internal.QuickSort;
import weblogic.html.AnchorElement;
import weblogic.html.HtmlElement;
import weblogic.html.MarkupElement;
import weblogic.html.ServletPage;
import weblogic.html.TableElement;
import weblogic.t3.services.Property;
import weblogic.t3.srvr.T3Srvr;

/**
 * Show the server properties as a sorted table.
 * @see AdminServlet
 */
public class AdminProps
extends
	AdminServlet
{

  /**
   * Links the key to its anchor in the properties help page, opened in the help window.
   */
  static AnchorElement propertyAnchor(String key) {
    return new AnchorElement(AdminServlet.propHelpURL + "#" + key, key,
		                   AdminServlet.helpWindow);
  }

  static TableElement t3pt = null;
  // whether the cached table includes private properties
  static boolean wheelTable = false;

  public boolean composePage(HttpServletRequest req, HttpServletResponse resp,
			                    ServletPage page)
  {
    boolean show = isWheel();
    boolean success = false;
    try {
      TableElement table;
      // The lock keeps the cache, its flag and the build consistent; the table reference is taken
      // inside it and added to the page afterwards. Configuration changes after a build show only
      // once a change in isWheel resets the cache.
      synchronized (AdminProps.class) {
      if (wheelTable != show)
        t3pt = null; // reset cache
      wheelTable = show;

      if (t3pt == null) {
        t3pt = new TableElement().setBorder(1).setCellPadding(5);
        HtmlElement heading = Property.toHtmlHeading();
        addHtmlRow(t3pt, heading);
        Dictionary d =
                T3Srvr.getT3Srvr().getConfig().configuration();
        // Keys are copied as strings into an array sized to the dictionary and sorted before
        // lookup, so rows appear in key order.
        String[] sorted = new String[d.size()]; // for sorting
        Enumeration e = d.keys();
        int i = 0;
        while (e.hasMoreElements())
          sorted[i++] = e.nextElement().toString();
        QuickSort.sort(sorted);
        for (int k = 0; k < sorted.length; k++) {
          Property p = (Property) d.get(sorted[k]);
          if (wheelTable || !p.isPrivate()) {
          HtmlElement pt = p.toHtml(this);
          addHtmlRow( t3pt, pt);
          }
        }
      }
      table = t3pt;
      }
    this.setTitle("WebLogic Server properties");
      page.getBody().addElement(table)
          .addElement(MarkupElement.BeginParagraph)
          .addElement(new AnchorElement(AdminServlet.propHelpURL,
						                              "Properties help", helpWindow))
          .addElement(MarkupElement.BeginParagraph);
      success = true;
    } catch (Exception e) { try { showException(e, resp.getOutputStream()); }
                            catch (IOException nope) { ; }
    }
    // false means an exception was shown instead of the table.
    return success;
  }
}
