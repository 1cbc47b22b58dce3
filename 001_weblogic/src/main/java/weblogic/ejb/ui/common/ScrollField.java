/*
 * Builds a labeled panel holding a text field with two stacked arrow buttons on its right, and
 * routes both button clicks and keys to the upAction and downAction hooks, which do nothing here
 * and are meant to be overridden. Page Up or the up arrow, pressed while the field has focus, act
 * like the up button; Page Down or the down arrow act like the down button.
 */
package weblogic.ejb.ui.common;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

public class ScrollField
	extends LabeledPanel
{
	protected JTextField content;
	protected ArrowButton upButton, downButton;

	public ScrollField(String title) {
		super(title);
		JPanel p = new JPanel(new BorderLayout());
		// createField runs inside the superclass-first constructor chain, so an override runs
		// before the subclass's own field initializers.
		content = createField();
		p.add(content, BorderLayout.CENTER);
		// buildControls assigns upButton and downButton, so it must run before the listeners below
		// are attached.
		p.add(buildControls(), BorderLayout.EAST);
		setComponent(p);
		// Add button listeners
		ButtonListener bl = new ButtonListener();
		upButton.addActionListener(bl);
		downButton.addActionListener(bl);
		// Add key listeners, page up and up arrow trigger upAction
		ActionListener akl;
		akl = new UpAction();
		content.registerKeyboardAction(akl,
								KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0),
								JComponent.WHEN_FOCUSED);
		content.registerKeyboardAction(akl,
 								KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
								JComponent.WHEN_FOCUSED);
		// Add key listeners, page down and down arrow trigger downAction
		akl = new DownAction();
		content.registerKeyboardAction(akl,
								KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0),
								JComponent.WHEN_FOCUSED);
		content.registerKeyboardAction(akl,
								KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),
								JComponent.WHEN_FOCUSED);
	}

	private JPanel buildControls() {
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		JPanel p = new JPanel(gbl);
		// Create and add the components
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weighty = 1.0;
		gbc.weightx = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		gbc.gridy = 0;
		gbc.gridx = 0;
		// Both buttons share one column and equal weights, so each takes half the panel's height.
		p.add(upButton = new ArrowButton(SwingConstants.NORTH), gbc);
		gbc.gridy++;
		p.add(downButton = new ArrowButton(SwingConstants.SOUTH), gbc);
		// remove border from button panel
		p.setBorder(null);
		return p;
	}


	public void setText(String text) { content.setText(text); }
	public String getText() { return content.getText(); }

	public void set(String value) {
		content.setText(value);
		// Unlike setText, this also notifies the field's action listeners.
		content.postActionEvent();
	}

	public void setTitle(String title) { label.setText(title); }
	public String getTitle() { return label.getText(); }

	/**
	 * Override this to create a different type of JTextField
	 */
	public JTextField createField() { return new SimpleTextField(); }

	public void upAction(ActionEvent e) {}
	public void downAction(ActionEvent e) {}

	class ButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Any source other than upButton, not only downButton, falls through to downAction.
			if ((ArrowButton)e.getSource() == upButton) {
				upAction(e);
			} else {
				downAction(e);
			}
		}
	}

	class UpAction implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			upAction(e);
		}
	}

	class DownAction implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			downAction(e);
		}
	}


}
