package weblogic.common.internal;

import java.io.IOException;
import java.util.Vector;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Records when a piece of work passed named points ("Submitted" and so
 * on), and travels with it. A trace that is off records nothing.
 */
public final class TimeTrace implements WLSerializable {

    private boolean on;
    private String name;
    private Vector labels = new Vector();
    private Vector times = new Vector();

    public TimeTrace() {}

    public TimeTrace(boolean on, String name) {
	this.on = on;
	this.name = name;
    }

    public void snap(String label) {
	if (!on) return;
	labels.addElement(label);
	times.addElement(new Long(System.currentTimeMillis()));
    }

    public void writeObject(WLObjectOutput out) throws IOException {
	out.writeBoolean(on);
	out.writeUTF(name == null ? "" : name);
	out.writeInt(labels.size());
	for (int i = 0; i < labels.size(); i++) {
	    out.writeUTF((String)labels.elementAt(i));
	    out.writeLong(((Long)times.elementAt(i)).longValue());
	}
    }

    public void readObject(WLObjectInput in) throws IOException {
	on = in.readBoolean();
	name = in.readUTF();
	int n = in.readInt();
	for (int i = 0; i < n; i++) {
	    labels.addElement(in.readUTF());
	    times.addElement(new Long(in.readLong()));
	}
    }

    /** The name, then each point with the milliseconds since the first. */
    public String toString() {
	StringBuffer sb = new StringBuffer(String.valueOf(name));
	long start = times.isEmpty() ? 0 : ((Long)times.elementAt(0)).longValue();
	for (int i = 0; i < labels.size(); i++)
	    sb.append(' ').append(labels.elementAt(i)).append('=')
	      .append(((Long)times.elementAt(i)).longValue() - start);
	return sb.toString();
    }
}
