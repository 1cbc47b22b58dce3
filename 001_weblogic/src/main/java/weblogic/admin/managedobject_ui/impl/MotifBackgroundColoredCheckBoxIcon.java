/*
 * Paints a 13-pixel square check box icon with Motif-style bevelled edges, filling the box with
 * the color given to the constructor while the button is enabled. paintIcon reads the button
 * model's pressed, armed, enabled and selected flags and picks one of three bezel variants or the
 * plain raised box. The drawing methods read the isEnabled field, which only paintIcon sets, so
 * they depend on paintIcon having run first. The UIManager colors are read once, when the icon is
 * created.
 */
package weblogic.admin.managedobject_ui.impl;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

//*************************************************************************
// implementation of the default check box icon.
//*************************************************************************

class MotifBackgroundColoredCheckBoxIcon implements Icon, UIResource, Serializable {
    /**
     * Used as both the icon width and height and as the size passed to every drawing call.
     */
    final int csize = 13;
    private Color       control = UIManager.getColor("control");
    private Color       foreground = UIManager.getColor("CheckBox.foreground");
    private Color       shadow = UIManager.getColor("controlShadow");
    private Color       highlight = UIManager.getColor("controlHighlight");
    private Color       lightShadow = UIManager.getColor("controlLightShadow");
	/**
	 * Fill color used instead of the UIManager color whenever the button model is enabled.
	 */
	private Color		enabledColor;
	/**
	 * Shared state: refreshed on each paintIcon call and read later by drawCheckBezel and
	 * drawCheckBezelOut.
	 */
	private boolean		isEnabled;

	public MotifBackgroundColoredCheckBoxIcon(Color c)
	{
		enabledColor=c;
	} /* constructor MotifBackgroundColoredCheckBoxIcon() */

	public void paintIcon(Component c, Graphics g, int x, int y) {
        AbstractButton b = (AbstractButton) c;
        ButtonModel model = b.getModel();
        boolean armed = false;
        boolean pressed = false ;
        boolean checked = false;

        pressed = model.isPressed();
        armed = model.isArmed();
        // Must be stored before any draw call, because both draw methods test this field instead
        // of taking it as a parameter.
        isEnabled = model.isEnabled();
		checked = model.isSelected();

        // shape1 means pressed with armed differing from checked, and shape2 means pressed with
        // armed equal to checked. shape3 means not pressed but checked. Not pressed and unchecked
        // falls through to the raised outline.
        boolean shape1= (pressed && !armed && checked) ||
            (pressed && armed && !checked);
        boolean shape2= (pressed && !armed && !checked) ||
            (pressed && armed && checked);
        boolean shape3= (!pressed && armed && checked) ||
            (!pressed && !armed && checked);

        // Shifts the drawing two pixels right of the position the caller asked for.
        x += 2;
        if (shape1) {
            drawCheckBezel(g, x, y, csize, true, false, false);
        }
        else if (shape2) {
            drawCheckBezel(g, x, y, csize, true, true, false);
        }
        else if (shape3) {
            drawCheckBezel(g, x, y, csize, false, false, true);
        }
        else {
            drawCheckBezelOut(g, x, y, csize);
        }
    }

    public int getIconWidth() { return csize; }

    public int getIconHeight() { return csize; }

    /**
     * Draws the unchecked box: a filled square with highlight on the left and top edges and shadow
     * on the bottom and right.
     */
    public void drawCheckBezelOut(Graphics g, int x, int y, int size) {
        Color    origColor = UIManager.getColor("controlShadow");
        Color old = g.getColor();
        int w = size;
        int h = size;

        // Draws relative to the icon's corner; the translate and color are undone at the end so
        // the caller's Graphics is unchanged.
        g.translate(x, y);
		// When disabled, the fill uses the control shadow color.
		g.setColor(origColor);
		if (isEnabled)
		{
			g.setColor(enabledColor);
		}

        g.fillRect(0, 0, size, size);

        g.setColor(highlight);
        g.drawLine(0, 0, 0, h - 1);
        g.drawLine(1, 0, w - 1, 0);

        g.setColor(shadow);
        g.drawLine(1, h - 1, w - 1, h - 1);
        g.drawLine(w - 1, h - 1, w - 1, 1);

        g.translate(-x, -y);
        g.setColor(old);
    }


    public void drawCheckBezel(Graphics g, int x, int y, int size,
            boolean shape1,
            boolean shape2,
            boolean shape3) {

        Color old = g.getColor();

        g.translate(x, y);

        // Without an enabled button, the shape2 fill uses the control color and the other variants
        // use the light shadow color.
        if (shape2) {
			g.setColor(control);
			if (isEnabled)
			{
				g.setColor(enabledColor);
			}
            g.fillRect(0, 0, size, size);
		}
		else
		{
			g.setColor(lightShadow);
			if (isEnabled)
			{
				g.setColor(enabledColor);
			}
            g.fillRect(0, 0, size, size);
		}
        // With shape2 the bottom and right edges get shadow and the left and top get highlight;
        // otherwise the colors swap.
        if (shape2) {
            g.setColor(shadow);
        }
        else {
            g.setColor(highlight);
        }

        g.drawLine(1, size - 1, size - 2, size - 1);
        // shape1 adds a second bevel line one pixel inside the outer edges, then restores the
        // color for the right edge.
        if (shape1) {
            g.drawLine(2, size - 2, size - 3, size - 2);
            g.drawLine(size - 2, 2, size - 2, size - 1);
            if (shape2) {
                g.setColor(highlight);
            }
            else {
                g.setColor(shadow);
            }

            g.drawLine(1, 2, 1, size - 2);
            g.drawLine(1, 1, size - 3, 1);
            if (shape2) {
                g.setColor(shadow);
            }
            else {
                g.setColor(highlight);
            }
        }

        g.drawLine(size - 1, 1, size - 1, size - 1);
        if (shape2) {
            g.setColor(highlight);
        }
        else {
            g.setColor(shadow);
        }

        g.drawLine(0, 1, 0, size - 1);
        g.drawLine(0, 0, size - 1, 0);

        // Short vertical strokes stepping leftward from the right edge form the check mark in the
        // foreground color.
        if (shape3) {
            g.setColor(foreground);

            g.drawLine(size - 2, 1, size - 2, 2);
            g.drawLine(size - 3, 2, size - 3, 3);
            g.drawLine(size - 4, 3, size - 4, 4);
            g.drawLine(size - 5, 4, size - 5, 6);
            g.drawLine(size - 6, 5, size - 6, 8);
            g.drawLine(size - 7, 6, size - 7, 10);
            g.drawLine(size - 8, 7, size - 8, 10);
            g.drawLine(size - 9, 6, size - 9, 9);
            g.drawLine(size - 10, 5, size - 10, 8);
            g.drawLine(size - 11, 5, size - 11, 7);
            g.drawLine(size - 12, 6, size - 12, 6);
        }

        g.translate(-x, -y);
        g.setColor(old);
    }

} /* end class MotifBackgroundColoredCheckBoxIcon */
