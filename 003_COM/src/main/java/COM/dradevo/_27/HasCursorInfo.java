/*
 * Declares a single accessor that returns cursor information as an Object and may throw _324.
 */
package COM.dradevo._27;

import COM.dradevo._73._324;

public interface HasCursorInfo {
     Object getCursorInfo() throws _324;
}
