/*
 * Wraps an arbitrary JavaBean as a managed object and uses reflection to expose its bean
 * properties as managed properties and sub-objects. Property descriptors come from a class named
 * after the bean class plus "BeanInfo" when one loads, and otherwise from the standard
 * Introspector. The descriptor and info arrays are cached per bean class in static tables, and
 * each instance copies them into transient fields on first use. It also records where the "name"
 * and "icon" properties sit, so they serve for display rather than as ordinary properties. Reads
 * go through get, which falls back to a default on invocation failure, and writes go through set,
 * which converts values with convert.
 */
package weblogic.common.managedobject.internal;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/** Wrap a Java Bean as a ManagedObjectDef.
 */
public class BeanMO extends ManagedObject {
    /**
     * Per-class cache of property info arrays, keyed by bean Class and filled inside
     * cacheTransients, so every instance wrapping the same class shares one introspection result.
     */
    private static Hashtable propInfosByClass =
        new Hashtable();

    /**
     * Per-class cache of PropertyDescriptor arrays; this class reads propInfos[i] and descs[i]
     * with the same index i, so both arrays must describe the same property at each position.
     */
    private static Hashtable descsByClass =
        new Hashtable();
    
    /**
     * Empty argument array passed to every getter invocation.
     */
    private static final Object[] noParams = new Object[0];
    
    // Index of the "name" property, -1 if none
    private int nameIndex = -1;
    
    // Index of the "icon" property, -1 if none
    private int iconIndex = -1;
    
    /**
     * Transient, so after deserialization these are null and are rebuilt through cacheTransients
     * on next use.
     */
    private transient ManagedPropertyInfoDef[] propInfos;
    private transient PropertyDescriptor[] descs;

    protected Object mo;
    /**
     * Key for the static caches and the class introspected; it can differ from mo.getClass() when
     * given to the two-argument constructor.
     */
    protected Class moClass;
        
