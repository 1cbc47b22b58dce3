package COM.dradevo._164;

import COM.telvarel.types.DatabaseInstant;
import COM.telvarel.types.UUID;
import COM.dradevo._24._1929;
import COM.dradevo._28._91;
import COM.dradevo._39._1117;
import COM.dradevo._73._324;

import java.io.IOException;

/**
 * The replication stage service module. Its MODULE name is used to
 * look the module up.
 */
public interface _2007 {
    /*
    ** Property strings
    */
    public static final String FREQUENCY_PROPERTY_NAME =
        "cloudscape.refresh.timingPelletFrequency";
    /**
     * Property key string. Stored properties are matched on this exact text, so changing it
     * changes which property is read.
     */
    public static final String STAGE_RLL =
        "cloudscape.stage.rowLevelLocking";
    /*
    ** Other public constants
    */
    public static final String MODULE = "COM.dradevo._164._2007";

    /**
     * Starts monitoring the stage for this database.
     */
    public void start(_91 monitor);

    /**
     * Get a _2360 object, which is used to add tokens to the stage.
     */
    public _2360 getStageWriter(_1117 scantr) throws _324;

    /**
     * Get the reader for published table info.
     */
    public _1994 getPubTableInfoReader(_1117 scantr,
                                              DatabaseInstant begInstant,
                                              UUID begPublisher) throws _324;

    /**
     * Truncates the stage, limited by lengthLimit.
     */
    public void truncate(_1117 scantr, long lengthLimit) throws _324;

    /**
     * Gets a _2352 object, which is used to add tokens and entire
     * transactions to the stage.
     */
    public _2352 appendStage(_1117 scantr,
                                            DatabaseInstant commitInstant)
                                                             throws _324;

    /**
     * This method is a variation on truncate. It marks stranded data
     * transactions from begin_instant through end_instant and truncates
     * the stage through end_instant.
     */
    public void truncateAndMark(_1117 scantr, DatabaseInstant begin_instant,
                    DatabaseInstant end_instant) throws _324;

    /**
     * This method is used to scan the stage. A cursor is returned that
     * may be used to visit the entries in the stage in the range of
     * instants passed. The includeStrandedData argument is used to decide
     * whether the returned cursor will include stranded row operations.
     */
    public _2006 scan(_1117 scantr, DatabaseInstant begin_instant,
            DatabaseInstant end_instant, boolean includeStrandedData)
            throws _324;

    /**
     * This method is used to scan the stage transaction by transaction.
     * A cursor is returned that may be used to visit the entries in the
     * stage in the range of instants passed.
     */
    public _2365 strandedScan(_1117 scantr,
                                                DatabaseInstant begin_instant,
                                                DatabaseInstant end_instant)
                                                             throws _324;

    /**
     * Get a filtered stage scan container.
     */
    public _2358 getFilteredScan
    (
        _1117 scantr,
        DatabaseInstant xtnBeginInstant,
        DatabaseInstant xtnEndInstant
    ) throws _324;

    /**
     * Scan the stage in the range of instants passed, writing to outdir.
     */
    public void plainScan(_1117 scantr, DatabaseInstant begin_instant,
                    DatabaseInstant end_instant, _1929 outdir)
                    throws _324, IOException;
}
