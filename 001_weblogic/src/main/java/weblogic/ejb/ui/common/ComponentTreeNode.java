package weblogic.ejb.ui.common;

import javax.swing.JComponent;

/**
 * A tree node that carries a model and a gui.
 *
 *
 */

public class ComponentTreeNode extends BasicTreeNode {

	private static final boolean debug = Boolean.getBoolean("ComponentTreeNode.debug");

	protected JComponent component; // a view of the model to place in a contentPanel.

	/*
	 ***********************
	 * Constructors.
	 ***********************
	 */


	public ComponentTreeNode(Object model) { // Model
		super(model);
	}


	public ComponentTreeNode(Object model, JComponent component) { // Model, View
		// The model goes to the base class first; the view is attached afterwards.
		this(model);
		setComponent(component);
	}



	/*
	 ************************
	 * Public Instance Methods.
	 ************************
	 */

	public void setComponent(JComponent component) {
		this.component = component;
	}

	public JComponent getComponent() {
		return component;
	}

	/**
	 * Clean up before destroying this view.
	 * If view implements cleanable propogate the cleanup.
	 *
	 */

	public void cleanup() {
		// The base node is cleaned up first. The component is then cleaned only if it is
		// Cleanable, and its reference is dropped either way.
		if (debug) {
			System.out.println("ComponentTreeNode.cleanup");
		}
		// Do your BasicTreeNode stuff.

		super.cleanup();

		// Cleanup your stuff.

		if (component instanceof Cleanable) {
			((Cleanable) component).cleanup();
		}

		// Remove references
		setComponent(null);
	}
}
