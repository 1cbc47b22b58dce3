package weblogic.gui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;

/**
*Static text constants used to for consistent font usage.<P>
*/
public interface Fonts
{
	/**
	 * Font objects cannot be changed, so every user shares these same instances.
	 */
	public static final Font BIG = new Font("SansSerif", Font.BOLD, 20);
	public static final Font MEDIUM = new Font("SansSerif", Font.BOLD, 16);
	public static final Font SMALL = new Font("SansSerif", Font.PLAIN, 12);
	public static final Font SMALLBOLD = new Font("SansSerif", Font.BOLD, 12);
	public static final Font SMALLITALIC = new Font("SansSerif", Font.ITALIC, 12);

	/**
	* Font metrics for the MEDIUM and SMALL fonts.<P>
	*/
	public static final FontMetrics MEDFM =
		Toolkit.getDefaultToolkit().getFontMetrics(MEDIUM);

	/**
	 * Both metrics are taken once, from the default toolkit, when the interface is first used.
	 */
	public static final FontMetrics SMALLFM =
		Toolkit.getDefaultToolkit().getFontMetrics(SMALL);
}
