/*
 * Gives name-based reflective access to an arbitrary object treated as a JavaBean. The constructor
 * introspects the object's class once and keeps the property and event-set descriptors twice: as
 * arrays in the introspector's order, and in two hashtables keyed by name. Every later call looks
 * a name up in one of these tables and invokes that descriptor's method on the wrapped bean. Most
 * accessors assume the name exists; an unknown name gives a null descriptor and then a
 * NullPointerException. Collection operations work only where the bean's BeanInfo supplied
 * CollectionPropertyDescriptor entries.
 */
package weblogic.xml.beans;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class BeanWrapper {
    private Object bean;
    private PropertyDescriptor[] properties;
    private EventSetDescriptor[] events;
    private Hashtable propertiesTable = new Hashtable();
    private Hashtable eventsTable = new Hashtable();
        
    public BeanWrapper(Object bean) throws IntrospectionException {
	// Object is passed as the stop class, so features inherited from Object, such as the class
	// property that comes from getClass, are left out; the Class itself is resolved once and
	// cached in the static field.
	BeanInfo currentInfo = Introspector.getBeanInfo(bean.getClass(), 
		(objectClass != null)?objectClass:(objectClass = loadClass("java.lang.Object")));
	properties = currentInfo.getPropertyDescriptors();
	for (int i = 0; i < properties.length; i++) {
	    // If two descriptors share a name, the later one replaces the earlier in the table, while
	    // the array, and so getProperties, still lists both.
	    propertiesTable.put(properties[i].getName(), properties[i]);
	}
	events = currentInfo.getEventSetDescriptors();
        for (int i = 0; i < events.length; i++) {
	    eventsTable.put(events[i].getName(), events[i]);
	}
        this.bean = bean;
    }

    public boolean isProperty(String name) {
        if (propertiesTable.get(name) == null) 
	    return false;
	return true;
    }
    
    public boolean isBaseProperty(String name) {
        PropertyDescriptor pd = (PropertyDescriptor)propertiesTable.get(name);
        // True for primitives and String only; wrapper types such as Integer count as non-base.
        if ((pd.getPropertyType()).isPrimitive() ||
	    ((pd.getPropertyType()).getName()).equals("java.lang.String"))
	    return true;
	else
	    return false;
    }
    
    public boolean isCollectionProperty(String name) {
        PropertyDescriptor pd = (PropertyDescriptor)propertiesTable.get(name);
	if (pd instanceof CollectionPropertyDescriptor) {
	    return true;
	} else {
	    return false;
	}
    }

    public boolean isContainedProperty(String name) {
        // Scans every descriptor, since the table is keyed by property name, not by contained type
        // name.
        Enumeration e = propertiesTable.keys();
	while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            PropertyDescriptor pd = (PropertyDescriptor)propertiesTable.get(key);
	    if (pd instanceof CollectionPropertyDescriptor)
	        if (name.equals(((CollectionPropertyDescriptor)pd).getContainedTypeName()))
	            return true;
	}
        return false;
    }
    
    public String getContainingProperty(String name) {
        Enumeration e = propertiesTable.keys();
	while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            PropertyDescriptor pd = (PropertyDescriptor)propertiesTable.get(key);
	    if (pd instanceof CollectionPropertyDescriptor) {
	        CollectionPropertyDescriptor cpd = (CollectionPropertyDescriptor)pd;
	        if (name.equals(cpd.getContainedTypeName()))
	            return cpd.getName();
	    }
	}
	// Reached when no collection property holds the type, so callers test isContainedProperty
	// first; if several do, the one returned depends on hashtable enumeration order.
	throw new java.lang.Error("Must check that " + name + " is a contained property");
    }
    	
    public Vector getProperties() {
    	Vector props = new Vector();
        for (int i = 0; i < properties.length; i++) {
            props.addElement(properties[i].getName());
	}
	return props;
    }

    public Vector getEvents() {
    	Vector props = new Vector();
        for (int i = 0; i < events.length; i++) {
            props.addElement(events[i].getName());
	}
	return props;
    }

    public void setProperty(String name, Object value) 
    	throws InvocationTargetException, IllegalAccessException, 
	       ClassNotFoundException, NoSuchMethodException, InstantiationException {
	PropertyDescriptor pd = (PropertyDescriptor)propertiesTable.get(name);
	Method m = pd.getWriteMethod();
	// Converts a value whose class does not fit the property type. Example: for an int property
	// and the String "5", int.class rejects it, the type becomes java.lang.Integer, which still
	// rejects it, so new Integer("5") is built through its String constructor; an Integer value
	// would pass the second test unchanged. A null value skips conversion.
	if (value != null && !pd.getPropertyType().isInstance(value)) {
            Class pt = pd.getPropertyType();
	    if (pt.isPrimitive()) {
	        pt = Class.forName(baseConversion(pt.getName()));
	    }
	    if (!pt.isInstance(value)) {
	        // Needs a public constructor whose parameter is exactly the value's class; otherwise
	        // NoSuchMethodException propagates to the caller.
	        Constructor co = pt.getConstructor(new Class[] {value.getClass()});
	        value = co.newInstance(new Object[] {value});
	    }
	}
	// Reflection unboxes wrapper values for primitive setter parameters.
	m.invoke(bean, new Object[] {value});
    }

    public Object getProperty(String name) 
    	throws InvocationTargetException, IllegalAccessException {
	PropertyDescriptor pd = (PropertyDescriptor)propertiesTable.get(name);
	Method m = pd.getReadMethod();
	// Primitive read results come back boxed.
	Object o = m.invoke(bean, new Object[] {});
	return o;
    }

    public Class getPropertyType(String name) {
	PropertyDescriptor pd = (PropertyDescriptor)propertiesTable.get(name);
	return pd.getPropertyType();
    }

    public Class getPropertyCollectionType(String name) {
	// The cast fails with ClassCastException for a plain, non-collection property.
	CollectionPropertyDescriptor cpd = (CollectionPropertyDescriptor)propertiesTable.get(name);
	return cpd.getCollectionType();
    }

    public void addProperty(String name, Object value) 
    	throws InvocationTargetException, IllegalAccessException {
	CollectionPropertyDescriptor pd = (CollectionPropertyDescriptor)propertiesTable.get(name);
	Method m = pd.getAddMethod();
	m.invoke(bean, new Object[] {value});
    }

    public void removeProperty(String name, Object value) 
    	throws InvocationTargetException, IllegalAccessException {
	CollectionPropertyDescriptor pd = (CollectionPropertyDescriptor)propertiesTable.get(name);
	Method m = pd.getRemoveMethod();
	m.invoke(bean, new Object[] {value});
    }

    public void addEventListener(String name, Object value) 
    	throws InvocationTargetException, IllegalAccessException {
	EventSetDescriptor esd = (EventSetDescriptor)eventsTable.get(name);
	Method m = esd.getAddListenerMethod();
	// The value must be of the listener type this add-listener method accepts, or the invoke call
	// rejects it.
	m.invoke(bean, new Object[] {value});
    }

    public void removeEventListener(String name, Object value) 
    	throws InvocationTargetException, IllegalAccessException {
	EventSetDescriptor esd = (EventSetDescriptor)eventsTable.get(name);
	Method m = esd.getRemoveListenerMethod();
	m.invoke(bean, new Object[] {value});
    }

    // maps a primitive type name to the name of its wrapper class
    public String baseConversion(String base) {
        // Names outside the eight primitives are returned unchanged.
        String conversion = base;
	if (base.equals("boolean"))
	    conversion = "java.lang.Boolean";
	if (base.equals("int"))
	    conversion = "java.lang.Integer";
	if (base.equals("short"))
	    conversion = "java.lang.Short";	    
	if (base.equals("long"))
	    conversion = "java.lang.Long";	    	    
	if (base.equals("double"))
	    conversion = "java.lang.Double";	    	    
	if (base.equals("float"))
	    conversion = "java.lang.Float";	    	    
	if (base.equals("char"))
	    conversion = "java.lang.Character";	    	    	    	    
	if (base.equals("byte"))
	    conversion = "java.lang.Byte";	    	    	    	    	    
	return conversion;
    }

    static Class objectClass;
    static Class loadClass(String cs) {
	try {
	    return Class.forName(cs);
	} catch (java.lang.ClassNotFoundException cnfe) {
	    // Rethrows as an unchecked error so callers, including the constructor's cached lookup,
	    // need not handle ClassNotFoundException.
	    throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
	}
    }
}
