package weblogic.html;

/**
 * FORM container whose children are added in order. Action, method and encoding type are all
 * written as quoted attributes.
 */
public class FormElement extends MultiPartElement
{
    /**
     * <pre>
     * Specifies the form type and destination.
     *   Specifies the method for sending form data.
     * </pre>
     * @param String action
     * @param String method
     */
    public FormElement(String action, String method)
    {
        // Passes null as the encoding type. What ENCTYPE then prints is left to
        // setQuotedAttribute.
        this(action, method, null);
    }

    /**
     * <pre>
     * Specifies the form type and destination.
     *   Specifies the method for sending form data.
     *   Specifies the enctype to send the cgi with.
     * </pre>
     * @param String action
     * @param String method
     * @param String encType
     */
    public FormElement(String action, String method, String encType)
    {
        setAction(action);
        setMethod(method);
        setEncType(encType);
    }

    protected String getHtmlCode()
    {
        return "FORM";
    }

    /**
     * Returning true asks the base class to emit line breaks around the form.
     */
    protected boolean printCR()
    {
        return true;
    }

    public FormElement addElement(HtmlElement element)
    {
        addMultiElement(element);
        return this;
    }

    public FormElement addElement(String text)
    {
        addMultiElement(new StringElement(text));
        return this;
    }

    public HtmlElement getElementAt(int index)
    {
        return getMultiElementAt(index);
    }

    public FormElement setAction(String action)
    {
        setQuotedAttribute("ACTION", action);
        return this;
    }

    public FormElement setEncType(String encType)
    {
        setQuotedAttribute("ENCTYPE", encType);
        return this;
    }

    public FormElement setMethod(String method)
    {
        setQuotedAttribute("METHOD", method);
        return this;
    }

    public FormElement setName(String name)
    {
        setQuotedAttribute("NAME", name);
        return this;
    }

    public FormElement setTarget(String target)
    {
        setQuotedAttribute("TARGET", target);
        return this;
    }

    public FormElement setTarget(WindowName name)
    {
        // The WindowName form goes through setElementAttribute, while the String form is quoted.
        setElementAttribute("TARGET", name);
        return this;
    }

    public FormElement setOnSubmit(String script)
    {
        setQuotedAttribute("ONSUBMIT", script);
        return this;
    }
}
