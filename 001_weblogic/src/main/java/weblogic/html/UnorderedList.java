package weblogic.html;

/**
 * This class handles the <UL> tag
 */
public class UnorderedList extends ListElement
{
	/* type of bullet */
	public static final String disc = "DISC";
	public static final String circle = "CIRCLE";
	public static final String square = "SQUARE";


	public UnorderedList setType(String type)
	{
		// TYPE is not checked. Pass disc, circle or square; any other string is accepted too.
		setElementAttribute("TYPE", type);
		return this;
	}


	/** 
	 * Return the string represent the HTML Tag.
	 */
	protected String getHtmlCode()
	{
		return "UL";
	}


	/**
	 * Returns true if printCR should be called.
	 */
	protected boolean printCR()
	{
		return true;
	}
}
