package weblogic.gui;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * A panel that paints an image, scaled to its size, behind its children.
 */
public class Background extends JPanel {

	private Image image;

	/**
	 * @param imageName the image resource, loaded through AWTUtils; null for none
	 */
	public Background(String imageName) {
		super(new BorderLayout());
		if (imageName != null) {
			image = AWTUtils.loadImage(imageName);
		}
	}

	public void setImage(Image img) {
		image = img;
		repaint();
	}

	public Image getImage() {
		return image;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (image != null) {
			g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
		}
	}
}
