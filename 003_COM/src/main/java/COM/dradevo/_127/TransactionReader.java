package COM.dradevo._127;

import COM.dradevo._10._288;
import COM.dradevo._142._1938;
import COM.dradevo._24._1766;
import COM.dradevo._24._1930;
import COM.dradevo._24._2647;
import COM.dradevo._24._286;
import COM.dradevo._24._452;
import COM.dradevo._24._489;
import COM.dradevo._39._1117;
import COM.dradevo._73._324;
import COM.dradevo._96._2150;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This class reads from an InputStream a sequence of replication transactions.
 * Individual transactions may be further examined by calling methods on the
 * _1938 returned by {@link #getNextTransaction
 * getNextTransaction}.  When buffering is enabled a transaction is kept in
 * memory so that it may be rescanned (see {@link #getTransactionAgain
 * getTransactionAgain}).
 */
public class TransactionReader implements _1878
{
    /**
     * The size of the in-memory pages allocated for storing
     * replication transactions.
     */
    static public final int REMEMBER_XACT_BUFFER_SIZE = 4096;

    /**
     * The default value for the size of the transaction cache used
     * during synchronization.
     */
    static public final int DEFAULT_SYNC_TRANSACTION_BUFFER_SIZE = 500000;

    /**
     * The default value, as a String of, the size of the
     * transaction cache used during synchronization.
     */
    static public final String DEFAULT_SYNC_TRANSACTION_BUFFER_SIZE_S = "500000";

    /**
     * The name of the property used to define the size of the transaction cache.
     */
    static public final String SYNC_TRANSACTION_BUFFER_SIZE_PN = "cloudscape.database.syncTransactionBufferSize";

    /**
     * _1930 used to read tokens.
     */
    _1930 tokenReader;

    /**
     * The standard _1938 that is returned when a transaction is read.
     */
    _1938 readContainer;

    /**
     * The stream holding the input of the current transaction.
     */
    _1766 transactionStream;

    /**
     * The _288 that is attached to the transactionStream and
     * fed to the context which processes each transaction.
     */
    _288 transactionInput;

    /**
     * The input stream being read.
     */
    InputStream in;

    /**
     * True if the reader may buffer transactions, false otherwise.
     */
    boolean bufferTransactions;

    /**
     * The pool of buffers to use for storing replication
     * transactions.  Its number of pages is fixed when the reader
     * is created.
     */
    _489 bufferPool;

    /**
     * The input stream for the transaction buffer.
     */
    _286 replayInput;

    /**
     * Create and initialize a TransactionReader.
     *
     * @param bys if true, buffer transactions so they may be
     * reprocessed
     *
     * @param t a _1117 used to read the buffer size property and
     * to create the buffer pool
     */
    TransactionReader( InputStream in,
                         _1117 t, 
                         boolean bys) throws _324
    {
        // The input stream is only kept for reference; all reads go through tokenReader, which
        // wraps the same stream.
        this.in = in;
        
        // transactionInput starts with no input; it is pointed at each transaction's stream later,
        // so the one readContainer built on it is reused for every transaction.
        transactionInput = new _288( null);
        readContainer = new _1862( transactionInput);

        tokenReader = new _1930( in);

        bufferTransactions = bys;

        if( bufferTransactions)
        {
            // The configured cache size is bounded to 1 through Integer.MAX_VALUE and defaults to
            // 500000 bytes.
            int size = _2150.intPropertyValue(
                       SYNC_TRANSACTION_BUFFER_SIZE_PN,
                 _452.getServiceProperty(
                        t,
                        SYNC_TRANSACTION_BUFFER_SIZE_PN,
                        DEFAULT_SYNC_TRANSACTION_BUFFER_SIZE_S),
                        DEFAULT_SYNC_TRANSACTION_BUFFER_SIZE,
                        1, Integer.MAX_VALUE);
            // This rounds size up to whole pages. For 500000, 500000/4096 is 122 with remainder
            // 288, so 123 pages; for 8192 the remainder is 0, so 3 becomes 2.
            int numPages = 1 + (size/REMEMBER_XACT_BUFFER_SIZE);

            if( size%REMEMBER_XACT_BUFFER_SIZE == 0)
                --numPages;
            
            bufferPool = new _2647( numPages,
                                         REMEMBER_XACT_BUFFER_SIZE,
                                         t);
            replayInput = new _286( null, bufferPool);
            // replayInput exists only when buffering is enabled; getTransactionAgain relies on it.
            transactionInput.setInput( replayInput);
        }
    }

