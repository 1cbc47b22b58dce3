/*
 * Extends a standard property descriptor with the add and remove methods of a collection-valued
 * bean property and the type of its elements. The superclass constructor resolves the read and
 * write methods. The add and remove methods are looked up as public methods taking exactly one
 * parameter of the contained type, so a missing one fails construction with NoSuchMethodException.
 * The contained type name is stored as given, with no check against the Class.
 */
package weblogic.xml.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

public class CollectionPropertyDescriptor extends PropertyDescriptor {
    private Method addMethod;
    private Method removeMethod;
    private Class containedType;
    private String containedTypeName;

    public CollectionPropertyDescriptor(String propertyName, Class beanClass,
    	String readMethodName, String writeMethodName, 
    	String addMethodName, String removeMethodName, Class cType, String cTypeName)
	throws NoSuchMethodException, IntrospectionException {
	super(propertyName, beanClass, readMethodName, writeMethodName);
	this.containedType = cType;
	this.addMethod = beanClass.getMethod(
		addMethodName,
		new Class[] {cType});
	this.removeMethod = beanClass.getMethod(
		removeMethodName,
		new Class[] {cType});
	this.containedTypeName = cTypeName;
    }

    public Method getAddMethod() {
	return this.addMethod;
    }
    
    public Method getRemoveMethod() {
	return this.removeMethod;
    }
    
    public Class getCollectionType() {
	return this.containedType;
    }

    public String getContainedTypeName() {
	return this.containedTypeName;
    }

}
