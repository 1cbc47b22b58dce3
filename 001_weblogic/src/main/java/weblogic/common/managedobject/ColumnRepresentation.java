package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.utils.model.I18nStringDef;

/**
 * This class is used to transport data representing a column of information:
 * column header text, data type information for the column, and an editable
 * flag. Unless the editable flag is given, the column is read-only.
 */

public class ColumnRepresentation implements WLSerializable {
	private I18nStringDef myColumnHeader;
	private ValueTypeInfoDef myColumnTypeInfo;
	private boolean myIsEditable;

	/**
	 * Leaves the header and type info null and the column read-only. readObject fills them in
	 * after this constructor.
	 */
	public ColumnRepresentation() {
		this(null, null, false);
	}

	public ColumnRepresentation(I18nStringDef columnHeader) {
		this(columnHeader, null, false);
	}

	public ColumnRepresentation(I18nStringDef columnHeader, ValueTypeInfoDef columnTypeInfo) {
		this(columnHeader, columnTypeInfo, false);
	}

	public ColumnRepresentation(I18nStringDef columnHeader, ValueTypeInfoDef columnTypeInfo, boolean isEditable) {
		myColumnHeader = columnHeader;
		myColumnTypeInfo = columnTypeInfo;
		myIsEditable = isEditable;
	}

	public I18nStringDef getHeader() {
		return myColumnHeader;
	}

	public ValueTypeInfoDef getTypeInfo() {
		return myColumnTypeInfo;
	}

	public boolean getIsEditable() {
		return myIsEditable;
	}

	public void writeObject(WLObjectOutput output) throws IOException {
		// Field order must match readObject exactly: header, type info, then the editable flag.
		output.writeObject(myColumnHeader);
		output.writeObject(myColumnTypeInfo);
		output.writeBoolean(myIsEditable);
	}

	public void readObject(WLObjectInput input) throws IOException, ClassNotFoundException {
		myColumnHeader = (I18nStringDef) input.readObject();
		myColumnTypeInfo = (ValueTypeInfoDef) input.readObject();
		myIsEditable = input.readBoolean();
	}
}
