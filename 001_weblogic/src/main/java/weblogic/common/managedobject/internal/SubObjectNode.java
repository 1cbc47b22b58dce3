/*
 * Models a tree of named managed objects that a client grows and prunes through three command
 * properties. Setting AddNewSubObject appends a freshly named child. AddCyclicSubObject links the
 * first child of a sibling node into this node's children, so one node can sit under several
 * parents. DeleteSubObject removes a child by name. Each successful change calls
 * updateManagedProperty with the command id. The property table, argument info and metadata are
 * static and shared by all nodes.
 */
package weblogic.common.managedobject.internal;

import java.util.Vector;

import weblogic.common.managedobject.BaseManagedObject;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

class SubObjectNode extends BaseManagedObject
{
  private final static boolean debug = false;

  /**
   * The three command properties, in the order getManagedProperties returns them; getPropInfo
   * finds entries by string id.
   */
  private final static ManagedPropertyInfoDef[] myKnownProps;
  /**
   * Describes the one string argument, SubObjName, taken by DeleteSubObject.
   */
  private final static InfoManagedProperty deleteSubObjArgInfoProp;

  static {
    myKnownProps = new ManagedPropertyInfoDef[]
    {
      new ManagedPropertyInfo("AddNewSubObject",
                              "Add new sub object",
                              "Add a new, non-cyclic sub object",
                              NotifyChangeType.NotifyOnChange,
                              ModifyType.ModifyChange,
                              DisplayTypeDictionary.command, null),
      new ManagedPropertyInfo("AddCyclicSubObject",
                              "Add cyclic ref",
                              "Add a sub object which is a cyclic ref",
                              NotifyChangeType.NotifyOnChange,
                              ModifyType.ModifyChange,
                              DisplayTypeDictionary.command, null),
      new ManagedPropertyInfo("DeleteSubObject",
                              "Delete sub object",
                              "Delete sub object",
                              NotifyChangeType.NotifyOnChange,
                              ModifyType.ModifyChange,
                              DisplayTypeDictionary.command, null),
    };

    deleteSubObjArgInfoProp = new InfoManagedProperty(
      new ManagedPropertyInfo("SubObjName",
                              "Sub object name", "String",
                              NotifyChangeType.NotifyOnChange,
                              ModifyType.ModifyChange,
                              DisplayTypeDictionary.settableString, null),
                "");
  }

  private final static InterfaceInfo[] myInterfaceInfo = {
    new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef", NotifyChangeType.NotifyAtInterval),
  };

  private static MetaData moMetaData = new MetaData(
                         I18nString.create("SubObjectNode"),
                         null,
                         myInterfaceInfo);
  protected MetaData getManagedObjectMetaData()
  {
    return moMetaData;
  }

  /**
   * Counter shared by all nodes, guarded by the class lock in generateName.
   */
  private static int myNameIdx = 0;

  private String myName;
  private Vector mySubObjs;
  /**
   * Null for the root, which is why AddCyclicSubObject is refused there.
   */
  private SubObjectNode myParent;

  protected String getName()
  {
    return myName;
  }


  public SubObjectNode(SubObjectNode parent)
  {
    this(generateName(), parent);
  }

  public SubObjectNode(String name, SubObjectNode parent)
  {
    myName = name;
    myParent = parent;
    mySubObjs = new Vector(4);
  }

  /**
   * Increments before formatting, so names run SubObjectNode_1, SubObjectNode_2 and on; the other
   * constructor accepts any name, so uniqueness holds only among generated names.
   */
  private static String generateName()
  {
    synchronized (SubObjectNode.class) {
      myNameIdx++;
      return new StringBuffer("SubObjectNode_").append(myNameIdx).toString();
    }
  }

  /**
   * Returns a snapshot; later adds or deletes do not change it.
   */
  public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException
  {
    BaseManagedObjectDef[] rval = new BaseManagedObjectDef[mySubObjs.size()];
    mySubObjs.copyInto(rval);
    return rval;
  }

  public I18nStringDef getInstanceDisplayName() throws RemoteException
  {
    return I18nString.create(myName);
  }

