package COM.dradevo._167;

import COM.dradevo._4._129;
import COM.dradevo._4._141;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Operation built by _2046.generateTransactionOperation, which
 * RRRController.logAndDoFromSideLog logs and applies.
 */
public interface _2068 extends _141 {

    void writeRRROptionalData(
    OutputStream outputstream)
        throws _324, IOException;

    int optionalDataSize(_129 transaction);

}
