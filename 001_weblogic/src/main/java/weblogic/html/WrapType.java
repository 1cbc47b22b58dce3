/*
 * Named values that TextAreaElement.setWrap takes for its wrap attribute. Each static field wraps
 * one uppercase keyword.
 */
package weblogic.html;

/**
 * 
 * Enumeration of legal type of WrapType
 *
 */
public class WrapType extends MarkupElement
{
	public static WrapType off = new WrapType("OFF");
	public static WrapType virtual = new WrapType("VIRTUAL");
	public static WrapType physical = new WrapType("PHYSICAL");

	public WrapType(String s)
	{
		super(s);
	}	
}
