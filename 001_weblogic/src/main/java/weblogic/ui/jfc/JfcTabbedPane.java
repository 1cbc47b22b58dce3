/*
 * Wraps a Swing tabbed pane so it can serve as a TabFolderDef whose tabs are named ComponentDef
 * cards. Cards are added and removed by label or by name. A parallel Vector, myCards, records each
 * card at the same position as its tab, and the name-based methods translate a card name into that
 * index before acting on the pane. Naming, tree lookup and component show, hide, move and resize
 * calls are handed to AWTComponentHelper with this pane as the node.
 */
package weblogic.ui.jfc;

import java.awt.Component;
import java.awt.event.ComponentEvent;
import java.util.Vector;

import javax.swing.JTabbedPane;

import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.TabFolderDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**

  A Swing implementation for the weblogic ui TabFolderDef.

**/
public class JfcTabbedPane extends JTabbedPane implements TabFolderDef
{
  private static final boolean debug = false;
  private static final int myPopupTrigger = 8;

  /**
   * Holds the cards in tab order, so a position here is also a tab index; addCard appends to both
   * and removeCard removes from both at one index, keeping them in step. The initial capacity of
   * 10 only sizes the starting buffer, and the Vector grows past it.
   */
  private Vector myCards = new Vector( 10 );

  private final void init() {
  }

  /**
   * The card must be a java.awt.Component or the cast throws ClassCastException. The tab is
   * appended last, so with two tabs present the new card gets index 2 in both the pane and
   * myCards.
   */
  public void addCard( String label, ComponentDef card ) {
    addTab( label, (Component)card);
    myCards.addElement( card );
  }

  /**
   * The label is resolved to its localized string once, at add time, and that plain string becomes
   * the tab title.
   */
  public void addCard( I18nStringDef label, ComponentDef card) {
    addCard( label.getLocalizedString(), card );
  }

  /**
   * The index is looked up first, so an unknown name throws ObjectNotFoundException before
   * anything changes. The tab and the myCards entry are then removed at the same index, and later
   * cards shift down by one in both.
   */
  public void removeCard( String name ) throws ObjectNotFoundException {
    int i = getIndexForCard( name );
    removeTabAt(i);
    myCards.removeElementAt( i );
  }

  /**
   * Reads the tab's component from the pane itself rather than from myCards, and casts it to
   * ComponentDef.
   */
  public ComponentDef getCard( int index ) {
    return (ComponentDef)getComponentAt(index);
  }

  public void setSelectedCard( String name )
                               throws ObjectNotFoundException {
    setSelectedIndex( getIndexForCard( name ) );
  }

  /**
   * Linear scan of myCards in tab order that skips cards whose name is null; with duplicate names
   * the lowest index wins. The name must not be null once a named card is reached. The argument
   * array fills the {0} placeholder with the requested name.
   */
  public int getIndexForCard( String name )
                              throws ObjectNotFoundException {
    for (int i=0; i < myCards.size(); i++ ) {
      String s = ((ComponentDef)myCards.elementAt( i )).getName();
      if ( s != null && name.equals( s ) ) {
        return i;
      }
    }
    Object[] args = { name };
    throw
        new ObjectNotFoundException( "ChildNotFound",
                                     "No child with the name \"{0}\" " +
                                     "exists", args );
  }

  /**
   * Uses Vector.indexOf, which compares with equals and returns the first matching position, or
   * -1, which becomes ObjectNotFoundException.
   */
  public int getIndexForCard( ComponentDef card )
                              throws ObjectNotFoundException {
    int i = myCards.indexOf( card );
    if ( i < 0 ) {
        throw
            new ObjectNotFoundException( "NotFound",
                                         "Child does not exist", null );
    }
    return i;
  }

  /**
   * Replaces the title of the tab at index, then requests a repaint of the pane.
   */
  public void setTabLabel( int index, String label ) {
    setTitleAt(index, label);
    repaint();
  }

  public void setTabLabel( int index, I18nStringDef label )
  {
    setTabLabel( index, label.getLocalizedString() );
  }

  public String getFullName() {
    return AWTComponentHelper.getFullName( this );
  }

  public void setInternedName( String name ) {
    AWTComponentHelper.setInternedName( this, name );
  }

  public String setNameAndIntern( String name1 ) {
    return AWTComponentHelper.setNameAndIntern( this, name1 );
  }

  public NamingDef getChildByName( String name )
                                throws ObjectNotFoundException {
    return AWTComponentHelper.getChildByName( this, name );
  }

  /**
   * Indexes the container's child components rather than the card list used by getCard, and casts
   * the child to ComponentDef.
   */
  public NamingDef getChildByIndex( int index ) {
    return (ComponentDef)getComponent( index );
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
   * Casts c to Component and uses the container add with a constraint object; nothing is recorded
   * in myCards on this path.
   */
  public void add( ComponentDef c, Object obj ) {
    add((Component)c, obj);
  }

  public void remove( ComponentDef c ) {
    remove((Component)c);
  }

  public synchronized void setPopupMenu( PopupMenuDef popupMenu )
  {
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
