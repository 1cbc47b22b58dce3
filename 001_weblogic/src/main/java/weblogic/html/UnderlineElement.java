/*
 * Wraps text or an HtmlElement for the U tag, whose name getHtmlCode returns. The no-argument
 * constructor passes empty text.
 */
package weblogic.html;

/**
 * This class handles the <U> tag.
 */
public class UnderlineElement extends SinglePartElement
{
	public UnderlineElement()
	{
		super("");
	} 

	public UnderlineElement(String s)
	{
		super(s);
	} 

	public UnderlineElement (HtmlElement e)
	{
		super(e);
	} 


	protected String getHtmlCode()
	{
		return "U";
	}
}
