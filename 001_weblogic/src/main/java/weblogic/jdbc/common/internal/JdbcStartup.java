/*
 * A command-line entry point that only runs JdbcInfo.startup.
 */
package weblogic.jdbc.common.internal;

public class JdbcStartup {
  public static void main(String[] args) throws Exception {
    JdbcInfo.startup();
  }
}
