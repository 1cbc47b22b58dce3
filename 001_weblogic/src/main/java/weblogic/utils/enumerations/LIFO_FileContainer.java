package weblogic.utils.enumerations;

import java.io.File;
import java.util.Vector;

/**
 * Gives back the file pushed last first, so a directory's contents are visited before its
 * siblings (depth first).
 */
class LIFO_FileContainer implements FileContainer {

    private Vector files = new Vector();

    public void push(File f) {
	files.addElement(f);
    }

    public File next() throws EmptyFileContainerException {
	if (files.isEmpty()) throw new EmptyFileContainerException();
	File f = (File) files.lastElement();
	files.removeElementAt(files.size() - 1);
	return f;
    }
}
