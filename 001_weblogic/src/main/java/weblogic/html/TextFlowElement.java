package weblogic.html;

/**
 * This class handles the <TEXTFLOW> tag.
 */
public class TextFlowElement extends SinglePartElement
{
        
    /**
     * Get the tag of the HTML element.
     * @return the string representing the tag
     */
    protected String getHtmlCode()
    {
        return "TEXTFLOW";
    }
                
    /**
     * Ending tag, body and CR are all forced on for this tag.
     */
    protected boolean printEndingTag()
    {
        return true;
    }

    /**
     * Returns true if printCR should be called
     */
    protected boolean printCR()
    {
        return true;
    }

    /**
     * Returns true if html code should be printed.
     */
    protected boolean printBody()
    {
        return true;
    }
        
    /**
     * Constructs the element with the given text
     */
    public TextFlowElement(String s)
    {
        // The String form wraps the text in a StringElement and delegates, so both constructors
        // end in setElement.
        setText(s);
    }

    public TextFlowElement(HtmlElement e)
    {
        setText(e);
    }

    public TextFlowElement setText(String s)
    {
        setText(new StringElement(s));
        return this;
    }

    public TextFlowElement setText(HtmlElement e)
    {
        setElement(e);
        return this;
    }
        
}
