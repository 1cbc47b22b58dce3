package COM.dradevo._10;

import COM.dradevo._34._346;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * ObjectInputStream that resolves classes through a class factory and
 * remembers the first class it was asked to resolve.
 */
class ClassFactoryObjectInputStream extends ObjectInputStream {

	protected _346 cf;
	protected ObjectStreamClass initialClass;
	
	ClassFactoryObjectInputStream(InputStream in, _346 cf) throws
	IOException {
		super(in);
		this.cf = cf;
	}
	
	protected Class resolveClass(ObjectStreamClass desc) throws IOException,
	ClassNotFoundException {
	
		// Only the first descriptor resolved is kept, so getInfo reports that class even when a
		// later one fails.
		if (initialClass == null) {
			initialClass = desc;
		}	
		return cf.loadApplicationClass(desc);
	}
	
    String getInfo() {
		// Returns empty when nothing was resolved, e.g. when the stream failed before any class
		// descriptor.
		if (initialClass == null) { return ""; }
		return new StringBuffer().append(initialClass.getName()).
		append(" (serialVersionUID=").
		append(initialClass.getSerialVersionUID()).append(")").toString();
    }
}
