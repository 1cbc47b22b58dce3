package weblogic.admin;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

/**
 * Recolors an image in the hue and saturation of a primary color, keeping
 * each pixel's brightness and alpha.
 */
public class HueFilter extends RGBImageFilter {

    private float[] myPrimaryHSB = new float[3];

    public HueFilter(Color primary) {
	setPrimaryColor(primary);
	canFilterIndexColorModel = true;
    }

    public void setPrimaryColor(Color primary) {
	Color.RGBtoHSB(primary.getRed(), primary.getGreen(), primary.getBlue(),
		       myPrimaryHSB);
    }

    public int filterRGB(int x, int y, int rgb) {
	float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, null);
	int newRGB = Color.HSBtoRGB(myPrimaryHSB[0], myPrimaryHSB[1], hsb[2]);
	return (rgb & 0xff000000) | (newRGB & 0x00ffffff);
    }
}
