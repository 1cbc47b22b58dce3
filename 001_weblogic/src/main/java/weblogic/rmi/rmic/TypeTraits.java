/*
 * Contract that turns a Java class, given a default class, into an IDLType.
 */
package weblogic.rmi.rmic;

public interface TypeTraits
{
	Class getValidClass(Class clazz, Class defaultClass);

	IDLType createType(Class clazz, Class defaultClass);
}
