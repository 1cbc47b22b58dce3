/*
 * Renders the admin page listing current client workspaces. composePage fetches the current client
 * definitions from ClientContext and writes one heading row. For each client it adds a summary
 * row, followed by a full-width row holding that client's context HTML, and it ends with a help
 * link. Any exception while building is reported through showException on the response's output
 * stream.
 */
package admin;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.html.AlignType;
import weblogic.html.AnchorElement;
import weblogic.html.HtmlElement;
import weblogic.html.MarkupElement;
import weblogic.html.ServletPage;
import weblogic.html.TableDataElement;
import weblogic.html.TableElement;
import weblogic.html.TableRowElement;
import weblogic.t3.srvr.ClientContext;

/**
 * AdminClients.java
 * 
 * This is the AdminServlet that provides a facility for displaying current client contexts.
 */



public class AdminClients extends AdminServlet {

  boolean composePage(HttpServletRequest req, HttpServletResponse res, ServletPage page) 
  {
    boolean writeHeader= false;
    try {
      BaseManagedObjectDef clientDefs[]= ClientContext.currentClients();
      setTitle("WebLogic Workspaces");

      TableElement table= new TableElement();
      table.setBorder(1).setCellPadding(5);
      addHtmlRow(table, ClientContext.getHeadingRow());
      for (int i=0; i < clientDefs.length; ++i) {
        // Each entry is cast to ClientContext; an entry of another type throws ClassCastException,
        // which the outer catch reports instead of the table.
        ClientContext ctx= (ClientContext)clientDefs[i];
        addHtmlRow(table, ctx.toHtml(this));
        HtmlElement contextTops= ctx.contextHtml(this);
        // setColSpan(5) makes the single cell span five columns, so the context block sits
        // centered beneath its client's summary row.
        table.addElement(new TableRowElement().addElement(new TableDataElement(contextTops).setColSpan(5).setAlign(AlignType.center)));
      }

      page.getBody().
        addElement(table).
        addElement(MarkupElement.BeginParagraph).
        addElement(new AnchorElement(clientsHelpURL,"T3Client workspace help", helpWindow)).
        addElement(MarkupElement.BeginParagraph);

    } catch (Exception e) {
      try {
        showException(e,res.getOutputStream());
      } catch (IOException ie) {}
    }
    

    return writeHeader;
  }
  
}

// End: AdminClients.java
