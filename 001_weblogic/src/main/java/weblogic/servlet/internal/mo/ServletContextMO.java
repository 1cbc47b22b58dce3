package weblogic.servlet.internal.mo;

import java.io.File;
import java.util.Vector;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.MetaData;
import weblogic.servlet.internal.ServletContextImpl;
import weblogic.servlet.internal.ServletStubImpl;
import weblogic.utils.I18nString;
import weblogic.utils.StringUtils;
import weblogic.utils.model.I18nStringDef;

/**
 * Managed object of a servlet context: its servlet classpath, and one ServletMO under it for each
 * registered servlet.
 */
public class ServletContextMO extends ManagedObject {

    private static InterfaceInfo[] iInfos = {
        new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef", 1)
    };
    private static MetaData moMetaData =
        new MetaData(I18nString.create("ServletContext"), null, iInfos);
    private static ManagedPropertyInfo classpathInfo = new ManagedPropertyInfo("ServletClasspath",
        "Servlet classpath", "Where the context's servlets are loaded from", 2, 0, null, null);

    private ServletContextImpl context;
    private Vector servlets = new Vector();
    private Vector names = new Vector();

    public ServletContextMO(ServletContextImpl context) {
        this.context = context;
    }

    protected MetaData getManagedObjectMetaData() {
        return moMetaData;
    }

    public I18nStringDef getInstanceDisplayName() {
        return I18nString.create(context.getName());
    }

    public BaseManagedPropertyDef[] getManagedProperties() {
        return new BaseManagedPropertyDef[] { new InfoManagedProperty(classpathInfo,
            StringUtils.splitCompletely(context.getClasspath(), File.pathSeparator)) };
    }

    public synchronized void addSubMO(ServletStubImpl stub) {
        removeSubMO(stub.getName());
        servlets.addElement(new ServletMO(stub));
        names.addElement(stub.getName());
    }

    public synchronized void removeSubMO(String name) {
        int i = names.indexOf(name);
        if (i >= 0) {
            names.removeElementAt(i);
            servlets.removeElementAt(i);
        }
    }

    public synchronized BaseManagedObjectDef[] getManagedSubObjects() {
        BaseManagedObjectDef[] defs = new BaseManagedObjectDef[servlets.size()];
        servlets.copyInto(defs);
        return defs;
    }
}
