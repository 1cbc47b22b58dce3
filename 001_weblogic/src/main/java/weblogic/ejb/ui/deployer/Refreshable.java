package weblogic.ejb.ui.deployer;

/** Describes an object that can be refreshed.
 */

public interface Refreshable {

  /** Updates the object to represent its current state.
   */
  public void refresh();

}
