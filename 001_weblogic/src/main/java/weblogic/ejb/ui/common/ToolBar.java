/*
 * Tool bar that builds one button per added action and wires the button to fire that action. The
 * button's text, icon and enabled state follow the action's later property changes. One shared
 * mouse handler reports hover to the StatusListener.
 */
package weblogic.ejb.ui.common;

import java.awt.event.MouseAdapter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class ToolBar extends JToolBar {
	class ActionChangedListener implements PropertyChangeListener {
		JButton button;

		ActionChangedListener(JButton button) {
			super();
			setTarget(button);
		}

		/**
		 * Only "Name", "enabled" and "SmallIcon" are copied to the button, and other properties
		 * are ignored; an icon change also invalidates the button because its size may change.
		 */
		public void propertyChange(PropertyChangeEvent e) {
			String propertyName = e.getPropertyName(); 
			if (e.getPropertyName().equals("Name")) {
				String text = (String) e.getNewValue();
				button.setText(text);
				button.repaint();
			} else if (propertyName.equals("enabled")){
				Boolean enabledState = (Boolean) e.getNewValue();
				button.setEnabled(enabledState.booleanValue());
				button.repaint();
			} else if (e.getPropertyName().equals("SmallIcon")) {
				Icon icon = (Icon) e.getNewValue();
				button.setIcon(icon);
				button.invalidate();
				button.repaint();
			}
		}

		public void setTarget(JButton b) {
			button = b;
		}
	}
	
	
	public ToolBar(StatusListener listener) {
			this.listener = listener;
	}

	/**
	 * Created before the constructor body runs, and this one instance serves every button added.
	 */
	private MouseAdapter mouseListener = new ToolBarMouseHandler(this);
	StatusListener listener;

	public JButton add(Action a) {
		JButton button = new ToolBarButton(a);
		button.setHorizontalTextPosition(SwingConstants.CENTER);
		button.setVerticalTextPosition(SwingConstants.BOTTOM);
		// Copies the action's current enabled state; later changes arrive through the property
		// listener added below.
		button.setEnabled(a.isEnabled());
		button.addActionListener(a);
		this.add(button);
		a.addPropertyChangeListener(createActionChangeListener(button));
		button.addMouseListener(mouseListener);
		return button;
	}

	protected PropertyChangeListener createActionChangeListener(JButton b) {
		return (new ActionChangedListener(b));
	}
	
}
