/*
 * Links a Program to the component that shows it, so its running state and window bounds survive
 * serialization. While the component is attached, exists reads it live. writeObject records that
 * state and the bounds, and after deserialization, with the transient parent gone, exists returns
 * the recorded value and getProgram passes the saved bounds to a PanelProgram.
 */
package weblogic.drp.desktop;

import java.awt.Component;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JInternalFrame;

/**
*
*	A class representing an invocation of a DRP program.
*/
public class Invocation implements Serializable {
	private Program p;
	private Rectangle  bounds;
	private boolean existedonexit;

	transient private Component parent; 
	// for checking if we are still running

	public Invocation(Program p,  Component parent) { 
		this.p = p;
		this.parent = parent;
	}
	public Invocation(Program p) { 
		this.p = p;
	}

	public void setParent(Component c) {
		this.parent = c;
	}

	/**
	 * A JInternalFrame counts as running until it is closed; any other component counts while it
	 * is visible.
	 */
	public boolean exists() {
		if (parent == null) {// we have been reconstituted
			return existedonexit;
		}
		if (parent instanceof JInternalFrame) {
			if (((JInternalFrame)parent).isClosed()) {
				return false;
			}
			else return true;
		}
		else {
			return parent.isVisible();
		}
	}

	public Program getProgram() {
		if (p instanceof PanelProgram) {
			((PanelProgram)p).setBounds(bounds);
		}
		return p;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		existedonexit = exists();
		// Bounds are captured only from a present, running parent; otherwise the earlier value is
		// written.
		if (existedonexit && parent != null)  bounds = parent.getBounds();
        out.defaultWriteObject();		
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
	}
}
