package weblogic.drp.admin;

/*
 * Class used to hold the various OS names and CPU architectures.
 */
class OS2Arch
{
	String osname;

	String[] arches;



	/**
	 * Creates a new OS object with an ordered set of CPU arches for it.
	 */

	OS2Arch(String os, String[] arches)
	{
		// The array is stored as given, so later changes by the caller show through getCPUs.
		this.osname = os;
		this.arches = arches;
	}


	/**
	 * Returns the OS name suitable to display in JComboBoxes and so forth.
	 */

	public String toString()
	{
		return osname;
	}


	/**
	 * Gets the CPU arches associated with this os.
	 */
	public String[] getCPUs()
	{
		return arches;
	}

}
