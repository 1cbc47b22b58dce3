package weblogic.admin;

import weblogic.admin.managedobject_ui.def.ModifiablePropertyDisplayListener;
import weblogic.admin.managedobject_ui.def.PropertyDisplayDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.utils.model.I18nStringDef;

/**
 * A <code>PropertiesContainerDef</code> describes a container whose 
 * only task is to display properties that belong to a ManagedObjectNode. 
 */
public interface PropertiesContainerDef
    extends
    ManagedObjectSubContainerDef,
    ModifiablePropertyDisplayListener
{
    void
    init(ConsolePanel cp);

    PropertyDisplayDef[]
    getPropertyDisplays();

    I18nStringDef[]
    getColumnTitles();

    ManagedObjectNode
    getManagedObjectNode();

    /**
     * Fills the container with the given node's properties.
     */
    boolean
    populate(ManagedObjectNode moNode, BaseManagedPropertyDef[] bmpds);

    PopupMenuDef
    getPropertyDisplayPopup();

}
