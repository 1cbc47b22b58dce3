package weblogic.servlet.internal.session;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Provide a list of all the sessions that are currently on disk. If listDirs
 * is set, all files and directories are listed as File objects instead of
 * session ids.
 */
class FileEnumerator {
	Vector v;
	FileSessionContext ctxt;

	/**
	 * When listDirs is true, File objects are collected instead of session ids.
	 */
	FileEnumerator(FileSessionContext ctxt, boolean listDirs) {
		this(ctxt);
		listFiles = listDirs;
	}

	private boolean listFiles = false;

	FileEnumerator(FileSessionContext ctxt) {
		this.ctxt = ctxt;
		v = new Vector();
	}

	/**
	 * Walks depth first. A directory's File is added after its contents. A null or empty listing
	 * adds nothing.
	 */
	public void recurse(File dir) {
		String[] list = dir.list();
		if (list == null || list.length == 0)
			return;
		else {
			for (int i = 0; i < list.length; i++) {
				File f = new File(dir, list[i]);
				if (f.isDirectory()) {
					recurse(f);
					if (listFiles)
						v.addElement(f);
				} else {
					if (listFiles)
						v.addElement(f);
					else
						v.addElement(ctxt.path2session(f));
				}
			}
		}
	}

	/**
	 * Returns only what earlier recurse calls collected.
	 */
	public Enumeration getIds() {
		return v.elements();
	}

}
