/*
 * Wraps a Swing table as a named ComponentDef that turns mouse gestures into action events and
 * popup menus. The mouse handlers share one byte of bit flags, myState, which a press resets,
 * enter, exit and drag events update, and a release reads to show the popup or to report a click.
 * mouseClicked fires a single ActionEvent carrying the stored command through the multicaster
 * chain. It fires only when no modifier key is held and no popup gesture is in progress. Naming
 * and tree lookups are handed to AWTComponentHelper.
 */
package weblogic.ui.jfc;

import java.awt.AWTEventMulticaster;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.UsesPopupMenuDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;

/**
 * This is a JFC implementation of ComponentDef.
 **/
public class JfcTable extends JTable
    implements ComponentDef, MouseListener, MouseMotionListener
{
  private static final boolean debug = false;

  /**
   * If any of these modifier keys is held during a click, mouseClicked does not fire the action
   * event.
   */
  private static final int myModifierMask = (InputEvent.SHIFT_MASK|
                                             InputEvent.CTRL_MASK |
                                             InputEvent.META_MASK |
                                             InputEvent.ALT_MASK);
  /**
   * These bit flags are packed into myState: button pressed (1), pointer inside the table (2),
   * drag seen since the press (4), and popup trigger seen on press or release (8).
   */
  private static final int myBtnDown = 0x1;
  private static final int myInComponent = 0x2;
  private static final int myDrag = 0x4;
  private static final int myPopupTrigger = 0x8;

  private ActionListener myActionListener;
  private String myCmd;
  private PopupMenuDef myPopup;
  /**
   * Gesture state built from the flag bits above; it is read and written only inside the
   * synchronized mouse handlers.
   */
  private byte myState;

  public PopupMenuDef getPopupMenu() {
      return myPopup;
  }
  public JfcTable() {
    super();
    init();
  }
  public JfcTable( TableModel tableModel )
  {
    super( tableModel );
    init();
  }
  public JfcTable( TableModel tableModel, TableColumnModel columnModel )
  {
    super( tableModel, columnModel );
    init();
  }

  /**
   * All three constructors call this. It registers the table as its own mouse and motion listener,
   * so the handlers below receive its events.
   */
  private final void init() {
      myPopup = null;
      myActionListener = null;
      myCmd = null;
      myState = 0;
      addMouseListener( (MouseListener)this );
      addMouseMotionListener( (MouseMotionListener)this );
  }

  public String getFullName() {
    return AWTComponentHelper.getFullName( this );
  }

  public void setInternedName( String name ) {
    AWTComponentHelper.setInternedName( this, name );
  }

  public String setNameAndIntern( String name ) {
    return AWTComponentHelper.setNameAndIntern( this, name );
  }

  public NamingDef getChildByName( String name )
                                throws ObjectNotFoundException {
    return AWTComponentHelper.getChildByName( this, name );
  }

  public NamingDef getChildByIndex( int index ) {
      // a table has no child definitions
      throw new ArrayIndexOutOfBoundsException();
  }

  public int getChildCount() {
    return AWTComponentHelper.getChildCount( this );
  }

  public NamingDef getDescendantByName( String name )
                                        throws ObjectNotFoundException {
    return AWTComponentHelper.getDescendantByName( this, name );
  }

  public NamingDef getMyParent() {
    return AWTComponentHelper.getMyParent( this );
  }

  public NamingDef getAncestorByName( String name )
                                        throws ObjectNotFoundException {
    return AWTComponentHelper.getAncestorByName( this, name );
  }

  public NamingDef getAncestorDerivedFrom( String className )
                                        throws java.lang.ClassNotFoundException,
                                               ObjectNotFoundException {
    return AWTComponentHelper.getAncestorDerivedFrom( this, className );
  }

  public NamingDef getAncestorDerivedFrom( Class theClass )
                                        throws ObjectNotFoundException {
    return AWTComponentHelper.getAncestorDerivedFrom( this, theClass );
  }

  public boolean isDescendant( NamingDef node ) {
    return AWTComponentHelper.isDescendant( this, node );
  }

  /**
   * AWTEventMulticaster chains listeners into one field; adding to a null chain returns the
   * listener itself, so a single listener is stored unwrapped.
   */
  public synchronized void addActionListener( ActionListener listener ) {
    myActionListener = AWTEventMulticaster.add( myActionListener, listener );
  }

  public synchronized void removeActionListener( ActionListener listener ) {
    myActionListener = AWTEventMulticaster.remove( myActionListener, listener);
  }

  public void setActionCommand( String actionCommand ) {
    myCmd = actionCommand;
  }

  public String getActionCommand() {
    return myCmd;
  }

  public synchronized void setPopupMenu( PopupMenuDef popupMenu )
  {
    myPopup = popupMenu;
  }

  /**
   * Each press starts a new gesture and discards earlier flags. The state becomes 3 (down,
   * inside), or 11 when the press itself is the popup trigger.
   */
  public synchronized void mousePressed( MouseEvent e ) {
    myState =  (byte)(myBtnDown | myInComponent);
    if ( e.isPopupTrigger() ) {
      myState |= myPopupTrigger;
    }
  }

  /**
   * The popup trigger may arrive on press or on release, depending on the platform, so it is
   * tested again here. When the flag is set and a menu exists, the menu must be a JPopupMenu (the
   * cast throws otherwise). prePopup runs first if this object also implements UsesPopupMenuDef,
   * and the menu opens at the release point.
   */
  public synchronized void mouseReleased( MouseEvent e ) {
    if ( e.isPopupTrigger() ) {
      myState |= (byte)myPopupTrigger;
    }
    if ( (myState & myPopupTrigger) != 0 ) {
      if ( myPopup != null ) {
        if ( this instanceof UsesPopupMenuDef ) {
          ((UsesPopupMenuDef)this).prePopup(e);
        }
        ((JPopupMenu)myPopup).show( e.getComponent(),
                                    e.getX(),
                                    e.getY() );
      }
    } else {
        myState &= ~(byte)myPopupTrigger;
    }
    // Only a press that stayed inside and was dragged, with no popup flag, equals 7. For example,
    // press (3), drag (7), release fires mouseClicked here. Press, drag and exit leaves 5, so no
    // action fires. The flags are then cleared except the popup bit, so a popup release leaves 8.
    if ( myState == ((byte)(myInComponent|myBtnDown|myDrag)) ) {
      mouseClicked(e);
      myState = 0;
    }

    // clear myBtnDown, myInComponent and myDrag
      myState &= (byte)~(myBtnDown|myInComponent|myDrag);
  }

  /**
   * A popup gesture leaves state 8 after release, so the click that follows is swallowed and only
   * resets the state to 0. A plain press and release without a drag leaves state 0, so that click
   * does fire the action.
   */
  public synchronized void mouseClicked( MouseEvent e ){
    //note: we may get mouseClicked prior to prvious popup going away
    if ( myActionListener != null &&
         (e.getModifiers() & myModifierMask) == 0  &&
         (myState & myPopupTrigger) == 0 )
    {
      myActionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, myCmd ));
    }
    // clear all flags, mouse is not down anymore
    myState = 0;
  }

  /**
   * Sets the inside bit; mouseReleased needs it to report a dragged click.
   */
  public synchronized void mouseEntered( MouseEvent e ) {
      myState |= (byte)myInComponent;
  }

  /**
   * Leaving during a press clears the inside bit, so the release can no longer match 7.
   */
  public synchronized void mouseExited( MouseEvent e ) {
      myState &= ~(byte)myInComponent;
  }

  /**
   * Any drag while pressed sets the drag bit, which mouseReleased needs before it calls
   * mouseClicked itself.
   */
  public synchronized void mouseDragged( MouseEvent e ) {
      myState |= (byte)myDrag;
  }

  public synchronized void mouseMoved( MouseEvent e ) {
  }

  public void componentShown(ComponentEvent e) {
    AWTComponentHelper.componentShown(this, e);
  }

  public void componentHidden(ComponentEvent e) {
    AWTComponentHelper.componentHidden(this, e);
  }

  public void componentMoved(ComponentEvent e) {
    AWTComponentHelper.componentMoved(this, e);
  }

  public void componentResized(ComponentEvent e) {
    AWTComponentHelper.componentResized(this, e);
  }
}
