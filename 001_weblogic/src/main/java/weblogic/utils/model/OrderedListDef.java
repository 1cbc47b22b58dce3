/*
 * Adds an ordered child list to a node: children can be fetched by position, inserted before a
 * given sibling, removed, located by index, and tested for descendancy.
 */
package weblogic.utils.model;

import weblogic.utils.ObjectNotFoundException;

public interface OrderedListDef extends OrderedListNodeDef {
  public OrderedListNodeDef getChild(int index)
    throws ObjectNotFoundException;

  public OrderedListNodeDef getFirstChild();

  public void addChild(OrderedListNodeDef child, OrderedListNodeDef before)
    throws ObjectNotFoundException;

  public void removeChild(OrderedListNodeDef child, boolean permanent)
    throws ObjectNotFoundException;

  public int getIndex(OrderedListNodeDef child)
    throws ObjectNotFoundException;

  public boolean isDescendant(OrderedListNodeDef p);
}
