package COM.dradevo._124;

import COM.telvarel.types.UUID;
import COM.dradevo._10._2115;
import COM.dradevo._10._288;
import COM.dradevo._10._905;
import COM.dradevo._140._1903;
import COM.dradevo._140._2033;
import COM.dradevo._142._1776;
import COM.dradevo._164._1986;
import COM.dradevo._169._2199;
import COM.dradevo._23._499;
import COM.dradevo._23._543;
import COM.dradevo._24._1881;
import COM.dradevo._24._606;
import COM.dradevo._49._183;
import COM.dradevo._49._189;
import COM.dradevo._7._55;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;
import java.sql.ResultSet;
import java.util.Vector;

/**
 * A row of a table whose log data has not been run against the
 * publication filter yet.
 */

abstract class AbstractTableRow extends _1883
    implements _2033, _183 {
    
    // class fields
    
    /**
     * table for this row
     */
    protected UUID tableID;
    
    // fields resolved from connection context
    
    /**
     * a reference to the dictionary
     */
    transient _1986 dictionary;
    
    /**
     * a reference to the table signature, or null
     */
    transient _2026 compiledSig;
    
    /**
     * transient buffer holding the bytes of a column value
     */
    transient _1881 buffer;
    
    /**
     * transient stream between buffer and data value descriptor
     */
    transient _288 valueInput;
    
    /**
     * At the time filter() is called we set rowValues to the array passed
     * in.
     */
    transient Vector rowValues;
    
    /**
     * Factory to create containers for replication
     */
    transient _2117 repContainerFactory;
    
    /**
     * DO NOT USE! Public empty constructor for readExternal/Formatable only
     */
    public AbstractTableRow() {
        
    }
    
    /**
     * Construct a row for the given table.
     */
    AbstractTableRow(UUID tableID) {
        this.tableID = tableID;
    }
    
    /**
     * @see java.io.Externalizable#writeExternal
     */
    public void writeExternal( ObjectOutput out )
        throws IOException {
        // Only tableID is persisted. The dictionary, signature, buffers and factory are transient
        // and are rebuilt by replicate().
        out.writeObject(tableID);
    }
    
    /**
     * @see java.io.Externalizable#readExternal
     */
    public void readExternal( ObjectInput in )
        throws IOException, ClassNotFoundException {
        try {
            // Anything other than a UUID here means the stream does not match this format, so it
            // is reported as corrupt.
            tableID = (UUID) in.readObject();
        } catch (ClassCastException cce) {
            throw new StreamCorruptedException(cce.getMessage());
        }
    }
    
    public abstract byte[] getFormatId();
    
    public UUID getUUID() {
        return tableID;
    }
    
    /**
     * @exception _324 Standard access implementation error
     * @exception IOException Unexpected IO error
     *
     * @see _2033#writeToContainer
     */
    public abstract void writeToContainer(_1776 container,
    _701 lcc)
        throws _324, IOException;
    
    /**
     * @see _1903#getParseSense
     */
    public short getParseSense()
    {
        return 0;
    }
    
    /**
     * @see _1903#getTokenType
     */
    public short getTokenType()
    {
        return 1;
    }
    
    public boolean inPublication() {
        // This stays false until recompileSigInfo finds a signature for tableID. A row that was
        // only read back is therefore never in a publication.
        return compiledSig != null;
    }
    
    /**
     * @exception _324 Standard access implementation error
     */
    public void replicate(_1986 dictionary, _701 lcc)
        throws _324
    {
        // replicate must run before filter or getColumn. It sets the dictionary and compiledSig,
        // which those methods dereference.
        this.dictionary =dictionary;
        recompileSigInfo();
        _2199 ac =
            (_2199)lcc.getContext("ExecutionContext");
        repContainerFactory = (_2117) ac.getRepContainerFactory();
    }
    
    /**
     * Run the row through the filter and return an _1903
     * representing what we got.
     * @param rowData An array of row parts in the form of byte arrays
     * @exception _324 Standard access implementation error
     *
     * @return An _1903 representing the downstream replicant
     */
    public abstract _1903 filter(Vector rowData)
        throws _324;
    
    /**
     * Does this row have more columns in the log record?
     */
    public abstract boolean hasMoreColumns();
    
    /**
     * Return the next column of the log record.
     */
    public abstract byte[] getNextColumn();
    
    /**
     * recompile signature information
     *
     * @exception _324 Error reading dictionary
     */
    public void recompileSigInfo() throws _324
    {
        // look up the persistent signature cached with this
        compiledSig = (_2026) dictionary.lookUp(tableID);
        
        // lookUp gives null when the table has no cached signature. In that case there is nothing
        // to compile and inPublication() returns false.
        if (compiledSig != null)
            compiledSig.compile(dictionary);
    }
    
    /**
     * Execute the filter, if there is one, against the given row data.
     */
    protected boolean filterNormalRow(Vector rowData)
        throws _324 {
        // Precondition: compiledSig is set. When it has no filter, every row is accepted without
        // reading any column.
        if (compiledSig.filter == null)
            return true; // trivially accept/true.
        
        // clear out our cache column values
        for (int i = 0; i < compiledSig.colInfo.length; ++i)
            compiledSig.colInfo[i].fetched = false;
        
        // lazy creation of buffer and field stream for simple field access.
        if (buffer == null) {
            // Created once and reused for every column of every row. valueInput always reads
            // whatever bytes buffer currently holds.
            buffer = new _1881();
            valueInput = new _288(buffer);
        }
        
        // set the value for this row to the passed in array
        rowValues = rowData;
        
        // process it and get a value
        return compiledSig.filter.execute(this).getBoolean();
    }
    
    /**
     * @see _183#getColumn
     */
    public _499 getColumn(int pos)
        throws _324    {
        // A column is read from the log bytes at most once per filter run. Later calls return the
        // cached value until filterNormalRow clears fetched.
        _2038 cub = compiledSig.getColInfo(pos);
        
        // check if value already cached.
        if (cub.fetched)
            return cub.value;
        
        // first use of this column: create a null value of its type
        if (cub.value == null) {
            _543 columnType = 
                compiledSig.tableSig.getColumnDescriptor(pos).getType();
            // One value object per column is created and then reused. Each later fetch overwrites
            // it in place, so a value returned for one row changes when the next row is read.
            cub.value = ((_55)columnType).getNull(columnType.getTypeId());
        }
        
        // populate from log stream
        int offset = getRowIndex(pos);
        
        // A null entry in the row data stands for SQL null, so no bytes are parsed.
        if (rowValues.elementAt(offset) == null)
            cub.value.setToNull();
        else {
            // try and get a field stream to parse it
            buffer.setBuf((byte []) rowValues.elementAt(offset));
            
            try {
                // buffer now holds this column's bytes, and the value deserializes itself from
                // them through valueInput.
                cub.value.readExternal(valueInput);
            } catch (java.io.IOException ioe)
            {
                // Stream and class-lookup failures are rethrown as _324, the only checked
                // exception getColumn declares.
                throw _2115.failIOException(ioe);
            } catch (java.lang.ClassNotFoundException cnfe)
            {
                throw _2115.unableToFindClassExc(cnfe);
            }
        }
        
        // don't bother to load again
        cub.fetched = true;
        
        return cub.value;
    }
    
    /**
     * This maps a column position to its index in the row data through the signature's base row
     * offsets.
     */
    protected int getRowIndex(int colIndex) {
        return compiledSig.getBaseRowOffset(colIndex);
    }
    
    /**
     * The row-copy and row-array methods return null or 0 and ignore their arguments. Column data
     * is reachable only through getColumn.
     */
    public _183 getClone() {
        return null;
    }
    
    public _183 getClone(_606 ignored)
    {
        return null;
    }
    
    public _183 getNewNullRow() {
        return null;
    }
    
    public _189 cloneColumn(int targetColumn) {
        return null;
    }
    
    public Object[] getRowArray() {
        return null;
    }
    
    public void setRowArray(Object row[]) {
    }
    
    public Object[] getRowArrayClone() {
        return null;
    }
    
    public _905 getStorableColumn(int colId) {
        return null;
    }
    
    public void setStorableColumn(int colId, _905 value) {
    }
    
    public int nColumns() {
        return 0;
    }
    
    public void setColumn(int column, _499 value) {
    }
    
    public void populateFromResultSet(String schemaName,
    ResultSet rs, _606 localBool) {
    }
    
    public void getNewObjectArray() {};
    
}
