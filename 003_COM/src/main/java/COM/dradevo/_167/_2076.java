package COM.dradevo._167;

import COM.telvarel.types.UUID;
import COM.dradevo._136._1745;
import COM.dradevo._136._1952;
import COM.dradevo._139._1764;
import COM.dradevo._147._1814;
import COM.dradevo._4._129;
import COM.dradevo._4._140;
import COM.dradevo._60._218;
import COM.dradevo._60._219;
import COM.dradevo._73._324;

/**
 * A RRR controller manages RRR mode, restorable instants and the side log
 * of modified pages.
 */
public interface _2076 extends _218 {

    public static final String MODULE = "COM.dradevo._167._2076";

    public static final String RRRSideLogTrace = null;

    /**
     * Enter RRR mode.
     */
    public abstract void enterRRR()
        throws _324;

    /**
     * Exit RRR mode.  Follows a call to enterRRR.
     */
    public abstract void exitRRR()
        throws _324;

    /**
     * Takes the transaction and the lock objects it works with. The meaning of the boolean result
     * is left to the implementation.
     */
    public abstract boolean quiesceCheckpoint(
            _129 t,
    _1764 ai,
    _1814 llli,
    _1952 linstantlock)
        throws _324;

    public abstract UUID getCurrentRestorableInstant();

    public abstract int getCurrentGeneration();

    /**
     * Undoes changes back to the generation of the given restorable instant, working through the
     * supplied rollback transaction.
     */
    public abstract void rollbackToGeneration(
    UUID restorableInstant,
    _1745 rolebacktransaction)
        throws _324;

    /**
     * Create a new instant.
     */
    public abstract _140 makeNewInstant (
    UUID instant)
        throws _324;

    /**
     * Create a restorable instant.
     *
     *
     * @param rt
     *            The transaction creating the instant.
     * @param instant
     *            The new instant to create.
     * @param currentInstant
     *            The instant currently in effect.
     */
    public abstract void createRestorableInstant(
    _219 rt,
    UUID instant,
    UUID currentInstant)
            throws _324;

    /**
     * Remove a restorable instant.
     *
     *
     * @param rt
     *            The transaction removing the instant.
     * @param instant
     *            The instant to remove.
     * @param currentInstant
     *            The instant currently in effect.
     */
    public abstract void removeRestorableInstant(
    _219 rt,
    UUID instant,
    UUID currentInstant)
            throws _324;

    /**
     * Adds the page to the side log. The page supplies its generation, id, offset, before-image
     * data and optional RRR data.
     */
    public abstract long appendToSideLog(
    _2046 page)
        throws _324;

    /**
     * Logs and applies an operation taken from the side log as part of the given transaction.
     */
    public abstract _219 logAndDoFromSideLog(
    _1745 transaction,
    _2068 operation)
        throws _324;

    /**
     * Syncs the side log for the given offset and returns a long position.
     */
    public abstract long syncSideLog(
    long offset)
        throws _324;

    /**
     * Delete up to the generation of the specified instant.
     */
    public abstract void deleteToGeneration(
    UUID baseInstant)
        throws _324;
}
