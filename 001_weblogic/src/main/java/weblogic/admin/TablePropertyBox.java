package weblogic.admin;

import weblogic.admin.managedobject_ui.def.PropertyDisplayDef;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.ui.Factory;

/**
 * the bundle of user interface methods for a table of displayed properties.
 *
 */

public class TablePropertyBox extends PropertyBox {
    private static final boolean debug = false;


    /**
     * Factory method for the PropertyHorizontalTableValue UI control.
     *
     * @param propFac the <code>Factory</code> used to construct the property
     *		stuff
     * @param mgPropDefn the property definition of the managed property
     * @return the value display
     */
    public PropertyDisplayDef generateValueDisplayObject(Factory propFac,
					ManagedPropertyDef mgPropDefn) {

	// The key maps to a class in T3ConsoleFactoryMap that must be a PropertyDisplayDef, or this
	// cast fails. mgPropDefn does not affect the result.
	PropertyDisplayDef valueLabel =
	    (PropertyDisplayDef) propFac.createObject(
		"PropertyHorizontalTableValue", "value");

	valueLabel.setPropertiesContainer(getPropertiesContainer());
	// The properties container is set before configure is called.
	valueLabel.configure(null);

	return valueLabel;
    }
}
