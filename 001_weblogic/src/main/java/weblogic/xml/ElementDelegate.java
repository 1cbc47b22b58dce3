/*
 * Forwards each Element method it defines to a wrapped target element, so a subclass behaves like
 * that target and overrides only the calls it means to change. Nothing is copied: changes made
 * through the delegate, such as setText, addChild or setAttribute, act on the target itself.
 */
package weblogic.xml;

import java.io.IOException;
import java.util.Enumeration;

import weblogic.xml.om.Element;
import weblogic.xml.om.ElementCollection;
import weblogic.xml.util.Name;
import weblogic.xml.util.XMLOutputStream;

/**
 *
 * <p>this is the base class for delegates to Element objects.
 * 
 * <p>The resulting objects behave exactly like their target elements.</p>
 */
  
public abstract class ElementDelegate implements Element {

 /**
  * The target of all forwarding; it is protected so subclasses can use or replace it. The
  * constructor does not check it, and a null target makes every forwarded call throw
  * NullPointerException.
  */
 protected Element d;
  
  public ElementDelegate(Element d) {
    this.d=d;
  }

  public Name getTagName() { return d.getTagName(); }
  public int getType() { return d.getType(); }
  public String getText() { return d.getText(); }
  public void setText(String text) { d.setText(text); }
  public Element getParent() { return d.getParent(); }
  public ElementCollection getChildren() { return d.getChildren(); }
  public int numElements() { return d.numElements(); }
  public void addChild(Element child, Element before) { d.addChild(child, before); }
  public void removeChild(Element child) { d.removeChild(child); }
  public int numAttributes() { return d.numAttributes(); }
  public Object getAttribute(String name) { return d.getAttribute(name); }
  public void setAttribute(String name, String value) { d.setAttribute(name, value); }
  public void removeAttribute(String name) { d.removeAttribute(name); }
  public void setParent(Element parent) { d.setParent(parent); }
  /**
   * hashCode is taken from the target, while equals keeps Object identity, so a delegate and its
   * target hash alike but are not equal.
   */
  public int hashCode() { return d.hashCode(); }
  public Enumeration getElements() { return d.getElements(); }
  public void addChild(Element elem, int i, int j) { d.addChild(elem, i, j); }
  public Element getChild(int i) { return d.getChild(i); }
  public Enumeration getAttributes() { return d.getAttributes(); }
  public Object getAttribute(Name name) { return d.getAttribute(name); }
  public void setAttribute(String name, Object value) { d.setAttribute(name, value); }
  public void setAttribute(Name name, Object value) { d.setAttribute(name, value); }
  public void removeAttribute(Name name) { d.removeAttribute(name); }
  public Element toSchema() { return d.toSchema(); }
  /**
   * The output is exactly what the target writes; the delegate adds nothing of its own.
   */
  public void save(XMLOutputStream o) throws IOException { d.save(o); }
}
