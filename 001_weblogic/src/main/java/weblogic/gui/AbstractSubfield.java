package weblogic.gui;

import java.awt.Component;

/**
 * A Subfield shown by one component. Subclasses move the value between the
 * component and its model in updateComponent and retrieveFieldValue.
 */
public abstract class AbstractSubfield implements Subfield {

	protected Component component;

	public AbstractSubfield() {
	}

	public AbstractSubfield(Component component) {
		this.component = component;
	}

	public void setComponent(Component c) {component = c;}
	public Component getComponent() {return component;}

	/**
	 * The value lives in the subclass's model; subclasses that take one override this.
	 */
	public void setValue(Object newValue) {
	}

	/**
	 * A subfield without a rule of its own always verifies.
	 */
	public boolean verify() {
		return true;
	}

	/**
	 * Shows the model's value in the component.
	 */
	public abstract void updateComponent();
}
