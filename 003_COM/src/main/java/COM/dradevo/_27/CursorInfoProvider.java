/*
 * Declares a single method for supplying cursor information as an untyped Object, which may throw
 * _324.
 */
package COM.dradevo._27;

import COM.dradevo._73._324;

public interface CursorInfoProvider
{
  Object getCursorInfo() throws _324;
}
