/*
 * Named text-alignment values, where each static field wraps one keyword string in a
 * MarkupElement. The public constructor also lets callers make other values.
 */
package weblogic.html;

/**
 * 
 * Enumeration of legal type of TextAlignType
 *
 */
public class TextAlignType extends MarkupElement
{
	public static TextAlignType left = new TextAlignType("left");
	public static TextAlignType right = new TextAlignType("right");
	public static TextAlignType center = new TextAlignType("center");
	public static TextAlignType justify = new TextAlignType("justify");

	public TextAlignType(String s)
	{
		super(s);
	}	
}
