/*
 * Supplies a managed object whose content is entirely fixed: three properties, two holding plain
 * text and one holding a table, plus a fixed display name and metadata. Each call to
 * getManagedProperties rebuilds the same three property objects and pairs each value with its info
 * entry by position in myKnownProps. No state is kept between calls, and there are no sub-objects.
 */
package weblogic.common.managedobject.internal;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.TableInfoManagedProperty;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nDescriptor;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * Test managed object exposing a table property
 */
class FatTableMO extends weblogic.common.managedobject.ManagedObject {

    /**
     * Labels used only as the table's column headers in getManagedProperties.
     */
    private static final I18nDescriptor ACCESS_GRANTED_TO =
      new I18nDescriptor("AccessGrantedTo", "Access granted to");
    private static final I18nDescriptor ACTIVATED =
      new I18nDescriptor("Activated", "Activated");
    private static final I18nDescriptor ASSUME_IDENTITY =
      new I18nDescriptor("AssumeIdentity", "Assume identity");
    private static final I18nDescriptor METHOD_NAME =
      new I18nDescriptor("MethodName", "Method Name");


    /**
     * Infos for the three exposed properties, in the order rv uses them, all declared with
     * NotifyNone and ModifyNone.
     */
    private static final ManagedPropertyInfoDef[] myKnownProps =
    new ManagedPropertyInfoDef[] {
        new ManagedPropertyInfo(
          "BeanClass",
          "Bean class",
          "The bean class",
          NotifyChangeType.NotifyNone, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(
          "JNDIName",
          "JNDI name",
          "The JNDI name",
          NotifyChangeType.NotifyNone, ModifyType.ModifyNone, null, null),
        new ManagedPropertyInfo(
          "SecurityAndTransaction",
          "Security and Transaction",
          "This table shows yattity yattity ya",
          NotifyChangeType.NotifyNone, ModifyType.ModifyNone, null, null)
    };


    /**
     * Metadata with a display name and an image resource path, and null where the interface list
     * would go.
     */
    private static MetaData moMetaData = 
        new MetaData(I18nString.create("EJB"),
			   "/weblogic/admin/images/bean.gif",
			   null);

    protected MetaData getManagedObjectMetaData() {
        return moMetaData;
    }


    public FatTableMO() {
      super();
    }

    /**
     * Null signals that there are no sub-objects.
     */
    public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
        return null;
    }


    public BaseManagedPropertyDef[] getManagedProperties()
      throws RemoteException
    {
      // Sized for exactly the three entries of myKnownProps, used in the same order.
      BaseManagedPropertyDef[] rv = new BaseManagedPropertyDef[3];
      // Four headers in the same order as the four cells of each table row: method, activated
      // flag, identity and access list.
      I18nStringDef[] columnNames =
        new I18nStringDef[] {
          I18nString.create(METHOD_NAME),
          I18nString.create(ACTIVATED),
          I18nString.create(ASSUME_IDENTITY),
          I18nString.create(ACCESS_GRANTED_TO)
        };

      rv[0] = new InfoManagedProperty(myKnownProps[0], "tutorial.ejb.trading.TraderBean");
      rv[1] = new InfoManagedProperty(myKnownProps[1], "Brokerage");
      // Each row describes one method; the second cell is a Boolean and the others are strings.
      Object[][] tableValue =
        new Object[][] {
          { "DEFAULT    ", new Boolean(true),  "Client         ", "bob, peter, admin"  },
          { "buy()      ", new Boolean(false), "System         ", "schwab, robertson, stephens" },
          { "sell()     ", new Boolean(true),  "Client         ", "scott, tiger, paul" }
        };
      // The table property receives both the rows and the headers, so the header count must match
      // the row width.
      rv[2] = new TableInfoManagedProperty(myKnownProps[2],
                                           tableValue,
                                           columnNames);
      return rv;
    }


    public I18nStringDef getInstanceDisplayName()
      throws RemoteException
    {
        return I18nString.create("Fat Table Test");
    }

}
