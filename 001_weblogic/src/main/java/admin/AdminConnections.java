/*
 * Renders the admin page of current remote JVM connections. composePage fills a bordered table
 * with BeanHTML.fillTable from the models RJVMManager reports, then appends a help link.
 * ConnectionAnchor builds a link back to this servlet carrying type=concon and the given
 * connection name.
 */
package admin;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.html.AnchorElement;
import weblogic.html.BeanHTML;
import weblogic.html.MarkupElement;
import weblogic.html.ServletPage;
import weblogic.html.TableElement;
import weblogic.rjvm.RJVMManager;

/**
 * AdminConnections.java
 * 
 * This is the AdminServlet that provides a facility for displaying current connections.
 */



public class AdminConnections extends AdminServlet {

  static AnchorElement ConnectionAnchor(String connKey) {
    // The key is used as both query value and link text: key abc gives a link labelled abc to
    // AdminConnections?type=concon&conname=abc.
    return new AnchorElement("AdminConnections?type=concon&conname="+connKey,connKey);
  }

  boolean composePage(HttpServletRequest req, HttpServletResponse res, ServletPage page) 
  {
    // This page returns true, where AdminClients and AdminLicense return false; the flag comes
    // back unchanged even after an exception was shown.
    boolean writeHeader= true;
    try {
      String type= req.getParameter("type");
      String connKey= req.getParameter("conname");

      setTitle("WebLogic Connections");

      TableElement table= new TableElement();
      table.setBorder(1).setCellPadding(5);
      BeanHTML.fillTable(table,RJVMManager.getRJVMManager().getRJVMModels());

      page.getBody().
        addElement(table).
        addElement(MarkupElement.BeginParagraph).
        addElement(new AnchorElement(connHelpURL,"WebLogic Connection help", helpWindow)).
        addElement(MarkupElement.BeginParagraph);

    } catch (Exception e) {
      try {
        showException(e,res.getOutputStream());
      } catch (IOException ie) {}
    }
    

    return writeHeader;
  }
  
}

// End: AdminConnections.java
