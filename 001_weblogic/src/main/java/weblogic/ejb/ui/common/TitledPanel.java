package weblogic.ejb.ui.common;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.border.TitledBorder;

import weblogic.gui.MultiLineToolTip;

/**
 * A panel that holds one component in a BorderLayout, with an optional titled border and a
 * multi-line tool tip.
 */
public class TitledPanel extends JPanel implements Cleanable {


	// Debug flag

	private static final boolean debug =
		Boolean.getBoolean("TitledPanel.debug");


	// Fields


	/**
	 * The wrapped component
	 */
	private JComponent component;


	// Constructors


	/**
	 * Create a panel without a title or border.
	 */
	public TitledPanel() {
		this((String)null);
	}


	/**
	 * Create a titled panel.
	 */
	public TitledPanel(String title) {
		this(title,(JComponent)null);
	}


	/**
	 * Create a titled panel.
	 */
	public TitledPanel(JComponent component) {
		this(null,component);
	}


	/**
	 * Create a titled panel.
	 */
	public TitledPanel(String title, JComponent component) {
		super(new BorderLayout());
		if (component != null) {
			setComponent(component);
		}
		// A null title leaves the panel without a border.
		setTitle(title);
	}


	/**
 	 * Set the containing component.
	 */
	public void setComponent(JComponent component, String where) {
		this.component = component;
		add(component, where);
	}


	/**
 	 * Set the containing component. By default, the component is
	 * placed in the center of the panel.
	 */
	public void setComponent(JComponent component) {
		setComponent(component, BorderLayout.CENTER);
	}


	/**
	 * Return the containing component: e.g., a wrapped TextArea.
	 */
	public JComponent getComponent() {
		return this.component;
	}

	
	/**
	 * Set the title of the panel. Allow for null titles.
	 */
	public void setTitle(String title) {
		setBorder(title != null ? new TitledBorder(title) : null);
	}


	/**
	 * Get the preferred size of the panel. This implementation
	 * makes sure the infered size is not smaller than that of
	 * the contained component.
	 */
	public Dimension getPreferredSize() {

		// The cast requires any border on this panel to be a TitledBorder or null. Any other
		// border type throws ClassCastException.
		TitledBorder border = (TitledBorder)getBorder();
		Dimension d = super.getPreferredSize();

		if (component != null) {

			Dimension d2 = component.getPreferredSize();

			d.width = Math.max(d.width,d2.width);
			d.height = Math.max(d.height,d2.height);

			if (border != null) {
				// The width is widened so the title fits. For example, a minimum width of 80 plus
				// a left inset of 2 gives at least 82.
				Insets i = border.getBorderInsets(component);
				Dimension d3 = border.getMinimumSize(component);
				int w = d3.width + i.left;
				d.width = Math.max(d.width,w);
			}
		}

		return d;
	}


	/**
	 * Set the tool tip. Note that the implementation makes sure
	 * the contained component has the same tool tip.
	 */
	public void setToolTipText(String text) {
		super.setToolTipText(text);
		// Give the contained component the same tool tip
		if (this.component != null) {
			this.component.setToolTipText(text);
		}
	}


	/**
	 * Override the tool tip creator. This implementation ensures
	 * the tool tip can display multiple lines.
	 */
	public JToolTip createToolTip() {

		MultiLineToolTip m = new MultiLineToolTip();
		m.setComponent(this);

		return m;
	}


	/**
	 * Clean the objects maintained by this class and its
	 * defined components.
	 */
	public void cleanup() {
		if (debug) {
			System.out.println("TitledPanel.debug");
		}
		removeAll();
		setLayout(null);
		setBorder(null);
		// This runs while component is still set, so the contained component's tool tip is cleared
		// as well.
		setToolTipText(null);
		// Clean up and release the contained component
		if (component != null) {
			// Only Cleanable components get cleanup. Others are just released.
			if (component instanceof Cleanable) {
				((Cleanable)component).cleanup();
			}
			component = null;
		}
	}


	public void setEnabled(boolean enable) {

		super.setEnabled(enable);

		Util.setPanelEnabled(this,enable);
	}
}
