package COM.dradevo._12;

import COM.dradevo._39._1117;
import COM.dradevo._39._145;
import COM.dradevo._49._1111;
import COM.dradevo._49._183;
import COM.dradevo._49._2170;
import COM.dradevo._73._324;

import java.util.Properties;

/**
 * <p>
 * This interface describes actions performed on a conglomerate descriptor.
 * </p>
 */
public interface ConglomerateDescriptor
{
    /**
     * Results of a row duplicate check.
     */
    public static  final   int  ROWNOTDUPLICATE = 0;
    public static  final   int  ROWISDUPLICATE = 1;
    /**
     * <p>
     * Get the heap conglomerate number.
     * </p>
     *
     *
     */
    public long getHeapConglomerate();

    /**
     * <p>
     * Set the current heap conglomerate number.
     * </p>
     *
     *
     * @param heapConglomNumber The number of the conglomerate to use
     * as the heap in this descriptor.
     */
    public void setHeapConglomerate( long heapConglomNumber );

    /**
     * <p>
     * Get the conglomerate number for an index on the table described
     * by this conglomerate.
     * </p>
     *
     *
     * @return The number of the conglomerate that represents the
     * index.
     */
    public long  getIndexConglomerate( int indexNumber );

    /**
     * <p>
     * Set the conglomerate number for the given index.
     * </p>
     *
     *
     * @param indexNumber Index in the array of indexes
     * @param indexConglomNumber The number of the conglomerate for the index.
     */
    public void setIndexConglomerate( int indexNumber, long indexConglomNumber );

    /**
     * <p>
     * Set the current conglomerate number from index info.
     * </p>
     *
     *
     * @param indexConglomInfo The info describing the new index.
     */
    public void setIndexConglomerate ( _1055 indexConglomInfo );

    /**
     * <p>
     * Get the name of the table this descriptor refers to.
     * </p>
     *
     *
     * @return The table name.
     */
    public String getTableName();

    /**
     * <p>
     * Give a name to the given index.
     * </p>
     *
     *
     * @param indexName The name to be assigned to the index.
     */
    public void setIndexName( int indexNumber, String indexName );

    /**
     * <p>
     * Return the catalog row factory for this descriptor.
     * </p>
     *
     * @return the catalog row factory for this descriptor.
     */
    public _535 getCatalogRowFactory();

    /**
     * Returns whether this descriptor is complete.
     */
    public boolean isComplete();

    /**
     * <p>
     * Gets the number of columns in the given index.
     * </p>
     *
     *
     * @return The number of columns of the index.
     */
    public int getIndexColumnCount( int indexNumber );

    /**
     * <p>
     * Returns the index row generator for the given index.
     * </p>
     *
     * @param indexNumber Index in the array of indexes
     * @return The IndexRowGenerator for this index.
     */
    public _478 getIndexRowGenerator( int indexNumber );
    public void setIndexRowGenerator( int indexNumber, _478 irg );
    
    /**
     * <p>
     * Get the number of indexes.
     * </p>
     * @return  Number of indexes on this conglomerate.
     */
    int getNumberOfIndexes();

    /**
      Return the actual column position in the base row for the given column
      position in the index columns for the indicated conglomerate.

      @param indexNumber Index in the array of indexes
      @param baseColumnPosition ColumnPosition to search for in the index

      @return The actual column number of the column indicated by baseColumnPosition
      */
    int getBaseColumnPosition( int indexNumber, int baseColumnPosition);
    /**
      Set the actual column position in the base row for the given column
      position in the index columns for the indicated conglomerate.

      @param indexNumber Index in the array of indexes
      @param baseColumnPosition ColumnPosition to set in the index
      @param actualColPosition the base column position in the index
      */
    void setBaseColumnPosition( int indexNumber, int baseColumnPosition, int actualColPosition );

    /**
     * Returns whether the index of the given number is unique.
     */
    boolean isIndexUnique( int indexNumber);

    public int insertRow( _183 row, _1117 tc) throws _324;
    public int deleteRowList (_228 rowList, _1117 tc) throws _324;
    public int insertRowList (_228 rowList, _1117 tc) throws _324;
    public int truncate( _1117 tc) throws _324;

    public int deleteRows(
        _1117         tc,
        _1111         startKey,
        int         startSearchOperator,
        _145[]      scanQualifier,
        _2170    searchOperator,
        _1111         stopKey,
        int         stopSearchOperator,
        int                                       maxRowCount)
        throws _324;
    public int deleteRow(_1117 tc, _1111 key, int baseRowLocationColNum) throws _324;

    public _183 getRow(_1117 tc, _1111 key, int baseRowLocationColNum)
        throws _324;


    /**
     * Updates the row found by the given key with the new row.
     *
     * @param readKey
     * @param writeNewRow
     * @param sourceRowRLC
     * @param columns_to_update
     * @param indexedCols
     * @param tc
     * @throws _324
     */
    void updateRow(
    _1111  readKey,
    _183    writeNewRow,
    int     sourceRowRLC,
    boolean[] columns_to_update,
    int[]   indexedCols,
    _1117  tc)
    throws _324;


    /*
     * Get the properties associated with the base conglomerate.
     */
    public Properties  getCreateHeapProperties();
    /*
     * Get the properties associated with the particular index conglomerate.
     */
    public Properties  getCreateIndexProperties( int indexNumber);

}
