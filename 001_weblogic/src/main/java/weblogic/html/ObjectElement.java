package weblogic.html;

public class ObjectElement extends SinglePartElement {

    /**
     * The single embedded element holds all PARAM entries and the content together.
     */
    HtmlContainer contents;

    protected boolean printCR() {
        return true;
    }

    protected String getHtmlCode() {
        return "OBJECT";
    }

    public ObjectElement() {
        contents = new HtmlContainer();
        setElement(contents);
    }

    public ObjectElement setContent(String s) {
        int index = -1;
        // An existing "contents" entry is replaced in place, so repeated calls keep one content
        // entry at its position.
        int indexOf = contents.indexOf("contents");

        if (indexOf != -1)
           contents.replaceElementAt("contents", new StringElement(s), indexOf);
        else
           contents.addElement("contents", s);

        return this;
    }

    public ObjectElement setContent(ObjectElement oe) {
        int index = -1;

        // Same rule as the string form. The nested object replaces any earlier content.
        int indexOf = contents.indexOf("contents");
        if (indexOf != -1)
           contents.replaceElementAt("contents", (HtmlElement)oe, indexOf);
        else
           contents.addElement("contents", oe);

        return this;
    }

    public ObjectElement addParam(ParamElement pe) {
        // Index 0 puts each PARAM ahead of the content and of earlier PARAMs, so params print in
        // reverse order of addition.
        contents.insertElementAt(pe, 0);

        return this;
    }

    public ObjectElement setCodebase(String s) {
        setQuotedAttribute("codebase", s);

        return this;
    }

    public ObjectElement setClassid(String s) {
        setQuotedAttribute("classid", s);

        return this;
    }

    /**
     * adds codetype attribute
     *
     * @param mt type of code to interpret
     */
    public ObjectElement setCodetype(MimeType mt) {
        // mt must not be null. Its toString() supplies the value.
        setQuotedAttribute("codetype",mt.toString());

        return this;
    }

    public ObjectElement setData(String s) {
        setQuotedAttribute("data",s);

        return this;
    }

    /**
     * adds tabindex attribute.
     *
     * The attribute is used to define the tab order of elements. This
     * is used to determine the focus when the user wants to tab.
     *
     */
    public ObjectElement setTabindex(int i) {
        // Written as a quoted string, so setTabindex(3) emits tabindex="3".
        setQuotedAttribute("tabindex",String.valueOf(i));

        return this;
    }

    /**
     * sets type attribute
     *
     * The attribute is a hint of the type of data to be loaded.
     *
     * @param mt  MimeType of data
     */
    public ObjectElement setType(MimeType mt) {
        setQuotedAttribute("type",mt.toString());

        return this;
    }

    public ObjectElement setDeclare(boolean value) {
        setBooleanAttribute("declare",value);

        return this;
    }

    public ObjectElement setStandby(String s) {
        setQuotedAttribute("standby",s);

        return this;
    }

    public ObjectElement setName(String s) {
        setQuotedAttribute("name",s);

        return this;
    }

}
