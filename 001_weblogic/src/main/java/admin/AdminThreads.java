package admin;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.html.ServletPage;
import weblogic.html.TableElement;
import weblogic.html.TableRowElement;

/**
 * Lists the threads that run in the server, with their group and priority.
 */
public class AdminThreads extends AdminServlet {

  private static ThreadGroup rootGroup() {
    ThreadGroup g = Thread.currentThread().getThreadGroup();
    while (g.getParent() != null)
      g = g.getParent();
    return g;
  }

  /**
   * The number of live threads in the whole JVM.
   */
  static int getTotalThreadCount() {
    return rootGroup().activeCount();
  }

  boolean composePage(HttpServletRequest req, HttpServletResponse res, ServletPage page) {
    setTitle("Server Threads");
    Thread[] threads = new Thread[getTotalThreadCount() * 2 + 10];
    int n = rootGroup().enumerate(threads, true);
    TableElement table = new TableElement();
    table.setBorder(1).setCellPadding(5);
    table.addElement(new TableRowElement().addElement("Thread").addElement("Group")
                     .addElement("Priority"));
    for (int i = 0; i < n; i++) {
      ThreadGroup g = threads[i].getThreadGroup();
      table.addElement(new TableRowElement().addElement(threads[i].getName())
                       .addElement(g == null ? "" : g.getName())
                       .addElement(String.valueOf(threads[i].getPriority())));
    }
    page.getBody().addElement(table);
    return true;
  }
}
