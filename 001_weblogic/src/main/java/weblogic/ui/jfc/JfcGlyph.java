package weblogic.ui.jfc;

import java.awt.Dimension;
import java.net.URL;

import weblogic.ui.def.GlyphDef;
import weblogic.ui.def.ImageDef;
import weblogic.ui.def.ImageLoadException;

/**
 * The JfcGlyph implements a Swing <<strong>JLabel</strong> whose only purpose is
 * to serve as an image display object.  The image is shown as the label's icon.
 */
public class JfcGlyph extends JfcLabel implements GlyphDef {

	private ImageDef myImg;

	public JfcGlyph() {
		// The cast selects the String constructor, since a bare null would match both the String
		// and the URL overload.
		this((String) null);
	}
	
	public JfcGlyph(String filename) {
		if (null != filename) {
			// The file is resolved relative to the runtime class. A missing resource gives a null
			// URL, and createImage then throws ImageLoadException.
			myImg = JfcImage.createImage(getClass().getResource(filename), null);
			setIcon(myImg);
		}
	}
	public JfcGlyph(URL filename) {
		if (null != filename) {
			myImg = JfcImage.createImage(filename, null);
			setIcon(myImg);
		}
	}
	
	public void setImage(ImageDef image) {
		myImg = image;
		setIcon(myImg);
	}
	public void setImage(String filename) {
		myImg = JfcImage.createImage(filename, null);
		setIcon(myImg);
	}
	public void setImage(URL imgurl) {
		myImg = JfcImage.createImage(imgurl, null);
		setIcon(myImg);
	}
	public ImageDef getImage() {
		return myImg;
	}
    
	public Dimension getSize() {
		// Grow the component so the whole image fits.
		Dimension ret = super.getSize();
		// The size only ever grows to fit the icon and never shrinks. setSize is called only when
		// a dimension grew.
		if (myImg != null) {
			int width  = myImg.getIconWidth(); 
			int height = myImg.getIconHeight(); 
			boolean resize = false; 
			if (width > ret.width) {
				ret.width = width;
				resize = true;
			}
			if (height > ret.height) {
				ret.height = height;
				resize = true;
			}
			if (resize) {
				setSize(ret);
			}
		}
		return ret;
	}
	public Dimension getMinimumSize() {	
		Dimension ret;
		// With no image, the minimum size is 0x0.
		if (null == myImg) {
			ret = new Dimension(0,0);
		} else {
			try {
				// Opportunistic -- see if the image size can be read in
				ret = new Dimension(
			  		myImg.getIconWidth ( ),
			  		myImg.getIconHeight( ));
			} catch (ImageLoadException ile) {
				ile.printStackTrace();
				ret = new Dimension(0,0);
			}
		}
		return ret;
	}	
}
