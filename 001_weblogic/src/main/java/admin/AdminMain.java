/*
 * Builds the main server status page. composePage gathers host, uptime, license, memory,
 * connection, thread, workspace, event and driver figures into small captioned tables, then places
 * them two to a row in a colored layout table added to the page body. makeTable and makeRow give
 * every section the same caption, padding and font. fillTable uses bean introspection to turn an
 * object's simple, visible properties into a heading row and a value row. The host name and
 * address are looked up once and kept in instance fields for later requests.
 */
package admin;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.util.Date;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import utils.version;

import weblogic.common.internal.HtmlUtil;
import weblogic.event.server.EventTopic;
import weblogic.html.AlignType;
import weblogic.html.AnchorElement;
import weblogic.html.BeanHTML;
import weblogic.html.BoldElement;
import weblogic.html.FontElement;
import weblogic.html.MarkupElement;
import weblogic.html.ServletPage;
import weblogic.html.TableDataElement;
import weblogic.html.TableElement;
import weblogic.html.TableHeadingElement;
import weblogic.html.TableRowElement;
import weblogic.rjvm.RJVMManager;
import weblogic.t3.srvr.ClientContext;
import weblogic.t3.srvr.MemoryManager;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.internal.TimeEventGenerator;

/**
 * Main table for AdminServlet.
 */
public class AdminMain extends AdminServlet
{
  /**
   * Border width for every table made by makeTable; as a static field it starts at 0 and is shared
   * by all instances.
   */
  static int borders;
  /**
   * Host name resolved on the first composePage call; once it is non-null it is never looked up
   * again, and a failed lookup leaves it as "localhost".
   */
  private String localName;

  /**
   * Make a tr td td with font set
   */
  void makeRow(TableElement inside, String left, String right,
               AlignType alignment)
  {
    // The left cell is a bold Helvetica label aligned to the top, so labels stay at the top when a
    // value wraps; the right cell holds the value aligned as given.
    inside.addElement(
       new TableRowElement()
       .addElement(new TableDataElement(new FontElement(left)
                     .setFontFace("Helvetica").asBoldElement())
                     .setVAlign(AlignType.top))
       .addElement(new TableDataElement(new FontElement(right)
                    .setFontFace("Helvetica")).setAlign(alignment)));
  }

  /**
   * Make a table, with bold caption
   */
  TableElement makeTable(String name, String docName)
  {
    // Each section table spans the full width with padding 2, and its bold caption is wrapped in
    // an anchor to docName; callers pass a page name such as AdminLicense for sections with a
    // detail page and null otherwise.
    TableElement te = new TableElement();
    te.setBorder(borders).setCellPadding(2).setWidth("100%").setCaption(
         new AnchorElement(docName, new BoldElement(name)));
    return te;
  }

  /**
   * Pads values below 10 with one leading zero so clock fields have two digits: 7 gives "07", 12
   * stays "12".
   */
  String padLeft(long number)
  {
    String s = String.valueOf(number);
    if (number < 10) {
      s = (new StringBuffer("0").append(s)).toString();
    }
    return s;
  }

  /**
   * Text shown after the system name: the resolved address's toString in parentheses, or empty
   * while no lookup has set it.
   */
  private String ipaddr = "";