    /**
     * Get the next transaction.
     *
     * @exception _324 thrown on error
     * @exception IOException thrown on an I/O error
     */
    public _1938 getNextTransaction() 
         throws _324, IOException
    {
        // The previous transaction's stream is always closed and forgotten before the next is
        // fetched, whether or not the caller read it to the end.
        if( transactionStream != null)
            skipTransaction();
        
        if( bufferTransactions)
            return bufferedTransaction();
        else
            return unbufferedTransaction();
    } // end of getNextTransaction

    /**
     * Get the transaction by saving it in such a way that it can be
     * reaccessed.
     *
     * @exception _324 thrown on error
     * @exception IOException thrown on an I/O error
     */
    private _1938 bufferedTransaction() 
         throws _324, IOException
    {
        // Drops whatever was recorded for the previous transaction so the pool pages can be
        // reused.
        replayInput.clear(); // release any previous transactions

        transactionStream = tokenReader.getTokenInputStream();
        // A null stream means no more transactions; transactionStream stays null, so
        // getTransactionAgain then returns null.
        if( transactionStream == null)
            return null;

        // Order matters: replayInput wraps the raw stream and transactionInput reads through
        // replayInput, so everything the caller reads is also recorded.
        replayInput.setInput( transactionStream);
        transactionInput.setInput( replayInput);

        return readContainer;
    } // end of bufferedTransaction

    /**
     * Get the transaction but do not save it.
     *
     * @exception _324 thrown on error
     * @exception IOException thrown on an I/O error
     */
    private _1938 unbufferedTransaction() 
         throws _324, IOException
    {
        transactionStream = tokenReader.getTokenInputStream();
        if( transactionStream == null)
            return null;

        // Unbuffered reads go straight to the stream and nothing is kept for a reread.
        transactionInput.setInput( transactionStream);
        return readContainer;
    } // end of unbufferedTransaction

    /**
     * Return a _1938 that can be reread from start to end.
     * This is only valid after a transaction has been read
     * and only returns the last transaction read.  If the
     * transaction was not read to its end then the rest of
     * it is read into the buffer first.
     *
     * @return a valid _1938, or null if no transaction
     * is current
     *
     * @exception _324 thrown on error
     * @exception IOException thrown on an I/O error
     */
    public _1938 getTransactionAgain()
         throws _324, IOException
    {
        if( transactionStream == null)
        {
            return null;
        }

        // If the caller stopped early, the remainder is read into the buffer so the replay covers
        // the whole transaction.
        if( replayInput.recording())
        {
            replayInput.skip( Long.MAX_VALUE);
            // now the replay input is complete
        }

        InputStream xin = replayInput.getReplayStream();
        // The shared container is redirected to the replay, so callers reread through the same
        // object.
        transactionInput.setInput( xin);

        return readContainer;
    } // end of getTransactionAgain

    /**
     * Skip the previous transaction returned by
     * {@link #getNextTransaction getNextTransaction}.
     *
     * The transactionStream of this transaction is closed.
     *
     * @exception _324 thrown on error
     * @exception IOException thrown on an I/O error
     */
    public void skipTransaction()
         throws _324, IOException
    {
        if( transactionStream != null)
        {
            transactionStream.close();
            // Clearing the field makes repeated calls harmless and keeps the stream from being
            // closed twice.
            transactionStream = null;
        }
        
    } // end of skipTransaction

    /**
     * Storing a transaction is not supported; this does nothing.
     *
     * @exception _324 thrown on error
     * @exception IOException if the OutputStream produces an error
     */
    public void storeTransaction( OutputStream out)
        throws _324, IOException
    {
    } // end of storeTransaction

    /*
     * _1878 interface
     */

    /**
     * Release the buffers used to store transactions.
     *
     * @exception IOException thrown on an I/O error
     */
    public void close() throws IOException
    {
        // bufferPool is null when buffering is disabled.
        if( bufferPool != null)
            bufferPool.clear();
    } // end of close
    
}
