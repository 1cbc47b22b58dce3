/*
 * Exposes build and JDK version details as a managed object. A fixed table describes three
 * properties, and static metadata gives the GUI a name and an icon path. Each getManagedProperties
 * call builds a fresh array of info properties from the version lookup and the JVM's system
 * properties.
 */
package utils;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;

/**
 * Build versions, using an MO
 */
public class VersionMO extends 
  ManagedObject implements ManagedObjectDef{
  /**
   * These indexes must follow the order of entries in knownProps, because they pick both the
   * descriptor and the slot in the result array.
   */
  private static final int MP_BUILD  = 0;
  private static final int MP_JDK_VENDOR = 1;
  private static final int MP_JDK_VERSION  = 2;

  // define the properties contained in this MO
  private static final ManagedPropertyInfoDef knownProps[] = new ManagedPropertyInfoDef[]{
    new ManagedPropertyInfo("Build", "WebLogic Build",null),
    new ManagedPropertyInfo("JDKVendor", "JDK vendor", 
                            "Vendor for the jdk under which the server is " +
                            "running"),
    new ManagedPropertyInfo("JDKVersion", "JDK version", 
                            "Software version of the jdk under which the server is " +
                            "running")       
  };

  // Meta data to describe this MO to a GUI
  private static MetaData moMetaData =
    new MetaData (I18nString.create("Versions","Software versions"), "/weblogic/admin/images/versions.gif",
                  null);

    /**
     * Returns the single static metadata instance, so every VersionMO shares the same name and
     * icon.
     */
    protected MetaData getManagedObjectMetaData () { return moMetaData; }

  /**
   * Take a snapshot of the version properties
   * @return the managed properties
   */
  public BaseManagedPropertyDef[] getManagedProperties()
    throws RemoteException {
    // define state snapshot
    ManagedPropertyDef props[] = new ManagedPropertyDef[knownProps.length];
    // The build value is looked up in version using this property's default display name.
    props[MP_BUILD] = 
      new InfoManagedProperty (knownProps[MP_BUILD], 
                               version.getProductVersion(knownProps[MP_BUILD].getDefaultDisplayName()));
    // Both JDK entries come straight from the running JVM's java.vendor and java.version
    // properties, so they describe the process answering the call.
    props[MP_JDK_VENDOR] = 
      new InfoManagedProperty (knownProps[MP_JDK_VENDOR], System.getProperty("java.vendor"));
    props[MP_JDK_VERSION] = 
      new InfoManagedProperty (knownProps[MP_JDK_VERSION], System.getProperty("java.version"));

    return props;
  }
}
