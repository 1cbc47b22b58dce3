package COM.dradevo._27;

import COM.dradevo._73._324;

/**
 * Contract for walking a tree of Visitable nodes.
 */
public interface _1187
{
  Visitable visit(Visitable node) throws _324;

  boolean stopTraversal();

  boolean skipChildren(Visitable node);
}
