package weblogic.gui;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * Helpers for images, window placement and the look and feel.
 */
public class AWTUtils {

  /**
   * A resource by name; a name without a leading slash is taken beside this class.
   */
  public static URL getResourceURL(String name) {
    return AWTUtils.class.getResource(name);
  }

  /**
   * Loads an image resource completely; null when there is none.
   */
  public static Image loadImage(String name) {
    URL url = getResourceURL(name);
    return url == null ? null : new ImageIcon(url).getImage();
  }

  /**
   * Loads an image resource through the given class loader; null when there is none.
   */
  public static Image loadImage(ClassLoader loader, String name) {
    if (name.startsWith("/")) name = name.substring(1);
    URL url = loader == null ? ClassLoader.getSystemResource(name) : loader.getResource(name);
    return url == null ? null : new ImageIcon(url).getImage();
  }

  /**
   * Centers w over parent, or over the screen when parent is null.
   */
  public static void centerOnWindow(Window w, Window parent) {
    Dimension size = w.getSize();
    Point origin = new Point(0, 0);
    Dimension area = Toolkit.getDefaultToolkit().getScreenSize();
    if (parent != null) {
      origin = parent.getLocation();
      area = parent.getSize();
    }
    w.setLocation(Math.max(0, origin.x + (area.width - size.width) / 2),
                  Math.max(0, origin.y + (area.height - size.height) / 2));
  }

  public static void initLookAndFeel() {
    initLookAndFeel(null, true);
  }

  /**
   * Sets the named look and feel; without one, the platform's when useSystem is
   * set. A look and feel that cannot be set leaves the current one.
   */
  public static void initLookAndFeel(String lookAndFeel, boolean useSystem) {
    try {
      if (lookAndFeel != null) {
        UIManager.setLookAndFeel(lookAndFeel);
      } else if (useSystem && SwingUtils.canSetPlatformLAF()) {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      }
    } catch (Exception e) {
    }
  }
}
