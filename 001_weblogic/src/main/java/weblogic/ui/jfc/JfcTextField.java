/*
 * Wraps a Swing text field as a named ModifiableStringCmpDef that selects its whole content on
 * focus gain and clears the selection on focus loss. The field listens to its own focus events,
 * and on focus loss it also records the current text before the event reaches the listeners.
 * Localized text is converted to a plain string before it is set. Naming, tree lookup and
 * component show, hide, move and resize calls are handed to AWTComponentHelper with this field as
 * the node.
 */
package weblogic.ui.jfc;

import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

import weblogic.ui.def.ModifiableStringCmpDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * This is a JFC implementation of ModifiableStringCmpDef.
 **/
public class JfcTextField extends JTextField
    implements ModifiableStringCmpDef, FocusListener
{
  private static final boolean debug = false;

  private PopupMenuDef myPopup;
  private byte myState;
  private String myText;
  private String myCmd;

  public JfcTextField() {
      super();
      init();
  }

  public JfcTextField(String text) {
      super( text);
      init();
  }

  public JfcTextField(String text, int len) {
      super( text, len);
      init();
  }

  /**
   * init runs before setText, so the focus listener is already attached when the localized text is
   * stored.
   */
  public JfcTextField(I18nStringDef text ) {
      super();
      init();
      setText( text );
  }

  /**
   * All constructors call this, which registers the field as its own focus listener so focusGained
   * and focusLost below run on every focus change.
   */
  private final void init() {
      myPopup = null;
      myState = 0;
      myCmd = null;
      addFocusListener(this);
  }

  public void setText( I18nStringDef text ) {
      setText(  text.getLocalizedString() );
  }

  /**
   * The column count sets the preferred width of the field; it does not limit how many characters
   * can be typed.
   */
  public void setFieldLength( int length )
  {
      setColumns( length );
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
      // a text field has no child definitions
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

  public synchronized void setPopupMenu( PopupMenuDef p)
  {
      myPopup = p;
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

  /**
   * Remembers the current text when focus is lost, then lets
   * the superclass process the focus event.
   */
  protected void processFocusEvent(FocusEvent e) {
    // The text is captured before super dispatches the event to focus listeners, so it is read
    // before focusLost collapses the selection.
    if (e.getID() == FocusEvent.FOCUS_LOST) {
      myText = getText();
    }
    super.processFocusEvent(e);

  }

    public void setActionCommand(String cmd) {
        myCmd = cmd;
    }

    public String getActionCommand(){
        return myCmd;
    }

    /**
     * Selecting everything on focus gain means the first keystroke replaces the whole value.
     */
    public void focusGained(FocusEvent e) {
      selectAll();
    }

    /**
     * Start and end both set to 0 collapse the selection to an empty range at the beginning, so no
     * highlighted text remains after focus leaves.
     */
    public void focusLost(FocusEvent e) {
      setSelectionStart(0);
      setSelectionEnd(0);
    }
}
