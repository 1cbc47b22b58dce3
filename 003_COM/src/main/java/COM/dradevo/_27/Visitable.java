package COM.dradevo._27;

import COM.dradevo._73._324;

public interface Visitable
{
  /**
   * The returned node need not be this one.
   */
  Visitable accept(_1187 v) throws _324;
}
