package weblogic.ui.def;

import java.net.URL;

/**
 * A component that shows an image and fires action events; ButtonDef and the toggle buttons build
 * on it. An image given by name or URL must already be cached, or none is set.
 */
public interface GlyphDef extends ComponentDef, ActionDef {

  /**
   * Adds the passed image as the "Icon" 
   * associated with this component.
   *
   * @param img An Image instance
   */
  void setImage(ImageDef img);

  /**
   * Adds an image to a menu-item. The image should be loaded
   * previously into the ImageDef image cache. If it cannot be
   * found, no image will be assigned to the menu component
   *
   * @param name A name for the image to be searched for
   */
  void setImage(String name);

  /**
   * Adds an image to a menu-item. The image should be loaded
   * previously into the ImageDef image cache. If it cannot be
   * found, no image will be assigned to the menu component
   *
   * @param url A an already loaded image URL
   */
  void setImage(URL url);

  /**
   * Retrieves the image for a button
   *
   * @return An Image object
   */
  ImageDef getImage();
  
}
