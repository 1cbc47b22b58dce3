package weblogic.ui.def;

import java.awt.Color;

import weblogic.ui.Alignment;
import weblogic.ui.TextEnhancement;

/**
 * Simple read-only text.
 *
 */
public interface StaticTextDef extends StringCmpDef {

  /**
   * Retrieves the TextManager instance used to control this
   * objects content.
   *
   * @return The TextManager instance for this object
   */
  TextManagerDef getTextManager();

  /**
   * Sets the alignment to use for the text displayed within the
   * component. The text may be aligned horizontally and/or
   * vertically by using the orientations defined
   * within the Alignment class.
   * Enhancements may not be tested or understood to work if 
   * JUSTIFY is set.
   *
   * @param newAlignment The alignment style
   * @see #getAlignment
   */
  void setAlignment(Alignment newAlignment);
  
  /**
   * Returns the alignment style associated with this text component.
   *
   * @return The alignment style
   * @see #setAlignment
   */
  Alignment getAlignment();

  /**
   * Sets the visual enhancment for this component using the
   * class constants defined for the textview.
   *
   * @param newTextEnhancement The enhancement to apply
   * @param mode The enhancement mode
   */
  void setTextEnhancement(TextEnhancement newTextEnhancement, int mode);

  /**
   * Sets a the foreground color for a specified range within a
   * text field.
   * @param modFlag Indicates whether this enhancement is being added
   * or removed. If <code>true</code> the enhancement will be removed.
   * <code>false</code> means the enanhcement will be added.
   * @param c new color to add as part of this range change.
   * @param left the left anchor point for this change.
   * @param right the right anchor point for this change.
   */
  void setForeground(boolean modFlag, Color c, int left, int right);    
  
  /**
   * Sets a the background color for a specified range within a
   * text field.
   * @param modFlag Indicates whether this enhancement is being added
   * or removed. If <code>true</code> the enhancement will be removed.
   * <code>false</code> means the enanhcement will be added.
   * @param c new color to add as part of this range change.
   * @param left the left anchor point for this change.
   * @param right the right anchor point for this change.
   */
  void setBackground(boolean modFlag, Color c, int left, int right);    
  
  /**
   * Sets the style for a specified range within a
   * text field.
   * @param modFlag Indicates whether this enhancement is being added
   * or removed. If <code>true</code> the enhancement will be removed.
   * <code>false</code> means the enanhcement will be added.
   * @param enhance the enhancement mask.
   * @param start the left anchor point for this change.
   * @param end the right anchor point for this change.
   */
  void setStyle(boolean modFlag, int enhance, int start, int end);


}
