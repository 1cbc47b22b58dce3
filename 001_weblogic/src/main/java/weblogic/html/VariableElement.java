/*
 * Holds text or an HtmlElement for the VAR tag, whose name getHtmlCode supplies. The no-argument
 * constructor starts with empty text.
 */
package weblogic.html;

/**
 * This class handles the <VAR> tag.
 */
public class VariableElement extends SinglePartElement
{
	public VariableElement()
	{
		super("");
	} 

	public VariableElement(String s)
	{
		super(s);
	} 

	public VariableElement (HtmlElement e)
	{
		super(e);
	} 


	protected String getHtmlCode()
	{
		return "VAR";
	}
}
