package weblogic.ui.def;

import weblogic.utils.model.I18nStringDef;

/**
 * Implements a very simplemulti-line text component. It should be
 * used to display simple text that fits within a smallish dialog.
 * This component does not maintain state about the text, so calls
 * to <code>setText</code> will overwrite any text currently
 * displayed by this object. Attribute changes are not handled by
 * this component.
 *
 * This component is very similar to the <CODE>TextManager</CODE>
 * interface, which should be used to view dialog.
 *
 */
public interface TextCmpDef extends StringCmpDef {

  /*-------------------------------------------------------------*
   * Set methods
   *
   *
   */

  /**
   * Sets the text contents of the object. This will overwrite any
   * text currently being displayed.
   */
  void setText(String str);

  /**
   * Sets the text contents of the object. This will overwrite any
   * text currently being displayed.
   */
  void setText(I18nStringDef str);

   /**
    * Appends text to the end of the object. This will
    * add to the end of any text currently being displayed.
    */
  void append(String str);


  /**
   * Appends text to the end of the object. This will
   * add to the end of any text currently being displayed.
   */
  void append(I18nStringDef str);

  /*-------------------------------------------------------------*
   * Get methods
   *
   *
   */

  /**
   * Retrieves the current text of the object.
   */
  String getText();

  /**
   * Sets or unset a flag to indicate that the text data can be
   * modified by the user.
   * @param flags if true, the object's text area becomes active
   * to user inputs.
   */
  void setEditable(boolean flags);

}
