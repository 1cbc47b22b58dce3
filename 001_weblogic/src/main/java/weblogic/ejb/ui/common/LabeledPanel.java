package weblogic.ejb.ui.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import weblogic.gui.MultiLineToolTip;

/**
 * LabeledPanel is a panel with a SIMPLIFIED laying out of
 *  a JLabel along the top
 *  and some other component along the middle, with a
 *  border sitting between.  The label physically lies
 *  along the border.
 *
 * The panel uses its own layout, which manages only the
 *  label and the component.
 */
public class LabeledPanel 
extends JPanel
implements Cleanable {

  /**
   * Set from the system property "LabledPanel.debug".
   */
  private static final boolean debug = Boolean.getBoolean("LabledPanel.debug");

  protected JLabel label;
  protected JComponent component;

  // Border painted around the component; the label sits on its top edge.

  private Border border = new EtchedBorder();

  /**
   * Recomputed on every layout. paintBorder uses the bounds from the last layout.
   */
  private Rectangle borderRect = new Rectangle();

  /**
   * Reused by each layout pass for the label's location.
   */
  private Point cbLoc = new Point();

  // The border-size and insets for this component are computed
  //  by our own logic rather than by the superclass JPanel.

  // This is the size of the insets around the patterned edge.
  static final private int X_EDGE_SPACING = 3; // Left + right.
  static final private int TOP_EDGE_SPACING = 2;
  static final private int BOTTOM_EDGE_SPACING = 4;

  /**
   * The label sits this far right of the body's left edge. Minimum and preferred widths reserve
   * three times this value beside the label.
   */
  static final private int LABEL_INSET_X = 5; 

  // Child slots of the label and the component.
  static final private int LABEL_INDEX = 0;
  /**
   * The label must be child 0 and the component child 1. The setters remove and add by these
   * indexes.
   */
  static final private int COMPONENT_INDEX = 1;

  // ************************************************************************
  // Ctor
  // ************************************************************************

  /**
   * If non-null arguments are used, they should have been instantiated, with
   * tool-tip text or anything else required.
   */
  public LabeledPanel(JLabel label, JComponent component) {
    super();
    // The custom layout is installed before any child is added.
    super.setLayout(new Layout());
    if (label != null)
      setLabel(label);
    if (component != null)
      setComponent(component);
  }

  public LabeledPanel(String name, JComponent component) {
    this (new JLabel(name), component);
  }

  public LabeledPanel(String name) {
    this (name, null);
  }

  public LabeledPanel(JComponent component) {
    this ((JLabel)null, component);
  }

  // ************************************************************************
  // Public Methods
  // ************************************************************************

  // Label:

  public void setLabel(JLabel label) {
    // A replaced label is removed from slot 0 before the new one takes it.
    if (this.label != null)
      remove(LABEL_INDEX);

    // The label is opaque so that it hides the border line behind it.

    label.setOpaque(true);

    this.label = label;
    this.add(label, LABEL_INDEX);

    // Links the label to the component, in whichever order the two are set.
    if (component != null)
      label.setLabelFor(component);

  }

  public void setLabel(String name) {
    setLabel(new JLabel(name));
  }

  public JLabel getLabel() {
    return label;
  }


  /**
   * Requires a label to be set.
   */
  public void setLabelForeground(Color c) {

    label.setForeground(c);
    label.repaint();
  }

  // Component:
  public void setComponent(JComponent component) {
    if (this.component != null)
      remove(this.component);

    this.component = component;
    add(component, label != null ? COMPONENT_INDEX : LABEL_INDEX);

    if (label != null)
      label.setLabelFor(component);
  }
  public JComponent getComponent() {
    return component;
  }

  // Border:

  public Insets getInsets() {
    // The insets are the border's insets with the top replaced by the label height.
    return getBorderInsets();
  }

  public void paintBorder(Graphics g) {
    border.paintBorder(this, g, borderRect.x, borderRect.y, 
		       borderRect.width, borderRect.height);
  }

  /**
   * Requires a label. EtchedBorder reports 2 on each side, so with a label 16 high this gives top
   * 16, left 2, bottom 2, right 2.
   */
  public Insets getBorderInsets() {
    Insets insets = border.getBorderInsets(this);
    insets.top = label.getPreferredSize().height;
    return insets;
  }

  // The border is painted by paintBorder, not by a Swing border.
  public Border getBorder() {
    // Reports no Swing border. paintBorder draws the etched border itself, using the rectangle
    // from the last layout.
    return null;
  }

  // ToolTipText:

  public void setToolTipText(String toolTipText) {

    // The component shares the panel's tool-tip text.

    super.setToolTipText(toolTipText);
    // Forwarded when a component is set. This override is why cleanup must clear the tip before the
    // component is nulled.
    if (component != null)
      component.setToolTipText(toolTipText);
  }

  public JToolTip createToolTip() {
    JToolTip tip = new MultiLineToolTip();
    tip.setComponent(this);
    return tip;
  }

  /**
   * Overridden to ensure that the children go likewise.
   */
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

    // The children follow the panel's enabled state.
    Util.setPanelEnabled(this, enabled);
  }
  // ************************************************************************
  // Interface Cleanable
  // ************************************************************************

  public void cleanup() {
    // Runs before the label is nulled; with debug on, the label must exist.
    if (debug)
      System.out.println("LabeledPanel.cleanup: " + label.getText());

    removeAll();
    super.setLayout(null);
    super.setBorder(null);
    // Must stay before the component is nulled, because the override forwards the text to the
    // component.
    this.setToolTipText(null);

    if (label != null)
      label.setLabelFor(null);
    label = null;
    component = null;

    border = null;
    borderRect = null;
    cbLoc = null;
  }

  /**
   * Lays out only slots 0 and 1. Both the label and the component must be set before layout or
   * sizing.
   */
  class Layout implements LayoutManager {

    /**
     * Support method for layout manager.
     * @param name The constraints associated with the component.
     * @param comp The component corresponding to the constraints of interest.
     */
    public void addLayoutComponent(String name, Component comp) {
      // We ignore the add ops.  This layout just manages the
      //  0th and 1st slots in our Panel.
    }

    /**
     * Support method for layout manager.
     * @param comp The component corresponding to the constraints of interest.
     */

    public void removeLayoutComponent(Component comp) {
      // We ignore removeLayoutComponent op.  This layout just
      // manages the 0th and 1st slots in our Panel.
    }

    /**
     * Support method for layout manager.
     */
    public Dimension preferredLayoutSize(Container par) {
      Insets insets = LabeledPanel.this.getBorderInsets();

      // Default is based on other components:
      Dimension dim = LabeledPanel.this.component.getPreferredSize();

      // With a component of 100x50 and insets 16/2/2/2: width 100+2+2+6=110, height
      // 50+16+2+2+4=74.
      dim.width += insets.left + insets.right + 2 * X_EDGE_SPACING;
      dim.height += insets.top + insets.bottom + 
        TOP_EDGE_SPACING + BOTTOM_EDGE_SPACING;

      // Make room for the label as well.
      Dimension labDim = LabeledPanel.this.label.getPreferredSize();

      // A label 60 wide needs 15+60+4=79, so the width stays 110.
      dim.width = Math.max(dim.width, 
			   LABEL_INSET_X * 3 + labDim.width + insets.left
			   + insets.right);
      return dim;
    }

    /**
     * Same arithmetic as preferredLayoutSize, using minimum sizes.
     */
    public Dimension minimumLayoutSize(Container par) {
      Insets insets = LabeledPanel.this.getBorderInsets();

      // Default is based on other components:
      Dimension dim = LabeledPanel.this.component.getMinimumSize();

      dim.width += insets.left + insets.right + 2 * X_EDGE_SPACING;
      dim.height += insets.top + insets.bottom 
        + TOP_EDGE_SPACING + BOTTOM_EDGE_SPACING;

      // Make room for the label as well.
      Dimension labDim = LabeledPanel.this.label.getMinimumSize();

      dim.width = Math.max(dim.width, 
			   LABEL_INSET_X * 3 + labDim.width + insets.left
			   + insets.right);
      return dim;
    }

    /**
     * Support method for layout manager.
     * @param par The parent container.
     */
    public void layoutContainer(Container par) {

      // ParSize is the exterior size of the container.

      Dimension parSize = par.getSize();
      int clientWidth = parSize.width;
      int clientHeight = parSize.height;

      Insets insets = LabeledPanel.this.getBorderInsets();
      Dimension labDim = LabeledPanel.this.label.getPreferredSize();

      // In the 110x74 example this gives (5, 18, 100, 50). The border is drawn from y=8 (half of a
      // 16-high label) down to the bottom, so the line runs through the label's middle.
      Rectangle r = new Rectangle(insets.left + X_EDGE_SPACING,
				  insets.top + TOP_EDGE_SPACING,
				  clientWidth - insets.left - insets.right 
				  - 2*X_EDGE_SPACING,
				  clientHeight - insets.top - insets.bottom 
				  - (TOP_EDGE_SPACING + BOTTOM_EDGE_SPACING));


      //
      // CONTRACT:  Assume that the the label and the component was previously
      // set, using setLabel/setComponent (at construction time, or by later
      // calls).
      //

      //
      // Layout the label at an inset from the left of the body region,
      // at the very top of the panel.
      //
      cbLoc.x = r.x + LABEL_INSET_X;
      // The label is at the very top, and the opaque label hides the border line behind it. In the
      // example, x = 5+5 = 10.
      cbLoc.y = 0;
      LabeledPanel.this.label.setBounds(cbLoc.x, cbLoc.y, labDim.width, 
				        labDim.height);

      //
      // Layout the component to occupy the whole interior of the border.
      //

      LabeledPanel.this.component.setBounds(r);

      //
      // Locate the border. Let half of the label's height be above the
      //  line and the other half below.
      //

      LabeledPanel.this.borderRect.setBounds(0, labDim.height/2, clientWidth, 
					     clientHeight - labDim.height/2);
    }
  }
}
