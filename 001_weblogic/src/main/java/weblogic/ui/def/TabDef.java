package weblogic.ui.def;

import java.awt.Color;
import java.awt.event.ActionListener;

/**
 * Tabs are on containers with a card layout. 
 * Assume thast when this tab is selected, the card 
 * with ID matching the cardId is moved to the top 
 * of the stack.
 */
public interface TabDef extends ComponentDef {

  /**
   * Retrieves the name of the card corresponding to this tab / tab folder.
   */
  Object getCardId();

  /**
   * Sets the I18n name of the card corresponding to this tab / tab folder.
   * @param cardId New ID for the card.
   */
  void setCardId (Object cardId);

  /**
   * Indicates whether this tab is currently selected.
   */
  boolean isSelected();

  /**
   * Set or remove the selection state for this tab.
   * @param state denotes the selection for this tab.
   * <br><code>true</code> indicates that the tab is selected
   * and <code>false</code> indicates that it is released
   */
  void setSelected(boolean state);

  /**
   * Adds an action listener to this component. This listener
   * will be notified when the item is selected / deselected.
   * @param listener a new action listener. 
   */
  void addActionListener(ActionListener listener);

  /**
   * Removes an action listener from this component. This listener
   * will no longer be notified when the item is selected / deselected.
   * @param listener a new action listener. 
   */
  void removeActionListener(ActionListener listener);

  /**
   * Returns the color used to highlight this component when
   * it's selected.
   * @return the highlighted color
   * @see #setHiliteColor
   */
  Color getHiliteColor();

  /**
   * Sets the highlighted color for this property. Tabs must manage
   * displaying themsleves and use the highlight color to show this
   * color will be displayed when the object is selected.
   * @param hiColor a new color for the hilite property
   * @see #getHiliteColor
   */
  void setHiliteColor(Color hiColor);

  /**
   * Returns the text component of this Tab Component, which
   * most of the time is the StringComponentDef 
   */
  StringCmpDef getTextObject();
  
}
