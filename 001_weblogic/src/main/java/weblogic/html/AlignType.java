package weblogic.html;

/**
 * 
 * Enumeration of legal values of the ALIGN and VALIGN attributes
 *
 */
public class AlignType extends MarkupElement
{
	public static AlignType top = new AlignType("top");
	public static AlignType left = new AlignType("left");
	public static AlignType right = new AlignType("right");
	public static AlignType center = new AlignType("center");

	public AlignType(String s)
	{
		super(s);
	}	
}
