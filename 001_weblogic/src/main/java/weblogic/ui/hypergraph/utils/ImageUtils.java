package weblogic.ui.hypergraph.utils;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

/**
 *	Simple image utilities
 */

public class ImageUtils
{
    /**
     * Returns a new image given by a quarter-turn rotation of an original image.
     * @param angle Not used; the rotation is always a quarter turn.
     */
    static Image rotateImage(Image image, double angle)
    {		
		Image dest;
		int i,j;
		// Get image's original dimensions.
		int w1 = image.getWidth(null);
		int h1 = image.getHeight(null);
		// Calculate dimensions for the rotated image.
		int w2, h2;

		int dstRowStart, srcColumn, srcRowOffset;

		// A quarter turn swaps width and height.
		w2 = h1;
		h2 = w1;

		// Get the original pixels
		int[] srcPixels = new int[w1 * h1];
		PixelGrabber pg = new PixelGrabber(image, 0, 0, w1, h1, srcPixels, 0, w1);
		try
		{
			pg.grabPixels(1000);
		}
		catch (InterruptedException e)
		{
			System.err.println("interrupted waiting for pixels!");
			// Callers get null when interrupted.
			return null;
		}
		// Get the destination pixels
		int[] dstPixels = new int[w2 * h2];

		// Each source column, read right to left, becomes a destination row
		for (i = 0; i < w1; ++i)
		{
			dstRowStart = i * w2;
			srcColumn = w1 - i - 1;
			srcRowOffset = 0;
			for (j = 0; j < w2; j++)
			{
				// Destination row i, column j takes source row j, column w1-1-i. With w1 = 3,
				// destination row 0 is source column 2, a counterclockwise quarter turn.
				dstPixels[dstRowStart + j] = srcPixels[srcColumn + srcRowOffset];
				// Advances one source row.
				srcRowOffset += w1;
			}
		}

		MemoryImageSource mis = new MemoryImageSource(w2, h2, dstPixels, 0 , w2);
		dest = Toolkit.getDefaultToolkit().createImage(mis);
		return dest;
    }	
}
