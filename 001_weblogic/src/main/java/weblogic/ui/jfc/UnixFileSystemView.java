package weblogic.ui.jfc;

import java.io.File;
import java.io.IOException;

import weblogic.io.common.T3File;
import weblogic.io.common.internal.T3FileLocal;
import weblogic.io.common.internal.T3FileRemote;

class UnixFileSystemView extends JfcFileSystemView 
{
	
	/**
	 * Check if a file is a root system.
	 * @param f File to critera test
	 * @return true, if <code>f</code> is a root.
	 */
	public boolean isRoot(File f) {
	        // Relative paths are resolved against the working directory first, so only "/" itself
	        // counts as root.
	        String path = f.getAbsolutePath();
		if(path.length() == 1 && path.charAt(0) == '/')
			return true;
		return false;
	}
	
	/**
	 * Create a new folder in a directory.
	 * @param containingDir Directory in which a file is to be created.
	 * @return The newly created folder.
	 * @exception IOException is thrown on file creation problems.
	 */
	public File createNewFolder(File containingDir) throws IOException {
		File newFolder = null;
		if(containingDir == null) {
			throw new IOException("Containing directory is null:");
		}
		newFolder = createFileObject(containingDir, "NewFolder");
		// Names tried are NewFolder, then NewFolder.1 up to NewFolder.99; no further names are
		// tried.
		int i = 1;
		while(newFolder.exists() && (i < 100)) {
			newFolder = createFileObject(containingDir, "NewFolder." + i);
			i++;
		}
		
		// When all 100 names are taken, no folder is made.
		if(newFolder.exists()) {
			throw new IOException("Directory already exists:" + newFolder.getAbsolutePath());
		} else if(!newFolder.mkdirs()) {
			throw new IOException("Unable to create directory:" + newFolder.getAbsolutePath());
		}
		
		return newFolder;
	}
	
	/**
	 * Determine if file is hidden or not.
	 * @param f File name to test.
	 * @return true if file is hidden.
	 */
	public boolean isHiddenFile(File f) {
		if(f != null) {
                        String path = f.getName();
			// Only a leading dot hides a file; an empty name is never hidden.
			if (path.length() > 0 && path.charAt(0) ==  '.' )  {
				return true;
			}
			
		}
		return false;
	}
	
	/**
	 * Get the file system root(s).
	 * @return roots
	 */
	public File[] getRoots() {
		File[] roots = new File[1];
		if(myT3FileSystem != null) {
			T3File root = myT3FileSystem.getFile("/");
			if(root instanceof T3FileRemote)
				roots[0] = (T3FileRemote)root;
			else
				roots[0] = (T3FileLocal)root;
		} else
			roots[0] = new T3FileLocal("/");
		// Returns null, not an empty array, when "/" is missing or not a directory.
		if(roots[0].exists() && roots[0].isDirectory())
			return roots;
		return null;
	}
	
}
