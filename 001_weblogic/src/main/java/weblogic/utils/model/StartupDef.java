/*
 * Declares a single startup entry point that receives string arguments.
 */
package weblogic.utils.model;

public interface StartupDef {
  public void startup(String[] args);
}
