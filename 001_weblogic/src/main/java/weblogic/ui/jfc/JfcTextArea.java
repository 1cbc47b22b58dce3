package weblogic.ui.jfc;

import java.awt.AWTEventMulticaster;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;

import javax.swing.JTextArea;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.text.Document;

import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.TextCmpDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * A Jfc implementation for TextCmpDef.
 **/
public class JfcTextArea extends JTextArea
    implements TextCmpDef, Scrollable
{
  private static final boolean debug = false;

  private static final int myModifierMask = (InputEvent.SHIFT_MASK|
                                             InputEvent.CTRL_MASK |
                                             InputEvent.META_MASK |
                                             InputEvent.ALT_MASK);


  /**
   * The same instance is shared by every JfcTextArea and returned as is, so callers must not
   * modify it.
   */
  private static final Dimension myDefaultPrefSize =
              new Dimension(200, 200);

  private ActionListener myActionListener;
  private String myCmd;
  private PopupMenuDef myPopup;
  private byte myState;
  private String myText;

  public JfcTextArea() {
      super();
      init();
  }

  public JfcTextArea( String text) {
      super( text);
      init();
  }

  public JfcTextArea( int rows, int columns) {
      super( rows, columns);
      init();
  }

  public JfcTextArea( String text, int rows, int columns) {
      super( text, rows, columns);
      init();
  }

  public JfcTextArea( Document doc, String text, int rows, int columns) {
      super( doc, text, rows, columns);
      init();
  }

  /**
   * init runs before the text is set. A null text throws NullPointerException at
   * getLocalizedString.
   */
  public JfcTextArea(I18nStringDef text)
  {
      super();
      init();
      setText( text );
  }

  private final void init() {
      myPopup = null;
      myState = 0;
      myCmd = null;
  }

  public void setText( I18nStringDef text )
  {
      // The localized string is read once, at call time.
      setText( text.getLocalizedString() );
  }

  public void append( I18nStringDef text)
  {
      append( text.getLocalizedString());
  }

  public synchronized void addActionListener(ActionListener listener )
  {
      myActionListener = AWTEventMulticaster.add( myActionListener, listener );
  }

  public synchronized void removeActionListener( ActionListener listener )
  {
      myActionListener = AWTEventMulticaster.remove( myActionListener, listener );
  }

  public void setActionCommand(String cmd) {
      myCmd = cmd;
  }

  public String getActionCommand(){
      return myCmd;
  }

  public String getFullName()
  {
    return AWTComponentHelper.getFullName( this );
  }

  public void setInternedName( String myName )
  {
    AWTComponentHelper.setInternedName( this, myName );
  }

  public String setNameAndIntern( String myName )
  {
      return AWTComponentHelper.setNameAndIntern( this, myName );
  }

  public NamingDef getChildByName( String myName )
                                throws ObjectNotFoundException
  {
    return AWTComponentHelper.getChildByName( this, myName );
  }

  public NamingDef getChildByIndex( int index ) {
      // a text area has no child definitions
      throw new ArrayIndexOutOfBoundsException();
  }

  public int getChildCount()
  {
    return AWTComponentHelper.getChildCount(this);
  }

  public NamingDef getDescendantByName( String myName )
                                        throws ObjectNotFoundException
  {
    return AWTComponentHelper.getDescendantByName( this, myName );
  }

  public NamingDef getMyParent()
  {
    return AWTComponentHelper.getMyParent( this );
  }

  public NamingDef getAncestorByName( String myName )
                                        throws ObjectNotFoundException
  {
    return AWTComponentHelper.getAncestorByName( this, myName );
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

  public boolean isDescendant( NamingDef node )
  {
    return AWTComponentHelper.isDescendant( this, node );
  }

  public synchronized void setPopupMenu( PopupMenuDef popupMenu )
  {
    myPopup = popupMenu;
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
    // The text is captured before super dispatches the event, so it is taken before any focus
    // listener runs.
    if (e.getID() == FocusEvent.FOCUS_LOST) {
      myText = getText();
    }
    super.processFocusEvent(e);
  }

  /**
   * The initial viewport is always 200 by 200 pixels, whatever rows and columns were given to the
   * constructor.
   */
  public Dimension getPreferredScrollableViewportSize() {
       return myDefaultPrefSize;
   }

   /**
    * Components that display logical rows or columns should compute
    * the scroll increment that will completely expose one partial
    * row or column (depending on which axis is being scrolled).
    *
    * @return The "unit" increment for scrolling
    *      in the specified direction
    */
   public int getScrollableUnitIncrement(Rectangle visibleRect,
                                         int orientation,
                                         int direction)
   {
       // visibleRect and direction are ignored: one step scrolls exactly one row or one column.
       // Both sizes come from the current font, so with a 16 pixel row height a vertical step is
       // 16 pixels.
       int incr;

       if (orientation == SwingConstants.VERTICAL) {
           incr = getRowHeight();
       } else {
           incr = getColumnWidth();
       }

       return incr;
   }


   /**
    * Components that display logical rows or columns should compute
    * the scroll increment that will completely expose one new row
    * or column, depending on the value of orientation.  Ideally,
    * components should handle a partially exposed row or column by
    * returning the distance required to completely expose the item.
    *<p>
    * The default implementation of this is to simply return the visible
    * area.
    *
    * @return The "block" increment for scrolling
    *        in the specified direction
    */
   public int getScrollableBlockIncrement(Rectangle visibleRect,
                                          int orientation,
                                          int direction)
   {
       // One block is the whole visible extent, with no overlap kept. A viewport 300 pixels high
       // scrolls 300 pixels per block.
       if (orientation == SwingConstants.VERTICAL) {
           return visibleRect.height;
       } else {
           return visibleRect.width;
       }
   }


   /**
    * Return false to indicate that this JfcTextArea will not force
    * the width of the
    * viewport to be applied to the width of the JfcTextArea.
    * This enables scrolling.
    *
    * @return false to indicate that the width of the JfcTextArea
    *      is independent of the width of the viewport
    */
   public boolean getScrollableTracksViewportWidth() {
       // Because this is always false, line wrap follows the text area's own width rather than the
       // viewport's, and a horizontal scroll bar can still appear.
       return false;
   }

   /**
    * Return false to indicate that this JfcTextArea will not force
    * the height of the
    * viewport to be applied to the height of the JfcTextArea.
    * This enables scrolling.
    *
    * @return false to indicate that the height of
    *    the JfcTextArea is independent of the height of the viewport
    */
   public boolean getScrollableTracksViewportHeight() {
       // Height never tracks the viewport either, so a short text does not stretch to fill a
       // taller viewport.
       return false;
   }
}
