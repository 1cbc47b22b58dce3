/*
 * Initializes a _187 for the given container, then stores the conglomerate in its conglomerate
 * field after superclass initialization.
 */
package COM.dradevo._63;

import COM.dradevo._17._187;
import COM.dradevo._4._129;
import COM.dradevo._41._456;
import COM.dradevo._73._324;

public class _373 extends _187 {
    _373() {
        super();
    }

    void init(_456 sm, long container_id, _982 conglom, _129 tran)
        throws _324 {
        super.init(sm, container_id, conglom, tran);
        this.conglomerate = conglom;
    }
}
