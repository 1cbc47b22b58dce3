package weblogic.html;

/**
 * A StrongElement is a "two-part" HTML element. It is treated as regular HTML object. Its
 * attribute list is nearly empty, and its container may hold anything. It can be recursively
 * nested. The HTML output printed is of the following format: <br>
 *<pre>
 *&lt;STRONG&gt;Bold Text&lt;/STRONG&gt;
 *</pre>
 *<br>
 * A StrongElement supports any type of <b>bold</b>ed element.
 * @see SinglePartElement
 */
public class StrongElement extends SinglePartElement
{
	/**
	 * Starts with empty contents rather than none.
	 */
	public StrongElement()
	{
		super( "" );
	}
	
	public StrongElement( String contents )
	{
		super( contents );
	}

	public StrongElement( HtmlElement contents )
	{
		super( contents );
	}

	/**
	 * Tag name written for both the opening and the closing tag.
	 */
	protected String getHtmlCode()
	{
		return "STRONG";
	}
}
