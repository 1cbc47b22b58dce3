package weblogic.gui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A sequence of panes shown one at a time, with cancel, back, next, finish
 * (skip to the last pane) and confirm buttons. The labels given to the
 * constructors name the buttons in that order. A pane is left forward only when
 * its fields verify.
 */
public class Wizard extends JPanel implements ActionListener {

	private CardLayout cards = new CardLayout();
	private JPanel paneArea = new JPanel(cards);
	private Vector panes = new Vector();
	private int current = -1;
	private boolean disabledButtonsVisible = true;
	private boolean confirmed = false;
	protected JButton cancelButton, backButton, nextButton, finishButton, confirmButton;

	public Wizard() {
		this("Cancel");
	}

	public Wizard(String cancel) {
		this(cancel, "< Back");
	}

	public Wizard(String cancel, String back) {
		this(cancel, back, "Next >", "Finish");
	}

	public Wizard(String cancel, String back, String next, String finish) {
		this(cancel, back, next, finish, "OK");
	}

	public Wizard(String cancel, String back, String next, String finish, String confirm) {
		super(new BorderLayout());
		add(paneArea, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(cancelButton = button(cancel));
		buttons.add(backButton = button(back));
		buttons.add(nextButton = button(next));
		buttons.add(finishButton = button(finish));
		buttons.add(confirmButton = button(confirm));
		add(buttons, BorderLayout.SOUTH);
		updateButtons();
	}

	private JButton button(String label) {
		JButton b = new JButton(label);
		b.addActionListener(this);
		return b;
	}

	public void addWizardPane(AbstractWizardPane pane, String title) {
		panes.addElement(pane);
		// cards are keyed by position, so two panes may share a title
		paneArea.add(pane, String.valueOf(panes.size() - 1));
		if (current < 0) {
			showPane(0);
		} else {
			updateButtons();
		}
	}

	public AbstractWizardPane getCurrentPane() {
		return current < 0 ? null : (AbstractWizardPane) panes.elementAt(current);
	}

	public void setDisabledButtonsVisible(boolean visible) {
		disabledButtonsVisible = visible;
		updateButtons();
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	protected void showPane(int index) {
		current = index;
		AbstractWizardPane pane = getCurrentPane();
		pane.prepare();
		cards.show(paneArea, String.valueOf(index));
		updateButtons();
	}

	private void updateButtons() {
		int n = panes.size();
		setState(backButton, current > 0);
		setState(nextButton, current >= 0 && current < n - 1);
		setState(finishButton, current >= 0 && current < n - 1);
		setState(confirmButton, current == n - 1);
		setState(cancelButton, true);
	}

	private void setState(JButton b, boolean enabled) {
		b.setEnabled(enabled);
		b.setVisible(enabled || disabledButtonsVisible);
	}

	public void back() {
		if (current > 0) showPane(current - 1);
	}

	public void next() {
		if (current < panes.size() - 1 && getCurrentPane().verifyFields()) showPane(current + 1);
	}

	public void finish() {
		while (current < panes.size() - 1 && getCurrentPane().verifyFields()) showPane(current + 1);
	}

	/**
	 * Verifies the last pane and, when it passes, closes the wizard as confirmed.
	 */
	public void confirm() {
		if (getCurrentPane() == null || getCurrentPane().verifyFields()) {
			confirmed = true;
			close();
		}
	}

	public void cancel() {
		confirmed = false;
		close();
	}

	private void close() {
		Window w = SwingUtilities.getWindowAncestor(this);
		if (w != null) w.dispose();
	}

	public void actionPerformed(ActionEvent e) {
		Object src = e.getSource();
		if (src == backButton) back();
		else if (src == nextButton) next();
		else if (src == finishButton) finish();
		else if (src == confirmButton) confirm();
		else if (src == cancelButton) cancel();
	}
}
