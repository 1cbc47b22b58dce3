package weblogic.ui.def;

import java.awt.event.MouseEvent;

/**
 * An interface meant to be added to any component that uses a popup
 * menu.
 */
public interface UsesPopupMenuDef {

  /**
   * Issued just before a popup is set to be shown. You don't have
   * to use this if you don't need to prepare for you menu.
   * @param e a MouseEvent that was used to trigger the popup
   */ 
  void prePopup(MouseEvent e);
}
