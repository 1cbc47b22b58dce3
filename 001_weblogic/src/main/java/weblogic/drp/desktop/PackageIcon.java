/*
 * Shows a package as a Swing label with its name beside an optional 32×32 thumbnail icon loaded
 * from under a base URL, keeping the package and base for later lookup.
 */
package weblogic.drp.desktop;

import java.awt.Image;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import weblogic.osd.Pakage;

public class PackageIcon extends JLabel {

    Pakage p;
    URL    base;

    public PackageIcon(Pakage p, URL base) 
        throws MalformedURLException
    {
        super(p.getPackageName(), JLabel.LEFT);
        setHorizontalTextPosition(JLabel.RIGHT);
        setVerticalAlignment(JLabel.CENTER);
        this.p = p;
        this.base = base;
    
        String thumbnail = p.getThumbnail();
        if (thumbnail != null) {
            // The thumbnail path resolves under a directory named by the URL-encoded package name,
            // so name "a b" with thumbnail "t.png" gives base plus "a+b/t.png".
            URL imageURL = new URL(base, new StringBuffer()
                                   .append(URLEncoder.encode(p.getPackageName()))
                                   .append('/')
                                   .append(thumbnail).toString());
            ImageIcon icon  = new ImageIcon(imageURL);
            Image     im = icon.getImage();
            // Without an image the label stays text-only.
            if (im == null) return;
            im = im.getScaledInstance(32, 32, Image.SCALE_FAST);
            // Frees the unscaled original, since only the scaled copy is shown.
            icon.getImage().flush();
            icon.setImage(im);
            setIcon(icon);
        }
    }

    public Pakage getPackage() {
        return p;
    }

    public URL getBase() {
        return base;
    }
}
