package weblogic.ejb.ui.common;

import java.awt.Component;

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
}
