package weblogic.ejb.ui.common;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JSplitPane;

/**
 * A split pane whose divider position can be read as a fraction of its
 * extent, so that it can be saved and restored whatever the window size.
 */
public class SplitPane extends JSplitPane {

	public SplitPane(int orientation, Component first, Component second) {
		super(orientation, first, second);
	}

	public double getRelativeDividerLocation() {
		int extent = (getOrientation() == HORIZONTAL_SPLIT ? getWidth() : getHeight()) - getDividerSize();
		return extent <= 0 ? 0.5 : (double) getDividerLocation() / extent;
	}

	public String getRelativeDividerLocationAsString() {
		return String.valueOf(getRelativeDividerLocation());
	}

	/**
	 * Sets the divider to the given fraction once the pane has been given a size; before that,
	 * JSplitPane would ignore it.
	 */
	public void setDividerLocationWhenSized(final double proportion) {
		addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				removeComponentListener(this);
				setDividerLocation(proportion);
			}
		});
	}
}
