/*
 * Serializes replication stream items to an ObjectOutput and traces each one through tracing
 * inherited from _1848. Statements and the two context-end markers, which come from the _1836
 * factory, are each written as a single object. A row is written as an object, and then the row
 * stores its own data directly after it. A reader must therefore take the row object before its
 * data. IOExceptions are turned into _324 through _2115.
 */
package COM.dradevo._127;

import COM.dradevo._10._2115;
import COM.dradevo._10._903;
import COM.dradevo._140._1836;
import COM.dradevo._140._1903;
import COM.dradevo._140._2030;
import COM.dradevo._142._1776;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.ObjectOutput;

/**
 * RepStreamWriter writes _903s to an ObjectOutput; rows are
 * followed by their data.
 */

public class RepStreamWriter extends _1848
                            implements _1776 {

    ObjectOutput out;
    _1836 repFactory;

    /**
     * By initializing the fields at construction, the _1776 methods
     * can reference them.
     */
    RepStreamWriter( ObjectOutput out, _1836 repFactory ) {
        this.out = out;
        this.repFactory = repFactory;
        return;
    }

    //---------------- _1776 methods ---------------------

    /** @see _1776.putRow */
    public void putRow( _1903 row )
        throws _324 {
        // The row object is traced at level 2 and its data at level 3, so a trace can show rows
        // without their contents.
        writeAndTrace( row, 2 );
        if ( itemShouldBeTraced( 3 ) ) { row.traceData( traceOut ); }
        try {
            // The data goes onto the same stream right after the row object, and that order is
            // what pairs them. Storing it before writeAndTrace would put the data ahead of its
            // row.
            row.storeData( out );
        } catch ( IOException e ) { throw _2115.failIOException( e ); }
    }

    /** @see _1776.putStatement */
    public void putStatement( _2030 stmt )
        throws _324 {
        writeAndTrace( stmt, 1 );
    }

    /** @see _1776.putStatementContextEnd */
    public void putStatementContextEnd( )
        throws _324 {
        writeAndTrace( repFactory.getRepStatementContextEnd( ),
           1 );
    }

    /** @see _1776.putRowContextEnd */
    public void putRowContextEnd( )
        throws _324 {
        writeAndTrace( repFactory.getRepRowContextEnd( ),
            1 );
    }


    //-------------- irregular tracing -------------------


    private void writeAndTrace( _903 item, int traceLevel )
         throws _324 {
        try {
            out.writeObject( item );
        } catch ( IOException e ) { throw _2115.failIOException( e ); }
        // Tracing comes after a successful write; a failed write throws before anything is traced.
        traceFormatable( item, traceLevel );
    }

}
