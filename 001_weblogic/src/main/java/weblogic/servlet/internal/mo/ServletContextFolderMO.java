package weblogic.servlet.internal.mo;

import java.util.Vector;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.MetaData;
import weblogic.utils.I18nString;

/**
 * The folder of the HTTP server's servlet contexts.
 */
public class ServletContextFolderMO extends ManagedObject {

    private static InterfaceInfo[] iInfos = {
        new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef", 1)
    };
    private static MetaData moMetaData =
        new MetaData(I18nString.create("ServletContextFolder", "ServletContexts"), null, iInfos);

    private Vector contexts;

    public ServletContextFolderMO(Vector contexts) {
        this.contexts = contexts;
    }

    protected MetaData getManagedObjectMetaData() {
        return moMetaData;
    }

    public BaseManagedObjectDef[] getManagedSubObjects() {
        BaseManagedObjectDef[] defs = new BaseManagedObjectDef[contexts.size()];
        contexts.copyInto(defs);
        return defs;
    }
}
