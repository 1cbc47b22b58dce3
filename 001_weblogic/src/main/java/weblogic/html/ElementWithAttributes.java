package weblogic.html;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A tag with attributes: writes its start tag with the attributes in the order they were first
 * set, then its body and its ending tag, as the subclass asks.
 */
public abstract class ElementWithAttributes extends HtmlElement
{
  /**
   * Attribute names in the order first set; values by upper-case name. A value of
   * null marks a flag attribute written with no value.
   */
  private Vector     attrNames  = new Vector();
  private Hashtable  attrValues = new Hashtable();
  private Hashtable  attrQuoted = new Hashtable();
  private Hashtable  localVars  = new Hashtable();

  protected abstract String getHtmlCode();

  protected boolean printBody()       {return(true);}
  protected boolean printEndingTag()  {return(true);}
  protected boolean printCR()         {return(false);}

  protected abstract void printBody(OutputStream out) throws IOException;
  protected abstract void printBody(OutputStream out, String charsetname) throws IOException;
  protected abstract void printBody(PrintWriter pw) throws IOException;

  private void putAttribute(String name, String value, boolean quoted) {
    String key = name.toUpperCase();
    if (!attrValues.containsKey(key)) attrNames.addElement(name);
    attrValues.put(key, value == null ? (Object)Boolean.TRUE : value);
    attrQuoted.put(key, new Boolean(quoted));
  }

  protected void removeAttribute(String name) {
    String key = name.toUpperCase();
    if (attrValues.remove(key) == null) return;
    attrQuoted.remove(key);
    for (int i = 0; i < attrNames.size(); i++)
      if (((String)attrNames.elementAt(i)).equalsIgnoreCase(name)) attrNames.removeElementAt(i--);
  }

  /**
   * Written as NAME="value". A null value removes the attribute.
   */
  protected void setQuotedAttribute(String name, String value) {
    if (value == null) removeAttribute(name);
    else putAttribute(name, value, true);
  }

  /**
   * The value last set under this name (in any case), or null when it is unset or a flag.
   */
  protected String getQuotedAttribute(String name) {
    Object value = attrValues.get(name.toUpperCase());
    return (value instanceof String) ? (String)value : null;
  }

  /**
   * Written as NAME=value, with no quotes. A null value removes the attribute.
   */
  protected void setElementAttribute(String name, String value) {
    if (value == null) removeAttribute(name);
    else putAttribute(name, value, false);
  }

  protected void setElementAttribute(String name, int value) {
    setElementAttribute(name, String.valueOf(value));
  }

  protected void setElementAttribute(String name, HtmlElement value) {
    setElementAttribute(name, value == null ? null : value.toString(codeset));
  }

  /**
   * A flag attribute, written as its bare name.
   */
  protected void setBooleanAttribute(String name) {
    setBooleanAttribute(name, true);
  }

  protected void setBooleanAttribute(String name, boolean state) {
    if (state) putAttribute(name, null, false);
    else removeAttribute(name);
  }

  protected void setLocalVar(String name, Object value) {
    if (value == null) localVars.remove(name);
    else localVars.put(name, value);
  }

  protected Object getLocalVar(String name) {
    return localVars.get(name);
  }

  public ElementWithAttributes setClass(String cls) {
    setQuotedAttribute("CLASS", cls);
    return this;
  }

  public ElementWithAttributes setId(String id) {
    setQuotedAttribute("ID", id);
    return this;
  }

  private String startTag() {
    StringBuffer sb = new StringBuffer();
    sb.append('<').append(getHtmlCode());
    for (int i = 0; i < attrNames.size(); i++) {
      String name = (String)attrNames.elementAt(i);
      String key = name.toUpperCase();
      Object value = attrValues.get(key);
      sb.append(' ').append(name);
      if (value instanceof String) {
        if (((Boolean)attrQuoted.get(key)).booleanValue())
          sb.append("=\"").append(value).append('"');
        else
          sb.append('=').append(value);
      }
    }
    return sb.append('>').toString();
  }

  private String endTag() {
    return "</" + getHtmlCode() + ">" + (printCR() ? "\n" : "");
  }

  public void output(OutputStream str) throws IOException {
    output(str, codeset);
  }

  public void output(OutputStream str, String codeset) throws IOException {
    DataOutputStream out = (str instanceof DataOutputStream)
      ? (DataOutputStream)str : new DataOutputStream(str);
    out.write(((printCR() ? "\n" : "") + startTag()).getBytes(codeset));
    if (printBody()) printBody(out, codeset);
    if (printEndingTag()) out.write(endTag().getBytes(codeset));
    else if (printCR()) out.write('\n');
  }

  public void output(PrintWriter pw) throws IOException {
    pw.write((printCR() ? "\n" : "") + startTag());
    if (printBody()) printBody(pw);
    if (printEndingTag()) pw.write(endTag());
    else if (printCR()) pw.write('\n');
  }
}