    /**
     * The single interface reported by getInterfaceInfo, with interval-based notification.
     */
    private static InterfaceInfo[] notifyTypes = {
	new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef", 
			  NotifyChangeType.NotifyAtInterval),
    };
    

    /** Get the value of a property.  A non-null getMethod will be invoked
     * to obtain the current property value.  Return default only
     * if the getMethod is null or cannot be invoked for some
     * reason (invocation anomaly).
     */
    public static Object get(Object mo, Method getMethod, Object defaultRV){
	// Only the two checked reflection exceptions are caught; others thrown by invoke, such as
	// IllegalArgumentException, propagate to the caller.
	try {
	    // A null bean or a null getter, as a write-only property has, returns the default without
	    // invoking anything.
	    if (mo != null && getMethod != null) {
		return getMethod.invoke(mo, noParams);
	    } else {
	    	return defaultRV;
	    }
        } catch (InvocationTargetException ex){
	    return defaultRV;
        } catch (IllegalAccessException ex){
	    return defaultRV;
	}
    }
    
    /** Get value of a property.  A non-null getter will be invoked
     * to obtain the current property value.  Return default only
     * if the descriptor or getter is null or cannot be invoked for some
     * reason (invocation anomaly).
     */
    public static Object get(Object mo, PropertyDescriptor desc, Object defaultRV){
	return desc != null ? get(mo, desc.getReadMethod(), defaultRV) : defaultRV;
    }

    /** Set the value of a property by invoking the setter method.
     */
    public static void set(Object mo, Method setMethod, Object val) 
	throws PropertyChangeException {
	try {
	    if (setMethod != null) {
		// Only the first parameter type is used, since a bean setter takes exactly one argument.
		Class ptypes[] =  setMethod.getParameterTypes();
		setMethod.invoke(mo,
			 new Object[]{convert(val, ptypes[0])});
            } else {
            	// A read-only property has no write method, so an attempt to write it is reported
            	// as PropertyChangeException.
            	throw new PropertyChangeException();
            }
	} catch (IllegalAccessException ex) {
	    // Access and target failures both surface as a PropertyChangeException carrying no detail.
	    throw new PropertyChangeException();
        } catch (InvocationTargetException ex){
	    throw new PropertyChangeException();
	}
    }

    /** Set the value of a property by finding the setter method
     * in _desc_
     */
    public static void set(Object mo, PropertyDescriptor desc, Object val) 
	throws PropertyChangeException {
	if (desc != null) {
	    set(mo, desc.getWriteMethod(), val);
        } else {
            throw new PropertyChangeException();
        }
    }

    /** Attempt to convert the given value to an instance of the given class
     */
    public static Object convert(Object initval, Class vclass){
	Object val = initval;
        // A null value, or one already of exactly the target class, passes through unchanged;
        // anything else is converted from its toString text, including subclass instances.
        if (val != null && val.getClass() != vclass){
            String s = val.toString();
            // Each branch accepts the primitive TYPE or its wrapper class, and wrapper classes are
            // looked up once and kept in the static fields below. For example, the String "42"
            // with target int.class becomes Integer 42, which invoke unboxes for an int setter.
            // Non-numeric text makes the wrapper constructor throw NumberFormatException, which is
            // not caught here, and new Boolean(s) is true only for "true" in any case, so any
            // other text gives false.
            if (vclass == Integer.TYPE||
		vclass == (integerClass != null ? integerClass  :
		    (integerClass = classForName("java.lang.Integer")))) 
		val = new Integer(s);
            else if (vclass == Boolean.TYPE ||
		vclass == (booleanClass != null ? booleanClass :
		    (booleanClass = classForName("java.lang.Boolean"))))
                val = new Boolean(s);
            else if (vclass == Byte.TYPE ||
		vclass == (byteClass != null ? byteClass :
		    (byteClass = classForName("java.lang.Byte"))))
                val = new Byte(s);
            else if (vclass == Character.TYPE ||
		vclass == (characterClass != null ? characterClass :
		    (characterClass = classForName("java.lang.Character"))))
		if (s.length() == 0) {
		    // Empty text yields null for a character target; otherwise only the first character is
		    // kept, so "xyz" becomes 'x'.
		    val = null;
		} else {
		    val = new Character(s.charAt(0));
		}
            else if (vclass == Short.TYPE ||
		vclass == (shortClass != null ? shortClass :
		    (shortClass = classForName("java.lang.Short"))))
                val = new Short(s);
            else if (vclass == Long.TYPE ||
		vclass == (longClass != null ? longClass :
		    (longClass = classForName("java.lang.Long"))))
                val = new Long(s);
            else if (vclass == Float.TYPE ||
		vclass == (floatClass != null ? floatClass :
		    (floatClass = classForName("java.lang.Float"))))
		val = new Float(s);
            else if (vclass == Double.TYPE ||
		vclass == (doubleClass != null ? doubleClass :
		    (doubleClass = classForName("java.lang.Double"))))
		val = new Double(s);
	    else 
		val = null;
        }
        // When the class differs and the target is not one of the eight primitives or their
        // wrappers, for example Integer 5 aimed at a String setter, the result is null.
        return val;
    }

    public Class getBeanMOClass() {
	return moClass;
    }
    
    public Object getMO() {
	return mo;
    }

    /** Create a bean wrapper for an object and a class
     */
    public BeanMO(Object mo, Class moClass) {
	this.mo = mo;
	this.moClass = moClass;
    }

    /**
     * mo must be non-null; its runtime class becomes the cache key.
     */
    public BeanMO(Object mo) {
	this(mo, mo.getClass());
    }

    public boolean equals(Object x) {
        // mo equals this only when a subclass wraps itself, and delegating to mo.equals would then
        // recurse, so the superclass identity check is used instead.
        if (mo == this){
            return super.equals(x);
	} else {
	    // A BeanMO argument is unwrapped, so two wrappers around equal beans compare equal, and a
	    // wrapper also equals its raw bean.
	    return mo.equals(x instanceof BeanMO ? ((BeanMO)x).mo : x);
        }
    }

    public int hashCode() {
        if (mo == this) {
            return super.hashCode();
        } else {
            // Delegates to the bean so hashCode stays consistent with equals.
            return mo.hashCode();
        }
    }


    public Object getIconRepresentation() throws RemoteException {
	if (propInfos == null) {
	    cacheTransients();
	}
	// A bean with an icon property returns that property's value; otherwise the 16x16 color icon
	// from Introspector is returned, or null if introspection fails.
	if (iconIndex > -1){
	    return get(mo, descs[iconIndex], null);
        } else {
	    BeanInfo bi = null;
	    try {
		bi = java.beans.Introspector.getBeanInfo(moClass);
            } catch (IntrospectionException ex){
            }
	    return bi != null ? bi.getIcon(BeanInfo.ICON_COLOR_16x16): null;
        }
    }
    
    public I18nStringDef getInstanceDisplayName() throws RemoteException {
	if (propInfos == null) {
	    cacheTransients();
	}
	// Without a name property the class name is shown; otherwise the getter's result is cast to
	// String, so a non-String name property throws ClassCastException, and a failed read passes
	// null to I18nString.create.
	return I18nString.create(nameIndex < 0 ? moClass.getName() : 
			   (String)get(mo, descs[nameIndex], null));
    }

    public I18nStringDef getClassDisplayName() throws RemoteException {
	// Every wrapped bean has an empty class display name.
	return I18nString.create("");
    }


    public InterfaceInfo[] getInterfaceInfo() throws RemoteException {
	return notifyTypes;
    }

    public BaseManagedPropertyDef[] getManagedProperties() 
			throws RemoteException {
        if (getPropInfos() == null) {
	    return null;
        }
	Vector fields = new Vector();
	for (int i = 0; i< propInfos.length; i++) {
	    // Null entries, sub-object properties (reported by getManagedSubObjects) and the name and
	    // icon properties are skipped. getManagedProperty casts the id to Integer and uses it as
	    // an array position, so each id must equal that position.
	    if (propInfos[i] != null && !(propInfos[i] instanceof SubObjectsInfo)
		&& i != nameIndex && i != iconIndex) {
		fields.addElement(getManagedProperty(propInfos[i].getId()));
	    }
	}
	
	// Returns an empty array, not null, when the bean has no plain properties.
	BaseManagedPropertyDef[] rv = new BaseManagedPropertyDef[fields.size()];
	fields.copyInto(rv);
	return rv;
    }

    private Object getManagedPropertyValue(Object propertyID) {
	if (getDescs() == null) {
	    return null;
        }
	// The id must be an Integer within the array bounds, or a ClassCastException or
	// ArrayIndexOutOfBoundsException follows.
	return get(mo, descs[((Integer)propertyID).intValue()], 
		   null);
    }

    public BaseManagedPropertyDef getManagedProperty(Object index) 
	throws RemoteException {
	if (getPropInfos() == null) {
	    return null;
        }

	int intIndex = ((Integer) index).intValue();	 
	// Pairs the static info with the value read at this moment, so the result is a snapshot that
	// later bean changes do not update.
	return new InfoManagedProperty(propInfos[intIndex], 
				       getManagedPropertyValue(index));
    }
    
    public void setManagedPropertyValue(Object index, Object newValue)
        throws PropertyChangeException, ObjectNotFoundException, RemoteException {
	if (getDescs() == null) {
	    throw new PropertyChangeException();
	}

	set(mo, descs[((Integer)index).intValue()], newValue);
	// Reached only after set succeeded; when the property's notify change type equals 1, the
	// inherited updateManagedProperty is called with the same index.
	int intIndex = ((Integer)index).intValue();
	if (propInfos[intIndex] != null
	    && propInfos[intIndex].getNotifyChangeType()
		== 1)
	{
	    updateManagedProperty(index);
	}
    }


    /** Returns associated ManagedSubObjects */
    public BaseManagedObjectDef[] getManagedSubObjects() {
        // Collects values of SubObjectsInfo properties. An Enumeration value contributes each
        // non-null element and consumes the Enumeration; any other non-null value contributes
        // itself. Each value is passed through resolve.
        if (getPropInfos() == null) {
	    return null;
        }
	Vector subs = new Vector();

	for (int i = 0; i< propInfos.length; i++) {
	    if (propInfos[i] != null && i != nameIndex && i != iconIndex
		&& propInfos[i] instanceof SubObjectsInfo) {
		Object val = get(mo, descs[i], null);
		if (val != null) {
		    if (val instanceof Enumeration) {
			for (Enumeration env = (Enumeration) val; env.hasMoreElements(); ) {
			    val = env.nextElement();
			    if (val != null) {
				subs.addElement(resolve(val));
			    }
			}
		    } else {
			subs.addElement(resolve(val));
		    }
		}
	    }
	}
	// Returns null rather than an empty array when no sub-objects were found.
	return moArray(subs);
    }

    private BaseManagedObjectDef[] moArray(Vector list) {
        if (list == null || list.size() == 0) {
	    return null;
        }
	BaseManagedObjectDef[] rv = new BaseManagedObjectDef[list.size()];
	list.copyInto(rv);
	return rv;
    }

    /** Resolve an object as a ManagedObjectDef.
     * By default, BeanMO attempts to resolve as a BaseManagedObjectDef directly
     */
    protected BaseManagedObjectDef resolve(Object obj) {
	// Creates a new wrapper on each call, so repeated calls give distinct BeanMO objects that
	// still compare equal through equals.
	return obj instanceof BaseManagedObjectDef ? (BaseManagedObjectDef)obj
		: new BeanMO(obj);
    }
	
    private ManagedPropertyInfoDef[] getPropInfos() {
        if (propInfos == null) {
	    cacheTransients();
	}
        return propInfos;
    }

    private PropertyDescriptor[] getDescs() {
	if (descs == null) {
	    cacheTransients();
        }
        return descs;
    }

    private void cacheTransients() {
	// Unlocked fast path; Hashtable synchronizes each get and put on its own.
	propInfos = (ManagedPropertyInfoDef[]) propInfosByClass.get(moClass);
	descs = (PropertyDescriptor[]) descsByClass.get(moClass);

	if (propInfos == null || descs == null) {
	    //resolve bean properties and set static vars while
	    //synchronized on our class
	    synchronized(getClass()) {
		//re-check the classkey, probably already resolved...
		propInfos = (ManagedPropertyInfoDef[]) propInfosByClass.get(moClass);
		descs = (PropertyDescriptor[]) descsByClass.get(moClass);
		// Checked again under the lock, because another thread may have filled the cache between
		// the unlocked read and taking the monitor of this wrapper's runtime class.
		if (propInfos == null || descs == null) {
		    BeanInfo bi = null;
		    //Allow BeanInfo class with same name (preferred)
		    String biclassname = moClass.getName() + "BeanInfo";
		    Class biclass = null;
		    
		    try {
			// The bean's own class loader is tried first and Class.forName second, and all
			// failures are ignored; a class from the bootstrap loader has a null getClassLoader,
			// so the first attempt throws and the second one runs.
			biclass = moClass.getClassLoader().loadClass(biclassname);
		    } catch (Exception ex) {
		    }
		    if (biclass == null) {
			try {
			    biclass = Class.forName(biclassname);
            } catch (Exception ex){
			}
		    }
		    try {
			// A found BeanInfo class is instantiated through its no-arg constructor in place of
			// the Introspector. Any failure, including a class that is not a BeanInfo, leaves bi
			// null, and the bean then ends up with an empty descriptor array.
			bi = (biclass == null) ? 
			    Introspector.getBeanInfo(moClass) : 
				(BeanInfo) biclass.newInstance();
            } catch (Exception ex){
            }
		    if (bi != null) {
			// A BeanInfo may return null here, as SimpleBeanInfo does, which the next check turns
			// into an empty array.
			descs = bi.getPropertyDescriptors();
            }

		    if (descs == null) {
			descs = new PropertyDescriptor[0];
        }
		    //generate property infos from the descriptors
		    propInfos = MOBeanInfo.propInfos(descs);

		    // register info by class (cache)
		    propInfosByClass.put(moClass, propInfos);
		    // The fast path skips the lock only when both entries are present, so a reader that
		    // sees just one of the two puts takes the locked path.
		    descsByClass.put(moClass, descs);
		}
	    }
	}

	// Both arrays are non-null here unless MOBeanInfo.propInfos returned null; in that case the
	// state is printed and an Error is thrown.
	if (descs == null || propInfos == null)  {
	    System.out.println("mo="+mo+", moClass="+moClass+
			       ", propInfos="+propInfos+
			       ", descs="+descs);
	    throw new Error("no properties");
	}

	//assign nameIndex and iconIndex
	for (int i = 0; i< descs.length; i++){
	    if (descs[i].getName().equals("name")) {
		nameIndex = i;
	    } else if (descs[i].getName().equals("icon")) {
		iconIndex = i;
	    }
	}
    }
    
    /**
     * Turns a missing core class into NoClassDefFoundError, an unchecked Error, so convert
     * declares no checked exception.
     */
    static Class classForName(String name) {
	try {
	    return Class.forName(name);
	} catch (ClassNotFoundException ex) {
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }

    /**
     * Lazily filled by convert; concurrent first calls only repeat the same lookup and store the
     * same Class.
     */
    static Class integerClass;
    static Class booleanClass;
    static Class byteClass;
    static Class characterClass;
    static Class shortClass;
    static Class longClass;
    static Class floatClass;
    static Class doubleClass;
}
