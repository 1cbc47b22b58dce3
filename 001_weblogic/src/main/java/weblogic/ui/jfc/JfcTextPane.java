/*
 * Wraps a Swing styled text pane as a named TextCmpDef. Localized I18nStringDef text is converted
 * to a plain string and handed to the String overloads. Action listeners are chained in one
 * multicaster field alongside a stored command string. Naming and tree lookups other than lookup
 * by index, and the component show, hide, move and resize callbacks, are handed to
 * AWTComponentHelper with this pane as the node.
 */
package weblogic.ui.jfc;

import java.awt.AWTEventMulticaster;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;

import javax.swing.JTextPane;

import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.TextCmpDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
  A JFC implementation for the weblogic ui TextCmpDef
**/

public class JfcTextPane extends JTextPane implements TextCmpDef
{
  private static final boolean debug = false;

  /**
   * Chain of registered listeners built by AWTEventMulticaster; null while none are registered.
   */
  private ActionListener myActionListener;
  private String myCmd;

  public JfcTextPane() {
      super();
      init();
  }

  private final void init() {
      myCmd = null;
      myActionListener = null;
  }

    /**
     * Localizes the text once and replaces the whole document content through the String setter.
     */
    public void setText( I18nStringDef s ) {

        setText( s.getLocalizedString() );
    }

    public void append( I18nStringDef s) {
        append( s.getLocalizedString());
    }

    public void append(String str) {
      (new Exception ("JfcTextPane.append(String) unimplemented"))
         .printStackTrace();
    }

  /**
   * Adding a listener to an empty chain stores just that listener; removing the last one sets the
   * field back to null.
   */
  public synchronized void addActionListener(ActionListener listener ) {
      myActionListener = AWTEventMulticaster.add( myActionListener, listener );
  }

  public synchronized void removeActionListener( ActionListener listener ) {
      myActionListener = AWTEventMulticaster.remove( myActionListener, listener );
  }

  public void setActionCommand(String cmd) {
      myCmd = cmd;
  }

  public String getActionCommand(){
      return myCmd;
  }

  /**
   * This method and the naming and tree lookups below it, except getChildByIndex, are passed to
   * AWTComponentHelper with this pane as the node.
   */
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
      // a text pane has no child definitions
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

  public NamingDef getAncestorDerivedFrom( String className)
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

  public synchronized void setPopupMenu( PopupMenuDef p)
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
