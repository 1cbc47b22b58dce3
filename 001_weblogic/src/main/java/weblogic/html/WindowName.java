package weblogic.html;

/**
 * This class handles the TARGET attribute of the A tag.
 *
 */
public class WindowName extends MarkupElement
{
	/**
	 * Predefined target values. Any other string is taken as the name of a window or frame.
	 */
	public static WindowName blank = new WindowName("_blank");
	public static WindowName self = new WindowName("_self");
	public static WindowName parent = new WindowName("_parent");
	public static WindowName top = new WindowName("_top");

	/**
	 * Constructs a window name
	 */
	public WindowName(String name)
	{
		super(name);
	}
	
}
