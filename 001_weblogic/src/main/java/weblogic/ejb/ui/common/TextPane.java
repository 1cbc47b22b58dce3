package weblogic.ejb.ui.common;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

/**
 * A text pane component extended to allow for automatic sizing.
 */
public class TextPane extends JTextPane {


	/**
	 * When true, failed undo and redo attempts are printed.
	 */
	private static final boolean debug = false;


	// Undo

	private UndoableEditListener undoHandler = new UndoHandler();
	private UndoManager undo = new UndoManager();
	private static final String UNDO_ACTION_NAME = "Undo";
	private static final String REDO_ACTION_NAME = "Redo";


	// Sizing support

    protected int minimumDisplayLines = DEFAULT_MIN_DISPLAY_LINES;
    /**
     * With no other value, the preferred height covers at least 3 lines.
     */
    private static final int DEFAULT_MIN_DISPLAY_LINES = 3;


	// Action support

	private UndoAction undoAction = new UndoAction(this);
	private RedoAction redoAction = new RedoAction(this);
	/**
	 * Fields are initialized in order, so both actions exist before this array is built and before
	 * the constructor registers them.
	 */
	private AbstractAction[] defaultActions =
		{ undoAction, redoAction };


	public TextPane () {
		super();
		// While the pane has focus, Ctrl+Z undoes and Ctrl+R redoes.
		registerKeyboardAction(undoAction,UNDO_ACTION_NAME,
							   KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK),
                               JComponent.WHEN_FOCUSED);
		registerKeyboardAction(redoAction,REDO_ACTION_NAME,
							   KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK),
                               JComponent.WHEN_FOCUSED);
		// Only edits to the document present at this point are recorded. A document installed
		// later with setDocument gets no undo listener from here.
		getDocument().addUndoableEditListener(undoHandler);
	}


	public TextPane (String text) {
		this();
		setText(text);
	}


	/**
	 * Meant to set the minimum number of lines to display in the text
	 * pane; takes no argument and leaves the current value unchanged.
	 */
	public void setMinimumDisplayLines() {
		this.minimumDisplayLines = this.minimumDisplayLines;
	}
    

	/**
	 * Return the minimum number of lines to display in the text pane.
	 * 
	 * @return The minimum number of lines to display in the text pane.
	 */
	public int getMinimumDisplayLines() {
		return this.minimumDisplayLines;
	}


	/**
	 * Get the preferred size.  The preferred height is the size to
	 * display all the text lines, with the minimum computed from the
	 * minimum display lines. The preferred width is the same as for
	 * the superclass.
	 */
	public Dimension getPreferredSize() {

		Dimension d = super.getPreferredSize();

		Font f = getFont();
		FontMetrics m = getToolkit().getFontMetrics(f);

		// For example, a font 16 pixels high with 3 minimum lines gives at least 48 pixels, even
		// for empty text.
		d.height = Math.max(d.height, m.getHeight() * getMinimumDisplayLines());

		return d;
	}


	/**
	 * Get the preferred size of the text pane viewport.
	 *
	 * @return The preferred size of the viewport for a scroll pane.
	 */
	public Dimension getPreferredScrollableViewportSize() { 
		// The viewport size is fixed at 100 by 50, whatever the content.
		return new Dimension(100,50);
	}


	// Use to undo standard modification

	public void undo() {
		if (undo.canUndo()) {
			// When nothing can be undone the action is not run, so its name and enabled state stay
			// as they are.
			undoAction.actionPerformed(null);
		}
	}


	// Undo support methods

	class UndoHandler implements UndoableEditListener {
		public void undoableEditHappened(UndoableEditEvent n) {
			// Adding an edit after an undo discards the edits that could have been redone. Both
			// actions are then refreshed.
			undo.addEdit(n.getEdit());
			undoAction.update();
			redoAction.update();
		}
	}


	static class UndoAction extends AbstractAction {

		private TextPane owner;

		public UndoAction(TextPane p) {
			super(UNDO_ACTION_NAME);
			this.owner = p;
			setEnabled(false);
		}

		public void actionPerformed(ActionEvent e) {
			try {
				owner.undo.undo();
			} catch (CannotUndoException ex) {
				// A failed undo is ignored. Both actions are still refreshed from the manager's
				// current state.
				if (debug) {
					System.out.println("Unable to undo: " + ex);
					ex.printStackTrace();
				}
			}
			update();
			owner.redoAction.update();
		}

		protected void update() {

			boolean undoable = owner.undo.canUndo();
			String name = (undoable
						   ? owner.undo.getUndoPresentationName()
						   : UNDO_ACTION_NAME);
			setEnabled(undoable);
			putValue(Action.NAME, name);
		}
	}


	static class RedoAction extends AbstractAction {

		private TextPane owner;

		public RedoAction(TextPane p) {
			super(REDO_ACTION_NAME);
			this.owner = p;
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
			// The undo action is refreshed too, because a redo makes that edit undoable again.
			update();
			owner.undoAction.update();
		}

		protected void update() {

			boolean redoable = owner.undo.canRedo();
			String name = (redoable
						   ? owner.undo.getRedoPresentationName()
						   : REDO_ACTION_NAME);
			setEnabled(redoable);
			putValue(Action.NAME, name);
		}
	}
}
