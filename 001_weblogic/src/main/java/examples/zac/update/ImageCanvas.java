package examples.zac.update;

import java.awt.Canvas;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.io.InputStream;
import java.net.URL;

/**
    A Canvas subclass that displays an image loaded from a class resource,
    or an error message if the image cannot be loaded.
**/
public class ImageCanvas extends Canvas
implements ImageObserver
{
	Image logo;
	/**
	 * Fallback size used while the real width or height is still -1.
	 */
	private final static int W = 40;
	private final static int H = 40;
	private int h;
	private int w;
	private boolean haveImage;
	private char[] badMsg;
	static void log (String msg)
	{
		System.out.println ("ImgCanvas: " + msg);
	}
	public ImageCanvas (String name)
	{
		getLogo (name);
	}
	public Dimension preferredSize ()
	{
		return getPreferredSize ();
	}
	public Dimension getMinimumSize ()
	{
		return getPreferredSize ();
	}
	public Dimension minimumSize ()
	{
		return getPreferredSize ();
	}
	public Dimension getPreferredSize ()
	{
		Dimension dim;
		if (w != -1 && h != -1)
			dim = new Dimension (w, h);
		else
			dim = new Dimension (W, H);
		return dim;
	}
	/**
	 * Sizes the canvas to the message text plus a 10-pixel margin on each side. paint puts the
	 * baseline 10 pixels above the bottom. A font is set here when none is set yet, so the text
	 * can be measured.
	 */
	private void createBadMsg (String msg)
	{
		Toolkit tk = Toolkit.getDefaultToolkit ();
		badMsg = msg.toCharArray ();
		Font font;
		font = getFont ();
		if (font == null)
		{
			font = new Font ("SansSerif", Font.PLAIN, 12);
			setFont (font);
		}
		FontMetrics fm = tk.getFontMetrics (font);
		w = fm.charsWidth (badMsg, 0, badMsg.length) + 20;
		h = fm.getHeight () + 20;
	}
	private void getLogo (String location)
	{
		try
		{
			badMsg = null;
			Toolkit tk = Toolkit.getDefaultToolkit ();
			URL url;
			url = getClass ().getResource (location);
			if (url == null)
			{
				createBadMsg ("Image not found: " + location);
				return;
			}
			InputStream in = url.openStream ();
			byte[] buf;
			buf = new byte[1024];
			int offset = 0;
			int bytesRead;
			try
			{
			// The buffer is doubled as soon as it fills, so every read has room. For example, a
			// 3000-byte resource grows 1024 to 2048 to 4096, and only the first 3000 bytes are
			// passed to createImage.
			while ((bytesRead = in.read (buf, offset, buf.length - offset)) != -1)
			{
				offset += bytesRead;
				if (buf.length == offset)
				{
					// Double the size of our buf byte array
					byte[] buf2 = new byte[offset << 1];
					System.arraycopy (buf, 0, buf2, 0, offset);
					buf = buf2;
				}
			}
			}
			finally
			{
				in.close ();
			}
			logo = tk.createImage (buf, 0, offset);

			// Width and height read as -1 until the image is decoded. Passing this as the observer
			// causes repaints as data arrives, and paint retries the sizing.
			w = logo.getWidth (this);
			h = logo.getHeight (this); // Harmless if image not ready.
			if (w != -1 && h != -1)
			{ // if (w != -1 && h != -1)
				setSize (w, h);
				Container parent = getParent ();
				if (parent != null)
				{ // if (parent != null)
					parent.doLayout (); // Cause it to bloom to final size
				} // if (parent != null)
			} // if (w != -1 && h != -1)
		} // try
		catch (Throwable t)
		{
			t.printStackTrace ();
			createBadMsg ("image load failed: " + t.toString ());
		} // catch
	} // getLogo
	public String toString ()
	{
		return super.toString () + " w=" + w + ", h=" + h;
	}
	public void paint (Graphics gr)
	{
		if (badMsg != null)
			gr.drawChars (badMsg, 0, badMsg.length, 10, h - 10);
		else
		{ // if (badMsg != null)
			// Image size was not yet known when loading. Once it is, the canvas is resized and the
			// parent laid out again.
			if (h == -1 || w == -1)
			{ // if (h == -1 || w == -1)
				w = logo.getWidth (this);
				h = logo.getHeight (this); // Harmless if image not ready.
				if (w != -1 && h != -1)
				{ // if (w != -1 && h != -1)
					setSize (w, h);
					Container parent = getParent ();
					if (parent != null)
					{ // if (parent != null)
						parent.doLayout (); // Cause it to bloom to final size
					} // if (parent != null)
				} // if (w != -1 && h != -1)
			} // if (h == -1 || w == -1)
			if (w != -1 && h != -1)
			{ // if (w != -1 && h != -1)
				gr.drawImage (logo, 0, 0, w, h, this); // Draw the image
			} // if (w != -1 && h != -1)
		} // if (badMsg != null) .. else
	} // paint

}
