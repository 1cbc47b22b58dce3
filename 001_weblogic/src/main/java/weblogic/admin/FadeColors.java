package weblogic.admin;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;

import weblogic.ui.def.ImageDef;
import weblogic.ui.jfc.JfcImage;

/**
 * All fields are static and overwritten by every call. Only the returned array carries the result.
 */
class FadeColors {

  private static Color[] myChangeFadeColors;
  private static Color bkgColor;
  private static Color color;
  private static int bkgRed, bkgGreen, bkgBlue;
  private static int red, green, blue;
  private static int c;

  static {
    myChangeFadeColors = null;
  }

  /**
   * A count of 0 returns an empty array, and a negative count throws NegativeArraySizeException.
   */
  public static final ImageDef[] getFadeImages( ConsolePanel console,
                                                int numFadeColors )
  {
    bkgColor = console.getBackground();
    bkgRed = bkgColor.getRed();
    bkgGreen = bkgColor.getGreen();
    bkgBlue = bkgColor.getBlue();
    myChangeFadeColors = new Color[numFadeColors];
    // Get the HSB value for the selected system highlight color.
    color = console.getDirectCMChangeHighlightColor();
    float[] hsb = new float[3];
    float[] bkg_hsb = new float[3];
    Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(),hsb);
    // Get the HSB value for the panel background color.
    Color.RGBtoHSB(bkgRed, bkgGreen, bkgBlue, bkg_hsb);
    // compute the saturation and brightness fade. leave the hue constant.
    double satFade = (hsb[1] - bkg_hsb[1])/numFadeColors;
    double brtFade = (hsb[2] - bkg_hsb[2])/numFadeColors;
    ImageDef[] images = new ImageDef[numFadeColors];
    ImageDef image = console.getPropertyImage();
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    for ( int i = 0; i < numFadeColors; ++i ) {
      // move the saturation and brightness one fade step toward the background.
      if ( i > 0 ) {
        hsb[1] -= satFade;
        hsb[2] -= brtFade;
      }
      // create the color with new values.
      myChangeFadeColors[i] = new Color(Color.HSBtoRGB(hsb[0], hsb[1], hsb[2]));
      // now adjust the property change image.
      HueFilter imageFilter = new HueFilter(myChangeFadeColors[i]);
      // Each image is the console's property image filtered with that step's color.
      FilteredImageSource fImageSource =
       new FilteredImageSource(image.getImage().getSource(),imageFilter);
      Image fImage = toolkit.createImage(fImageSource);
      images[i] = new JfcImage(fImage, null);
    }
    return images;
  }

}
