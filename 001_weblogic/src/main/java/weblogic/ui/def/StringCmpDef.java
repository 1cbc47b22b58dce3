package weblogic.ui.def;

import weblogic.utils.model.I18nStringDef;

/**
 * Basic interface for components that hold text. These components
 * implement setText. getText should return the updated text
 * value from the widget.
 *
 */
public interface StringCmpDef extends ComponentDef, ActionDef {

  /**
   * Sets the current text for this object. This text will only
   * be set if the object currently has no text. Also, any text value
   * that's been set will be resized to the size of the format.
   *
   * @param newText The String containing the desired text
   */
  void setText(String newText);

  /**
   * Sets the current text for this object. This text will only
   * be set if the object currently has no text. Also, any text value
   * that's been set will be resized to the size of the format.
   *
   * @param newText The String containing the desired text
   */  
  void setText(I18nStringDef newText);

  /**
   * Retrieves the current text from the object.
   *
   * @return The string containing the object's current text
   * @see #setText
   */
  String getText();

}
