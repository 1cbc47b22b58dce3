package COM.dradevo._41;

import COM.dradevo._39._352;
import COM.dradevo._4._222;
import COM.dradevo._73._324;

/**
 * Scan that can record its current position so it can be restored later.
 */
public interface _199 extends _352 {
    /**
     * Save the current scan position.
     *
     * @param conglomerate  the target conglomerate.
     * @param position      position to save the location in.
     *
     * @exception   _324 If saving the position fails.
     *
     **/
    public void savePosition(
        _282 conglomerate,   
        _222        position)
            throws _324;

}
