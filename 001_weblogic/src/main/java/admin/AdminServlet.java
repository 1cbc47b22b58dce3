package admin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.common.internal.LinkMaker;
import weblogic.html.EntityEscape;
import weblogic.html.HeadingElement;
import weblogic.html.HtmlElement;
import weblogic.html.ServletPage;
import weblogic.html.TableElement;
import weblogic.html.TableRowElement;
import weblogic.html.WindowName;
import weblogic.t3.srvr.T3Srvr;

/**
 * Base of the admin pages. A GET or POST makes a ServletPage, lets the subclass compose it and
 * writes it out as HTML. When composePage returns true, the page title is repeated as a heading
 * at the top of the body.
 */
public abstract class AdminServlet extends HttpServlet implements LinkMaker {

  /**
   * Help pages open in their own window. Their URLs hang off weblogic.system.helpPageURL.
   */
  static WindowName helpWindow = new WindowName("AdminHelp");
  static String helpURL          = T3Srvr.getT3Srvr().getHelpURL();
  static String propHelpURL      = helpURL + "properties.html";
  static String realmHelpURL     = helpURL + "realm.html";
  static String clientsHelpURL   = helpURL + "clients.html";
  static String connHelpURL      = helpURL + "connections.html";
  static String eventHelpURL     = helpURL + "events.html";
  static String jdbcHelpURL      = helpURL + "jdbc.html";
  static String licenseHelpURL   = helpURL + "license.html";
  static String securityHelpURL  = helpURL + "security.html";

  /**
   * The title set by composePage for the request being served.
   */
  private String title = "";

  abstract boolean composePage(HttpServletRequest req, HttpServletResponse res, ServletPage page);

  public synchronized void service(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException
  {
    res.setContentType("text/html");
    ServletPage page = new ServletPage();
    title = "";
    boolean writeHeader = composePage(req, res, page);
    page.setTitle(title);
    if (writeHeader)
      page.getBody().insertElementAt(new HeadingElement(title, 2), 0);
    page.output(res.getOutputStream());
  }

  void setTitle(String title) {
    this.title = title;
  }

  /**
   * Private properties are shown only to the wheel.
   */
  boolean isWheel() {
    return T3Srvr.getT3Srvr().isWheel();
  }

  /**
   * Adds a row as it is; any other element becomes the one cell of a new row.
   */
  void addHtmlRow(TableElement table, HtmlElement row) {
    if (row instanceof TableRowElement)
      table.addElement((TableRowElement) row);
    else
      table.addElement(new TableRowElement().addElement(row));
  }

  /**
   * Writes the exception and its stack trace to the client as preformatted text.
   */
  void showException(Exception e, ServletOutputStream out) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bos);
    e.printStackTrace(ps);
    ps.flush();
    out.print("<H3>Error: " + EntityEscape.escapeString(e.toString()) + "</H3><PRE>"
              + EntityEscape.escapeString(bos.toString()) + "</PRE>");
  }

  public String makePropertyLink(String name) {
    return AdminProps.propertyAnchor(name).toString();
  }

  public String makeTopicLink(String path, int count) {
    return AdminEvents.topicAnchor(path, count).toString();
  }
}
