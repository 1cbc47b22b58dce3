package weblogic.workspace.server;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Object that implements the impl side of enumerations used by the
 * Workspace interface.  It maintains the keys for the enumeration and
 * hands back basic enumerated values.
 */
public class WorkspaceEnumeration
    implements Enumeration, WLSerializable
{
    private Vector vals = new Vector();

    private int ind;

    /**
     * Wire form is an int count followed by that many strings. readObject reads them back in the
     * same order.
     */
    public void writeObject(WLObjectOutput out) throws IOException {
	int sz = vals.size();
	out.writeInt(sz);

	for (int i = 0; i<sz; i++)
	    out.writeString((String)vals.elementAt(i));
    }

    public void readObject(WLObjectInput in)
	throws IOException, ClassNotFoundException
    {

	// Read keys are appended to vals, after any keys it already holds.
	int sz = in.readInt();

	for (int i=0; i<sz; i++)
	    vals.addElement(in.readString());
    }

    public boolean hasMoreElements() {
	if (ind >= vals.size())
	    return false;
	else
	    return true;
    }

    public Object nextElement() {
	// Past the end, Vector.elementAt throws ArrayIndexOutOfBoundsException, so call
	// hasMoreElements first.
	return vals.elementAt(ind++);
    }

    /**
     * Rewinds so the same keys can be walked again.
     */
    public void reset() { ind = 0; }

    public int size() { return vals.size(); }

    public WorkspaceEnumeration() {}

    /**
     * When skipInternal is set, only user keys are kept, with their
     * leading marker character stripped.
     */
    public WorkspaceEnumeration(Enumeration en, Workspace ws,
				boolean skipInternal) {
	String elem;

	while (en.hasMoreElements()) {
	    elem = (String)en.nextElement();
	    if (skipInternal) {
		if (ws.is_munged_user_key(elem))
		    vals.addElement(elem.substring(1));
	    } else {
		vals.addElement(elem);
	    }
	}

    }

    /**
     * this will be called after deserialization has taken place.
     */
    public void initialize() {
	ind = 0;
    }

    /**
     * this will be called before garbage collection, but
     * strictly as a courtesy.
     */
    public void destroy() {
	// After destroy, vals is null, so size, hasMoreElements and nextElement throw
	// NullPointerException.
	vals = null;
	ind = 0;
    }
}