  /**
   * The array is sized from myKnownProps but filled by three fixed lookups, so the two must stay
   * in step.
   */
  public BaseManagedPropertyDef[] getManagedProperties()
    throws RemoteException
  {
    int idx = 0;
    BaseManagedPropertyDef[] rval = new BaseManagedPropertyDef[myKnownProps.length];
    rval[idx++] =
      new InfoManagedProperty(getPropInfo("AddNewSubObject"), null);
    rval[idx++] =
      new InfoManagedProperty(getPropInfo("AddCyclicSubObject"), null);
    rval[idx++] =
      new InfoManagedProperty(getPropInfo("DeleteSubObject"),
                              deleteSubObjArgInfoProp);
    return rval;
  }

  /**
   * Linear search by equals; returns null for an unknown id.
   */
  private ManagedPropertyInfoDef getPropInfo(Object id)
  {
    ManagedPropertyInfoDef rval = null;
    for(int i=0; i<myKnownProps.length; i++) {
      if (myKnownProps[i].getId().equals(id)) {
        rval = myKnownProps[i];
        break;
      }
    }
    return rval;
  }

  public void setManagedPropertyValue(Object propertyId, Object newValue)
    throws PropertyChangeException, ObjectNotFoundException, RemoteException
  {
    if ((propertyId instanceof String) &&
        (((String) propertyId).equals("AddNewSubObject"))) {
      mySubObjs.addElement(new SubObjectNode(this));
      updateManagedProperty(propertyId);
    } else if ((propertyId instanceof String) &&
               (((String) propertyId).equals("AddCyclicSubObject"))) {
      if (myParent == null) {
        throw new PropertyChangeException("NoAddToTop",
                       "Cannot add cyclic ref for top of cyclic ref tree",
                       null);
      } else {
        // Suppose parent P has children [this, B]. The sibling found is B, and B's first child is
        // added here, so it then has two parents. If there is no other sibling, or it has no
        // children, nothing is added, yet the change is still reported. Repeating the command adds
        // the same node again.
        SubObjectNode uncle = myParent.getSibling(this);
        if (uncle != null) {
          SubObjectNode newK = uncle.getFirstChild();
          if (newK != null)
            mySubObjs.addElement(newK);
        }
        updateManagedProperty(propertyId);
      }
    } else if ((propertyId instanceof String) &&
               (((String) propertyId).equals("DeleteSubObject"))) {
      String s = null;
      // The argument's value names the child. A null argument ends the command with no error and
      // no update.
      if (newValue != null) {
        s = ((ManagedPropertyDef) newValue).getValue().toString();
        if (s != null) {
          for(int i=0; i < mySubObjs.size(); i++) {
            SubObjectNode node = (SubObjectNode) mySubObjs.elementAt(i);
            if (node.getName().equals(s)) {
              // Removes only this node's reference; a node shared through a cyclic add stays under
              // its other parents.
              this.delete(node);
              updateManagedProperty(propertyId);
              // Clearing s marks success so that the NotChild check below is skipped.
              s = null;
              break;
            }
          }
          if (s != null) {
            throw new PropertyChangeException("NotChild", "Child does not exist", null);
          }
        }
      }
    } else {
      super.setManagedPropertyValue(propertyId, newValue);
    }
  }

  /**
   * Returns the first child that is not the given node, compared by identity. Returns null when
   * that node is the only child or the list is empty.
   */
  private SubObjectNode getSibling(SubObjectNode sibling)
  {
    SubObjectNode rval = null;
    for(int i=0; i < mySubObjs.size(); i++) {
      if (mySubObjs.elementAt(i) != sibling) {
        rval = (SubObjectNode) mySubObjs.elementAt(i);
        break;
      }
    }
    return rval;
  }

  private SubObjectNode getFirstChild()
  {
    SubObjectNode rval = null;
    if (mySubObjs.size() > 0)
      rval = (SubObjectNode) mySubObjs.elementAt(0);
    return rval;
  }

  /**
   * Removes only the first entry identical to child, so later duplicates from repeated cyclic adds
   * remain.
   */
  private void delete(SubObjectNode child)
  {
    for(int i=0; i < mySubObjs.size(); i++) {
      if (mySubObjs.elementAt(i) == child) {
        mySubObjs.removeElementAt(i);
        break;
      }
    }
  }

  public String toString()
  {
    return new StringBuffer(String.valueOf(super.toString()))
        .append(", myName=").append(myName).toString();
  }
}
