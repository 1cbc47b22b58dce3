package weblogic.ui.impl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

import weblogic.ui.FrameStyle;
import weblogic.ui.def.BorderedPanelDef;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ContainerDef;
import weblogic.ui.jfc.JfcPanel;
import weblogic.ui.layout.WLGridBagLayout;

/**
 *  The implementation of BorderedPanelDef.
 *  To add a child container to the BorderedPanel client code should get the 
 *  internal container using BorderedPanel.getInterior() and add 
 *  children to that.
 *  The internal container of the BorderedPanel will occupy the BorderedPanel
 *  space inside the border.
 */
public class BorderedPanel extends JfcPanel implements BorderedPanelDef {
    private static final boolean debug = false;

    private static final boolean debugValidate = false;

    private static final int myDefFrameBreadth = 2;

    private static final FrameStyle myDefFrameStyle = FrameStyle.BevelIn;

    private static final String myInteriorName = "interior".intern();

    private int myBorderWidth = myDefFrameBreadth;

    private FrameStyle myBorderStyle = myDefFrameStyle;

    private ContainerDef myInterior;

    /**
     * The interior is the only direct child. Its insets equal the border width, so the border is
     * the gap around it.
     */
    public BorderedPanel() {
        super.setLayout(new WLGridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(myBorderWidth, myBorderWidth, myBorderWidth, 
                                myBorderWidth);
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.gridwidth = 10;

        myInterior = new JfcPanel();
        myInterior.setNameAndIntern(myInteriorName);
        super.add((Component)myInterior, gbc);
    }

    /**
     * The constraints are read before the old interior is removed, while the layout still holds
     * them. The replacement therefore keeps the current insets.
     */
    protected void setInterior(ContainerDef newInterior) {
        newInterior.setNameAndIntern(myInteriorName);
        GridBagConstraints gbc = 
            ((WLGridBagLayout)getInternalLayout()).getConstraints((Component)myInterior);
        super.remove(myInterior);
        myInterior = newInterior;
        super.add((Component)myInterior, gbc);
    }

    protected LayoutManager getInternalLayout() {
        return super.getLayout();
    }

    /**
     *  @return the ContainerDef inside the border.
     */
    public ContainerDef getInterior() { return myInterior; }

    /**
     * The result goes negative when the panel is smaller than twice the border.
     */
    public Dimension getInteriorSize() {
        Dimension dimension = getSize();
        int w = dimension.width - 2*myBorderWidth;
        int h = dimension.height - 2*myBorderWidth;
        return new Dimension(w, h);
    }

    /**
     *  @return the breadth of the border.
     */
    public int getFrameBreadth() { return myBorderWidth; }

    /**
     *  Set the breadth of the border.
     */
    public void setFrameBreadth(int breadth) { 
        // Negative breadths are ignored. Zero is accepted and turns off border painting.
        if (breadth >= 0) {
            GridBagLayout gbl = (WLGridBagLayout)super.getLayout();
            // GridBagLayout returns a copy of the constraints, so the new insets take effect only
            // through setConstraints.
            GridBagConstraints gbc = gbl.getConstraints((Component)myInterior);
            gbc.insets = new Insets(breadth, breadth, breadth, 
                                    breadth);
            gbl.setConstraints((Component)myInterior, gbc);
            myBorderWidth = breadth;
            // This only marks the layout stale. The new insets apply at the next validate, and no
            // repaint is requested here.
            invalidate();
        }
    }

    /**
     *  @return the frame style.
     */
    public FrameStyle getFrameStyle() { return myBorderStyle; }

    /**
     *  Set the FrameStyle of this border
     */
    public void setFrameStyle(FrameStyle myBorderStyle) { 
        // No repaint is requested, so the new style shows at the next paint.
        this.myBorderStyle = myBorderStyle;
    }

    /**
     *  Paint the border which may have multiple segments depending on the 
     *  up/down connect and visible attributes.
     *  @param g  The Graphics object to draw to
     */
    public void paintComponent(Graphics g) {
        if (myBorderWidth > 0) {                     // if there's a border
            Dimension size = getSize();
            
            // paint the border with the current background color
            g.setColor(getBackground());
            
            // shorten the frame up or down if up or down is not connected
            GridBagConstraints gbc = 
                ((WLGridBagLayout)super.getLayout()).getConstraints((Component)myInterior);
            // The frame is pulled in by half of whatever the neighbouring rows exceed the border
            // width. Example: a previous row 10 high with border 2 starts the frame at y 4. An
            // empty row gives (0-2)/2 = -1, which is clamped to 0.
            int uh = rowHeight(gbc.gridy - 1);  // find the prevous row height
            int dh = rowHeight(gbc.gridy + 1);  // find the next row height
            int offset = (uh - myBorderWidth)/2; // amount of unused part above
            int uco = (offset < 0 ? 0 : offset); // make sure it's not negative
            int lco = (dh - myBorderWidth)/2; // amount unused part below
            offset = (lco < 0 ? 0 : lco);        // make sure it's not negative
            int uly = uco;                 // upper left corner y-coordinate
            
            int height = size.height - uly - offset;
            boolean upRight = true;
            boolean upLeft = true;
            boolean downLeft = true;
            boolean downRight = true;
            // When collapsed, only downRight stays set.
            if (! isExpanded()) {
                upRight = false;
                upLeft = false;
                downLeft = false;
            }
            Painter.paintFrame(g, 
                               myBorderWidth, myBorderStyle,
                               0, uly, size.width, height,
                               null, null,
                               false, downRight, downLeft, upLeft,
                               upRight);
        }
    }

    /**
     *  Find the height of the tallest ComponentDef in a row
     *  @param row  The row number to search for the tallest component
     *  @return The height of the tallest component in the row, if there is none
     *          then 0 is returned
     */
    protected int rowHeight(int row) {
        int height = 0;

        GridBagLayout gbl = (WLGridBagLayout)super.getLayout();
        GridBagConstraints gbc;
        ComponentDef comp;
        int cnt = super.getComponentCount();

        for(int idx=0; idx < cnt; idx++) {
            // Every child must be a ComponentDef, or the cast throws.
            comp = (ComponentDef)getChildByIndex(idx);
            gbc = gbl.getConstraints((Component)comp);
            if (gbc.gridy == row) {
                int cmpHeight = (comp.getSize()).height;
                if (cmpHeight > height) {
                    height = cmpHeight;
                }
            }
        }
        return height;
    }

    /**
     * Children always go to the interior, so they sit inside the border.
     */
    public synchronized void add(ComponentDef comp, Object constraints) {
        myInterior.add(comp, constraints);
    }

    public boolean isExpanded() {
        return myInterior.isVisible();
    }

    /**
     * Visibility changes only on a real change. Validation always runs from the root so that sizes
     * up the whole tree are recomputed.
     */
    public void setExpanded(boolean flag) {
        if (flag && ! myInterior.isVisible() ||
            ! flag && myInterior.isVisible()) {
            myInterior.setVisible(flag);
        }
        // validate the top-level container
        Container p = this;
        while (p.getParent() != null) {
            p = p.getParent();
        }
        p.validate();
    }
}
