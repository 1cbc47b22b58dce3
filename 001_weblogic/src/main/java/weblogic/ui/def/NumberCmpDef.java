package weblogic.ui.def;

import java.awt.Font;

/**
 * An interface for a component that implements a number.
 * Components that implement this interface are intelligent
 * enough to handle changes in their values so the table that
 * implementes the interface doesn't have to. The format of the
 * number should be set using the method of this interface
 * but is not settable on a numeric class.
 *
 */
public interface NumberCmpDef extends ComponentDef, ActionDef {

  /**
   * Sets the number assigned to this component.
   *
   * @param newNum The number to be assigned to this number
   */
  void setNumber(Number newNum);

  /**
   * Gets the number assignd to this component.
   *
   * @return The number assigned to a component
   */
  Number getNumber();

  /**
   * Sets the font for this component.
   *
   * @param font The font to be used by this component
   */
  void setFont(Font font);

  /**
   * Gets the font assignd to this component.
   *
   * @return The font assigned to a component
   */
  Font getFont();
  
}
