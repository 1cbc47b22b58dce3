package COM.dradevo._2;

import COM.dradevo._109.TableDescriptor;
import COM.dradevo._117.Identity;
import COM.dradevo._47.ValidationContext;
import COM.dradevo._73.StandardException;

/**
 * This class implements the identity for a TableDescriptor.
 *
 */

public class TableDescriptorIdentity extends TableDescriptorBase {
	private TableKey tableKey;
	/** @see COM.dradevo._117.Identity#clearIdentity */
	public void clearIdentity() {
		// Drops both the key and the descriptor, so the identity refers to neither.
		tableKey = null;
		td = null;
	}

	/** @see COM.dradevo._117.Identity#getIdentity */
	public Object getIdentity() {
		return tableKey;
	}

	/** @see COM.dradevo._117.Identity#createIdentity */
	public Identity createIdentity(Object key, Object instance) {
		// A new TableKey is built from the schema id and table name, so this identity does not
		// share the caller's key object.
		tableKey = new TableKey(((TableKey) key).getSchemaId(), ((TableKey) key).getTableName());

		/*
		** The TableDescriptor instance is given, so it is
		** saved as is instead of being read from the DataDictionary.
		*/
		td = (TableDescriptor) instance;

		// A null return means no identity was created, although tableKey has already been
		// assigned.
		return (td == null) ? null : this;
	}

	/** @see COM.dradevo._117.Identity#setIdentity */
	public Identity setIdentity(Object key) throws StandardException {
		tableKey = new TableKey(((TableKey) key).getSchemaId(), ((TableKey) key).getTableName());

		/*
		** Get an uncached TableDescriptor from the DataDictionary.
		*/
		td = dd.getUncachedTableDescriptor((TableKey) key);
		// A table not found in the dictionary gives null here, with tableKey already set.
		return (td == null) ? null : this;
	}

	/** @see COM.dradevo._117.Identity#isConsistent */
	public boolean isConsistent(ValidationContext vc)
	            throws StandardException
	{
		// Always reports consistent; nothing is checked against the dictionary.
		return true;
	}

	public String toDebugString() {
		return null;
	}

}
