package COM.dradevo._68;

public interface _295
{
	/**
     * The name of the module used when requesting system services.
	 */
	public static final String MODULE = "COM.dradevo._68._295";

	_984 newDependencyManager();

	/**
	 * The new context is built around the manager passed in as dm.
	 */
	_976 newDependencyContext(_984 dm);
}
