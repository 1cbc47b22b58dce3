/*
 * Pairs a property's info object with a current value and an optional owning managed object, and
 * mostly answers property queries by delegating to the info object. Only the info object and value
 * are written by writeObject; the owner is transient, so a deserialized copy has none until
 * setManagedObject is called. Help ids and help sets come from the owner when it implements
 * HelpInfoDef. equalsValue compares ids first, then values, descending into nested arrays.
 */
package weblogic.common.managedobject;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;

/**
 * This is a portable unit for conveying managed property information.
 * This class essentially combines a ManagedPropertyInfoDef and a
 * ManagedPropertyDef.
 */
public class InfoManagedProperty 
    implements ManagedPropertyDef, HelpInfoDef, WLSerializable
{
    private static final boolean debug = false;

    /**
     * Most getters dereference this, so it must be set by a constructor or readObject before they
     * are called.
     */
    private ManagedPropertyInfoDef myInfoDef; 
    private Object myVal; 
    /**
     * Neither written nor read by the WL serialization methods below.
     */
    private transient BaseManagedObjectDef myBaseMO; 

    /**
     * Leaves every field null; readObject fills the info object and value afterwards.
     */
    public InfoManagedProperty() {
	this(null, null, null);
    }

    public InfoManagedProperty(ManagedPropertyInfoDef propInfo, Object val) {
	this(propInfo, null, val);
    }

    public
    InfoManagedProperty(ManagedPropertyInfoDef propInfo,
			BaseManagedObjectDef baseMOwner, Object val) {
	myInfoDef = propInfo;
	myBaseMO = baseMOwner;
	myVal = val;
    }

    /**
     * A copy of the same class, a subclass's fields with it, sharing the same info def, owner and
     * value objects; an array value is not copied.
     */
    public Object clone() {
	try {
	    // Object.clone copies fields one for one; CloneNotSupportedException is turned into an
	    // unchecked InternalError so callers need no catch.
	    return super.clone();
	} catch (CloneNotSupportedException e) {
	    throw new InternalError(e.toString());
	}
    }

    public final void setManagedObject(BaseManagedObjectDef baseMO) {
	myBaseMO = baseMO;
    }

    public BaseManagedObjectDef getManagedObject() {
	return myBaseMO;
    }
 
    //  ManagedPropertyDef implementation -------------------------------------

    public final Object getId() {
	return myInfoDef.getId();
    }

    public final String getName() {
	return myInfoDef.getName();
    }

    public I18nStringDef getDisplayName() {
	// The property name is the lookup key and the info object's display name is the fallback text.
	return I18nString.create(myInfoDef.getName(), myInfoDef.getDefaultDisplayName());
    }

    public final Object getValue() {
	return myVal;
    }

    public final void setValue(Object obj) {
	myVal = obj;
    }

    public int getNotifyType() {
	return myInfoDef.getNotifyChangeType();
    }

    public final int getModifyType() {
	return myInfoDef.getModifyType();
    }

    public DisplayType getDefaultDisplayType() {
	DisplayType dt = myInfoDef.getDefaultDisplayType();
	if (dt == null) {
	    // Falls back to the label display type when the info object gives none.
	    dt = DisplayTypeDictionary.label;
	}
	return dt;
    }

    public DisplayType[] getDisplayTypes() {
	return myInfoDef.getDisplayTypes();
    }

    public I18nStringDef getHelpString() {
	// The key is the name plus "Hint", so a property named "port" uses "portHint".
	return I18nString.create(myInfoDef.getName() + "Hint",
	    myInfoDef.getDefaultToolTip());
    }

    public InputValidatorDef getValidator() {
	return myInfoDef.getValidator();
    }

    /**
     * Different ids give false. Two arrays compare element by element, two non-null values use
     * equals, two nulls are equal, and one null is not. getId on this side must be non-null.
     */
    public boolean equalsValue(BaseManagedPropertyDef prop) {
	boolean ret = false;
	if (getId().equals(prop.getId())) {
	    Object otherVal = prop.getValue();
	    if (myVal instanceof Object[] && otherVal instanceof Object[]) {
		ret = checkArraysEqual((Object[])myVal, (Object[])otherVal);
	    } else if (myVal != null && otherVal != null) {
	        ret = myVal.equals(otherVal);
	    }  else if (myVal == null && otherVal == null) {
	        ret = true;
	    }
	}
	return ret;
    }
    
    /*
     * Compares two non-null arrays element by element, recursing into
     * nested arrays and comparing managed properties by value.
     */
    private boolean checkArraysEqual(Object o1[], Object o2[]) {
	boolean ret;
	if (o1.length != o2.length) {
	    ret = false;
	} else {
	    ret = true;
	    //iterate thru the array to be sure all the elements are equal
	    for (int i = 0, size = o1.length; i < size; i++) {
		Object obj1 = o1[i];
		Object obj2 = o2[i];
		//if the elements are managed properties
		if (obj1 instanceof BaseManagedPropertyDef && 
		    obj2 instanceof BaseManagedPropertyDef) {
		    // Managed-property elements compare by id and value through equalsValue rather than by
		    // equals.
		    if (!((BaseManagedPropertyDef)obj1).equalsValue((BaseManagedPropertyDef)obj2)) {
			ret = false;
			break;
		    }
		} else if (obj1 instanceof Object[] && obj2 instanceof Object[] ) {
		    // else if the elements are arrays!
		    ret = checkArraysEqual((Object[])obj1, (Object[])obj2);
		    if (!ret) {
			break;
		    }
		} else {
		    if (obj1 != null && obj2 != null) {
			if (!obj1.equals(obj2)) {
			    ret = false;
			    break;
			}
		    } else if (obj1 != obj2) {
			ret = false;
			break;
		    }
		}
	    }
	}
	return ret;
    }

    // HelpInfoDef implementation -------------------------------------------

    public HelpSetDef getHelpSet() throws RemoteException {
	HelpSetDef helpset = null;   
	//  Use the owning managed object's help set, if it has one.
	if (myBaseMO != null && myBaseMO instanceof HelpInfoDef) {
	    helpset = ((HelpInfoDef) myBaseMO).getHelpSet();
	}
	// Null when there is no owner or the owner is not a HelpInfoDef.
	return helpset;
    }

    public String getHelpId(Object helpId) throws RemoteException {
	String id = null;
	if (helpId != null) {
	    id = helpId.toString();
	} else {
	    // Without an explicit id, the owner's help id prefixes the property id: owner "Server" and
	    // property "port" give "Server_port".
	    id = getId().toString();
	    if (myBaseMO instanceof HelpInfoDef) {
		id = ((HelpInfoDef) myBaseMO).getHelpId(null) + '_' + id;
	    }
	}
	return id;
    }

    public ValueTypeInfoDef getValueType() {
	return myInfoDef.getValueType();
    }

    public void
    writeObject(WLObjectOutput oo) throws IOException {
	// Info object first, then value; readObject must read in this order. The owner is not written.
	oo.writeObjectWL(myInfoDef);
	oo.writeObjectWL(myVal);
    }

    public void
    readObject(WLObjectInput oi) throws IOException, ClassNotFoundException {
	myInfoDef = (ManagedPropertyInfoDef) oi.readObjectWL();
	myVal = oi.readObjectWL();
    }

    public void dump() {
	System.err.println("InfoManagedProperty.dump");
	System.err.println("  this=0x" +
	    Integer.toHexString(System.identityHashCode(this)));
	System.err.println("  propId=" + this.getId());
	System.err.println("  myVal=" + myVal);
	if (myVal != null) {
	    System.err.println("    myVal.class=" + myVal.getClass().getName());
	    // Arrays of InfoManagedProperty are dumped recursively; other arrays print one line per
	    // element.
	    if (myVal instanceof InfoManagedProperty[]) {
		InfoManagedProperty[] propV = (InfoManagedProperty[]) myVal;
		for (int i = 0; i < propV.length; ++i) {
		    System.err.println("  propV[" + i + "]=0x" +
			Integer.toHexString(System.identityHashCode(propV[i])));
		    if (propV[i] != null) {
			propV[i].dump();
		    }
		}
	    } else if (myVal instanceof Object[]) {
		Object[] objV = (Object[]) myVal;
		for (int i = 0; i < objV.length; ++i) {
		    System.err.println("  objV[" + i + "]=" + objV[i]);
		}
	    }
	}
    }
}
