/*
 * Renders the admin page of JDBC connection pools. composePage writes the ConnectionPool heading
 * row, then one row per pool from ConnectionPool.getCPs, each rendered by the pool's own toHtml,
 * followed by a help link. Any exception is reported through showException, and the method returns
 * true on every path.
 */
package admin;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.common.internal.ResourceAllocator;
import weblogic.html.AnchorElement;
import weblogic.html.MarkupElement;
import weblogic.html.ServletPage;
import weblogic.html.TableElement;
import weblogic.jdbc.common.internal.ConnectionPool;

/**
 * AdminJDBC.java
 * 
 * This is the AdminServlet that provides a facility for displaying a table of current connection pools.
 */

public class AdminJDBC extends AdminServlet {

  boolean composePage(HttpServletRequest req, HttpServletResponse res, ServletPage page) {
    boolean writeHeader= true;
    try {
      setTitle("WebLogic JDBC information");

      TableElement table= new TableElement();
      table.setBorder(1).setCellPadding(5);
      addHtmlRow(table, ConnectionPool.getHeadingRow());
      Enumeration cps= ConnectionPool.getCPs();
      while (cps.hasMoreElements()) {
        // Each pool is handled through the ResourceAllocator type; an element of another type
        // throws ClassCastException, and the pools after it are not listed.
        ResourceAllocator alloc= (ResourceAllocator) cps.nextElement();
        addHtmlRow(table,alloc.toHtml(this));
      }
      page.getBody().
        addElement(table).
        addElement(MarkupElement.BeginParagraph).
        addElement(new AnchorElement(jdbcHelpURL,"JDBC info help", helpWindow)).
        addElement(MarkupElement.BeginParagraph);
    } catch (Exception e) {
      try {
        showException(e,res.getOutputStream());
      } catch (IOException ie) {}
    }
    return writeHeader;
  }

  
}

// End: AdminJDBC.java
