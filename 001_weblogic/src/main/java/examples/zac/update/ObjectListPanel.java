package examples.zac.update;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.Vector;

/**
    Displays a list of String versions of Java objects, surrounding them
    with a little box.
**/
public class ObjectListPanel extends Canvas
{
	char[][] vals;
	int W; // Overall width  (calculated in c'tor)
	int H; // Overall height (calculated in c'tor)
	int fh; // Font height
	Font f; // Font for drawing strings
	final static int PAD = 10;
	public ObjectListPanel (Enumeration elements)
	{
		this (elements, new Font ("Serif", Font.PLAIN, 10));
	}
	public ObjectListPanel (Enumeration elements, Font font)
	{
		f = font;
		parse (elements);
	}
	/**
	 * Text is measured through the Toolkit, because the canvas may not be displayed yet. Each
	 * element's toString is called, so elements must be non-null.
	 */
	private void parse (Enumeration elements)
	{
		Toolkit tk = Toolkit.getDefaultToolkit ();
		FontMetrics fm = tk.getFontMetrics (f);
		fh = fm.getHeight ();
		H = 0;
		W = 0;
		Vector v = new Vector (); // Vector of char[] items
		Object o;
		while (elements.hasMoreElements ())
		{
			o = elements.nextElement ();
			char[] chars = o.toString ().toCharArray ();
			W = Math.max (W, fm.charsWidth (chars, 0, chars.length));
			H += fh;
			v.addElement (chars);
		}
		// Height is one font height per line plus three more. Width is the widest line plus four
		// pads. For example, with fh = 12, five items and a widest line of 100, the size is
		// 140x96. An empty list still gets the bordered box.
		H += fh * 3; // Room for top and bottom borders
		W += PAD * 4; // Room for side borders
		vals = new char[v.size ()][];
		v.copyInto (vals);
	}
	public Dimension preferredSize ()
	{
		return getPreferredSize ();
	}
	public Dimension minimumSize ()
	{
		return getPreferredSize ();
	}
	public Dimension getPreferredSize ()
	{
		return new Dimension (W, H);
	}
	public Dimension getMinimumSize ()
	{
		return getPreferredSize ();
	}
	/**
	 * The box is inset PAD pixels from every edge of the W x H area.
	 */
	public void paintBorder (Graphics gr)
	{
		gr.drawLine (PAD, PAD, W - PAD, PAD); //Top
		gr.drawLine (PAD, PAD, PAD, H - PAD); //Left Edge
		gr.drawLine (PAD, H - PAD, W - PAD, H - PAD); //Bottom edge
		gr.drawLine (W - PAD, PAD, W - PAD, H - PAD); //Right edge
	}
	public void paint (Graphics gr)
	{
		paintBorder (gr);
		gr.setFont (f);
		// The first baseline is two font heights down, clearing the top border. Each later line
		// sits one font height lower.
		for (int h = fh << 1, i = 0; i < vals.length; i++, h += fh)
			gr.drawChars (vals[i], 0, vals[i].length, 2 * PAD, h);
	}
}
