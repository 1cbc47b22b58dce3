/*
 * Describes a managed property whose value type is a table of columns, each with a header and an
 * editable flag. The column layout lives in one TableTypeInfoDef. It is either passed in, or built
 * by the constructors from column headers plus optional editable flags. getColumnHeaders,
 * getIsEditable and getValueType all read through that object. Serialization writes the superclass
 * state first and the table info after it, and reads them back in the same order.
 */
package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.utils.model.I18nStringDef;

/**
 * Container for information describing a Table property on a Managed Object.
 * @published
 */

public class TableInfoManagedProperty extends InfoManagedProperty
                        implements TableInfoManagedPropertyDef, WLSerializable {
    //------------------------------------------------------------------------
    // Member variables
    
    /**
     * The type info.
     */
    private TableTypeInfoDef myTableTypeInfo;

    // END - Member variables
    //------------------------------------------------------------------------


    //------------------------------------------------------------------------
    // Constructors
    
	/**
     * For deserializer only.
     */
    public TableInfoManagedProperty() {
        // Leaves myTableTypeInfo null until readObject fills it, so the column accessors must not
        // be called before deserialization completes.
        this((ManagedPropertyInfoDef)null, (Object)null, (TableTypeInfoDef)null);
    }

    public TableInfoManagedProperty(ManagedPropertyInfoDef mpid, Object value,
                                     TableTypeInfoDef tableTypeInfo) {
        super(mpid, value);
        myTableTypeInfo = tableTypeInfo;
    }
    public TableInfoManagedProperty(ManagedPropertyInfoDef mpid, Object value,
                                  I18nStringDef[] tmpColumnHeaders,
                                  boolean[] editablility) {
        super(mpid, value);

        // first create the column representations
        ColumnRepresentation[] tmpCols = new ColumnRepresentation[tmpColumnHeaders.length];
        // Makes one column per header, so tmpColumnHeaders must be non-null. A non-null
        // editablility array must be at least as long as the headers. For example, headers of
        // length 3 with editablility {true, false, true} make columns 0 and 2 editable and column
        // 1 read-only.
        for (int i = 0; i < tmpCols.length; i++) {
            ColumnRepresentation tmpCol = null;
            // A null editablility array marks every column as not editable rather than failing.
            if (editablility == null) {
                tmpCol = new ColumnRepresentation(tmpColumnHeaders[i],
                                              null,
                                              false);
            }
            else {
                tmpCol = new ColumnRepresentation(tmpColumnHeaders[i],
                                              null,
                                              editablility[i]);
            }
            tmpCols[i] = tmpCol;
        }

        // create a TableTypeInfo holding the columns
        TableTypeInfo tblTypeInfo = new TableTypeInfo(tmpCols);
        myTableTypeInfo = tblTypeInfo;
    }
    public TableInfoManagedProperty(ManagedPropertyInfoDef mpid, Object value,
                                  I18nStringDef[] tmpColumnHeaders) {
        // Passes null editability, so every column of a table built this way is read-only.
        this(mpid, value, tmpColumnHeaders, null);
    }
    // END - Constructors
    //------------------------------------------------------------------------


    //------------------------------------------------------------------------
    // Member methods
    
    public final I18nStringDef[] getColumnHeaders() {
        // Builds a new array on each call, with headers in column order, so callers can change it
        // without touching the stored columns.
        ColumnRepresentation[] tmpCol = myTableTypeInfo.getColumnRepresentations();
        I18nStringDef[] tmpI18L = new I18nStringDef[tmpCol.length];
        for (int i = 0; i < tmpCol.length; i++) {
            tmpI18L[i] = tmpCol[i].getHeader();
        }
        return (tmpI18L); 
    }

    public boolean getIsEditable(int colNo) {
        // colNo is a zero-based column index. A value outside the column array throws
        // ArrayIndexOutOfBoundsException.
        return (myTableTypeInfo.getColumnRepresentations()[colNo].getIsEditable());
    }
    // END - Member methods
    //------------------------------------------------------------------------

    
    //------------------------------------------------------------------------
    // Superclass member functions
    
    public ValueTypeInfoDef getValueType() {
        // The table info doubles as the property's value type description.
        return (myTableTypeInfo);
    }
    // END - Superclass member functions
    //------------------------------------------------------------------------    

    
    //------------------------------------------------------------------------
    // Serializable methods 
    public void writeObject(WLObjectOutput out) throws IOException {
        // The superclass state goes first and the table info second, matching the read order in
        // readObject. Reordering either side breaks round-tripping.
        super.writeObject(out);
	    out.writeObjectWL(myTableTypeInfo);
	}

	public void readObject(WLObjectInput in) throws IOException,
				ClassNotFoundException {
        super.readObject(in);
		this.myTableTypeInfo = (TableTypeInfoDef)in.readObjectWL();
	}
    // END - Serializable methods
    //------------------------------------------------------------------------
}
