package weblogic.ejb.ui.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.JTree;
import javax.swing.border.LineBorder;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

import weblogic.gui.MultiLineToolTip;

/**
 * An assembly of components that can display a tree node.
 *
 */

public class BasicTreeNodeRenderer extends JPanel implements TreeCellRenderer {



	/**
	 * The label goes in first, at the leftmost cell, so components added later through
	 * add(Component) line up to its right.
	 */
	public BasicTreeNodeRenderer() {
		GridBagLayout gbl = new GridBagLayout();
		constraint = new GridBagConstraints();
		constraint.anchor = GridBagConstraints.WEST;
		constraint.insets = new Insets(1,1,1,1);
		setLayout(gbl);
		add(label, constraint);
		selectedBorder = new LineBorder(label.getBorderSelectionColor(),1);
	}


	// Components.

	protected DefaultTreeCellRenderer label = new DefaultTreeCellRenderer();

	private LineBorder 				selectedBorder;
	private GridBagConstraints 		constraint;


	// Methods.


	/**
	 * Add a component to this panel using default constraints.
	 *
	 */

	public Component add(Component component) {
		// Each added component takes the next free column, e.g. with only the label present the
		// count is 1, so the new component lands at gridx 1. Sharing one constraints object is
		// fine because GridBagLayout keeps a copy per component.
		constraint.gridx = getComponentCount();
		add(component, constraint);
		return component;
	}


	// TreeCellRenderer

	/**
	 * Set up and return a component that can be used to display a tree node.
	 * The value may be, but is not necessarily, a BasicTreeNode.
	 * <p>
	 * The following properties are rendered, if the value is a BasicTreeNode.
	 * <ul>
	 * <li>Color (Foreground)</li>
	 * <li>ImageIcon (setIcon)</li>
	 * <li>String (setToolTipText)</li>
	 * </ul>
	 *
	 */

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		setBackground(tree.getBackground());
		// The label does its default rendering first; the node overrides below must come after it
		// or they would be replaced.
		label.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		if (value instanceof BasicTreeNode) {
			BasicTreeNode node = (BasicTreeNode)value;
			Color color = node.getForeground();
			// A null colour keeps the foreground the label chose for the selected or unselected
			// state.
			if (color != null) label.setForeground(color);
			label.setIcon(node.getImageIcon());
			label.setToolTipText(node.getTip());
		}
		// The panel itself is returned, so one instance is reused for every row and holds whatever
		// the last call set.
		return this;
	}

	/**
	 * Set the enabled state of this renderer's label.
	 * Note, subclass can also set the enabled state for added components.
	 *
	 */

	public void setEnabled(boolean enabled) {
		// Only the label is changed; the panel's own enabled state stays as it was.
		label.setEnabled(enabled);
	}

	/**
	 * The text comes from the label as set by the last render call for the row under the mouse.
	 */
	public String getToolTipText(MouseEvent evt) {
		return label.getToolTipText();
	}

	public JToolTip createToolTip() {
		JToolTip tip = new MultiLineToolTip();
		tip.setComponent(this);
		return tip;
	}
}
