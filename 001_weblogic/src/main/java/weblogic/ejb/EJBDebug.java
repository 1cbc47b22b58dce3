package weblogic.ejb;

/**
 * Assertions and debug output of the EJB container.
 */
public final class EJBDebug {

  public static void log(String msg) {
    System.out.println("<EJB> " + msg);
  }

  public static void assert_(boolean b, String msg) {
    if (!b) throw new weblogic.utils.AssertionError(msg);
  }

  public static void assert_(String msg) {
    throw new weblogic.utils.AssertionError(msg);
  }

  public static void assert__2(boolean b) {
    assert_(b, "EJB assertion failed");
  }

  public static void assert__3(String msg) {
    throw new weblogic.utils.AssertionError(msg);
  }
}