  /**
   * Compose main admin table
   */
  boolean composePage(HttpServletRequest req, HttpServletResponse resp, ServletPage sp)
  {
    try {
      this.setTitle("WebLogic Server Manager");

      // System info
      TableElement t = makeTable("WebLogic", null);

      // use machine info from the T3Srvr listener
      if (localName == null) {
      try {
        InetAddress ia = T3Srvr.getT3Srvr().getListener().getBindAddress();
        if (ia == null)
          ia = InetAddress.getLocalHost();
        localName = ia.getHostName();
        if (localName != null)
          ipaddr = "("+InetAddress.getByName(localName).toString()+")";
        } catch (Exception ign) {
          localName = "localhost";
        }
      }
      // make uptime
      Date launch = TimeEventGenerator.getLaunch();
      // Uptime is split by repeated remainder and division: 93784500 ms gives 93784 s, then 4 s,
      // 1563 min, 3 min, 26 h, 2 h and 1 day, shown as "1d 02:03:04".
      long uptime = (System.currentTimeMillis() - launch.getTime());
      // uptime in seconds
      long rest = (uptime - (uptime % 1000))/1000;
      long sec = rest % 60;
      rest = (rest - sec) / 60;
      long min = rest % 60;
      rest = (rest - min) / 60;
      long hour = rest % 24;
      rest = (rest - hour) / 24;
      String uptimeMsg = rest + "d " +
         padLeft(hour) + ":" + padLeft(min) + ":" + padLeft(sec);

      // make rows in t and add to layout table
      makeRow(t, "System name",
            T3Srvr.getT3Srvr().getConfig().findProperty(
            T3Srvr.NAME_PROPERTY_NAME).getStringValue(0)
            + "@"+ipaddr, AlignType.left);
      // Like the system name row, the port and home rows show the first string value of the
      // matching server configuration property.
      makeRow(t, "Listen port", 
            T3Srvr.getT3Srvr().getConfig().findProperty(
            T3Srvr.LISTEN_PORT_PROPERTY_NAME).getStringValue(0)
            , AlignType.left);
      makeRow(t, "System home", 
            T3Srvr.getT3Srvr().getConfig().findProperty(
            T3Srvr.HOME_PROPERTY_NAME).getStringValue(0)
            , AlignType.left);
      makeRow(t, "WebLogic version", "5.1.0 04/03/2000 17:13:23 #66825", AlignType.left);
      makeRow(t, "Launched", launch.toString(), AlignType.left);
      makeRow(t, "Uptime", uptimeMsg, AlignType.left);

      // License info
      TableElement licensing = makeTable("License info", "AdminLicense");
      licensing.addElement(HtmlUtil.toHtmlProducts(true));

      // Memory
      String percent = String.valueOf(MemoryManager.getFreeMemory()
                       * 100 / MemoryManager.getTotalMemory());
      // The percentage is free memory times 100 divided by total memory in long arithmetic, so 300
      // free of 1000 total gives "30"; the total is divided by 1000 with a K suffix, so 65536000
      // becomes "65536K".
      TableElement mem = makeTable("Memory usage", null);
      makeRow(mem, "Current heap memory", percent + "%", AlignType.right);
      makeRow(mem, "Total memory",
         MemoryManager.getTotalMemory() / 1000 + "K", AlignType.right);

      // T3 connections
      TableElement jv = makeTable("T3Connections", "AdminConnections");
      // The connection section is filled by introspecting the RJVMManager object, so its columns
      // follow that object's simple, visible bean properties.
      fillTable(jv, RJVMManager.getRJVMManager());

      // ACTIVE THREADS
      TableElement thrd = makeTable("Threads", "AdminThreads");
      makeRow(thrd, "Active thread count",
                    String.valueOf(
                    AdminThreads.getTotalThreadCount()), AlignType.right);

      // WEBLOGIC WORKSPACES
      TableElement wls = makeTable("WebLogic Workspaces", "AdminClients");
      makeRow(wls, "Current client Workspaces",
         String.valueOf(ClientContext.clientCount()), AlignType.right);

      // Events
      TableElement events = makeTable("Events", null);
      // The labels carry literal anchor markup so they link to the AdminEvents page, with func
      // selecting all topics or all registrations.
      makeRow(events,
             "<a href=\"AdminEvents?func=alltopics\">Topics in event Topic Tree</a>",
             String.valueOf(EventTopic.getTopicCount()), AlignType.right);
      makeRow(events, "Delivered event messages",
            String.valueOf(
            T3Srvr.getT3Srvr().eventManager().getDeliveryCount()), AlignType.right);
      makeRow(events,
             "<a href=\"AdminEvents?func=allregs\">Current event registrations</a>",
             String.valueOf(T3Srvr.getT3Srvr().eventManager().getRegistrationCount()),
             AlignType.right);

      // DB drivers
      TableElement jdbc = makeTable("DB driver info", null);
      makeRow(jdbc, "jdbcKona/Oracle",
                  version.getProductVersion("jdbcKona/Oracle"), AlignType.right);
      makeRow(jdbc, "jdbcKona/Sybase",
                  version.getProductVersion("jdbcKona/Sybase"), AlignType.right);
      makeRow(jdbc, "jdbcKona/MSSQLServer",
                  version.getProductVersion("jdbcKona/MSSQLServer"), AlignType.right);

      // Layout : 2 columns
      TableElement layout = new TableElement().setBorder(1).setWidth("100%")
                .setCellPadding(3);
      // Four rows of two half-width cells, each row with its own background color: system and
      // license, memory and connections, threads and workspaces, events and drivers.
      layout.addElement(
          new TableRowElement()
          .addElement(new TableDataElement(t).setWidth("50%")
                                             .setVAlign(AlignType.top)
                                             .setBgColor("#EEEEEE"))
          .addElement(new TableDataElement(licensing).setWidth("50%")
                                                     .setVAlign(AlignType.top)
                                                     .setBgColor("#EEEEEE")))
      .addElement(
          new TableRowElement()
          .addElement(new TableDataElement(mem).setWidth("50%")
                                               .setVAlign(AlignType.top)
                                               .setBgColor("#FFF0C7"))
          .addElement(new TableDataElement(jv).setWidth("50%")
                                              .setVAlign(AlignType.top)
                                              .setBgColor("#FFF0C7")))
      .addElement(
          new TableRowElement()
          .addElement(new TableDataElement(thrd).setWidth("50%")
                                                .setVAlign(AlignType.top)
                                                .setBgColor("#FFB35A"))
          .addElement(new TableDataElement(wls).setWidth("50%")
                                               .setVAlign(AlignType.top)
                                               .setBgColor("#FFB35A")))
      .addElement(
          new TableRowElement()
          .addElement(new TableDataElement(events).setWidth("50%")
                                                  .setVAlign(AlignType.top)
                                                  .setBgColor("#CCA5C6"))
          .addElement(new TableDataElement(jdbc).setWidth("50%")
                                                .setVAlign(AlignType.top)
                                                .setBgColor("#CCA5C6")));
      sp.getBody().addElement(layout).addElement(MarkupElement.BeginParagraph);
    } catch (Exception e) { try { showException(e, resp.getOutputStream()); }
                     catch (IOException nope) { ; }
    }
    // true is returned even after an exception was shown, so the result does not tell a failed
    // page from a complete one.
    return true;
  }

