package COM.dradevo._24;

import java.io.File;

/**
 * File utilities.
 */
public class _570
{
	/** Deletes the directory and all it holds; false if anything could not be deleted. */
	public static boolean removeDirectory(File directory)
	{
		String[] list = directory.list();
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				File entry = new File(directory, list[i]);
				if (entry.isDirectory() ? !removeDirectory(entry) : !entry.delete())
					return false;
			}
		}
		return directory.delete();
	}
}
