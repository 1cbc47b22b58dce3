package COM.dradevo._164;

import COM.dradevo._140._1865;
import COM.dradevo._140._1866;
import COM.dradevo._140._1867;
import COM.dradevo._140._1903;
import COM.dradevo._49._183;
import COM.dradevo._73._324;
import COM.dradevo._82._2398;

/**
 * An interface used to modify a Cloudscape stage.
 */
public interface _2360 extends _2398 {
    /**
     * Add an arbitrary row to the stage.
     */
    public void writeToken(_1867 tok) throws _324;

    /**
     * Add a row operation for a published table to the stage.
     */
    public void writeRow(_1903 tableID,
                                _183 row) throws _324;

    /**
     * Add a stage control row to the stage.
     */
    public void writeStageCtl(_1865 ctl) throws _324;

    /** Write a "stranded transaction begin" marker to the stage. */
    public void writeStrandedBegin(_1866 transaction) throws _324;
}
