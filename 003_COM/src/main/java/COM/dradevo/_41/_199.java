/*
 * Extends _352 with one method, savePosition, taking a key and an owner.
 */
package COM.dradevo._41;

import COM.dradevo._39._352;
import COM.dradevo._4._222;
import COM.dradevo._73._324;

public interface _199 extends _352
{

	void savePosition(_282 key, _222 owner) throws _324;

}
