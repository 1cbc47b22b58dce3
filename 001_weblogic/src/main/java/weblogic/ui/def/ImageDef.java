package weblogic.ui.def;

import java.awt.Image;

import javax.swing.Icon;

import weblogic.utils.model.I18nStringDef;

/**
 * Defines the "Icon" portion of a menu component. This is a very
 * similar "definition" of the image that's later instantiated for
 * known toolkits.
 */
public interface ImageDef extends Icon {

  /**
   * Associates a specific image with this object.
   *
   * @param newImage A new image object for this specific component
   */
  void setImage(Image newImage);

  /**
   * Sets the image icon.  Convenience method which lets you 
   * refer to an ImageDef object by name rather than as a "object".  
   * The name matches a string passed to the ImageDef factory static 
   * method.
   *
   * @param iconName The name of the image in the "available images" list
   */
  void setImage(String iconName);
 
  /**
   * Gets the Image instance associated with this object.
   *
   * @return The WImage instance
   * @see #getSourceFileName
   */
  Image getImage();

  /**
   * Gets the original file name for the Image associated with this object.
   *
   * @return The file name
   * @see #getImage
   */
  String getSourceFileName();
  
  /**
   * Gets the description for this image. The description is a string which
   * describes the functionality and purpose of this image. Note that this is
   * different than the alternate text description of the image.
   *
   * @return the I18nString which describes the functionality
   */
  I18nStringDef getI18nDescription();

  /**
   * Sets the internationalized description for this image. The description is
   * an I18nStringDef which describes the functionality and purpose
   * of this image.
   * 
   * @param d the I18nStringDef which describes the functionality
   * @exception NullPointerException if the description is <Code>null</Code>
   */
  void setI18nDescription(I18nStringDef d);

  /**
   * Blocks the calling thread until loading of the associated image has finished. A failed load is
   * reported by throwing ImageLoadException, not by a return value. Because the call waits, making
   * it on the Swing event thread stops painting and input until the load ends, so large images are
   * better awaited elsewhere.
   */
  void waitForLoadCompletion() throws ImageLoadException;
}
