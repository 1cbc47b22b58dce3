package weblogic.ejb.ui.common;

import java.awt.Color;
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
import javax.swing.JLabel;
import javax.swing.JPasswordField;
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
 * A password field with undo/redo support and validation hooks.  It can be
 * associated with a label whose foreground color can be updated.
 */
public class PasswordField
	extends JPasswordField	
	implements ActionListener, PropertyChangeListener, Validable
{
	// Enable to print debug messages
	private static final boolean debug = false;

    protected String lastValid;

	/**
	 * Recomputed on every key press and release, and true only when that key was Enter. The
	 * keyTyped event that follows Enter is therefore not forwarded to keyTyped(). Any other key
	 * clears it.
	 */
	private boolean ignoreNextKey;

	// Indicates that a DocumentChange is being propgated by this object and
	// should be ignored.
	private boolean ignoreDocumentChange;

	private ValidationChangeSupport validationSupport =
												new ValidationChangeSupport(this);
    
    private JLabel label;

	private static final int DEFAULT_WIDTH = 100;

    // Support for undo/redo
    protected UndoableEditListener undoHandler = new UndoHandler();
    /**
     * Every document edit goes here, including edits from setText and setTextSafe. The undo and
     * redo actions read this manager to set their enabled state and labels.
     */
    protected UndoManager undo = new UndoManager();
	private static final String UNDO_ACTION_NAME = "Undo";
	private static final String REDO_ACTION_NAME = "Redo";
    private UndoAction undoAction = new UndoAction(this);
	private RedoAction redoAction = new RedoAction(this);
	private AbstractAction defaultActions[] = { undoAction,
												redoAction,
                                              };


	protected void commonInit() {
		// Add a listener to the Document allowing us to handle changes in a standard way
		getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				if (!ignoreDocumentChange)
					textChanged(e);
			}
			public void removeUpdate(DocumentEvent e) {
				if (!ignoreDocumentChange)
					textChanged(e);
			}
			// Don't have to do anything
			public void changedUpdate(DocumentEvent e) {}
		});
        
		// Forward typed keys to keyTyped(), ignoring the key that follows
		// a press or release of Enter.
		addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
				if (!ignoreNextKey) PasswordField.this.keyTyped(e);
			}
			public void keyPressed(KeyEvent e) {
				// Press, typed and release arrive in that order, so an Enter press makes its own
				// typed event be skipped. The next non-Enter press clears the flag again.
				ignoreNextKey = (e.getKeyCode() == KeyEvent.VK_ENTER) &&
													!e.isActionKey();
			}
			public void keyReleased(KeyEvent e) {
				ignoreNextKey = (e.getKeyCode() == KeyEvent.VK_ENTER) &&
													!e.isActionKey();
			}
		});

		// Setup the undo/redo
		registerKeyboardAction(undoAction,
			UNDO_ACTION_NAME,
			KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.CTRL_MASK, false),
			WHEN_FOCUSED);
		registerKeyboardAction(redoAction,
			REDO_ACTION_NAME,
			KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK, false),
			WHEN_FOCUSED);
		// Edits are recorded whatever ignoreDocumentChange holds, so text set without events can
		// still be undone.
		getDocument().addUndoableEditListener(undoHandler);

        // Important - this causes actionPerformed() to be called on Enter
		addActionListener(this);
	}

	public void addNotify() {
		super.addNotify();
		// Add us as a property listener to the color scheme object
		ValidationColorScheme.getInstance().addPropertyChangeListener(this);
	}

	public void removeNotify() {
		ValidationColorScheme.getInstance().removePropertyChangeListener(this);
		super.removeNotify();
	}

	/**
	 * Something has changed (note; these events are only for this object - we
	 * don't need to check the items) - revalidate the text field.
	 */
	public void propertyChange(PropertyChangeEvent changeEvent) {
		String propName = changeEvent.getPropertyName();
		// Only the three color properties request validation; a null or other property name does
		// nothing.
		boolean requestValidation = false;
		if (propName != null
			&& (propName.equals("modifiedColor")
			|| propName.equals("invalidColor")
			|| propName.equals("validColor"))) {
				requestValidation = true;
		}
		if (requestValidation) {
			// likely to have caused a change in the color of one or more of the
			// validable items, so check our validity and then revalidate notify
			// listeners.
			// we generate the same ActionEvent as if someone hit return/iter
			ActionEvent ae = new ActionEvent(this,
												ActionEvent.ACTION_PERFORMED,
												"validate");
			// Calls actionPerformed directly rather than firing to listeners. Here it does
			// nothing, so only an overriding subclass reacts.
			actionPerformed(ae);
		}
	}


	public PasswordField(int columns) {
		super(columns);
		commonInit();
	}

	public PasswordField() {
		commonInit();
	}

	/**
	 * The label must not be null, because setLabel calls setLabelFor on it.
	 */
	public PasswordField(JLabel label) {
		this();
		setLabel(label);
	}

	public PasswordField(JLabel label, String tooltip) {
		this(label);
		setToolTipText(tooltip);
	}

	/**
	 * replace off-the-shelf ToolTip with MultiLineToolTip
	 */
	public JToolTip createToolTip() {
		JToolTip tip = new MultiLineToolTip();
		tip.setComponent(this);
		return tip;
	}



	/**
	 * Called whenever the return/enterkey has been hit in the text field.
	 */
	public void actionPerformed(ActionEvent e) {}

	/**
	 * Subclasses can override this to perform any validation that happens after
	 * the content has been declared valid. Typically, this might involve
	 * filling in any other fields.
	 */
	public void validateContent() {
		// This object is among its own action listeners, so actionPerformed runs on every
		// validation: on focus loss and on setText.
		fireActionPerformed();
	}

    /**
     * Process focus events to do loss-focus content validation.
     */
	protected void processFocusEvent(FocusEvent e) {
		// Only a permanent focus loss validates. Temporary losses, such as a switch to another
		// window, are ignored.
		if (!e.isTemporary() && e.getID() == FocusEvent.FOCUS_LOST) {
			validateContent();
		}
		super.processFocusEvent(e);
	}

	/**
	 * Subclasses should either override this or handle their own validation
	 * to only call validateContent if the contents are valid
	 */
	public boolean isContentValid() {
		return true;
	}


	/**
	 * This allows subclasses to dynamically show a message.  This is intended
	 * to give users as much information as possible about why their
	 * data isn't considered valid.  This wrapper class
	 * simply passes in an empty message
	 */
	public String getMessage() {
		return "";
	}

    //
    // Validable interface
    //

	public void addValidationListener(ValidationListener listener) {
		validationSupport.addValidationListener(listener);
	}
	public void removeValidationListener(ValidationListener listener) {
		validationSupport.removeValidationListener(listener);
	}
	public void fireValidationPerformed(boolean isValid) {
		validationSupport.fireValidationPerformed(isValid);
	}
    
    public void setLabel(JLabel label) {
        this.label = label;
        label.setLabelFor(this);
    }
    
    public JLabel getLabel() {
        return label;
    }

    public void setLabelForeground(Color c) {
		JLabel l = getLabel();
		// Compares references, so an equal but distinct Color still sets the foreground and
		// repaints.
		if (l != null && l.getForeground() != c) {
			l.setForeground(c);
			l.repaint();
		}
    }



	/**
	 * Goes through the overridden setText, so validateContent runs during construction.
	 */
	public PasswordField(String text) {
		this();
		setText(text);
	}

	/**
	 * Sets the text like setText(), but prevents the triggering of any events
	 */
	public void setTextSafe(String text) {
		// Suppresses textChanged only. The undo edit is still recorded, and validateContent is not
		// called.
		ignoreDocumentChange = true;
		super.setText(text);
		ignoreDocumentChange = false;
	}
	public void setText(String text) {
		ignoreDocumentChange = true;
		super.setText(text);
		// Runs while ignoreDocumentChange is still true, so edits that action listeners make
		// during validation also skip textChanged.
		validateContent();
		ignoreDocumentChange = false;
	}


	/**
	 * This is activated whenever the contents of the textfield changed.  It
	 * allows the individual fields to update their validity status.
	 */
	public void textChanged(DocumentEvent e) {}

	/**
	 * This allows certain keys to be ignored or output to the screen if
	 * necessary
	 */
	public void keyTyped(KeyEvent keyEvent) {}

	/**
	 * Limits the preferred width to DEFAULT_WIDTH.
	 */
	public Dimension getPreferredSize() {
		Dimension parentDim = super.getPreferredSize();
		// Caps the width only; height is kept. For example, a width of 140 becomes 100 and a width
		// of 60 stays 60.
		if (parentDim.width > DEFAULT_WIDTH) {
			parentDim.width = DEFAULT_WIDTH;
		}
		return parentDim;
	}

	public Dimension getMinimumSize() {
        // Minimum size equals the capped preferred size, so layouts cannot shrink the field below
        // it.
        return getPreferredSize();
	}

    // 
    // Undo/Redo Actions
    //

	/**
	 * RevertAction reverts the text content to the last valid contents
	 */
	static class RevertAction extends AbstractAction {
		private PasswordField owner;
		public RevertAction(PasswordField f) {
			super("Revert");
			owner = f;
			owner = f;
		}
		public void actionPerformed(ActionEvent e) {
			// The text is set on the event source, but lastValid is read from owner. The source
			// must be a PasswordField or the cast fails, and a null lastValid leaves the text
			// unchanged.
			PasswordField f = (PasswordField) e.getSource();
			if (owner.lastValid != null) {
				f.setText(owner.lastValid);
			}
		}
	}

	/**
	 * Record undo/redo changes to the text field entry
	 */
	class UndoHandler implements UndoableEditListener {
		/**
		 * Messaged when the Document has created an edit, the edit is
		 * added to <code>undo</code>, an instance of UndoManager.
		 */
		public void undoableEditHappened(UndoableEditEvent e) {
			// UndoManager drops any pending redos when a new edit is added, so both actions are
			// refreshed.
			undo.addEdit(e.getEdit());
			undoAction.update();
			redoAction.update();
		}
	}

	/**
	* Action to undo the last undoable action
	*/
	static class UndoAction extends AbstractAction {
		private PasswordField owner;
		public UndoAction(PasswordField f) {
			super(UNDO_ACTION_NAME);
			owner = f;
			owner = f;
			setEnabled(false);
		}

		public void actionPerformed(ActionEvent e) {
			try {
				// A failed undo is only reported in debug mode. Both actions are still refreshed
				// afterwards.
				owner.undo.undo();
			} catch (CannotUndoException ex) {
				if (debug) {
					System.out.println("Unable to undo: " + ex);
					ex.printStackTrace();
				}
			}
			update();
			// An undo can make a redo available, so the redo action must be refreshed too.
			owner.redoAction.update();
		}

		protected void update() {
			String label;
			boolean undoable = owner.undo.canUndo();
			if (undoable) {
				// Shows the name the UndoManager reports for the next edit, and falls back to the
				// plain name when nothing can be undone.
				label = owner.undo.getUndoPresentationName();
			} else {
				label = UNDO_ACTION_NAME;
			}
			setEnabled(undoable);
			putValue(Action.NAME, label);
		}
	}

	/**
	* Action to redo the last undo operation
	*/
	static class RedoAction extends AbstractAction {
		private PasswordField owner;
		public RedoAction(PasswordField f) {
			super(REDO_ACTION_NAME);
			owner = f;
			owner = f;
			setEnabled(false);
		}

		public void actionPerformed(ActionEvent e) {
			try {
				owner.undo.redo();
			} catch (CannotRedoException ex) {
				if (debug) {
					System.out.println("Unable to redo: " + ex);
					ex.printStackTrace();
				}
			}
			update();
			owner.undoAction.update();
		}

		protected void update() {
			String label;
			boolean redoable = owner.undo.canRedo();
			if (redoable) {
				label = owner.undo.getRedoPresentationName();
			} else {
				label = REDO_ACTION_NAME;
			}
			setEnabled(redoable);
			putValue(Action.NAME, label);
		}
	}
}
