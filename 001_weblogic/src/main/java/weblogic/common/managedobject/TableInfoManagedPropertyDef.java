package weblogic.common.managedobject;

import weblogic.utils.model.I18nStringDef;

/**
 * Container for information describing a Table property on a Managed Object.
 * @published
 */

public interface TableInfoManagedPropertyDef extends ManagedPropertyDef
{

    //------------------------------------------------------------------------
    // Member methods 
	/**
     * Returns the column headers for the table represented by this property.
     */
    public I18nStringDef[] getColumnHeaders();

	/**
	 * Returns whether a single table column is editable.
	 */
	public boolean getIsEditable(int column);
    // END - Member methods 
    //------------------------------------------------------------------------

}
