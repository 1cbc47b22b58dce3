package weblogic.utils.enumerations;

import java.io.File;
import java.util.Vector;

/**
 * Gives back the file pushed first first, so a directory's siblings are visited before its
 * contents (breadth first).
 */
class FIFO_FileContainer implements FileContainer {

    private Vector files = new Vector();

    public void push(File f) {
	files.addElement(f);
    }

    public File next() throws EmptyFileContainerException {
	if (files.isEmpty()) throw new EmptyFileContainerException();
	File f = (File) files.firstElement();
	files.removeElementAt(0);
	return f;
    }
}