  /**
   * Shared empty argument array for invoking the no-argument property getters.
   */
  private static final Object noArgs[] = new Object[0];

  /**
   * LowLevel
   * fill Object o in table using introspection.
   * Only "first level" properties (no arrays/beans) are shown.
   */
  private static TableElement fillTable(TableElement t, Object o)
  {
    Enumeration etc = null;

    // Get a BeanInfo object and and a list of PropertyDescriptors
    Class cls = o.getClass();

    // The property list is read once from o's class and used for both the heading and the value
    // row.
    PropertyDescriptor[] props = BeanHTML.getBeanInfo(cls).getPropertyDescriptors();

    t.addElement(getTableHeading(props));

    // With etc null, the loop adds one data row for o and then sets o to null, which ends it.
    while (o != null) {
      if (o.getClass() == cls) {
        t.addElement(getRow(o, props));
        o = (etc != null && etc.hasMoreElements()) ? etc.nextElement() : null;
      }
    }
    return t;
  }

  private static TableRowElement getTableHeading(PropertyDescriptor[] props)
  {
    TableRowElement tr = new TableRowElement();
    // Only properties BeanHTML reports as simple and visible get a heading cell; getRow applies
    // the same test, so value cells line up under their headings.
    for (int i = 0; i < props.length; i++) {
      PropertyDescriptor p = props[i];
      if (BeanHTML.isSimpleProperty(p)
         && BeanHTML.isVisibleProperty(p)) {
        tr.addElement(BeanHTML.adorn(new TableHeadingElement(
            new FontElement(p.getDisplayName()).setFontFace("Helvetica")
                                               .asBoldElement()), p));
      }
    }
    return tr;
  }

  private static TableRowElement getRow(Object o, PropertyDescriptor[] props)
  {
    TableRowElement tr = new TableRowElement();
    for (int i = 0; i < props.length; i++) {
      PropertyDescriptor p = props[i];
      if (BeanHTML.isSimpleProperty(p)
        && BeanHTML.isVisibleProperty(p)) {
        // A getter that throws or cannot be accessed gets an empty cell for that property. Any other
        // exception passes to the caller.
        try {
          // The cell holds the getter result's toString, right-aligned and adorned by BeanHTML
          // like the heading cell for p.
          tr.addElement(
           BeanHTML.adorn(new TableDataElement(
             new FontElement(
               p.getReadMethod().invoke(o, noArgs).toString())
                .setFontFace("Helvetica"))
                .setAlign(AlignType.right), p));
        } catch (InvocationTargetException ig) {
          tr.addElement(new TableDataElement(new FontElement("")
                .setFontFace("Helvetica")).setAlign(AlignType.right));
        } catch (IllegalAccessException ia) {
          tr.addElement(new TableDataElement(new FontElement("")
                .setFontFace("Helvetica")).setAlign(AlignType.right));
        }
      }
    }
    return tr;
  }
}
