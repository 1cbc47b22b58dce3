package weblogic.ejb.ui.jarbuilder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.Icon;
import javax.swing.JLabel;

import weblogic.utils.I18nString;
import weblogic.utils.I18nUIComponentDescriptor;

/**
   Localized JLabel.  This class takes internationalization keys (see
   I18nString).  If these are changed behind the scene
   (i.e., by accessing this widget by its superclass), the expected
   behavior will not occur.

   Some of the native awt (the superclass of swing) listener
   paradigms are confusing and poorly documented.  Here are
   the important rules that we follow:


   All mouse events for all the components under the affected
   component when the button is pressed get shipped to that component
   until the mouse button is released.

   If the component was under the point when the mouse press
   occurred, mouseEntered occurs.  if mouseClicked is not called
   immediately after mouseEntered, then mouseExited will occur.

   strange results if you change the visibility or z-order within
   mouse actions, many events may not fire
*/
public class
  LLabel
extends JLabel
implements MouseListener,
	   MouseMotionListener
{
  // == Class Data ==========================================================
  private static final boolean debug = false;
  /**
   * Covers the InputEvent shift, ctrl, meta and alt bits (1, 2, 4, 8). A click with any of them
   * fires no action. Because BUTTON3_MASK equals META_MASK and BUTTON2_MASK equals ALT_MASK, right
   * and middle clicks are ignored too.
   */
  private static final int MODIFIER_MASK = 0xf;
  /**
   * Bit flags combined in myState. For example, a press inside the label followed by a drag gives
   * 1 | 2 | 4 = 7.
   */
  private static final int BTN_DOWN = 1;
  private static final int IN_COMPONENT = 2;
  private static final int DRAG = 4;


  // == Instance Data =======================================================
  private ActionListener	myActionListener;
  /**
   * Holds only the flag bits above; 0 means no gesture is in progress.
   */
  private byte				myState;
  

  // == Instance Methods ====================================================

  public LLabel(I18nUIComponentDescriptor uined) {
    super(I18nString.create(uined).getLocalizedString());
    init(uined);
  }

  public LLabel(I18nUIComponentDescriptor uined,
		Icon icon, int horizontal_alignment) {
    super(I18nString.create(uined).getLocalizedString(),
	  icon, horizontal_alignment);
    init(uined);
  }

  /**
   * With no descriptor there is no tool tip, and init is not called.
   */
  public LLabel(String text) {
    super(text);
  }

  private void init(I18nUIComponentDescriptor uined) {
    // Super constructor already called.
    if (uined != null) {
      setToolTipText(I18nString.create(uined.getHintKey(),
				       uined.getDefaultHint())
		     .getLocalizedString());
    }
  }

  public boolean isFocusTraversable() {
    // Labels never take the focus.
    return false;
  }
  public void setText(I18nUIComponentDescriptor uined) {
    super.setText(I18nString.create(uined).getLocalizedString());
  }
  
  public void setHelpTopic(String helpTopic) {
    putClientProperty(JarBuilderConstants.HELP_TOPIC, helpTopic);
  }
  
  public String getHelpTopic() {
    return (String) getClientProperty(JarBuilderConstants.HELP_TOPIC);
  }
  
  public void addActionListener(ActionListener al) {
    // Only one listener is kept. The label registers itself as a mouse listener when the first one
    // is added.
    if (myActionListener == null) {
      myActionListener = al;
      addMouseListener(this);
    } else {
      throw new IllegalArgumentException("Only one ActionListener may be"
					 + " registered.");
    }
  }
  
  
  public void removeActionListener(ActionListener al) {
    // Compared by identity; anything other than the registered instance throws. The label stops
    // listening to itself, so that a later addActionListener registers it once again.
    if (myActionListener == al) {
      myActionListener = null;
      removeMouseListener(this);
    } else {
      throw new IllegalArgumentException("ActionListener not registered.");
    }
  }
  
  //
  // mouse listener methods
  //

  public synchronized void mousePressed(MouseEvent mev) {
    // A press starts a new gesture and replaces all earlier flags, DRAG included.
    if (mev.getSource() == this) {
      myState = (BTN_DOWN | IN_COMPONENT);
    }
  }

  public synchronized void mouseReleased(MouseEvent mev) {
    // Only a press, drag and release that stay inside the label are turned into a click here. A
    // plain press and release is left to the toolkit's own mouseClicked.
    if ((mev.getSource() == this) && (myState == (BTN_DOWN | IN_COMPONENT | DRAG))) {
      // paranoia about the actions occurring in the correct order
      mouseClicked(mev);
      myState = 0;
    }
  }
  
  public synchronized void mouseClicked(MouseEvent mev) {
    // Only the modifiers gate the action; the tracked state is not consulted.
    if ((myActionListener != null)
	&& ((mev.getModifiers() & MODIFIER_MASK) == 0)) {
      myActionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "Click"));
    }
    // Any click ends the current gesture.
    myState = 0;
  }
  
  public synchronized void mouseEntered(MouseEvent mev) {
    // Entry is recorded only for events from this label.
    if (mev.getSource() == this) myState |= IN_COMPONENT;
  }
  
  public synchronized void mouseExited(MouseEvent mev) {
    // Leaving clears IN_COMPONENT, so a release outside the label does not produce a click.
    myState &= ~IN_COMPONENT;
  }

  //
  // mouse motion listener methods
  //
  
  public synchronized void mouseMoved(MouseEvent mev) {
  }
    
  public synchronized void mouseDragged(MouseEvent mev) {
    // Sets DRAG without checking the source.
    myState |= DRAG;
  }
  
} // end of class LLabel
