package weblogic.html;

/**
 * A SubscriptElement puts its contents as a subscript, slightly 
 * below the normal baseline.  It is treated as regular HTML object. 
 * Its attribute list is nearly empty, and its container may hold 
 * anything. It can be recursively nested and used for printing 
 * math equations. The HTML output printed is of the following format: 
 * <br>
 *<pre>
 *&lt;SUB&gt;Subscripted Text&lt;/SUB&gt;
 *</pre>
 *<br>
 * A SubscriptElement supports math equations or any other 
 * subscripted element.
 * @see SinglePartElement
 * @see SuperscriptElement
 */
public class SubscriptElement extends SinglePartElement
{
	/**
	 * Starts with empty contents rather than none.
	 */
	public SubscriptElement()
	{
		super( "" );
	}
	
	public SubscriptElement( String contents )
	{
		super( contents );
	}

	public SubscriptElement( HtmlElement contents )
	{
		super( contents );
	}

	/**
	 * SUB is the tag written around the contents. SuperscriptElement is the SUP counterpart with
	 * the same constructors.
	 */
	protected String getHtmlCode()
	{
		return "SUB";
	}
}
