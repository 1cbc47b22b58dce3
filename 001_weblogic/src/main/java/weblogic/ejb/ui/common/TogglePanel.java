/*
 * A titled-border panel whose title is a check box: an etched border is drawn around one wrapped
 * component, with the box laid over the border's top edge. Toggling the box enables or disables
 * that component. The inner Layout places both children and records borderRect, which paintBorder
 * then uses, so the border drawn follows the latest layout pass.
 */
package weblogic.ejb.ui.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class TogglePanel extends JPanel implements ActionListener {
	
	private Border border = new EtchedBorder();
	private JCheckBox checkBox;
	private JComponent component;
	
	/**
	 * Filled in by Layout.layoutContainer and read by paintBorder; until the first layout it is
	 * all zeros.
	 */
	private Rectangle borderRect = new Rectangle();
	private Point cbLoc = new Point();
	
	private static final int EDGE_SPACING = 3;
	private static final int CHECKBOX_INSET_X = 5;

	public TogglePanel(JCheckBox checkBox, JComponent component) {
		setLayout(new Layout());

		this.checkBox = checkBox;
		add(checkBox);

		this.component = component;
		add(component);
		
		// Opaque so the box paints its own background over the border line running through its
		// middle, since Swing paints children after the border.
		this.checkBox.setOpaque(true);
		this.checkBox.addActionListener(this);

		// Gives the component an initial enabled state that matches the box's initial selection.
		if (component instanceof JPanel)
			Util.setPanelEnabled((JPanel) component, isControlSelected()); 
		else
			component.setEnabled(isControlSelected());
	}
	
	public TogglePanel(String title, boolean selected, JComponent component) {
		this(new JCheckBox(title, selected), component);
	}

	public Insets getInsets() {
		return this.getBorderInsets();
	}

	public void paintBorder(Graphics g) {
		border.paintBorder(this, g, borderRect.x, borderRect.y,
			borderRect.width, borderRect.height);
	}

	/**
	 * Keeps the etched border's left, right and bottom insets but replaces the top with the check
	 * box's preferred height, so the content starts below the box; a 20-pixel box gives a top
	 * inset of 20.
	 */
	public Insets getBorderInsets() {
		Insets insets = border.getBorderInsets(this);

		insets.top = checkBox.getPreferredSize().height;

		return insets;
	}

	public Border getBorder() {
		return null;
	} 

	public void addActionListener(ActionListener l) {
		checkBox.addActionListener(l);
	}

	public void removeActionListener(ActionListener l) {
		checkBox.removeActionListener(l);
	}

	public boolean isControlSelected() {
		return checkBox.getModel().isSelected();
	}

	public void selectControl(boolean selected) {
		checkBox.getModel().setSelected(selected);
	}

	public boolean isControlEnabled() {
		return checkBox.isEnabled();
	}
	
	public void enableControl(boolean enabled) {
		checkBox.setEnabled(enabled);
	}
	
	public void actionPerformed(ActionEvent e) {
		if (component instanceof JPanel)
			Util.setPanelEnabled((JPanel) component, isControlSelected());
		else {
			component.setEnabled(isControlSelected());
			component.repaint();
		}
	}
	
	class Layout implements LayoutManager {
		
		public void addLayoutComponent(String name, Component comp) {
		}

		public void removeLayoutComponent(Component comp) {
		}

		/**
		 * Adds the insets and EDGE_SPACING on each side, then widens if needed so the box fits; an
		 * 80-wide box with side insets of 2 needs at least 80 + 15 + 4 = 99.
		 */
		public Dimension preferredLayoutSize(Container parent) {
			Insets insets = parent.getInsets();
			Dimension size = component.getPreferredSize();

			size.width += insets.left + insets.right + (2*EDGE_SPACING);
			size.height += insets.top + insets.bottom + (2*EDGE_SPACING);
			
			Dimension d = checkBox.getPreferredSize();
			size.width = Math.max(size.width, d.width + (CHECKBOX_INSET_X * 3) + insets.left + insets.right);

			return size;
		}

		public Dimension minimumLayoutSize(Container parent) {
			Insets insets = parent.getInsets();
			Dimension size = component.getMinimumSize();

			size.width += insets.left + insets.right + (2*EDGE_SPACING);
			size.height += insets.top + insets.bottom + (2*EDGE_SPACING);
			
			Dimension d = checkBox.getMinimumSize();
			size.width = Math.max(size.width, d.width + (CHECKBOX_INSET_X * 3) + insets.left + insets.right);

			return size;
		}

		public void layoutContainer(Container parent) {
			Dimension size = parent.getSize();
			int width = size.width;
			int height = size.height;

			Insets insets = parent.getInsets();

			Dimension sizeCB = checkBox.getPreferredSize();

			Rectangle contentRect = new Rectangle(
				insets.left + EDGE_SPACING,
				insets.top,
				width - insets.left - insets.right - (2*EDGE_SPACING),
				height - insets.top - insets.bottom - (EDGE_SPACING));

			// The box sits at the very top, indented CHECKBOX_INSET_X past the content's left
			// edge.
			cbLoc.x = contentRect.x + CHECKBOX_INSET_X;
			cbLoc.y = 0;

			checkBox.setBounds(cbLoc.x, cbLoc.y, sizeCB.width, sizeCB.height);
			component.setBounds(contentRect);
			
			// The border starts half the box height down, so its top line passes through the box's
			// middle; a 20-pixel box puts it at y = 10.
			borderRect.setBounds(0, sizeCB.height / 2, width, height - (sizeCB.height / 2));
		}
	}
}
