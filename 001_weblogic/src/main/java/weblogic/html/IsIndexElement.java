package weblogic.html;

/**
 * An ISINDEX tag made only of attributes, with no body and no closing tag.
 */
public class IsIndexElement 
    extends SinglePartElement
{
    /**
     * Sets no attributes, so the tag prints bare.
     */
    public IsIndexElement() {}
    
    /**
     * Construct an IsIndexElement that will set the text to prompt
     * the user to enter keywords. You may leave the text empty.
     *
     * @param prompt the text to prompt the user
     */
    public IsIndexElement(String prompt)
    {
        setPrompt(prompt);
    }

    /**
     * Construct an IsIndexElement that will issue a search of a given HREF 
     * if a given prompt is used to prompt the user to enter keywords.
     * You may leave the text empty.
     *
     * @param prompt the text to prompt the user
     * @param base_url the URL to use for the search
     */
    public IsIndexElement(String prompt, String base_url)
    {
        setPrompt(prompt);
        setHref(base_url);
    }

    protected String getHtmlCode() { return "ISINDEX"; }
    protected boolean printEndingTag() { return false; }
    /**
     * Any body set through the parent is not printed. Only PROMPT and HREF reach the output.
     */
    protected boolean printBody() { return false; }
    protected boolean printCR() { return true; }
    
    /**
     * Sets the <code>HREF</code> attribute (flagged as deprecated) for the 
     * ISINDEX form.
     *
     * @param	url	URL which points to a query service
     */
    public IsIndexElement setHref( String url )
    {
       setQuotedAttribute( "HREF", url );
       return this;
    }

    /**
     * Sets the <code>PROMPT</code> attribute (flagged as deprecated) for the 
     * ISINDEX form.
     *
     * @param	prompt	Keyword prompt text
     */
    public IsIndexElement setPrompt( String prompt )
    {
       setQuotedAttribute( "PROMPT", prompt );
       return this;
    }

}
