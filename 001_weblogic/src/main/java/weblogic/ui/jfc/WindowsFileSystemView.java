package weblogic.ui.jfc;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import weblogic.io.common.T3File;
import weblogic.io.common.internal.T3FileLocal;

class WindowsFileSystemView extends JfcFileSystemView 
{
	
/**
 * Returns true if <code>f</code> is a root drive or file
 * system.
 * @param f file that needs to be tested
 * @return true if <code>f</code> is a root, 
 * else false
 */

	public boolean isRoot(File f)  {
		
		// A relative file is never a root.
		if(!f.isAbsolute()) 
			return false;
		String parentPath = f.getParent();
		// A path with no parent, such as "C:\", is a root.
		if(parentPath == null)
			return true;
		T3File parent;
		if(myT3FileSystem != null)
			parent = myT3FileSystem.getFile(parentPath);
		else
			parent = new T3FileLocal(parentPath);
		// A file is also a root when its parent resolves to the file itself.
		return parent.equals(f);
	}

/**
 * Creates a new folder in containingDir and returns the File Object
 * corresponding to the new directory.
 * @throws IOException is thrown on file creation problems.
 */
	public File createNewFolder(File containingDir) throws IOException {
		File newFolder = null;
		if(containingDir  == null) {
			throw new IOException("Containing directory is null:");
		}
		
	
		newFolder = createFileObject(containingDir, "New Folder");
		// Starts at 2, so names go "New Folder", "New Folder (2)", up to "New Folder (99)"; after
		// that creation fails.
		int i = 2;
		while(newFolder.exists() && (i < 100)) {
			newFolder = createFileObject(containingDir, "New Folder" + " (" + i + ")");
			i++;
		}
		
		if(newFolder.exists()) {
			throw new IOException("Directory already exists:" + newFolder.getAbsolutePath());
		} else if(!newFolder.mkdirs()) {
			throw new IOException("Unable to create directory:" + newFolder.getAbsolutePath());
		}
		
		return newFolder;

	}

	
	/**
	 * Hidden files are not detected here.
	 * @param f a Filename that needs to be tested if its hidden
	 * @return always false
     */
	public boolean isHiddenFile(File f) {
		return false;
	}

/**
 * Returns an array of T3Files designating the available
 * roots (drives) in the system.
 * @return  an array of <code>T3File</code> objects,
 * representing the available roots.
 */
	public File[] getRoots() {
		Vector drives = new Vector();
		if(myT3FileSystem == null) {
			// Only drives C: to Z: are probed; A: and B: are never listed.
			for(char i = 'C'; i <='Z'; i++) {
				char chArray[] = {i, ':', '\\'};
				String driveName = new String(chArray);
				T3File driver = new T3FileLocal(driveName);
				if((driver != null) && driver.exists())
					drives.addElement(driver);
			}
		}
		else {				
			// A file system given through myT3FileSystem reports a single root, taken from the
			// empty path.
			T3File driver = myT3FileSystem.getFile("");
			if((driver != null) && driver.exists()) {
				drives.addElement(driver);
			}
		}
		// With no drive found this returns an empty array, whereas the Unix view returns null.
		File[] roots = new  File[drives.size()];
		drives.copyInto(roots);
			  return roots;
		  }

}
