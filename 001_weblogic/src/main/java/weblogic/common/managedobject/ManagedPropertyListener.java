package weblogic.common.managedobject;

/**
 * Interface implemented by objects that want to be notified of
 * changes in the values of the properties of managed objects.
 */
public interface ManagedPropertyListener {

	/**
	 * Called to handle the update of a single managed property value.
	 * @param me Object describing what property has changed
	 */
	void updateManagedProperty( Object me );
}
