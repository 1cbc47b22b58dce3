package weblogic.ui.def;

/**
 * Extends the base class interface with specific
 * enhancements to the button class.
 */
public interface ButtonDef extends StringCmpDef, GlyphDef {

  /**
   * Sets whether the button is in a selected state.  This only
   * applies to toggle buttons.
   * 
   * @param select True for selection, false for
   *               deselection
   */
  void setSelected(boolean select);

  /**
   * Returns the selected state of the button.  This only applies
   * to toggle buttons.
   *
   * @return true if the button is selected
   */
  boolean isSelected();

  /**
   * Creates a button with an image displayed when the button is in the
   * "depressed" state.
   *
   * @param imageDef The image displayed when the button is pressed
   */
  void setPressedImage(ImageDef imageDef);

  /**
   * Convenience method which allows you to refer to an ImageDef
   * object by name rather than as a "handle".  The name matches
   * a string passed to the ImageDef factory static method.
   *
   * @param name The name of the image in the "available images" list
   * ActionDef factory method.
   */
  void setPressedImage(String name);

  /**
   * Retrieves the image for the depressed button.
   *
   * @return An ImageDef object
   */
  ImageDef getPressedImage();

  /**
   * Specifies if the button should have a painted border.  This
   * is used in a toolbar button to toggle between raised and flat appearance.
   *
   * @param paint True if the border is to be painted.
   */
  void setBorderPainted(boolean paint);

  /**
   * Manually triggers a button click.
   */
  void doClick();
}
