package weblogic.html;

/**
 * 
 * A value of the TABLE borderstyle attribute
 *
 */
public class BorderstyleType extends MarkupElement
{
	public BorderstyleType(String s)
	{
		super(s);
	}	
}
