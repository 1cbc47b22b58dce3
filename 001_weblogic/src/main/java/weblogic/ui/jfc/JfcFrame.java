package weblogic.ui.jfc;

import java.awt.Component;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ContainerDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * The JfcFrame implements the <code>ContainerDef</code> interface for a
 * Swing <<strong>JFrame</strong>.<p>
 * 
 * Use of a JFrame provides the ability to put a "decorated" TopLevel window on
 * the screen.
 */
public class JfcFrame 
	extends JFrame
	implements ContainerDef {
	/**
	 * This is an instance field, unlike the static debug flags of the other classes.
	 */
	private final boolean debug = false;
		
	private PopupMenuDef myPopup;
		
	public JfcFrame() {
		super();
		init();
	}
	public JfcFrame(I18nStringDef title) {
		// A null title gives an empty frame title.
		super(title != null ? title.getLocalizedString() : "");
		init();			
	}
	
	private void init() {
		myPopup = null;
		// Closing the window only hides the frame, so it can be shown again later.
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
	}
	
	//
	// beg NamingDef implementation
	//
	public String getFullName() {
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
		// A child that is not a ComponentDef throws ClassCastException.
		return (ComponentDef) getContentPane().getComponent(idx);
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
	// Beg ContainerDef implementation
	//
	// ContainerDef's add/remove take ComponentDefs; they are forwarded
	// to the AWT add(Component, Object) and remove(Component).
	public void add(ComponentDef toadd, Object constraints) {
		add((Component) toadd, constraints);
	}
	/**
	 * toremove must be an AWT Component, or the cast throws ClassCastException.
	 */
	public void remove(ComponentDef toremove) {
		remove((Component) toremove);
	}
	//
	// end ContainerDef implementation
	//
	
	//
	// Beg ComponentListener implementation
	//
	public void componentShown (ComponentEvent e) {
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
	
	//
	// beg PopupContainerDef implementation
	//
	/**
	 * Sets the popup menu for this Container
	 * @param popup -- The new popup manu to set
	 */
	public synchronized void setPopupMenu(PopupMenuDef popup) {
		// Only stored; the frame does not show this popup itself.
		myPopup = popup;
	}
	//
	// end PopupContainerDef implementation
	//	
	
	public void setToolTipText(String text) {
		// Top level frames really have no use for Tooltips.
	}
}
