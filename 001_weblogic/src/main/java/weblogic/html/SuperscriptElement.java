package weblogic.html;

/**
 * A SuperscriptElement puts its contents as a superscript, slightly 
 * off the normal baseline.  It is treated as regular HTML object. 
 * Its attribute list is nearly empty, and its container may hold 
 * anything. It can be recursively nested and used for printing 
 * math equations. The HTML output printed is of the following format: 
 * <br>
 *<pre>
 *&lt;SUP&gt;Superscripted Text&lt;/SUP&gt;
 *</pre>
 *<br>
 * A SuperscriptElement supports math equations or any other 
 * superscripted element.
 * @see SinglePartElement
 * @see SubscriptElement
 */
public class SuperscriptElement extends SinglePartElement
{
	/**
	 * Starts with empty contents rather than none.
	 */
	public SuperscriptElement()
	{
		super( "" );
	}
	
	public SuperscriptElement( String contents )
	{
		super( contents );
	}

	public SuperscriptElement( HtmlElement contents )
	{
		super( contents );
	}

	/**
	 * SUP is the tag written around the contents. SubscriptElement is the SUB counterpart with the
	 * same constructors.
	 */
	protected String getHtmlCode()
	{
		return "SUP";
	}
}
