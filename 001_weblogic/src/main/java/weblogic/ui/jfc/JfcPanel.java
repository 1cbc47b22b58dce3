/*
 * Provides a Swing panel that works as a named container and can fire an action command or show a
 * pop-up menu from mouse input on itself. init registers the panel as its own mouse and motion
 * listener, and all handlers share the bit flags in myState. A press records button-down and
 * inside, drags and exits update the flags, and the release decides between showing the pop-up,
 * firing the action or doing nothing. Children added with no constraint get a BorderLayout-aware
 * default, and naming lookups are delegated to AWTComponentHelper.
 */
package weblogic.ui.jfc;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

import weblogic.ui.def.ActionDef;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ContainerDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.UsesPopupMenuDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;

public class JfcPanel 
	extends		JPanel
	implements	ContainerDef, MouseListener,
			MouseMotionListener, ActionDef
{
	private final static boolean		debug = false;

	// state flags for pop-up menu and button commands
	private final static int		MyModifierMask		= ActionEvent.SHIFT_MASK|ActionEvent.CTRL_MASK|
		ActionEvent.META_MASK|ActionEvent.ALT_MASK;
	/**
	 * MyModifierMask is tested against e.getModifiers(). The flags below are distinct bits of
	 * myState.
	 */
	private final static int		myBtnDown	= 1;
	private final static int		myInComponent	= 2;
	private final static int		myDrag		= 4;
	private final static int		myPopupTrigger	= 8;

	private ActionListener myActionListener;
	private String         myCmd;
	private PopupMenuDef myPopup;
	/**
	 * Holds the bits myBtnDown, myInComponent, myDrag and myPopupTrigger; handlers update it under
	 * the panel's lock, and mouseClicked resets it to 0.
	 */
	private byte         myState;

	private final void init() {
		myPopup = null;
		myActionListener = null;
		myCmd = null;
		myState = 0;
		// For ActionDef.setCommand, handle pop-ups, press-armed release etc.
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	public JfcPanel() {
		super();
		init();
	}

	// NamingDef - for context dependent hiearachical names
	public String getFullName() {
		return AWTComponentHelper.getFullName(this);
	}
	public void setInternedName( String a_name ) {
		AWTComponentHelper.setInternedName( this, a_name );
	}
	public String setNameAndIntern( String a_name ) {
		return AWTComponentHelper.setNameAndIntern( this, a_name );
	}

	public NamingDef getChildByName(String a_name)
	  throws ObjectNotFoundException
	{
		return AWTComponentHelper.getChildByName(this, a_name);
	}

	public NamingDef getChildByIndex(int a_index) {
		// The child at a_index must implement ComponentDef or the cast throws ClassCastException;
		// an index outside the child list fails in getComponent.
		return (ComponentDef)getComponent(a_index);
	}

	public int getChildCount() {
		return AWTComponentHelper.getChildCount(this);
	}

        // finds the descendant named a_name
        public NamingDef getDescendantByName( String a_name )
	  throws ObjectNotFoundException
	{
		return AWTComponentHelper.getDescendantByName( this, a_name );
	}

        public NamingDef getMyParent() {
		return AWTComponentHelper.getMyParent(this);
	}

        public NamingDef getAncestorByName( String a_name )
	  throws ObjectNotFoundException
	{
		return AWTComponentHelper.getAncestorByName( this, a_name );
	}

        public NamingDef getAncestorDerivedFrom( String a_className )
		throws ClassNotFoundException, ObjectNotFoundException
	{
		return AWTComponentHelper.getAncestorDerivedFrom( this, a_className );
	}

        public NamingDef getAncestorDerivedFrom( Class a_derivedClass )
	  throws ObjectNotFoundException
	{
		return AWTComponentHelper.getAncestorDerivedFrom(this,a_derivedClass);
	}

	public boolean isDescendant( NamingDef a_def ) {
		return AWTComponentHelper.isDescendant( this, a_def );
	}

        // ContainerDef methods

        public void add(ComponentDef comp, Object o) {
	    // if null, then use the smart default.
	    if( o==null && getLayout() instanceof BorderLayout ) {
		// Under a BorderLayout a child with no constraint goes to the center; other layouts
		// receive the null unchanged.
		o = BorderLayout.CENTER;
	    }
	    add((Component)comp,o);
        }
        public void remove(ComponentDef comp) {
	    remove((Component)comp);
        }

	public synchronized void setPopupMenu(PopupMenuDef o) {
		myPopup = o;
	}

	public synchronized void addActionListener(ActionListener l) {
		myActionListener = AWTEventMulticaster.add(myActionListener, l);
	}

	public synchronized void removeActionListener(ActionListener l) {
		myActionListener = AWTEventMulticaster.remove(myActionListener, l);
	}

	public void setActionCommand(String cmd) {
		myCmd = cmd;
	}

	public String getActionCommand() {
		return myCmd;
	}

	// MouseListener methods
	public synchronized void mousePressed(MouseEvent e) {
		if (e.getSource() == this) {
			myState = myBtnDown + myInComponent;
			if (e.isPopupTrigger()) {
				 myState |= myPopupTrigger;
			}
		}
	}

	public synchronized void mouseReleased(MouseEvent e) {
		if (e.getSource() == this) {
			// The pop-up shows only when both the press and this release were pop-up triggers; a
			// trigger on just one of them clears the flag instead.
			if( (myState & myPopupTrigger)!=0 && e.isPopupTrigger() ) {
				if( myPopup != null ) {
					// see if this class implements UsesPopupMenuDef and
					// if so, have it prep it for display.
					if( this instanceof UsesPopupMenuDef ) {
						UsesPopupMenuDef usesDef = (UsesPopupMenuDef)this;
						usesDef.prePopup( e );
					}
					myPopup.show( this, e.getX(), e.getY() );
				}
			} else {
				myState &= ~myPopupTrigger;
			}
		}
		// State 7 means the press began inside, the mouse was dragged and is still inside, so the
		// release counts as a click. For example, press gives 3, drag 7, exit 5, and the release
		// then sees 5 and fires nothing.
		if (e.getSource() == this &&
		  myState == (myBtnDown + myDrag + myInComponent)) {
			mouseClicked(e);
			myState = 0;
		}
		if(e.getSource() == this) {
			myState &= ~(myBtnDown + myDrag + myInComponent);
		} else {
			// A release from another source drops all state, including a pending pop-up flag.
			myState=0;
		}
	}

	public synchronized void mouseClicked(MouseEvent e) {
		// The action fires only with a listener registered, no shift, ctrl, meta or alt held, and
		// no pop-up trigger recorded, so a release that showed the pop-up does not also run the
		// command.
		if (myActionListener != null
		  && (e.getModifiers() & MyModifierMask) == 0
		  && (myState & myPopupTrigger) == 0) {
			myActionListener.actionPerformed(
			  new ActionEvent(this, ActionEvent.ACTION_PERFORMED, myCmd) );
		}
		// The reset happens whether or not the action fired, so each click starts again from a
		// fresh press.
		myState = 0;
	}

	public synchronized void mouseEntered(MouseEvent e) {
		if (e.getSource() == this) {
			myState |= myInComponent;
		}
	}

	public synchronized void mouseExited(MouseEvent e) {
		myState &= ~myInComponent;
	}

	public synchronized void mouseDragged(MouseEvent e) {
		// The drag bit is set without checking the source; a release only acts on it when the
		// button-down and inside bits are also set.
		myState |= myDrag;
	}

	public synchronized void mouseMoved(MouseEvent e) {
	}

	protected void clearMouseButtons() {
		// Lets subclasses drop all pressed, dragged or pop-up state, so the next release fires
		// neither the action nor the pop-up.
		myState = 0;
	}

	// ComponentListener Interface methods
	public void componentShown( ComponentEvent event ) {
		AWTComponentHelper.componentShown( this, event );
	}

	public void componentHidden( ComponentEvent event ) {
		AWTComponentHelper.componentHidden( this, event );
	}

	public void componentMoved( ComponentEvent event ) {
		AWTComponentHelper.componentMoved( this, event );
	}

	public void componentResized( ComponentEvent event ) {
		AWTComponentHelper.componentResized( this, event );
	}
}
