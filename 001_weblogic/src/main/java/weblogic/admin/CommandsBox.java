package weblogic.admin;

import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.ManagedObjectEvent;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.ui.def.ContainerDef;
import weblogic.utils.ObjectNotFoundException;

// PropertiesBox properly extended

public class CommandsBox extends PropertiesBox {

    // include debugging statements?
    private final static boolean debug = false;

    // build the ApplyCancel Button box -- is null in this case
    protected ContainerDef buildApplyCancelButtonBox() {
        // No Apply/Cancel row: each command acts through its own button.
        return null;
    }

    // check to see if this display shoud display the property
    protected boolean propertyBelongs(ManagedPropertyDef mpd, ManagedObjectEvent ie) {

        boolean propBelongs = false;
        // For a delete event, the property belongs exactly when this box already holds a child
        // with its name, whatever its display type. Otherwise only commandButton properties
        // belong. A null event gets the commandButton test.
        if (ie != null && ie.isReportingDelete()) {
            // check if this box is built with this prop
            try {
                // get the PropertyDisplayDef with this name
                getPropertyBoxContainer().getChildByName(mpd.getName());
                // return true

                propBelongs = true;

            } catch (ObjectNotFoundException onfe) {
                // return false
                propBelongs = false;
            }

        } else if (mpd.getDefaultDisplayType().equals(DisplayTypeDictionary.commandButton)) {

            propBelongs = true;

        } else {

            propBelongs = false;

        }

        // return
        return propBelongs;

    }

}
