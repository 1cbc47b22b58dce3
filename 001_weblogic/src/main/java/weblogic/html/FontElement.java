/*
 * Builds a FONT element that wraps a single child, either text or another element, with optional
 * SIZE, COLOR and FACE attributes. Every constructor ends in one of the two three-argument forms,
 * which apply size, then color, then content through the setters. The size and color setters skip
 * null, empty strings and an int size of 0, so the attribute is not set. Each setter returns this,
 * so calls can be chained.
 */
package weblogic.html;

import java.awt.Color;

public class FontElement extends SinglePartElement
{

  public FontElement()
  {
    // The arguments null, null and "" resolve to the all-String constructor, so neither SIZE nor
    // COLOR is set and the content is the empty string.
    this(null, null, "");
  }

  public FontElement(String text)
  {
    this(null, null, new StringElement(text));
  }

  public FontElement(int size, String text)
  {
    this(size, null, new StringElement(text));
  }

  public FontElement(String size, String text)
  {
    this(size, null, new StringElement(text));
  }

  public FontElement(int size, HtmlElement element)
  {
    this(size, null, element);
  }

  public FontElement(String size, HtmlElement element)
  {
    this(size, null, element);
  }

  public FontElement(String size, String color, String text)
  {
    setFontSize(size);
    setFontColor(color);
    setElement(text);
  }

  public FontElement(int size, String color, String text)
  {
    this(size, color, new StringElement(text));
  }

  public FontElement(int size, String color, HtmlElement element)
  {
    // The int size goes through String.valueOf, except 0, which is passed as null and skipped,
    // like setFontSize(int), which skips 0.
    this(size != 0 ? String.valueOf(size) : null, color, element);
  }

  public FontElement(String size, String color, HtmlElement element)
  {
    setFontSize(size);
    setFontColor(color);
    setElement(element);
  }

  protected String getHtmlCode()
  {
    return "FONT";
  }

  public FontElement setFontColor(String color)
  {
    // A null or empty color leaves COLOR as it was: unset, or whatever an earlier call put there.
    if(color != null && !color.equals(""))
      setQuotedAttribute("COLOR", color);
    return this;
  }

  public FontElement setFontColor(Color color)
  {
    // The mask drops the alpha byte from getRGB, and toString gives hex without leading zeros, so
    // the loop pads it to six digits. For example, Color(0,0,255) masks to 0xff, giving "ff",
    // which is padded to "0000ff" and written as "#0000ff".
    String hex = Integer.toString(color.getRGB() & 0xffffff, 16);
    for(; hex.length() < 6; hex = "0" + hex);
    setQuotedAttribute("COLOR", "#" + hex);
    return this;
  }

  public FontElement setFontFace(String face)
  {
    setQuotedAttribute("FACE", face);
    return this;
  }

  public FontElement setFontSize(int size)
  {
    if(size != 0)
      setQuotedAttribute("SIZE", String.valueOf(size));
    return this;
  }

  public FontElement setFontSize(String size)
  {
    // The null check has to come before equals, which would throw on a null size.
    if(size == null)
      return this;
    if(!size.equals(""))
      setQuotedAttribute("SIZE", size);
    return this;
  }
}

/**
    This is the HTML Font class which allows for control of the text
    properties being used on the platform.

 */
