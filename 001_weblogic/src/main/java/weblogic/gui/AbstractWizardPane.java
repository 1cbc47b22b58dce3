package weblogic.gui;

import java.awt.LayoutManager;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * One step of a Wizard, with the subfields that must verify before the
 * wizard leaves it.
 */
public abstract class AbstractWizardPane extends JPanel {

	private Vector subfields = new Vector();

	public AbstractWizardPane() {
	}

	public AbstractWizardPane(LayoutManager layout) {
		super(layout);
	}

	public void addSubfield(Subfield sf) {
		subfields.addElement(sf);
	}

	public void removeSubfield(Subfield sf) {
		subfields.removeElement(sf);
	}

	public Enumeration getSubfields() {
		return subfields.elements();
	}

	/**
	 * Hands the pane's value (its model) to each of its subfields.
	 */
	public void setValue(Object value) {
		Enumeration en = getSubfields();
		while (en.hasMoreElements()) {
			((Subfield) en.nextElement()).setValue(value);
		}
	}

	/**
	 * Called by the wizard just before the pane is shown; a hook for subclasses.
	 */
	public void prepare() {
	}

	/**
	 * Verifies every field, showing the error of the first that fails; when
	 * all pass, their values are taken from the components.
	 */
	public boolean verifyFields() {
		Enumeration en = getSubfields();
		while (en.hasMoreElements()) {
			Subfield sf = (Subfield) en.nextElement();
			if (!sf.verify()) {
				if (sf instanceof ErrorDialogSubfield) {
					((ErrorDialogSubfield) sf).showError();
				}
				return false;
			}
		}
		en = getSubfields();
		while (en.hasMoreElements()) {
			((Subfield) en.nextElement()).retrieveFieldValue();
		}
		return true;
	}
}
