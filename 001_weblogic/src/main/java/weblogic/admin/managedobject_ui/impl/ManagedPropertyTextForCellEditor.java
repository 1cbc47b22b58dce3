package weblogic.admin.managedobject_ui.impl;

import java.awt.event.FocusEvent;

import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InputValidatorDef;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.ui.jfc.JfcTable;

/**
 * Text field used as the cell editor of a ManagedPropertyJfcTable; when it loses focus it
 * validates the table's whole value and reports VALIDATED or INVALID to its listeners.
 */
public class ManagedPropertyTextForCellEditor extends ManagedPropertyJfcTextField
{
	private static final boolean debug=false;

	private JfcTable myTable;
	private int myEditingRow;

	public ManagedPropertyTextForCellEditor(JfcTable table)
	{
		super();
		myTable=table;
		setMyProperty(null);
	}

	public ManagedPropertyTextForCellEditor(JfcTable table,
		BaseManagedPropertyDef prop)
	{
		super();
		myTable=table;
		setMyProperty(prop);
	}

	/**
	 * Called when we gain focus. Sets our editing row.
	 * @param e the FocusEvent.
	 */
	public void focusGained(FocusEvent e)
	{
		// The row is captured here because stopCellEditing in validateAndSetValue ends the edit
		// and the table no longer reports the editing row afterwards.
		myEditingRow = myTable.getEditingRow();
	}

	/**
	 * Called when we lose focus.  Validates the input and notifies
	 * the listeners of the resulting state.
	 * @param e the FocusEvent.
	 */
	public void focusLost(FocusEvent e)
	{
		validateAndSetValue();
	}

	/**
	 * Listeners get VALIDATED only when a validator returned a non-null result; no property, no
	 * validator, a thrown InvalidValueException or a null result all give INVALID.
	 */
	public void validateAndSetValue()
	{
		Object[] oa = null;
		String validationError = null;

		// Ending the edit first commits the typed text into the model, so the table's getValue
		// below sees it.
		if (myTable.getCellEditor() != null)
			myTable.getCellEditor().stopCellEditing();

		ManagedPropertyDef def = null;

		if ( (def = (ManagedPropertyDef)getProperty()) != null )
		{
			Object[] tmpProp = (Object[])def.getValue();
			Object[] modifiedValue = null;
			InputValidatorDef validator = null;

			//test whether we are dealing with a 1D or 2D array
			if (tmpProp instanceof BaseManagedPropertyDef[])
			{
				//this is a 1D array
				validator = ((ManagedPropertyDef)tmpProp[myEditingRow]).getValidator();
				modifiedValue = (Object[])((ModifiablePropertyDisplayDef)myTable).getValue();
			}
			else
			{
				//treat as a 2D array
				modifiedValue = (Object[])((ModifiablePropertyDisplayDef)myTable).getValue();
				validator = def.getValidator();
			}

			//Only check validation rules if there is a validator.
			if (validator != null)
			{
				try
				{
					oa = (Object[])validator.validateResult(def,modifiedValue);
				}
				catch (InvalidValueException e)
				{
					validationError = e.getLocalizedMessage();
				}
			}
		}

		int state = (oa != null) ? ModifiablePropertyDisplayDef.VALIDATED : ModifiablePropertyDisplayDef.INVALID;

		for (int i=0; i<getMPDListeners().size(); i++)
			((ModifiablePropertyDisplayListener)(getMPDListeners().elementAt(i))).propertyStateChange(this, state, validationError);

	}

} /* end class ManagedPropertyTextForCellEditor */
