/*
 * Renders a stack trace as text inside a rectangle on an AWT canvas. The constructors turn the
 * trace into an array of character lines and work out the size once; paint then draws from those
 * arrays. The want2BeSeen flag, set by setSeen or setVisible, decides whether anything is painted
 * and whether the preferred height is the full height or 0.
 */
package weblogic.gui;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.util.StringTokenizer;

/**
* Canvas that draws a stack trace inside a simple border.<P>
*/
public class ExceptionPanel extends Canvas
{
	char[][] vals;
	int W, H;
	int fontHeight;
	Font font;
	final static int PAD = 10;
	boolean want2BeSeen = false;
	
	public ExceptionPanel(Throwable trow)
	{
		this(trow, new Font("Serif", Font.PLAIN, PAD));
	}
	
	public ExceptionPanel(String trace, Font f)
	{
		font = f;
		parseStackTrace(trace);
	}
	
	public ExceptionPanel(Throwable trow, Font f)
	{
		font = f;

		ByteArrayOutputStream os = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(os);
		trow.printStackTrace(ps);
		parseStackTrace(os.toString());
	}
	
	/**
	* Split the trace into lines and measure them.<P>
	*/
	private void parseStackTrace(String trace)
	{
		// Tab, newline and CR are all delimiters, so frame lines lose their leading tab and empty
		// lines vanish. The first token is the exception line, and each later one gets two spaces
		// of indent.
		StringTokenizer st = new StringTokenizer(trace, "\t\n\r", false);
		vals = new char[st.countTokens()][];
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
		fontHeight = fm.getHeight();
		H = 0;
		W = 0;
		String t;
		for (int i = 0; i < vals.length; i++)
		{
			if (i == 0)
			{
				vals[i] = (st.nextToken()).toCharArray();
			}
			else
			{
				t = "  " + st.nextToken();
				vals[i] = t.toCharArray();
			}
			W = Math.max(W, fm.charsWidth(vals[i], 0, vals[i].length));
			H += fontHeight;
		}
		// Adds four extra line heights and 40 pixels of width as margins. A five-line trace at a
		// 15-pixel font height gives H = 75 + 60 = 135. An empty trace still yields W = 40 and H =
		// four line heights.
		H += (fontHeight << 2); //added margins
		W += (PAD << 2);
	}
	
	/** 
	* Couple of handy stubs for Dialogs.<P>
	*/
	public int getPreferredWidth() {return W;}
	public void setSeen(boolean seen) {want2BeSeen=seen;}
	public void setVisible(boolean seen) {want2BeSeen=seen;super.setVisible(seen);}
	
	/**
	* Override base method to return zero height if not visible.<P>
	*/
	public Dimension getPreferredSize()
	{
		if (want2BeSeen)
			return new Dimension(W, H);
		else
			return new Dimension(W, 0);
	}
	
	/**
	* Always return preferred size, no matter what.<P>
	*/
	public Dimension getMinimumSize()
	{
		return getPreferredSize();
	}

	//we just draw a simple border
	public void paintBorder(Graphics g)
	{
		g.drawLine(PAD, PAD, W - PAD, PAD);
		g.drawLine(PAD, PAD, PAD, H - PAD);
		g.drawLine(PAD, H - PAD, W - PAD, H - PAD);
		g.drawLine(W - PAD, PAD, W - PAD, H - PAD);
	}
	
	public void paint(Graphics g)
	{
		if (want2BeSeen)
		{
			paintBorder(g);
			g.setFont(font);
			// Text starts 20 pixels in, inside the border drawn at PAD, and the first baseline
			// sits two line heights down.
			for (int i = 0, y = (fontHeight << 1); i < vals.length; i++, y += fontHeight)
			{
				g.drawChars(vals[i], 0, vals[i].length, (PAD << 1), y);
			}
		}
	}
	
	public static void main(String x[])
	{
		try
		{
			new Socket("testhost.example", 4581);
		}
		catch (Exception e)
		{
			Frame f = new Frame("test");
			ExceptionPanel parent = new ExceptionPanel(e, new Font("Serif", Font.PLAIN, 12));
			parent.setBackground(Color.lightGray);
			f.add(parent);
			parent.setSeen(true);
			Dimension d = parent.getPreferredSize();
			d.width += PAD*2;
			d.height += PAD*2;
			f.resize(d);
			f.setVisible(true);
			parent.setVisible(true);
		}
	}
}
