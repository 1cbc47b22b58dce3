package weblogic.ui.jfc;

import java.awt.AWTEventMulticaster;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JLabel;
import javax.swing.JToolTip;

import weblogic.gui.MultiLineToolTip;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.StringCmpDef;
import weblogic.ui.def.UsesPopupMenuDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * A label that turns mouse presses and releases into action events and pop-up menus. It tracks the
 * progress of each gesture in the myState bit flags.
 */
public class JfcLabel
	extends		JLabel
	implements	ComponentDef, StringCmpDef,
			MouseListener, MouseMotionListener
{
	private final static boolean		debug = false;
	private final static boolean		debugValidate = false;

	// state flags for pop-up menu and button commands
	private final static int		myModifierMask		= ActionEvent.SHIFT_MASK|ActionEvent.CTRL_MASK|
		ActionEvent.META_MASK|ActionEvent.ALT_MASK;
	/**
	 * myModifierMask is tested against e.getModifiers(), not myState, so a click with shift, ctrl,
	 * meta or alt held fires no action. The four flags below are distinct bits, so sums like
	 * myBtnDown + myInComponent equal their OR, and myState stays within 0 to 15.
	 */
	private final static int		myBtnDown	= 1;
	private final static int		myInComponent	= 2;
	private final static int		myDrag		= 4;
	private final static int		myPopupTrigger	= 8;

	private ActionListener myActionListener;
	private String         myCmd;
	private PopupMenuDef myPopup;
	private byte         myState;

	public JfcLabel() {
		// The cast selects the String constructor, because a bare null would match both the String
		// and the I18nStringDef constructors.
		this((String)null);
	}

	public JfcLabel(String s) {
		super(s);
		this.init();
	}

	/**
	 * s must not be null, because setText calls getLocalizedString on it. The label starts without
	 * text and takes it only after init.
	 */
	public JfcLabel(I18nStringDef s) {
		this.init();
		this.setText( s );
	}

	private final void init() {
		myPopup = null;
		myActionListener = null;
		myCmd = null;
		myState = 0;
		// For StringCmpDef.setCommand, handle pop-ups, press-armed release etc.
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	// ComponentDef, StringCmpDef methods
	public void setText( I18nStringDef s ) {
		// The text is localized once, at this call; later changes to s do not reach the label.
		this.setText( s.getLocalizedString() );
	}

	/**
	 * Relayout is requested only when the new text changes the preferred size and the label is not
	 * already that size. Repaint happens in every case.
	 */
	public void setText( String s ) {
		
		Dimension	oldSize;
		Dimension	newSize;

		oldSize = getSize();
		// This is taken before super.setText so the old and new preferred sizes can be compared.
		newSize = getPreferredSize();
		super.setText( s );
		Dimension	pref = getPreferredSize();
		// Example: preferred size 40x16 before and 60x16 after, with a current size of 40x16, so
		// invalidate. If the label were already 60x16, it would only repaint.
		if( (newSize.width != pref.width || newSize.height != pref.height) &&
		    (pref.width != oldSize.width || pref.height != oldSize.height) )
		{
			invalidate();
		}
		repaint();
	}

// NamingDef - shared among different AWT classes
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
		// Any index throws, because this component offers no children by index.
		throw new ArrayIndexOutOfBoundsException();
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

	public synchronized void addActionListener(ActionListener l) {
		// AWTEventMulticaster chains the listeners. Adding null leaves the chain unchanged, and
		// removing an unregistered listener does nothing.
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

	public synchronized void setPopupMenu(PopupMenuDef o) {
		myPopup = o;
	}

	// MouseListener methods
	public synchronized void mousePressed(MouseEvent e) {
		if (e.getSource() == this) {
			// A press on this label starts a fresh state: button down, inside, plus the popup
			// trigger if this press is one.
			myState = myBtnDown + myInComponent;
			if (e.isPopupTrigger()) {
				 myState |= myPopupTrigger;
			}
		}
		// On press, the pop-up opens only when the press itself is a popup trigger. Otherwise the
		// flag is cleared so a later click can still fire the action.
		if( (myState & myPopupTrigger)==0 || !e.isPopupTrigger() ) {
			myState &= ~myPopupTrigger;
			return;
		}
		if( myPopup != null ) {
			// see if this class implements UsesPopupMenuDef and
			// if so, have it prep it for display.
			if( this instanceof UsesPopupMenuDef ) {
				UsesPopupMenuDef usesDef = (UsesPopupMenuDef)this;
				// prePopup lets the component prepare the menu for this event before it is shown.
				usesDef.prePopup( e );
			}
			myPopup.show( this, e.getX(), e.getY() );
		}
	}

	public synchronized void mouseReleased(MouseEvent e) {
		// Platforms differ on whether the press or the release is the popup trigger, so the
		// release is checked as well.
		if (e.getSource() == this && e.isPopupTrigger()) {
			myState |= myPopupTrigger;
		}
		if (e.getSource() == this) {
			if( (myState & myPopupTrigger)==0 || !e.isPopupTrigger() ) {
				myState &= ~myPopupTrigger;
			} else if(myPopup == null ) {
				// Special case - we've got a popup trigger
				// but no popup handler.  Anybody else
				// interested, use this bit.
			} else {
				// see if this class implements UsesPopupMenuDef and
				// if so, have it prep it for display.
				if( this instanceof UsesPopupMenuDef ) {
					UsesPopupMenuDef usesDef = (UsesPopupMenuDef)this;
					usesDef.prePopup( e );
				}
				myPopup.show( this, e.getX(), e.getY() );
			}
		}
		// A release after a drag that stayed inside, with no popup trigger seen, counts as a
		// click. The state must equal exactly 7.
		if (e.getSource() == this &&
		  myState == (myBtnDown + myDrag + myInComponent)) {
			mouseClicked(e);
			myState = 0;
		}
		if(e.getSource() == this) {
			// The popup bit is kept so that the mouseClicked following this release skips the
			// action. Releases from other sources clear everything.
			myState &= ~(myBtnDown + myDrag + myInComponent);
		} else {
			myState=0;
		}
	}

	public synchronized void mouseClicked(MouseEvent e) {
		// The action fires only with a listener, no modifier bits held and no popup trigger seen.
		// The state is cleared either way, which ends the gesture.
		if (myActionListener != null
		  && (e.getModifiers() & myModifierMask) == 0
		  && (myState & myPopupTrigger) == 0) {
			myActionListener.actionPerformed(
			  new ActionEvent(this, ActionEvent.ACTION_PERFORMED, myCmd) );
		}
		myState = 0;
	}

	public synchronized void mouseEntered(MouseEvent e) {
		if (e.getSource() == this) {
			myState |= myInComponent;
		}
	}

	public synchronized void mouseExited(MouseEvent e) {
		// This flag is cleared regardless of source, so leaving the label during a drag stops the
		// release from counting as a click.
		myState &= ~myInComponent;
	}

	public synchronized void mouseDragged(MouseEvent e) {
		// The drag flag is set even if the press happened elsewhere; it only matters through the
		// exact-state test on release.
		myState |= myDrag;
	}

	public synchronized void mouseMoved(MouseEvent e) {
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

	// Fill the background with the background color, then paint
	// with the foreground color set.
	public void update( Graphics g ) {
		Dimension	size = getSize();
		g.setColor( getBackground() );
		g.fillRect( 0, 0, size.width, size.height );
		g.setColor( getForeground() );
		paint(g);
	}

	// Default label to not take the focus.
	public boolean isFocusTraversable() {
		return( false );
	}

    // Use a tooltip that can handle multiple lines separated by newlines
    public JToolTip createToolTip()
    {
      JToolTip tip = new MultiLineToolTip();
      tip.setComponent(this);
      return tip;
    }


}
