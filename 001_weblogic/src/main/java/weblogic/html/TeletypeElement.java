package weblogic.html;

/**
 * This class handles the <TT> tag.
 */
public class TeletypeElement extends SinglePartElement
{
	/**
	 * Default constructor
	 */
	public TeletypeElement()
	{
		// Starts from the empty string. The other constructors supply text or a nested element
		// instead.
		super("");
	}

	/**
	 * Constructs the TeletypeElement with a string
	 */
	public TeletypeElement(String aString)
	{
		super (aString);
	}

	/**
	 * Constructs the new TT object based on an existing element
	 */
	public TeletypeElement (HtmlElement e)
	{
		super(e);
	}

	/**
	 * Get the tag of the HTML element.
	 * @return the string representing the HTML tag
	 */
	protected String getHtmlCode()
	{
		return "TT";
	}

}
