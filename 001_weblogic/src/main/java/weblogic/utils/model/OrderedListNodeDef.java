/*
 * Declares a node's links to its parent and adjacent siblings, with setters for rewiring them and
 * two ways to step forward.
 */
package weblogic.utils.model;

public interface OrderedListNodeDef {
  public OrderedListNodeDef getNextSibling();

  public OrderedListNodeDef getPreviousSibling();

  public OrderedListDef getParent();

  public OrderedListNodeDef getNextNode();

  public OrderedListNodeDef traverseToNext();

  public void setParent(OrderedListDef newParent);

  public void setNextSibling(OrderedListNodeDef newNextSibling);

  public void setPreviousSibling(OrderedListNodeDef newPreviousSibling);
}
