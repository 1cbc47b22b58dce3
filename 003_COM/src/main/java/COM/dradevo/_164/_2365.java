package COM.dradevo._164;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._73._324;

/**
 * An interface to enable scans of a stage which may have stranded data. It has
 * methods which permit scrolling a cursor over the stage.
 */
public interface _2365 extends _2006 {
    /**
     * Position at the next transaction in the stage
     */
    public DatabaseInstant nextTxn() throws _324;
}
