/*
 * Lets a component register and remove ActionListeners for an Enter action, and be asked to
 * validate its results.
 */
package weblogic.admin.managedobject_ui.def;

import java.awt.event.ActionListener;

public interface UnderstandsEnterActionDef {

  //
  //   public methods
  //

  public void addEnterActionListener( ActionListener al );

  public void removeEnterActionListener( ActionListener al );

  public void validateResults();





}
