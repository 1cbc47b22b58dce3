/*
 * Builds a heading tag named "H" followed by a level kept in the local-variable store under the
 * key "level". Every constructor calls setLevel, so getLevel always finds a value.
 */
package weblogic.html;

public class HeadingElement extends SinglePartElement
{

  public HeadingElement()
  {
    this("", 1);
  }

  public HeadingElement(String text)
  {
    this(text, 1);
  }

  public HeadingElement(String text, int headingLevel)
  {
    super(text);
    setLevel(headingLevel);
  }

  public HeadingElement(HtmlElement element, int headingLevel)
  {
    super(element);
    setLevel(headingLevel);
  }

  protected String getHtmlCode()
  {
    // The tag name is worked out on each call, so level 3 gives "H3"; the level is never
    // range-checked, so 0 would give "H0".
    return "H" + getLevel();
  }

  protected boolean printCR()
  {
    return true;
  }

  public HeadingElement setLevel(int headingLevel)
  {
    setLocalVar(level, new Integer(headingLevel));
    return this;
  }

  public HeadingElement setAlign(TextAlignType align)
  {
    setElementAttribute("ALIGN", align);
    return this;
  }

  public HeadingElement setAlign(String align)
  {
    setElementAttribute("ALIGN", align);
    return this;
  }

  public int getLevel()
  {
    // The stored Integer is cast and unboxed; setLevel is the only writer shown.
    return ((Integer)getLocalVar(level)).intValue();
  }

  private static final String level = "level";

}
