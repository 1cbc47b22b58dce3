package weblogic.drp.admin;

import java.awt.Image;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

import weblogic.osd.Pakage;

/**
 * This class is for buttons containing packages.
 *
 */

public class PackageButton extends JButton
{
	Pakage pack;

	URL base;


	/**
	 * Create a new button which will load the specified features from
	 * the specified package.
	 */
	public PackageButton(Pakage pack, URL base)
		throws MalformedURLException
	{
		super(pack.getPackageName());

		setHorizontalTextPosition(SwingConstants.RIGHT); 
		setVerticalAlignment(SwingConstants.CENTER);

		this.pack = pack;
		this.base = base;

		/* load up the icon... */
		String file = pack.getThumbnail();

		if (file != null) {
			// The thumbnail path is the URL-encoded package name plus the thumbnail name, resolved
			// against base. For example, a package "My Pkg" with thumbnail "t.gif" resolves to
			// "My+Pkg/t.gif".
			URL url = new URL(base, URLEncoder.encode(pack.getPackageName()) +
								'/' + file);
			ImageIcon icon = new ImageIcon(url);


			/*
			 * 'icon' seems to internally cache the image it's built off of
			 * which makes the thumbnails awfully large. So here we copy the
			 * oldImage into a smaller one then flush the oldImage.
			 * Note that oldImage could be null in the case where nothing was
			 * succesfully read into icon.
			 */ 
			Image oldImage = icon.getImage();
			// If no image was read, the button stays text-only.
			if (oldImage == null) {
				return;
			}

			// The image is scaled to exactly 32x32, whatever its aspect ratio.
			Image image = oldImage.getScaledInstance(32, 32, Image.SCALE_FAST);
			oldImage.flush();
			icon.setImage(image);
			setIcon(icon);
		}
	}


	public Pakage getPackage()
	{
		return pack;
	}


	public URL getBase()
	{
		return base;
	}

}
