package COM.dradevo._127;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._140._1866;
import COM.dradevo._73._324;

/**
 * _1965 describes a place that replication transactions
 * are applied to.  The transaction sequence is begin, commit
 * ( or rollback ).
 */

interface _1965 {

    /**
     * Second part of the writing of a transaction.
     */
    void commit( DatabaseInstant commitInstant ) throws _324;

    /**
     * Discard the changes made since the transaction began. */

    void rollback( ) throws _324;

    /**
     * Start a new transaction.
     */
    DatabaseInstant beginTransaction( _1866 txn ) throws _324;
}
