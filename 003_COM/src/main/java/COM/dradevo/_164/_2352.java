package COM.dradevo._164;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._73._324;

/**
 * Appends tokens and entire transactions to the stage.
 */
public interface _2352 {
    /**
     * Begin appending a transaction to the stage.
     */
    public _2364 appendBegin(DatabaseInstant commitInstant)
								throws _324;

    /**
     * Returns the instant of the last committed transaction.
     */
    public DatabaseInstant getLastCommitInstant() throws _324;
}
