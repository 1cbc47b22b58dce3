package weblogic.ejb.ui.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

import weblogic.gui.MultiLineToolTip;

/**
 * Single-line text field. It validates on Enter and on permanent focus loss, keeps its own undo
 * history, and binds Escape, Ctrl-Z and Ctrl-R to revert, undo and redo. Validation itself is left
 * to subclasses.
 */
public class SimpleTextField extends JTextField
    implements ActionListener, PropertyChangeListener, Validable
{

  /**
   * Escape handler. It restores lastValid without truncation, validation or textChanged, and does
   * nothing while lastValid is null.
   */
  static class RevertAction extends AbstractAction {
    private SimpleTextField owner;
    public RevertAction(SimpleTextField t) {
      super("Revert");
      owner = t;
      setEnabled(true);
    }
    public void actionPerformed(ActionEvent ev) {
      System.out.println("RevertAction");
      SimpleTextField c = (SimpleTextField)ev.getSource();
      if(owner.lastValid != null){
        c.setTextSafe(owner.lastValid);
      }
    }
  }

  /**
   * Records each document edit, then refreshes both actions so their enabled state and names
   * follow the undo manager.
   */
  class UndoHandler implements UndoableEditListener {
    public void undoableEditHappened(UndoableEditEvent e) {
      undo.addEdit(e.getEdit());
      undoAction.update();
      redoAction.update();
    }
  }

  static class UndoAction extends AbstractAction {
    private SimpleTextField owner;
    public UndoAction(SimpleTextField t) {
      super("Undo");
      owner = t;
      setEnabled(true);
    }
    /**
     * A failed undo is only logged; both actions are still refreshed afterwards.
     */
    public void actionPerformed(ActionEvent ev) {
      try {
        owner.undo.undo();
      } catch (CannotUndoException ex) {
        System.out.println("Unable to undo: " + ex);
        ex.printStackTrace();
      }
      update();
      owner.redoAction.update();
    }
    /**
     * While an undo exists the action is enabled and named after it; otherwise it is disabled and
     * reset to the plain name.
     */
    protected void update() {
      if(owner.undo.canUndo()) {
        setEnabled(true);
        putValue(AbstractAction.NAME, owner.undo.getUndoPresentationName());
      }
      else {
        setEnabled(false);
        putValue(AbstractAction.NAME, "Undo");
      }
    }
  }

  static class RedoAction extends AbstractAction {
    private SimpleTextField owner;
    public RedoAction(SimpleTextField t) {
      super("Redo");
      owner = t;
      setEnabled(true);
    }
    public void actionPerformed(ActionEvent ev) {
      try {
        owner.undo.redo();
      } catch (CannotRedoException ex) {
        System.out.println("Unable to redo: " + ex);
        ex.printStackTrace();
      }
      update();
      owner.undoAction.update();
    }
    /**
     * Mirrors UndoAction.update for the redo side.
     */
    protected void update() {
      if(owner.undo.canRedo()) {
        setEnabled(true);
        putValue(AbstractAction.NAME, owner.undo.getRedoPresentationName());
      }
      else {
        setEnabled(false);
        putValue(AbstractAction.NAME, "Redo");
      }
    }
  }

  static final String lineSep = System.getProperty("line.separator");
  protected String lastValid; // only set this if the content is valid!
  /**
   * Set by an Enter press or release, so the typed Enter character is never passed to the keyTyped
   * hook.
   */
  private boolean ignoreNextKey;
  private boolean ignoreDocumentChange; // ignore Document modifications
  private ValidationChangeSupport validationSupport = new ValidationChangeSupport(this);
  private JLabel label;

  protected UndoableEditListener undoHandler = new UndoHandler();
  protected UndoManager undo = new UndoManager();

  /**
   * Runs after all field initializers, so the actions declared at the end of the class already
   * exist when they are bound here.
   */
  protected void commonInit() {
    // Forward inserts and removals to textChanged unless changes are
    // currently being ignored
    getDocument().addDocumentListener
    (
      new DocumentListener()
      {
        public void insertUpdate(DocumentEvent e) {
          if (!ignoreDocumentChange) {
            SimpleTextField.this.textChanged(e);
          }
        }
        public void removeUpdate(DocumentEvent e) {
          if (!ignoreDocumentChange) {
            SimpleTextField.this.textChanged(e);
          }
        }
        public void changedUpdate(DocumentEvent e) {
          //nop, this is for attribute changes which don't require validation while typing
        }
      }
    );
    addKeyListener
    (
      new KeyListener() {
        public void keyTyped(KeyEvent ev) {
          if (!ignoreNextKey) SimpleTextField.this.keyTyped(ev);
        }

        public void keyPressed(KeyEvent ev) {
          // Only the Enter key sets the flag; any other key press clears it again.
          ignoreNextKey = ( ev.getKeyCode() == KeyEvent.VK_ENTER && !ev.isActionKey() );
        }

        public void keyReleased(KeyEvent ev) {
          ignoreNextKey = ( ev.getKeyCode() == KeyEvent.VK_ENTER && !ev.isActionKey() );
        }
      }
    );

    registerKeyboardAction(
      revertAction,
      "Revert",
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
      JComponent.WHEN_FOCUSED
    );

    registerKeyboardAction(
      undoAction,
      "Undo",
      KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK),
      JComponent.WHEN_FOCUSED
    );

    registerKeyboardAction(
      redoAction,
      "Redo",
      KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK),
      JComponent.WHEN_FOCUSED
    );

    getDocument().addUndoableEditListener(undoHandler);

    addActionListener(this);
  }

  public void addNotify() {
    super.addNotify();
    //we want to know when any color preferences have changed
    ValidationColorScheme.getInstance().addPropertyChangeListener(this);
  }

  public void removeNotify() {
    ValidationColorScheme.getInstance().removePropertyChangeListener(this);
    super.removeNotify();
  }

  /**
   * If any of the color properties is changed, then validate
   */
  public void propertyChange(PropertyChangeEvent e) {
    String name = e.getPropertyName();

    boolean validate = false;

    // Only the three validation colors trigger a refresh; a null property name is ignored.
    if ( name != null && (
      name.equals("modifiedColor") ||
      name.equals("invalidColor")  ||
      name.equals("validColor") ) ) {

      validate = true;
    }
    if (validate) {
      // Invoked directly rather than fired, so only this field's actionPerformed runs and
      // registered action listeners are not told.
      actionPerformed(new ActionEvent(this, ActionEvent.ACTION_FIRST, "validate"));
    }
  }

  public SimpleTextField(int cols) {
    super(cols);
    commonInit();
  }

  public SimpleTextField() {
    commonInit();
  }

  public SimpleTextField(JLabel l) {
    this();
    if (l != null) {
      setLabel(l);
    }
  }

  public SimpleTextField(JLabel l, String tip) {
    this(l);
    if (tip != null) {
      setToolTipText(tip);
    }
  }

  public JToolTip createToolTip() { // JComponent
    JToolTip rc = new MultiLineToolTip();
    rc.setComponent(this);
    return rc;
  }

  /**
   * Validation runs before any action listener sees the event, including this field itself.
   */
  protected void fireActionPerformed() {
    // overriding here allows for validateContent() to happen early
    validateContent();
    super.fireActionPerformed();
  }

  public void actionPerformed(ActionEvent ev) {
  }

  /**
   * Validation hook; does nothing here, subclasses may override.
   */
  public void validateContent() {
  }

  /**
   * Process the focus lost event
   */
  protected void processFocusEvent(FocusEvent e) {
    // A permanent focus loss is treated like Enter. Temporary losses, such as to a popup or
    // another window, leave the content unvalidated.
    if (!e.isTemporary() && e.getID() == FocusEvent.FOCUS_LOST) {
      fireActionPerformed();
    }
    super.processFocusEvent(e);
  }

  /**
   * Get valid state of  simple-text-field (in text-field-land,
   * simplicity forces subclasses to override this method).
   *
   * @return true
   */
  public boolean isContentValid() {
    return true;
  }


  /**
   * Get last validation message
   *
   * @return  message text
   */
  public String getMessage() {
    return "";
  }

  /**
   * @param  listener  listener to add; it is notified of the current state
   */
  public void addValidationListener(ValidationListener listener) {
    validationSupport.addValidationListener(listener);
    // The new listener is told the current validity right away.
    fireValidationPerformed(isContentValid());
  }

  /**
   * @param  listener  listener to remove
   */
  public void removeValidationListener(ValidationListener listener) {
    validationSupport.removeValidationListener(listener);
  }

  /**
   * @param  valid  true if content is valid
   */
  public void fireValidationPerformed(boolean valid) {
    validationSupport.fireValidationPerformed(valid);
  }

  /**
   * Set the text edit field's label and make it the label for this field.
   */
  public void setLabel(JLabel l) {
    label = l;
    // l must be non-null; the constructors skip this call for a null label.
    label.setLabelFor(this); // can use mnemonic to set focus to this field
  }

  public JLabel getLabel() {
    return label;
  }

  /**
   * Pass a new foreground color to our label.
   */
  public void setLabelForeground(Color c)
  {
    JLabel l = getLabel();
    // Reference comparison: the label is only recolored and repainted when a different Color
    // object is passed.
    if (l != null && l.getForeground() != c) {
      l.setForeground(c);
      l.repaint();
    }
  }

  /**
   * Create a field with the given initial text.
   */
  public SimpleTextField(String s) {
    this();
    setText(s);
  }

  /**
   * Replaces the text without textChanged notification, single-line truncation or validation.
   */
  public void setTextSafe(String s) {
    ignoreDocumentChange = true;
    super.setText(s);
    ignoreDocumentChange = false;
  }

  //Overrides JTextComponent's setText method. Used by SimpleTextField
  //to ensure that the String can only contain ONE line
  public void setText(String s) {
    // Programmatic text changes never reach textChanged.
    ignoreDocumentChange = true;
    //to ensure that the String can only contain ONE line
    if (s != null) {
      // Keeps only the first line: with "\n" as separator, "ab\ncd" becomes "ab". A null string
      // leaves the text unchanged and skips validation.
      int index = s.indexOf(lineSep);
      if (index != -1) {
        s = s.substring(0, index);
      }
      super.setText(s);
      validateContent();
    }
    ignoreDocumentChange = false;
  }

  public void set(String s) {
    setText(s);
    // Notifies action listeners as if Enter were pressed; this validates a second time through
    // fireActionPerformed.
    postActionEvent();
  }

  /**
   * Called on text insertion or removal; does nothing here.
   */
  public void textChanged(DocumentEvent ev) {
  }

  /**
   * Called for typed keys other than Enter; does nothing here.
   */
  public void keyTyped(KeyEvent ev) {
  }

  /**
   * Prevent preferred width from exceeding 100 pixels
   */
  public Dimension getPreferredSize() {
    Dimension d = super.getPreferredSize();
    // Only the width is capped; a preferred width of 160 becomes 100 while the height is kept.
    if (d.width > 100) {
      d.width = 100;
    }
    return d;
  }

  /**
   * Minimum size and preferred size are the same
   */
  public Dimension getMinimumSize() {
    // Layouts can never shrink the field below its capped preferred size.
    return getPreferredSize();
  }


  //see the UndoAction and RedoAction classes above
  private UndoAction undoAction = new UndoAction(this);
  private RedoAction redoAction = new RedoAction(this);
  private RevertAction revertAction = new RevertAction(this);
  private AbstractAction [] defaultActions = { undoAction, redoAction, revertAction };
}
