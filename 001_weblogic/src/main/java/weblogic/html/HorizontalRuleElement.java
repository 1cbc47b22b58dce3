package weblogic.html;

/**
 * HR is printed without an ending tag and with a line break.
 */
public class HorizontalRuleElement extends SinglePartElement
{
  protected String getHtmlCode()
  {
    return "HR";
  }

  protected boolean printCR()
  {
    return true;
  }

  protected boolean printEndingTag()
  {
    return false;
  }

  public HorizontalRuleElement setSize(String s)
  {
    setQuotedAttribute("SIZE", s);
    return this;
  }

  public HorizontalRuleElement setSize(int i)
  {
    // The number is written quoted, the same as the String form.
    setQuotedAttribute("SIZE", String.valueOf(i));
    return this;
  }

  public HorizontalRuleElement setWidth(String s)
  {
    setQuotedAttribute("WIDTH", s);
    return this;
  }

  public HorizontalRuleElement setAlign(AlignType aligntype)
  {
    setElementAttribute("ALIGN", aligntype);
    return this;
  }

  public HorizontalRuleElement setNoshade()
  {
    // NOSHADE is a flag with no value.
    setBooleanAttribute("NOSHADE");
    return this;
  }
}
