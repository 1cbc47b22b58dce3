/*
 * Deserializes objects with default class resolution and uses a supplied class loader as a
 * fallback.
 */
package weblogic.servlet.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public class SessionObjectInputStream extends ObjectInputStream {

    private ClassLoader cl = null;

    public SessionObjectInputStream(InputStream is, ClassLoader cl)
                       throws IOException {

        super(is);
        this.cl = cl;

    }

    protected Class resolveClass(ObjectStreamClass osc)
		         throws IOException, ClassNotFoundException {

	// With no loader given, this behaves like a plain ObjectInputStream.
	if (cl == null) {
	    return super.resolveClass(osc);
	} else {

            try {
		return super.resolveClass(osc);
            } catch (Throwable t) {
                Class cls = cl.loadClass(osc.getName());
                if (cls == null)
                    throw new ClassNotFoundException(osc.getName());

		return cls;
            }
	}
    }
}
