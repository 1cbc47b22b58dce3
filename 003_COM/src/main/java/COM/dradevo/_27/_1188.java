package COM.dradevo._27;

import COM.dradevo._73._324;

public interface _1188
{
  /**
   * The returned node need not be this one.
   */
  _1188 accept(_1187 v) throws _324;
}
