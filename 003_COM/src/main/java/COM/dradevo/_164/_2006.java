package COM.dradevo._164;

import COM.dradevo._140._1867;
import COM.dradevo._73._324;

import java.util.Vector;

/**
 * A cursor over the rows of the stage.
 */
public interface _2006 {
    /**
     * Position the scanner at the next row in the stage and return it.
     */
    public _1867 nextToken() throws _324;

    /**
     * The return value for the presently positioned row.
     */
    public Vector thisRow() throws _324;

    /**
     * Close scanner before end of scan.
     */
    public void close() throws _324;
}
