/*
 * Reads a stage's stranded transactions between a start instant and an end instant through a _2365
 * scan. It serves both as the transaction source (_1878) and as the row being delivered (_1903).
 * getNextTransaction asks the scan for the next commit instant, reads the transaction token and
 * moves current forward. getEmptyRepRow captures each row's raw column bytes from the scan, and
 * getRowData decodes them into the row given to setRow. Retrying a transaction reopens the scan
 * from previous, and skipping one reopens it from current. The Formatable and data-storage methods
 * do nothing.
 */
package COM.dradevo._127;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._10._2115;
import COM.dradevo._10._288;
import COM.dradevo._10._903;
import COM.dradevo._140._1866;
import COM.dradevo._140._1867;
import COM.dradevo._140._1903;
import COM.dradevo._142._1938;
import COM.dradevo._164._2007;
import COM.dradevo._164._2365;
import COM.dradevo._24._1881;
import COM.dradevo._39._1117;
import COM.dradevo._47._159;
import COM.dradevo._49._183;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.Vector;

/**
 * Reads the stranded transactions of a stage between two instants.
 */
class StrandedTransactionReader extends _1810 implements _1903, _1878 {

    _1117 tc;
    _183 execRow; // target of getRowData( ) calls
    short tokenType;

    Vector row;
    _1866 txn;
    DatabaseInstant current;
    DatabaseInstant previous;
    _2007 stage;
    _2365 scan;
    DatabaseInstant end;
    
    _1881 bais = new _1881( );
    /**
     * One buffer and stream pair serves every column: setBuf swaps in a column's bytes and the
     * _288, which wraps bais, reads from them.
     */
    _288 fiis = new _288( bais );

    StrandedTransactionReader( _1117 tc, _2007 stage, DatabaseInstant current, DatabaseInstant end ) 
        throws _324 {
            
        super();
        
        this.current = current;
        this.tc = tc;
        this.stage = stage;
        this.end = end;
        // The scan is opened here, so the first getNextTransaction reads from the current instant
        // given to the constructor.
        scan = stage.strandedScan( tc, current, end );
    
    }

    //--------------- _1903 methods -------------------------

    public _1903 getEmptyRepRow() throws _324 {
        _1867 thisRow = (_1867) super.getEmptyRepRow();
        // At the end of the tokens it returns null and leaves row and tokenType as they were.
        // Otherwise it returns this reader, whose row the caller then fills through getRowData.
        if ( thisRow == null ) { return null; }
        row = scan.thisRow( );
        tokenType = thisRow.getTokenType( );
        return this;
    }
    
    public void getRowData( _1903 ignore ) throws _324 {
        // Columns match by position: vector element i goes to column i + 1 of execRow, so setRow
        // must be called before this. A null entry sets the column to null; any other entry is
        // deserialized by the column from its bytes.
        int colCount = row.size( );
        try {
            for ( int i = 0; i < colCount; i++ ) {
                byte[] bytes = (byte[]) row.elementAt( i );
                _989 expCol = (_989) execRow.getColumn( i + 1 ); // 1-based
                if ( bytes == null ) {
                    expCol.setToNull( );
                }
                else {
                    bais.setBuf( bytes );
                    expCol.readExternal( fiis );
                }
            }
        }
        catch ( IOException e ) { throw _2115.failIOException( e ); }
        catch ( ClassNotFoundException e2 ) { throw _2115.unableToFindClassExc( e2 ); }
    }
    

    //--------------- token reading -------------------

    _903 nextTraced( int traceLevel ) throws _324 {
        _1867 row = scan.nextToken( );
        traceFormatable( row, traceLevel );
        return row;
    }

    //--------------- trivial _1903 methods -----------------
    
    public void setRow( _183 row ) { execRow = row; }

    public _183 getRow( ) { return execRow; }

    public void storeData( ObjectOutput out ) { return; }
    
    public void restoreData( ObjectInput in ) { return; }
    
    public void traceData( _159 traceOut ) { return; }

    public short getTokenType( ) { return tokenType; }
    
    public short getParseSense( ) { return 0; }
    
    // --------- Formatable methods ------------------

    public void writeExternal( ObjectOutput out ) { return; }
    public void readExternal( ObjectInput in ) { return; }
    public byte[] getFormatId( ) { return null; }

    public void trace( _159 traceOut, int traceLevel ) { return; }

    // ---------- _1878 methods -------------

    public _1938 getNextTransaction( ) throws _324 {
        DatabaseInstant commit = scan.nextTxn( );
        if ( commit == null ) { return null; }
        txn = (_1866) nextTraced( 1 ); // formal _1866 token traced
        // After this, previous holds the instant the transaction was read from, so
        // getTransactionAgain can reopen there and read it again. current takes its commit instant
        // for skipTransaction.
        previous = current; // now for getTransactionAgain( )
        current = commit; // for scanning to End.
        return this; // as _1938
    }

    public _1866 getTransaction( ) { return txn; }
    
    public _1938 getTransactionAgain( ) throws _324 {
        // Rereads the same transaction by closing the scan, opening a new one at previous and
        // reading the next transaction from there.
        scan.close( );
        scan = stage.strandedScan( tc, previous, end );
        return getNextTransaction( );
    }
    
    public void skipTransaction( ) throws _324 {
        scan.close( );
        // Restarts the scan at current, which getNextTransaction set to the commit instant of the
        // transaction just read, instead of reading on through that transaction.
        scan = stage.strandedScan( tc, current, end );
        
        return;
    }
        
    public void storeTransaction( OutputStream out ) { return; }
    
    public void close( ) {
        // Any exception from closing is swallowed, so close never throws.
        try { scan.close( ); }
        catch ( Exception e ) { return; }
    }

}
