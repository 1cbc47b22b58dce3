package weblogic.ui.def;

/**
 * A button that allows selection.
 */
public interface ToggleButtonDef extends ButtonDef, TwoStateCmpDef {

  /**
   * An interface for the selected image icon. This icon is used
   * each time the button is selected.
   *
   * @param newImage A new ImageDef object to use for the selected
   * size
   */
  void setSelectedImage(ImageDef newImage);

  /**
   * Convenience method which allows you to refer to an ImageDef
   * object by name rather than as a "handle".
   *
   * @param imageName The name of the image in the "available images" list
   * ActionDef factory method.
   */
  void setSelectedImage(String imageName);

  /**
   * An interface for the selected image.
   *
   * @return The ImageDef object used as a seteted icon
   */
  ImageDef getSelectedImage();

}
