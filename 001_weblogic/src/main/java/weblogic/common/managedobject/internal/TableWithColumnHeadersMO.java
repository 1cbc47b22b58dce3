/*
 * Serves a managed object with two table-valued properties, "Granted" and "Denied", whose rows are
 * name/permission pairs shown under shared localized column headers. The constructor seeds row
 * vectors. getManagedProperties rebuilds arrays from those vectors on each call, and on its 8th
 * and 16th calls it alters the rows, so repeated reads do not all return the same tables.
 * setManagedPropertyValue replaces the rows for either known id and passes any other id to the
 * superclass.
 */
package weblogic.common.managedobject.internal;

import java.util.Arrays;
import java.util.Vector;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.common.managedobject.TableInfoManagedProperty;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nDescriptor;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

class TableWithColumnHeadersMO extends ManagedObject {

  /**
   * Number of getManagedProperties calls on this instance; only the values 8 and 16 alter rows, so
   * each alteration happens once.
   */
  private int count = 0;

  private final static I18nDescriptor PERMISSION
    = new I18nDescriptor("Permission", "Permission");

  private final static I18nDescriptor PRINCIPAL
    = new I18nDescriptor("Principal", "Principal");

  private final static I18nDescriptor SECURITY_REALM
    = new I18nDescriptor("SecurityREalm", "Realm");

  /**
   * Index 0 is "Granted" and index 1 is "Denied"; getManagedProperties pairs them with the rows by
   * these positions, and their ids are the strings that setManagedPropertyValue matches.
   */
  private static final ManagedPropertyInfoDef[] myKnownProps =  {
    new ManagedPropertyInfo( 
      "Granted",
      "Granted",
      "Permissions granted",
      NotifyChangeType.NotifyAtInterval,
      ModifyType.ModifyChange,
      null,
      null
      ),
    new ManagedPropertyInfo( 
      "Denied",
      "Denied",
      "Permissions denied",
      NotifyChangeType.NotifyAtInterval,
      ModifyType.ModifyChange,
      null,
      null
      )
      
  };


  /**
   * Shared by every instance; its display text comes from SECURITY_REALM and it names the lock
   * icon path.
   */
  private static MetaData moMetaData =
    new MetaData(I18nString.create(SECURITY_REALM),
    "/weblogic/admin/images/lock.gif", null);

  protected MetaData getManagedObjectMetaData() {
    return moMetaData;
  }

  /**
   * The vectors hold the live rows that the setter and the call counter change; the arrays below
   * are rebuilt from them on each read.
   */
  Vector grantedV = new Vector();
  Vector deniedV;

  /**
   * Snapshots of the vectors, overwritten by each getManagedProperties call and by
   * setManagedPropertyValue.
   */
  BaseManagedPropertyDef[] grantedA;
  BaseManagedPropertyDef[] deniedA;

  /**
   * Starts with three granted rows and one denied row, each a ManagedProperty of name and
   * permission text.
   */
  public TableWithColumnHeadersMO() {
    grantedV.addElement(new ManagedProperty("John Jones", "read,write") );
    grantedV.addElement(new ManagedProperty("Marty O'Larty", "read") );
    grantedV.addElement(new ManagedProperty("Jenny Penny", "read,write") );
    deniedV = new Vector();
    deniedV.addElement(new ManagedProperty("Paul Maul", "read,write") );
  }

  /**
   * Builds two fresh TableInfoManagedProperty objects from the current vectors, so a change made
   * through the setter shows on the next read.
   */
  public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
    BaseManagedPropertyDef[] me = new BaseManagedPropertyDef[2];
    count++;
    // Example with no setter calls: calls 1 to 7 give 3 granted and 1 denied; call 8 appends a
    // fourth granted row and empties denied (4 and 0); call 16 resets granted to the first three
    // rows and re-adds one denied row (3 and 1), which then holds.
    if (count == 8) {
      grantedV.addElement(new ManagedProperty("Paul Maul", "read,write") );
      deniedV = new Vector();
    } else if (count == 16) {
      grantedV = new Vector();
      grantedV.addElement(new ManagedProperty("John Jones", "read,write") );
      grantedV.addElement(new ManagedProperty("Marty O'Larty", "read") );
      grantedV.addElement(new ManagedProperty("Jenny Penny", "read,write") );
      deniedV.addElement(new ManagedProperty("Paul Maul", "read,write") );
    }

    // Both tables use the same two headers, one for each cell of a row.
    I18nStringDef[] colHdrs = new I18nStringDef[] { 
      I18nString.create(PRINCIPAL),
      I18nString.create(PERMISSION), 
    };

    // Vector.copyInto throws IndexOutOfBoundsException if the array is shorter than the vector, so
    // each array is sized to the vector first.
    grantedA = new BaseManagedPropertyDef[grantedV.size()];
    grantedV.copyInto(grantedA);

    deniedA = new BaseManagedPropertyDef[deniedV.size()];
    deniedV.copyInto(deniedA);

    me[0] = new TableInfoManagedProperty(myKnownProps[0], grantedA, colHdrs);
    me[1] = new TableInfoManagedProperty(myKnownProps[1], deniedA, colHdrs);

    return me;
  }

  public I18nStringDef getInstanceDisplayName() throws RemoteException {
    return I18nString.create("Table With Col Titles");
  }

  /**
   * For "Granted" or "Denied", value must be a BaseManagedPropertyDef[] or the cast throws
   * ClassCastException; a new vector is built from the array so later reads return these rows, and
   * then updateManagedProperty is called with the id.
   */
  public void setManagedPropertyValue(Object name, Object value) throws PropertyChangeException, ObjectNotFoundException, RemoteException {
    if (name.equals("Granted")) {
      grantedA = (BaseManagedPropertyDef[])value;
      grantedV = new Vector(Arrays.asList(grantedA));
      updateManagedProperty(name);
    } else if (name.equals("Denied")) {
      deniedA = (BaseManagedPropertyDef[])value;
      deniedV = new Vector(Arrays.asList(deniedA));
      updateManagedProperty(name);
    } else {
      // Any other property id goes to the superclass.
      super.setManagedPropertyValue(name, value);
    }
  }
}
