package weblogic.html;

import java.awt.Color;

/**
 * FONT wrapper around one child element. Size and color are only written when given a non-empty
 * value, so the no-argument form produces a bare FONT tag.
 */
public class FontElement extends SinglePartElement
{

  public FontElement()
  {
    // Both nulls are skipped by the setters, so neither SIZE nor COLOR is set.
    this(null, null, "");
  }

  public FontElement(String s)
  {
    this(null, null, new StringElement(s));
  }

  public FontElement(int i, String s)
  {
    this(i, null, new StringElement(s));
  }

  public FontElement(String s, String s1)
  {
    this(s, null, new StringElement(s1));
  }

  public FontElement(int i, HtmlElement htmlelement)
  {
    this(i, null, htmlelement);
  }

  public FontElement(String s, HtmlElement htmlelement)
  {
    this(s, null, htmlelement);
  }

  public FontElement(String s, String s1, String s2)
  {
    setFontSize(s);
    setFontColor(s1);
    setElement(s2);
  }

  public FontElement(int i, String s, String s1)
  {
    this(i, s, new StringElement(s1));
  }

  public FontElement(int i, String s, HtmlElement htmlelement)
  {
    // The int size goes through String.valueOf, except 0, which is passed as null and skipped,
    // like setFontSize(int), which skips 0.
    this(i != 0 ? String.valueOf(i) : null, s, htmlelement);
  }

  public FontElement(String s, String s1, HtmlElement htmlelement)
  {
    setFontSize(s);
    setFontColor(s1);
    setElement(htmlelement);
  }

  protected String getHtmlCode()
  {
    return "FONT";
  }

  public FontElement setFontColor(String s)
  {
    if(s != null && !s.equals(""))
      setQuotedAttribute("COLOR", s);
    return this;
  }

  public FontElement setFontColor(Color color)
  {
    // Masking drops the alpha byte and toString leaves out leading zeros. For example
    // Color(0,0,255) gives 0xff, printed as "ff" and padded to "#0000ff".
    String s = Integer.toString(color.getRGB() & 0xffffff, 16);
    for(; s.length() < 6; s = "0" + s);
    setQuotedAttribute("COLOR", "#" + s);
    return this;
  }

  public FontElement setFontFace(String s)
  {
    // Unlike color and size, the face has no null or empty check.
    setQuotedAttribute("FACE", s);
    return this;
  }

  public FontElement setFontSize(int i)
  {
    // Zero means "no size" here and leaves any earlier SIZE untouched.
    if(i != 0)
      setQuotedAttribute("SIZE", String.valueOf(i));
    return this;
  }

  public FontElement setFontSize(String s)
  {
    if(s == null)
      return this;
    if(!s.equals(""))
      setQuotedAttribute("SIZE", s);
    return this;
  }
}

/**
    This is the HTML Font class which allows for control of the text
    properties being used on the platform.

 */
