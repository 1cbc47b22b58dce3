package COM.dradevo._127;

import COM.dradevo._142._1938;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.OutputStream;

/**
 * _1878 provides the stream of Transaction objects and their
 * commit-points that a _1965 acts upon.  This separates
 * transaction sources read from a replication stream from those read
 * from a local transaction stage.
 */

interface _1878 {
    
    /**
     * Get the next transaction to be applied to the replicant database
     * from the transaction source, and return it as a _1938 to the
     * _1965.
     */
    _1938 getNextTransaction( ) throws _324, IOException;

    /**
     * Get the last transaction again, e.g. after exceptions have
     * destroyed the context stack.
     */
    _1938 getTransactionAgain( ) throws _324, IOException;

    /** 
     * Skip the current transaction.
     */
    void skipTransaction( ) throws _324, IOException;

    /**
     * StrandedTransactionReader implements this as a no-op that ignores the stream, so callers
     * cannot rely on anything being written for transactions replayed from a stage.
     */
    void storeTransaction( OutputStream stageLog ) throws _324, IOException;
    
    /** Close this transaction stream */
    void close( ) throws _324, IOException;

}
