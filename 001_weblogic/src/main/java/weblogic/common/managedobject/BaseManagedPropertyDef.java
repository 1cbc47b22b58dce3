package weblogic.common.managedobject;

/**
 * A property belonging to a managed object, identified by an id and holding a
 * value.
 */
public interface BaseManagedPropertyDef extends Cloneable {

	/**
	 * Returns the managed object this property belongs to.
	 */
	public BaseManagedObjectDef getManagedObject();

	/**
	 * Returns the id of this property.
	 */
	public Object getId();

	/**
	 * Returns the value of this property.
	 */
	public Object getValue();

	/**
	 * Checks whether the <code>property</code> parameter has a value
	 * equivalent to this one.
	 * 
	 * @param property
	 *            BaseManagedPropertyDef to check.
	 * @return <code>true</code> if the parameter has an equivalent value;
	 *         <code>false</code> otherwise.
	 */
	public boolean equalsValue(BaseManagedPropertyDef property);

	/* Returns a copy of this property. */
	public Object clone();

	/**
	 * Sets the managed object this property belongs to.
	 * 
	 * @param managed
	 *            the owning managed object.
	 */
	public void setManagedObject(BaseManagedObjectDef managed);
}
