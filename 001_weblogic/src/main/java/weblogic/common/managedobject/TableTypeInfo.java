/*
 * Holds the ordered column representations of a table property. It exposes them as the whole array
 * or one column at a time, and serializes the array as a single object.
 */
package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Container for information describing a Table property on a Managed Object.
 * @published
 */

public class TableTypeInfo implements TableTypeInfoDef, WLSerializable
{
    //------------------------------------------------------------------------
    // Member variables
   
    private ColumnRepresentation[] myColumnRepresentations;

    // END - Member variables
    //------------------------------------------------------------------------

    public TableTypeInfo() {
        // Leaves the column array null until readObject supplies it.
        this(null); 
    }

    public TableTypeInfo(ColumnRepresentation[] cr) {
        myColumnRepresentations = cr;
    }

    //------------------------------------------------------------------------
    // Member methods
    public ColumnRepresentation[] getColumnRepresentations() {
        // Returns the stored array itself, so changes a caller makes to it are seen by every later
        // reader.
        return (myColumnRepresentations); 
    }

    public ColumnRepresentation getColumnRepresentations(int idx) {
        // idx is zero-based and must be within the array. A null array gives a
        // NullPointerException.
        return (myColumnRepresentations[idx]); 
    }
    // END - Member methods 
    //------------------------------------------------------------------------

    //------------------------------------------------------------------------
    // Serializable methods 
    public void writeObject(WLObjectOutput out) throws IOException {
		out.writeObjectWL(myColumnRepresentations);

	}

	public void readObject(WLObjectInput in) throws IOException,
				ClassNotFoundException {
		// Reads back the single array that writeObject wrote, so both methods must stay in step.
		this.myColumnRepresentations = (ColumnRepresentation[])in.readObjectWL();
	}
    // END - Serializable methods
    //------------------------------------------------------------------------
}
