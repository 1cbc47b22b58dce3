package weblogic.admin.managedobject_ui.impl;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayDef;
import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InputValidatorDef;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.ui.jfc.JfcTable;

/**
 * Displays each item as a check box
 * @see ModifiablePropertyDisplayDef
 */
public class ManagedPropertyCheckBoxForCellEditor extends ManagedPropertyJfcChoice
{
    // ====================================================================    
    //    D a t a                                                            
    // ====================================================================    
    private static final boolean debug = false;

    private JfcTable myTable;

    /**
     * With no property, both validateAndSetValue and actionPerformed find getProperty() null, so a
     * focus loss always reports INVALID with a null message, and an action reports nothing.
     */
    public ManagedPropertyCheckBoxForCellEditor(JfcTable t)
    {
        super();
        myTable= t;
        this.setMyProperty(null);
    }

    public ManagedPropertyCheckBoxForCellEditor(JfcTable t, BaseManagedPropertyDef pdef)
    {
        super();
        myTable = t;
        this.setMyProperty(pdef);
    }

    public void focusLost(FocusEvent ev)
    {
        validateAndSetValue();
    }

    /**
     * Validates the table's value and tells the listeners whether it passed.
     */
    public void validateAndSetValue()
    {   
        // Commit any edit still in progress in the table
        if (myTable.getCellEditor() != null)
        { 
            // This must run before getValue below, or the value read would miss the edit still
            // open in the cell.
            myTable.getCellEditor().stopCellEditing();
        }

        Object[] newValue = null;

        String errMsg = null;
        // The table itself serves as the ModifiablePropertyDisplayDef, and its value must be an
        // Object array, or these casts throw ClassCastException.
        Object[] tranx_result = (Object[]) ((ModifiablePropertyDisplayDef)myTable).getValue();

        ManagedPropertyDef myProperty = (ManagedPropertyDef)this.getProperty();

        if (myProperty != null)
        {                                                                                                                                      
            InputValidatorDef validator = myProperty.getValidator();
        
            if (validator != null)
            {
                try
                {
                    // The validator's result, not the raw table value, becomes the accepted value.
                    // A null result is a failure, just like a thrown InvalidValueException.
                    newValue = (Object[]) validator.validateResult(myProperty, tranx_result);                                                                                                          
                }
                catch (InvalidValueException e)
                {
                    errMsg =  e.getLocalizedMessage();
                }
            }
        }
        // When there is no property or no validator, newValue stays null, so the state is INVALID
        // and errMsg is null.
        int state;

        if (newValue != null)
        {
            // local validation succeeded
            state = ModifiablePropertyDisplayDef.VALIDATED;
        } else {
            // local validation failed
            state = ModifiablePropertyDisplayDef.INVALID;
        }
            
        // Every listener gets the same state. errMsg is non-null only when the validator threw.
        for (int i = 0; i < this.getMPDListeners().size(); ++i)
        {
            ((ModifiablePropertyDisplayListener)this.getMPDListeners().elementAt(i)).
                propertyStateChange(this, state, errMsg); 
        }  
    }

    /**
     * Unlike validateAndSetValue, a failed validation here notifies no listener, and nothing is
     * reported when there is no validator.
     */
    public void actionPerformed(ActionEvent ev) 
    {
        Object[] newValue = null;

        // Commit any edit still in progress in the table
        if (myTable.getCellEditor() != null)
        { 
            myTable.getCellEditor().stopCellEditing();
        }

        Object[] tranx_result = (Object[]) ((ModifiablePropertyDisplayDef)myTable).getValue();

        ManagedPropertyDef myProperty = (ManagedPropertyDef)this.getProperty();

        if (myProperty != null)
        {                                                                                                                                      
            InputValidatorDef validator = myProperty.getValidator();

            if (validator != null)
            {
                try
                {
                    newValue = (Object[]) validator.validateResult(myProperty, tranx_result);
                }
                catch (InvalidValueException e)
                {
                    e.getLocalizedMessage();
                }
            
                if (newValue != null)
                {
                    // Only a successful validation is reported here
                    for (int i = 0; i < this.getMPDListeners().size(); ++i)
                    {
                        ((ModifiablePropertyDisplayListener)this.getMPDListeners().elementAt(i)).
                            propertyStateChange(this,
                                                ModifiablePropertyDisplayDef.VALIDATED, // local validation succeeded
                                                null);
                    }
                }
            }
        }
    }
}
