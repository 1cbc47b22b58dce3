package weblogic.html;

/**
 *      This class handle <TEXTAREA></TEXTAREA>
 */
public class TextAreaElement extends SinglePartElement  {
 
	/**
	* Gets the tag type
	*/
	protected String getHtmlCode() 
	{
		return "TEXTAREA";
	}	

	/**
	* Gets a flag as to whether cr should be printed
	*/
	protected boolean printCR() 
	{
		return true;
	}	
        
	/**
	 * Default Constructor
	 */
	public TextAreaElement()
	{
		// An empty name still goes through setName and the 10-by-10 defaults.
		this("");
	}
        
	/**
	 * Constructor with name
	 */
	public TextAreaElement(String name)
	{ 
		setName(name);
		// Every constructor ends with setDefaults, so rows and cols always start at 10. Callers
		// change them with setRows and setCols after construction.
		setDefaults();
	}
    
	/**
	 * Constructor with name, content
	 */
	public TextAreaElement(String name, String content)
	{
		setName(name);
		setContent(content);
		setDefaults();
	}
    
	private void setDefaults()
	{
		setRows(10);
		setCols(10);
	}

	/**
	* Sets the content of the TextArea
	 */
	public TextAreaElement setContent(String content) 
	{
		setElement(content);
		return this;
	}

	/**
		* Set the number of rows
	*/
	public TextAreaElement setRows(int value) 
	{
		setElementAttribute("rows", value);
		return this;
	}

	/**
		* Set the number of cols
	*/
	public TextAreaElement setCols(int value) 
	{
		setElementAttribute("cols", value);
		return this;
	}

	/**
		* Set disabled
	*/
	public TextAreaElement setDisabled(boolean value) 
	{
		setBooleanAttribute("disabled", value);
		return this;
	}
 
	/**
		* Set name
	*/
	public TextAreaElement setName(String value)  
	{
		setQuotedAttribute("name", value);
		return this;
	}

	/**
		* Set tab index
	*/
	public TextAreaElement setTabindex(String value)  
	{
		setQuotedAttribute("tabindex", value);
		return this;
	}

	/**
		* Set tab index
	*/
	public TextAreaElement setTabindex(int value)  
	{
		// The int form is converted to a string so tabindex uses the same quoted attribute as the
		// String form.
		setQuotedAttribute("tabindex", String.valueOf(value));
		return this;
	}

	/**
		* Set wrap
	*/
	public TextAreaElement setWrap(WrapType value)  
	{
		// Takes one of the WrapType instances, such as WrapType.virtual.
		setElementAttribute("wrap", value);
		return this;
	}
	
	/**
		* Set onfocus
	*/
	public TextAreaElement setOnFocus(String value)  
	{
		setQuotedAttribute("onfocus", value);
		return this;
	}
	
	/**
		* Set onblur
	*/
	public TextAreaElement setOnBlur(String value)  
	{
		setQuotedAttribute("onblur", value);
		return this;
	}
	
	/**
		* Set onselect
	*/
	public TextAreaElement setOnSelect(String value)  
	{
		setQuotedAttribute("onselect", value);
		return this;
	}
	
	/**
		* Set onchange
	*/
	public TextAreaElement setOnChange(String value)  
	{
		setQuotedAttribute("onchange", value);
		return this;
	}
}
