/*
 * Single-line text field that keeps programmatic text changes apart from other edits, binds undo,
 * redo and revert to keys, and runs validation through its own action event. Every constructor
 * calls commonInit, which wires the document, key and undo listeners and the key bindings. The
 * actions it binds come from field initializers, which run before any constructor body. Validation
 * fires on setText, on permanent focus loss, on Enter and when the shared ValidationColorScheme
 * changes a color. Here actionPerformed, textChanged and keyTyped are empty hooks, and
 * isContentValid is always true.
 */
package weblogic.cmp.rdbms.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.JTextComponent;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

import weblogic.ejb.persistence.spi.Validable;
import weblogic.ejb.ui.common.ValidationColorScheme;

public class SimpleTextField
    extends JTextField
    implements ActionListener, PropertyChangeListener, Validable
{
    /**
     * setText keeps the text only up to the first occurrence of this platform separator.
     */
    static final String lineSep
        = System.getProperty("line.separator");
    /**
     * Text restored by the revert binding when non-null; nothing in this class assigns it.
     */
    protected String lastValid;
    /**
     * Set while Enter is down, so the typed event that Enter produces never reaches the keyTyped
     * hook.
     */
    private boolean ignoreNextKey;
    /**
     * True while text is set programmatically, so textChanged only sees edits from other sources.
     */
    private boolean ignoreDocumentChange;
    private ChangeSupport changeSupport = new ChangeSupport(this);

    private JLabel label;

    protected void commonInit() {
        
        getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                if (!ignoreDocumentChange)
                    textChanged(e);
            }

            public void removeUpdate(DocumentEvent e) {
                if (!ignoreDocumentChange)
                    textChanged(e);
            }

            // Attribute changes leave the text as it is, so they are ignored.
            public void changedUpdate(DocumentEvent e) {
                
            }
        });

        addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) {
                if (!ignoreNextKey) {
                    SimpleTextField.this.keyTyped(e);
                }
            }

            public void keyPressed(KeyEvent e) {
                // isActionKey is false for Enter, so this flag simply records whether the key is
                // Enter.
                ignoreNextKey = ((e.getKeyCode() ==
                    e.VK_ENTER) && !e.isActionKey());
            }

            public void keyReleased(KeyEvent e) {
                ignoreNextKey = (e.getKeyCode() == e.VK_ENTER) &&
                    !e.isActionKey();
            }
        });

	// While the field has focus, Escape reverts, Ctrl+Z undoes and Ctrl+R redoes; Swing skips
	// disabled actions, so undo and redo do nothing once update has disabled them.
	registerKeyboardAction(revertAction, "Revert",
    	    KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), 
	    JComponent.WHEN_FOCUSED);
	registerKeyboardAction(undoAction, "Undo",
    	    KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.CTRL_MASK), 
	    JComponent.WHEN_FOCUSED);
	registerKeyboardAction(redoAction, "Redo",
    	    KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK), 
	    JComponent.WHEN_FOCUSED);
	
        // Every document edit is recorded, including those from setText and setTextSafe, because
        // this listener does not check ignoreDocumentChange.
        getDocument().addUndoableEditListener(undoHandler);
	// Registering itself means fireActionPerformed, and so both validateContent and Enter, reaches
	// this field's actionPerformed.
	addActionListener(this); 

    }

    public void addNotify() {
        super.addNotify();
        // The field is registered only while displayable, so the shared scheme holds no reference
        // to a field that has left its window.
        ValidationColorScheme.getInstance().addPropertyChangeListener(this);
    }

    public void removeNotify() {
        ValidationColorScheme.getInstance().removePropertyChangeListener(this);
        super.removeNotify();
    }

    public void propertyChange(PropertyChangeEvent pce) {
        boolean shouldFixup = false;
        String propertyName = pce.getPropertyName();

        if (propertyName != null && (propertyName.equals("modifiedColor") ||
            propertyName.equals("invalidColor") ||
            propertyName.equals("validColor"))) {
            shouldFixup = true;
        }

        // A color change re-validates by calling actionPerformed directly with the command
        // "validate", which reaches this field's handler but no other action listener.
        if (shouldFixup) {
            ActionEvent ae = new ActionEvent(this,
                ActionEvent.ACTION_PERFORMED, "validate");        
            actionPerformed(ae);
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
	if (l != null)
	    setLabel(l);
    }

    public SimpleTextField(JLabel l, String tip) {
	this(l);
	if (tip != null)
	    setToolTipText(tip);
    }
	
    public JToolTip createToolTip() {
        JToolTip tip = new MultiLineToolTip();
        tip.setComponent(this);
        return tip;
    }            

    public void actionPerformed(ActionEvent e) {

    }

    public void validateContent() {
        // Notifies every action listener, this field among them.
        fireActionPerformed();
    }

    protected void processFocusEvent(FocusEvent e) {
        // Temporary losses, such as switching windows, skip validation.
        if (!e.isTemporary() && e.getID() == e.FOCUS_LOST) {
            validateContent();
        }
        super.processFocusEvent(e);
    }


    // validation methods

    /**
        The content of a plain text field is always valid
    */
    public boolean isContentValid() {
        return true;
    }

    /**
        Get message describing invalid conditions of the field
    */
    public String getMessage() {
        return "";
    }
    
    /**
        Add a listener to the field. The listener is notified right away
        and then via a ChangeEvent whenever the state changes.
    */
    public void addStateChangeListener(ChangeListener l) {
        changeSupport.addStateChangeListener(l);
        changeSupport.fireStateChanged();
    }

    /**
        Remove listener.
    */
    public void removeStateChangeListener(ChangeListener l) {
        changeSupport.removeStateChangeListener(l);
    }

    /**
        Call this function when the data in the field changes
    */
    public void fireStateChanged() {
        changeSupport.fireStateChanged();
    }

    public void setLabel(JLabel label) {
	this.label = label;
	// The label must be non-null; the constructors check before calling this.
	label.setLabelFor(this);
    }

    public JLabel getLabel() {
	return label;
    }

    public void setLabelForeground(Color color) {
	JLabel label = getLabel();
	// Compares by reference, so an equal but distinct Color object still repaints.
	if (label != null && label.getForeground() != color) {
	    label.setForeground(color);
	    label.repaint();
	}
    }

    public SimpleTextField(String s) {
        this();
        // Goes through setText, so only the first line is kept and validation fires.
        setText(s);
    }
    
    public void setTextSafe(String text) {
        // Unlike setText, keeps every line and does not validate.
        ignoreDocumentChange = true;
        super.setText(text);
        ignoreDocumentChange = false;
    }
    
    public void setText(String text) {
        ignoreDocumentChange = true;
        // A null text leaves the current contents as they are.
        if (text != null) {
            // only the first line is kept
            int lsPos = text.indexOf(lineSep);
            if (lsPos != -1)
                text = text.substring(0, lsPos);
            super.setText(text);
            // Validation runs while the flag is still set, so any document change made during it
            // is also hidden from textChanged.
            validateContent();
        }
        ignoreDocumentChange = false;
    }

    public void textChanged(DocumentEvent e) {
        
    }

    public void keyTyped(KeyEvent e) {
    }

    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        // Width is capped at 100 pixels; the minimum equals the preferred size, so layouts cannot
        // shrink the field below it.
        if (d.width > 100)
            d.width = 100;
        return d;
    }
    
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }
    
    class UndoHandler implements UndoableEditListener {
        public void undoableEditHappened(UndoableEditEvent e) {
            // Each edit goes to the shared manager, and then both actions refresh their enabled
            // state and name.
            undo.addEdit(e.getEdit());
            undoAction.update();
            redoAction.update();
        }
    }

    // This one listens for edits that can be undone.
    protected UndoableEditListener undoHandler = new UndoHandler();

    // Undo manager shared by the undo and redo actions
    protected UndoManager undo = new UndoManager();

    /**
     * Static, so it reaches the manager and the redo action through the field passed in.
     */
    static class UndoAction extends AbstractAction {
        private SimpleTextField textField;

        public UndoAction(SimpleTextField textField) {
            super("Undo");
            this.textField = textField;
	    // Starts enabled before any edit exists; the first update sets the real state.
	    setEnabled(true);
        }

        public void actionPerformed(ActionEvent e) {
            try {
                // A failed undo is printed and then ignored; both actions are refreshed either
                // way.
                textField.undo.undo();
            } catch (CannotUndoException ex) {
                System.out.println("Unable to undo: " + ex);
                ex.printStackTrace();
            }
            update();
            textField.redoAction.update();
        }

        protected void update() {
            // When something can be undone, the name becomes the manager's undo presentation name;
            // otherwise it is plain "Undo".
            if(textField.undo.canUndo()) {
                setEnabled(true);
                putValue(Action.NAME, textField.undo.getUndoPresentationName());
            }
            else {
                setEnabled(false);
                putValue(Action.NAME, "Undo");
            }
        }
    }

    static class RedoAction extends AbstractAction {
        private SimpleTextField textField;

        public RedoAction(SimpleTextField textField) {
            super("Redo");
            this.textField = textField;
	    setEnabled(true);
        }

        public void actionPerformed(ActionEvent e) {
            try {
                // A failed redo is printed and then ignored; both actions are refreshed either
                // way.
                textField.undo.redo();
            } catch (CannotRedoException ex) {
                System.out.println("Unable to redo: " + ex);
                ex.printStackTrace();
            }
            update();
            textField.undoAction.update();
        }

        protected void update() {
            // When something can be redone, the name becomes the manager's redo presentation name;
            // otherwise it is plain "Redo".
            if(textField.undo.canRedo()) {
                setEnabled(true);
                putValue(Action.NAME, textField.undo.getRedoPresentationName());
            }
            else {
                setEnabled(false);
                putValue(Action.NAME, "Redo");
            }
        }
    }
    
    static class RevertAction extends AbstractAction {
	private SimpleTextField textField;

        public RevertAction(SimpleTextField textField) {
            super("Revert");
            this.textField = textField;
	    setEnabled(true);
        }

        public void actionPerformed(ActionEvent e) {
	    System.out.println("RevertAction");
	    // The text goes to the field that raised the event but is read from textField's lastValid;
	    // with the binding made in commonInit, these are the same field.
	    SimpleTextField field = (SimpleTextField)
		((JComponent) e.getSource());
	    
	    if ( textField.lastValid != null ) {
			// setTextSafe keeps the restore away from textChanged and from validation.
			field.setTextSafe(textField.lastValid);  
	    }
	}
    }

    /**
     * These initializers run before any constructor body, so commonInit finds the actions already
     * created.
     */
    private UndoAction undoAction = new UndoAction(this);
    private RedoAction redoAction = new RedoAction(this);
    private RevertAction revertAction = new RevertAction(this);

    private AbstractAction[] defaultActions = {
	undoAction, redoAction, revertAction
    };
}
