package weblogic.html;

/**
 * 
 * Which attribute of the A tag an anchor's reference is written to
 *
 */
public class AnchorType extends MarkupElement
{
	public static AnchorType name = new AnchorType("NAME");
	public static AnchorType href = new AnchorType("HREF");

	public AnchorType(String s)
	{
		super(s);
	}	
}
