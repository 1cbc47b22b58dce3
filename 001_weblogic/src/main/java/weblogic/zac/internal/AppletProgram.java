/*
 * Describes one applet to launch. Setters collect applet attributes (CODE plus parameter pairs)
 * and the document and code base URLs taken from an Implementation; the AppletClassLoader is built
 * lazily from the code base and classpath. run builds an AppletFrame and starts it on its own
 * thread, so setImplementation must be called before getClassLoader, instantiate or run.
 */
package weblogic.zac.internal;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import weblogic.osd.Implementation;

public class AppletProgram extends Program {
	URL codebase;
	URL docbase;
	String thumbnail;
	Hashtable atts;
	AppletFrame af;

	public AppletProgram() {
		atts = new Hashtable();
	}

	void log(String msg) {
		System.out.println("AppletProg: " + msg);
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setClassName(String className) {
		super.setClassName(className);
		// Mirrors the class name into the applet attributes so AppletFrame can read it as CODE.
		atts.put("CODE", className);
	}

	public int getType() {
		return 2;
	}

	public String getTypeAsString() {
		return "Applet";
	}

	public void setImplementation(Implementation impl) {
		String doc = null;

		try {
			// The same variable holds each base URL in turn, so the catch below reports whichever
			// text failed to parse.
			doc = impl.getAppletDocBase();
			if (doc == null) {
				throw new RuntimeException(
					"cannot initialize applet, no DocumentBase URL specified");
			}
			docbase = new URL(doc);

			doc = impl.getAppletCodeBase();
			if (doc == null) {
				throw new RuntimeException(
					"cannot initialize applet, no CODEBASE URL specified");
			}
			codebase = new URL(doc);
		} catch (MalformedURLException _e) {
			if (doc == null) {
				throw new RuntimeException(_e.toString());
			} else {
				// A docbase still null means the document base failed to parse; otherwise the code
				// base failed.
				if (docbase == null) {
					throw new RuntimeException(
						"'" + doc + "' is not a valid URL for Document Base " + 
						"for the applet");
				} else {
					throw new RuntimeException(
						"'" + doc + "' is not a valid URL for CODEBASE " + 
						"for the applet");
				}
			}
		}
	}

	public void instantiate() throws ClassNotFoundException,
			InstantiationException, IllegalAccessException {
		setProgramObject(getClassLoader().loadClass(getClassName())
				.newInstance());
	}

	public void setParameters(Object params[]) {
		String tmp[];

		super.setParameters(params);

		// add parameters to applet params
		for (int i = 0; i < params.length; i++) {
			// Each element must be a String array of alternating keys and values with an even
			// count. Example: {"bg", "red", "fg", "blue"} stores bg=red and fg=blue; a later key,
			// CODE included, overwrites an earlier one.
			tmp = (String[]) params[i];
			for (int j = 0; j < tmp.length; j += 2) {
				atts.put(tmp[j], tmp[j + 1]);
			}
		}
	}

	synchronized public ClassLoader getClassLoader() {
		// Built once on first use and reused; the lock stops two threads from each creating a
		// loader.
		if (classLoader == null) {
			if (codebase == null) {
				throw new NullPointerException("no code base set yet!");
			}
			classLoader = new AppletClassLoader(codebase, classpath);
		}
		return classLoader;
	}

	public void run() {
		// Marked executed before the frame is built, so the flag is set even when setup then
		// fails.
		executed = true;

		try {
			af = new AppletFrame(codebase, docbase, atts,
					(weblogic.zac.internal.AppletClassLoader) getClassLoader());

			if (thumbnail != null) {
				af.setIcon(thumbnail);
			}

			if (getName() != null) {
				af.setTitle(getName());
			}

			// The frame's run method loads and runs the applet on this new thread; failures before
			// this point are only printed.
			Thread t = new Thread(af, "ZAC-Applet-" + codebase.toString());
			t.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
