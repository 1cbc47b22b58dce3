package weblogic.html;

/**
 * An INPUT tag with no body and no closing tag. The type and value are kept both as attributes and
 * in fields, so they can be read back directly.
 */
public class InputElement 
    extends SinglePartElement 
{
/**
 * Mirrors the type attribute. It is set only through setType, so getType never has to parse
 * attributes.
 */
FieldType type;

/**
 * @inheritDoc
 */
protected String getHtmlCode(){
   return "INPUT";
}

protected boolean printCR(){
  return true;
}

/**
 * @inheritDoc
 */
protected boolean printEndingTag(){
  return false;
}

/**
 * Mirrors the last value given to setValue or a constructor, and starts out empty.
 */
String contents = "";

/**
 * Creates a text input field
 */
public InputElement() {
   // All the shorter constructors lead to the String-value form, which wraps the value in a
   // StringElement.
   this(null,FieldType.text, "");
}

/**
 * Creates a text input field with the specified name.
 */
public InputElement(String name)
{
   this(name, FieldType.text, "");
}

/**
 * Creates an input field with the specified name and type.
 */
public InputElement(String name, FieldType type)
{
   this(name, type, "");
}

/**
 * Creates an input field with the specified name, type, and
 * the contents of the given <code>HtmlElement</code> as the value.
 */
public InputElement(String name, FieldType type, HtmlElement value)
{
   // value must not be null. toString is called on it, so a null throws NullPointerException.
   setName(name);
   setType(type);
   setValue(value.toString());
   // setValue has already stored this same string in contents, so this line repeats it.
   contents = value.toString();

}

/**
 * Creates an input field with the specified name, type, value and
 * description.  The <code>HtmlElement</code> created from <code>element</code>
 * is to serve as the documentation associated with the field.
 */
public InputElement(String name, FieldType type, String value, HtmlElement element) {
   setName(name);
   setType(type);
   setValue(value);
   // The description becomes the element body in string form, not the value attribute.
   setElement(element.toString());
   // value must not be null here either.
   contents = value.toString();
}

public InputElement(String name, FieldType type, String value, String desc)
{
  this(name, type, value, new StringElement(desc));
}

/**
 * Constructs an input field with the specified name, type, and value.
 */
public InputElement(String name, FieldType type, String value)
{
  // The string is wrapped and then turned back into a string by the constructor above, so both
  // entry points share one path.
  this(name, type, new StringElement(value));
}

/**
 * Returns the type of the input field (e.g. checkbox, text)
 */
public FieldType getType(){
      // Compares by reference against the FieldType constants. A null or unmatched type is
      // reported as button.
      if(this.type == FieldType.text)     return FieldType.text;
      if(this.type == FieldType.submit)   return FieldType.submit;
      if(this.type == FieldType.reset)    return FieldType.reset;
      if(this.type == FieldType.radio)    return FieldType.radio;
      if(this.type == FieldType.password) return FieldType.password;
      if(this.type == FieldType.image)    return FieldType.image;
      if(this.type == FieldType.hidden)   return FieldType.hidden;
      if(this.type == FieldType.file)     return FieldType.file;
      if(this.type == FieldType.checkbox) return FieldType.checkbox;
      return FieldType.button;
}

/**
 * Returns the current <b>value</b> attribute
 */
public String getValue(){
  // An absent attribute reads as an empty string, never as null.
  String value = getQuotedAttribute("value");
  return (value != null) ? value : "";
}

/**
 * This attribute applies only to form elements for which <B>type="file"</B>.
 * Its value is a comma-separated list of MIME-content types.
 *
 * @param	mimeTypeList	Comma-separated list
 */
public InputElement setAccept(String mimeTypeList)
{
   setQuotedAttribute( "accept", mimeTypeList );
   return this;
}

/**
  * Defines the position of an image in the current display line.
  * <ul>
  * <li><b>left</b> Aligned left
  * <li><b>right</b> Aligned right
  * <li><b>bottom</b> Aligns the bottom of the specified image
  * with the baseline of the current line of text.
  * <li><b>middle</b>
  * <li><b>top</b>
  * </ul>
  *
  * @param	align	One of the predefined <code>AlignType</code>s; the default
  * if this attribute is omitted is <b>bottom</b>
  *
  */
public InputElement setAlign( AlignType align )
{
   setElementAttribute( "align", align );
   return this;
}

/**
  * Indicates whether the checkbox is initially checked (by default, no check)
  *
  * @param	checked	<b>true</b> The checkbox is initially on
  * <b>false</b> The checkbox is initially off
  *
  */
public InputElement setChecked( boolean checked )
{
   setBooleanAttribute("checked", checked);
   return this;
}

/**
  * Sets the tabindex for this Form element.
  */
public InputElement setTabindex( String tabindex )
{
   setQuotedAttribute("tabindex", tabindex);
   return this;
}

/**
  * Sets the tabindex for this Form element.
  */
public InputElement setTabindex( int tabindex )
{
   // The number is stored as a quoted string, the same as in the String overload.
   setQuotedAttribute("tabindex", String.valueOf(tabindex));
   return this;
}

/**
 * Defines the control type.
 */
public InputElement setType(FieldType value) {
    setElementAttribute("type", value);
    // Keeps the field in step with the attribute, because getType reads only the field.
    this.type = value;
    return this;
}

/**
 * Specifies the border width, when the <B>type</B> attribute equals "image"
 */
public InputElement setBorder(int value) {
    setElementAttribute("border", value);
    return this;
}


/** 
 * Height of image to display, in pixels, when the <B>type</B> attribute equals "image"
 */
public InputElement setHeight(int value) {
    setElementAttribute("height", value);
    return this;
}

/**
 * Specifies the maximum number of characters available for text-field input.
 */
public InputElement setMaxlen(int value) {
    setElementAttribute("maxlength", value);
    return this;
}

/**
 * Specifies the name of the control.
 */
public InputElement setName(String value) {
    setQuotedAttribute("name", value);
    return this;
}

/**
 * Sets the corresponding event for the action.
 */
public InputElement setOnBlur(String value) {
    setQuotedAttribute("onblur", value);
    return this;
}

public InputElement setOnChange(String value) {
    setQuotedAttribute("ONCHANGE", value);
    return this;
}

public InputElement setOnClick(String value) {
    setQuotedAttribute("ONCLICK", value);
    return this;
}

public InputElement setOnFocus(String value) {
    setQuotedAttribute("ONFOCUS", value);
    return this;
}

public InputElement setOnSelect(String value) {
    setQuotedAttribute("ONSELECT", value);
    return this;
}


/**
 * Specifies the width of the control in characters; cannot be less than <B>2</B>
 */
public InputElement setSize(int value) {
    setElementAttribute("SIZE", value);
    return this;
}
/**
 * Gives an alternative URL to the specified image.
 * Should be smaller than 64K and point to a GIF file.
 * <p>
 * This attribute is relevant only if the <B>type</B> attribute is set to <b>image</b>
 *
 * @param	source	a full or relative URL to a GIF file
 */
public InputElement setSource(String source){
    setQuotedAttribute("SRC", source);
    return this;
}

/**
 * An unquoted version of setSource.
 */
public InputElement setUnquotedSrc(HtmlElement value) {
    setElementAttribute("SRC", value);
    return this;
}

/**
 * Specifies the initial value of the control.
 */
public InputElement setValue(String value) { 
    setQuotedAttribute("VALUE", value);
    // contents tracks the value so that it matches the VALUE attribute.
    this.contents = value;
    return this;
}

/**
 * For checkboxes and radio buttons represents the value returned
 * to the server matching the specified control. For any other type
 * of control, specifies the initial value.
 */
public InputElement setValue(int value) { 
    setQuotedAttribute("VALUE", String.valueOf(value));
    this.contents = String.valueOf(value);
    return this;
}


/**
 * Specifies the width of the specified image in pixels, when the <B>type</B> attribute equals "image"
 */
public InputElement setWidth(int value) {
    setElementAttribute("WIDTH", value);
    return this;
} 
}
