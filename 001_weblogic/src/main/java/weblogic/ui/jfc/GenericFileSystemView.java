/*
 * Supplies file-system view rules in which nothing is reported hidden and no roots are listed. An
 * absolute path counts as a root when it has no parent, or when its parent equals it; that parent
 * is built through myT3FileSystem when one is set, otherwise as a local T3 file. New folders
 * always get the name NewFolder.
 */
package weblogic.ui.jfc;

import java.io.File;
import java.io.IOException;

import weblogic.io.common.T3File;
import weblogic.io.common.internal.T3FileLocal;

class GenericFileSystemView extends JfcFileSystemView
{
    public boolean isRoot(File f) 
    {
	if(!f.isAbsolute())
	    {
		return false;
	    }
	String parent = f.getParent();
	if(parent == null) 
	    {
		return true;
	    }
	
	T3File pf;
	if(myT3FileSystem != null)
	    {
		pf = myT3FileSystem.getFile(parent);
	    }
	else
	    {
		pf = new T3FileLocal(parent);
	    }

	return pf.equals(f);
    }

    public boolean isHiddenFile(File f) 
    {
	return false;
    }

    public File createNewFolder(File containingDir) throws IOException 
    {
	if(containingDir == null) 
	    {
		throw new IOException("Containing directory is null:");
	    }
	// A second call for the same directory fails, because NewFolder already exists there; no other
	// name is tried.
	File f = createFileObject(containingDir, "NewFolder");
	if(f.exists()) 
	    {
		throw new IOException("Directory already exists:" +
				      f.getAbsolutePath());
	    } 
	else 
	    {
		if(!f.mkdirs())
		    {
			throw new IOException("Unable to create directory:" +
					      f.getAbsolutePath());
		    }
	    }
	return f;
    }
    public File[] getRoots() 
    {
	// no roots are exposed by this view
	return new File[0];
    }
}
