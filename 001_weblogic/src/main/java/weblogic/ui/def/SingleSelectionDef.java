package weblogic.ui.def;

import java.awt.ItemSelectable;

/**
 * A simple version of the <CODE>ItemSelectable</CODE>
 * interface. This interface assumes you only select one, optionally
 * zero, objects from an <CODE>ItemSelectable</CODE> collection.
 *
 */
public interface SingleSelectionDef extends ItemSelectable {
  

  /**
   * Get the single object contained within this
   * collection of <CODE>Selectable</CODE> objects. This method
   * gets the single selected object within that collection.
   *
   * @return The object that is currently selected, <CODE>null</CODE> if
   *         nothing is selected or the collection has no objects within it
   */
  Object getSelectedObject();


}
