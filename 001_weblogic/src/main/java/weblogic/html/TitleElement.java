package weblogic.html;

/**
 * This class handles the <TITLE> tag.
 */
public class TitleElement extends SinglePartElement
{
        
	public TitleElement()
	{
		// Starts with an empty title string.
		super("");
	}
	
	public TitleElement(String title)
	{
		super(title);
	} 



    /**
     * Get the tag of the HTML element.
     * @return the string representing the tag
     */
    protected String getHtmlCode()
    {
        return "TITLE";
    }
                
	/**
	 * Determines whether or not a <CR> is added after the opening 
	 * tag.
	 * Some tags (<BODY>, <HTML>, <P>) require an additional <CR>
	 * for legibility purposes.
	 * @return true if <CR> should be added.
	 */
	protected boolean printCR()
	{
		return true;
	}

        /**
         * Return true if we should print out the ending tag.
         */
        protected boolean printEndingTag()
        {
                // Ending tag and body are both forced on for TITLE, whatever the superclass
                // default is.
                return true;
        }
        /**
         * Return true if we should print out the body.
         */
        protected boolean printBody()
        {
                return true;
        }

}
