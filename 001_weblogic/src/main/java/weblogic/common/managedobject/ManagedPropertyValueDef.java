package weblogic.common.managedobject;

/**
 * Interface a value object can implement if it really
 * has a different object within it that is what is being
 * modified.  This interface is a way to tell apart the
 * base objects that can have this behavior on its contained
 * unique values, and those that just use an object as its own value.
 */
public interface ManagedPropertyValueDef {

	/**
	 * Return the object that represents this value as a
	 * managed property value.
	 * @return Object
	 */
	public Object toManagedPropertyValue();
}
