package COM.dradevo._27;

import COM.dradevo._73._324;

/**
 * Contract for walking a tree of _1188 nodes.
 */
public interface _1187
{
  _1188 visit(_1188 node) throws _324;

  boolean stopTraversal();

  boolean skipChildren(_1188 node);
}
