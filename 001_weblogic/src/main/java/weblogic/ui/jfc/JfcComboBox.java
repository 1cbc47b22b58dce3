/*
 * Wraps a Swing JComboBox so it can take part in the weblogic.ui naming tree and receive component
 * events. All naming queries except getChildByIndex, and all four component events, go to static
 * AWTComponentHelper methods with this combo box as the first argument, so the lookup and event
 * logic lives in the helper. The class adds no state of its own, and its popup setter ignores its
 * argument.
 */
package weblogic.ui.jfc;

import java.awt.event.ComponentEvent;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

import weblogic.ui.def.ListCmpDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;

public class JfcComboBox extends JComboBox implements ListCmpDef {
	static private final boolean debug = false;
	static private final boolean debugValidate = false;

	public JfcComboBox() {
		super();
	}
	
    public JfcComboBox(ComboBoxModel cbModel) {
        super(cbModel);
	}
	
	/**
	 * Creates a combo box and sets whether its popup is lightweight.
	 */
	public JfcComboBox(boolean useHeavyWeight) {
		// JComboBox's no-argument constructor runs implicitly here, so the box starts with an
		// empty default model. The flag goes straight to setLightWeightPopupEnabled, so passing
		// true makes the popup lightweight.
		setLightWeightPopupEnabled(useHeavyWeight);
	}
	
	//
	// beg PopupContainerDef implementation
	//
	public synchronized void setPopupMenu(PopupMenuDef popup) {
	}
	//
	// end PopupContainerDef implementation
	//
	
	//
	// beg NamingDef implementation
	//
	public String getFullName() {
		// Passing this lets the helper derive the name from this component's own position in its
		// container hierarchy.
		return AWTComponentHelper.getFullName(this);
	}
	public void setInternedName(String simpleName) {
		AWTComponentHelper.setInternedName(this, simpleName);
	}
	public String setNameAndIntern(String parentName) {
		return AWTComponentHelper.setNameAndIntern(this, parentName);
	}
	public NamingDef getChildByName(String simpleName)
	throws ObjectNotFoundException {
		return AWTComponentHelper.getChildByName(this, simpleName);
	}
	public NamingDef getChildByIndex(int idx) {
		// Any index, including 0, raises ArrayIndexOutOfBoundsException, whatever getChildCount
		// reports. Children can be reached only by name.
		throw new ArrayIndexOutOfBoundsException();
	}
	public int getChildCount() {
		return AWTComponentHelper.getChildCount(this);
	}
	public NamingDef getDescendantByName(String simpleOrRelativeNames)
	throws ObjectNotFoundException {
		return AWTComponentHelper.
						getDescendantByName(this, simpleOrRelativeNames);
	}
	public NamingDef getMyParent() {
		return AWTComponentHelper.getMyParent(this);
	}
	public NamingDef getAncestorByName(String simpleOrRelativeNames)
	throws ObjectNotFoundException {
		return AWTComponentHelper.
						getAncestorByName(this, simpleOrRelativeNames);
	}
	public NamingDef getAncestorDerivedFrom(String superName)
	throws ClassNotFoundException, ObjectNotFoundException {
		return AWTComponentHelper.
						getAncestorDerivedFrom(this, superName);
	}
	public NamingDef getAncestorDerivedFrom(Class superclass)
	throws ObjectNotFoundException {
		return AWTComponentHelper.getAncestorDerivedFrom(this, superclass);
	}
	public boolean isDescendant(NamingDef somethingElse) {
		return AWTComponentHelper.isDescendant(this, somethingElse);
	}
	//
	// end NamingDef implementation
	//
	
	//
	// Beg ComponentListener implementation
	//
	public void componentShown (ComponentEvent e) {
		// Each ComponentListener callback forwards the event together with this component, so the
		// helper knows which component moved, resized, showed or hid.
		AWTComponentHelper.componentShown (this, e);
	}
	public void componentHidden(ComponentEvent e) {
		AWTComponentHelper.componentHidden(this, e);
	}
	public void componentMoved (ComponentEvent e) {
		AWTComponentHelper.componentMoved(this, e);
	}
	public void componentResized(ComponentEvent e) {
		AWTComponentHelper.componentResized(this, e);
	}
	//
	// End ComponentListener implementation
	//
}
