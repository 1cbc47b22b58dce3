package COM.dradevo._142;

import COM.dradevo._140._1820;
import COM.dradevo._140._1866;
import COM.dradevo._140._1903;
import COM.dradevo._140._2030;
import COM.dradevo._73._324;

/**
    This is the common interface that replication read containers must support.
 */
public interface _1938 extends Traceable {

//
//
// METHODS
//

    /**
     * This method returns an empty rep row.
     */
    public _1903 getEmptyRepRow() throws _324;

    /** This method marshals the next row into emptyRow.
     */
    public void getRowData(_1903 emptyRow) throws _324;

    
    /**
     * Reads the next transaction from the container. Like getRowData, each read can fail with
     * _324.
     */
    public _1866 getTransaction() throws _324;
    public _2030 getStatement() throws _324;
    /**
     * Returns the marker that ends a statement context. It pairs with putStatementContextEnd on
     * the write side.
     */
    public _1820 getStatementContextEnd() throws _324;

}
