package weblogic.ui.jfc;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

import weblogic.ui.UII18nKey;
import weblogic.ui.def.ImageDef;
import weblogic.ui.def.ImageLoadException;
import weblogic.utils.FileHelper;
import weblogic.utils.model.I18nStringDef;

/**
 * The JfcImage class implements <code>ImageDef</code> by extending
 * the Swing <strong>ImageIcon</strong> class.  For a discussion of
 * the Swing/AWT presence implied by this class, please consult
 * the ImageDef class.
 */
public class JfcImage extends ImageIcon implements ImageDef {
	static private final boolean debug = false;

	/**
	 * Source of the image: a file name, a URL, an Image or null.
	 */
	private Object myImgSrc;
	private Image  myImg;
	/**
	 * Set to myImg on initialization.
	 */
	private Image  myLoadedImg;
	private I18nStringDef myDescr;

	/**
	 * Default constructor.
	 */ 
	private JfcImage() {
		// The cast selects the String constructor, since a bare null would match both the String
		// and the URL overload.
		this((String) null, (I18nStringDef) null);
	}
	/**
	 * File name constructor.
	 */ 
	private JfcImage(String fname, I18nStringDef descr) {
		super(fname, null);
		myImgSrc = fname;
		init(descr);
	}
	/**
	 * URL constructor.
	 */ 
	private JfcImage(URL  fname, I18nStringDef descr) {
		// fname must be non-null; createImage(URL, ...) checks this before calling.
		super(fname, fname.toString());
		myImgSrc = fname;
		init(descr);
	}
	/**
	 * Image constructor.
	 */
	public JfcImage(Image img, I18nStringDef descr) {
		super(img, null);
		myImgSrc = null;
		init(descr);
	}

	private void init(I18nStringDef descr) {
		// Both fields start out as the image that ImageIcon loaded.
		myImg = super.getImage();
		myLoadedImg = myImg;
		setI18nDescription(descr);
	}
	/**
	 * Creates an image from a file found in the path.
	 */
	static public ImageDef createImage(String fname, I18nStringDef descr) 
	throws ImageLoadException {
		// A name that cannot be found in the path raises ImageLoadException; null is never
		// returned.
		String found = FileHelper.findInPath(fname);
		if (found != null) {
			return new JfcImage(found, descr);
		}
		throw new ImageLoadException("CannotLoadImage", "Cannot load image {0}",
																			new Object [] {fname});
	}	

	static public ImageDef
	createImage(URL fname, I18nStringDef descr) 
	throws ImageLoadException {
		JfcImage returnMe = null;

		if (null != fname) {
			returnMe = new JfcImage(fname, descr);
		}
		// Only a null URL reaches this point, so the message argument is "<null>".
		if ((null == returnMe)) {
			throw new ImageLoadException(UII18nKey.CANNOT_LOAD_IMAGE, 
																			new Object [] {
																				(null != fname) ? fname.toString() : "<null>"
																			});
		}
		return returnMe;
	}	
	
	public void setImage(Image newImg) {
		super.setImage(newImg);
		// Storing an Image as the source makes getSourceFileName return null from now on.
		myImgSrc = newImg;
		myImg = newImg;
	}
	public void setImage(String fname) {
		myImgSrc = fname;
		// The Toolkit image is handed to loadImage before anything reads it.
		myImg = Toolkit.getDefaultToolkit().getImage(fname);
		super.setImage(myImg);
	}
	public String getSourceFileName() {
		if (myImgSrc instanceof String) {
			return (String) myImgSrc;
		} else {
			return null;
		}
	}
	public I18nStringDef getI18nDescription() {
		return myDescr;
	}
	public void setI18nDescription(I18nStringDef descr) {
		myDescr = descr;
		// A null description leaves the ImageIcon description as it was.
		if (myDescr != null) {
			setDescription(myDescr.getLocalizedString());
		}
	}
	public Image getImage() {
		return myImg;
	}
	public void waitForLoadCompletion() throws ImageLoadException {
	}
}
