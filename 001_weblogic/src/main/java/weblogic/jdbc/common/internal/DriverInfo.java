package weblogic.jdbc.common.internal;

import java.sql.Driver;
import java.sql.DriverManager;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;

/**
 * Represents a list of the JDBC drivers that are active in this JVM
 *
 * @see weblogic.jdbc.common.internal.DriverMOWrapper
 * @see weblogic.jdbc.common.internal.WLDriverMOWrapper
 */

public class DriverInfo extends ManagedObject {
  private static InterfaceInfo[] notifyTypes = {
    new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef", NotifyChangeType.NotifyAtInterval)};

  private static MetaData moMetaData =
    new MetaData(I18nString.create("JDBCDriverInformation", "JDBC drivers"), "/weblogic/admin/images/drivers.gif", notifyTypes);

  private BaseManagedObjectDef[] managedObjects;
  private Vector managedObjectVPrev;
  private Hashtable managedObjectHT = new Hashtable();

  protected MetaData getManagedObjectMetaData() {
    return moMetaData;
  }

  /**
   * Return all JDBC drivers that are active in this JVM as an array of ManagedObjectDef Objects
   */
  public BaseManagedObjectDef[] getManagedSubObjects()
    throws RemoteException {

    Vector v = new Vector();
    for (Enumeration e = DriverManager.getDrivers(); e.hasMoreElements();) {
      Object next = e.nextElement();
      String className = next.getClass().getName();
      ManagedObjectDef def = (ManagedObjectDef) managedObjectHT.get(className);
      if (def == null) {
        // Add a managed object wrapper
        if (next instanceof ManagedObjectDef) {
          // Driver already implements ManagedObjectDef
          def = (ManagedObjectDef) next;
        } else if (next instanceof WLDriverInfo) {
          // Driver delegate implements WLDriverInfo
          def = new WLDriverMOWrapper((WLDriverInfo) next);
        } else
          // Driver is generic
          def = new DriverMOWrapper(className, (Driver) next);

        managedObjectHT.put(className, def);
      }
      v.addElement(def);
    }
    managedObjects = new BaseManagedObjectDef[v.size()];
    v.copyInto(managedObjects);
    managedObjects = filterSubObjects(managedObjects, getReadPermission());

    managedObjectVPrev = v;
    return managedObjects;
  }
}
