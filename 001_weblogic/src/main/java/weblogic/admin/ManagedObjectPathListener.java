package weblogic.admin;

/**
 * Callback that is given a ManagedObjectPath to record as the current failed path.
 */
public interface ManagedObjectPathListener
{
	/**
	 * Sets the current failed ManagedObjectPath.
	 * @param	path	ManagedObjectPath
	 */
	void setFailedPath(ManagedObjectPath path);
}
