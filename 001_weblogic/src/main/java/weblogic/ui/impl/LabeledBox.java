/*
 * Draws a chiseled frame around an inner panel and places up to six labels on its edges: three in
 * a top row and three in a bottom row, at left, center and right. The inherited interior is moved
 * to grid row 1, so the GridBagLayout rows are 0 for top labels, 1 for the interior and 2 for
 * bottom labels, in columns 0, 1 and 2. Each setter removes the old component of a slot, stores
 * the new one in the matching field and adds it through insertLabel. When painting, the frame is
 * drawn first, and then the area under each label is filled with the background color so the frame
 * line appears broken behind the text.
 */
package weblogic.ui.impl;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;

import weblogic.ui.Factory;
import weblogic.ui.FactoryNameMapException;
import weblogic.ui.FrameStyle;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.LabeledBoxDef;
import weblogic.ui.def.StringCmpDef;
import weblogic.utils.model.I18nStringDef;

public class LabeledBox extends BorderedPanel implements LabeledBoxDef {

    // definitions for the default look
    private final static int DEF_POINT_SIZE = 12;
    /**
     * Left and right padding in pixels around each label inside its grid cell; every label is
     * added with Insets(0, 8, 0, 8).
     */
    private final static int DEF_TEXT_INSET = 8;
    private final static Font DEF_FONT = new Font("Dialog", Font.BOLD, DEF_POINT_SIZE);

    // definitions for the positional values
    private final static int HORZ_BLANK_MARGIN = 2;
    /**
     * Zero vertical padding keeps each label row only as tall as its label; HORZ_BLANK_MARGIN
     * above widens the blanked strip by 2 pixels on each side of a label.
     */
    private final static int VERT_BLANK_MARGIN = 0;

    // the various labels that can appear in the "frame"
    private ComponentDef myTopLeft;
    private ComponentDef myTopCenter;
    private ComponentDef myTopRight;
    private ComponentDef myBottomLeft;
    private ComponentDef myBottomCenter;
    private ComponentDef myBottomRight;

    // the constructors..... then the rest of the methods

    public LabeledBox() {
        // The cast selects the String overload, since a bare null would be ambiguous among the
        // three one-argument constructors; a null heading leaves every slot empty.
        this((String)null);
    }
    public LabeledBox(String heading) {
        // without a heading no label is created
        StringCmpDef stringDef = null;

        if (heading != null) {
            try {
                // If the factory cannot map the name, the trace is printed and stringDef stays
                // null, so the box is built without a header instead of failing.
                stringDef = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef");
                stringDef.setText(heading);
            }
            catch (FactoryNameMapException e) {
                e.printStackTrace();
            }
        }
        init(stringDef);
    }   
    
    /**
     * Same as the String constructor, but the text comes from an I18nStringDef passed to the
     * matching setText overload.
     */
    public LabeledBox(I18nStringDef heading) {
        // without a heading no label is created
        StringCmpDef stringDef = null;

        if (heading != null) {
            try {
                stringDef = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef");
                stringDef.setText(heading);
            }
            catch (FactoryNameMapException e) {
                e.printStackTrace();
            }
        }
        init(stringDef);
    }   
    
    /**
     * The caller's component becomes the top-left header as given, and null leaves the top row
     * empty. Because init is private, a subclass that must wire the header has to do so after this
     * constructor returns.
     */
    public LabeledBox(ComponentDef header) {
        // the heading is provided by the caller
        init(header);
    }

    /**
     * Sets up the shared grid: the interior in row 1, the chiseled frame style, and the optional
     * header at column 0 of row 0. All other slots start out null.
     */
    private void init(ComponentDef header) {
        Component me = (Component)getInterior();
        GridBagLayout gbl = (GridBagLayout)super.getInternalLayout();
        // getConstraints returns a copy, so the changed copy must be written back with
        // setConstraints, or the interior would not move to row 1.
        GridBagConstraints gbc = gbl.getConstraints(me);

        gbc.gridx = 0;              // default to the center of the west edge
        gbc.gridy = 1;
        gbl.setConstraints(me, gbc);
        setFrameStyle(FrameStyle.ChiselIn);

        // A fresh object starts from the GridBagConstraints defaults; only insets are set here,
        // and insertLabel fills in the anchor, the cell and the weights.
        gbc = new GridBagConstraints();
        gbc.insets = new Insets(VERT_BLANK_MARGIN, DEF_TEXT_INSET, 
                                VERT_BLANK_MARGIN, DEF_TEXT_INSET);

        if (header != null) {
            this.myTopLeft = header;
            insertLabel(GridBagConstraints.WEST, 0, 0, gbc, this.myTopLeft);
        }
        this.myTopCenter = null;
        this.myTopRight = null;
        this.myBottomLeft = null;
        this.myBottomCenter = null;
        this.myBottomRight = null;

        setName("LabeledBox");
    }

    /**
     * Adds a label at cell (gridx, gridy) and returns it unchanged. It overwrites the anchor, the
     * grid position and both weights on every call, so one constraints object can be reused for
     * several labels, as setLabels does. GridBagLayout stores its own copy on add, so later
     * changes to gbc do not move labels that are already placed.
     */
    private ComponentDef insertLabel(int anchor, int gridx, int gridy, 
                                     GridBagConstraints gbc, ComponentDef label) {
        gbc.anchor = anchor;
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        if ((anchor == GridBagConstraints.WEST)
            || (anchor == GridBagConstraints.EAST)) {
            // allow the side labels to fill up the painted frame.
            gbc.weightx = 1.0;
        } else {
            gbc.weightx = 0.0;
        }
        // Zero vertical weight keeps the label rows from taking extra height.
        gbc.weighty = 0.0;
        super.add((Component)label, gbc);
        return label;
    }

    /**
     * Heights of the top and bottom label rows, 0 and 2, taken from the inherited rowHeight.
     */
    private int topFrameHeight() {
        return rowHeight(0);
    }
    private int bottomFrameHeight() {
        return rowHeight(2);
    }

    // the label setters and getters

    public void setHeader(String header) {
        // Null removes the current header, whatever its type, and leaves the slot empty.
        if (header == null) {
            if (this.myTopLeft != null) {
                super.remove((Component)this.myTopLeft);
                this.myTopLeft = null;
            }
            return;
        }
        // An existing text label is updated in place, so it keeps its position and constraints
        // without being removed and added again.
        if (this.myTopLeft instanceof StringCmpDef) {
            ((StringCmpDef)this.myTopLeft).setText(header);
            return;
        }
        // Any other header, such as a component the caller supplied, is replaced by a new text
        // label.
        if (this.myTopLeft != null)
            super.remove((Component)this.myTopLeft);
        // now, create and insert the new label
        try {
            this.myTopLeft = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef");
            GridBagConstraints gbc = new GridBagConstraints();

            gbc.insets = new Insets(VERT_BLANK_MARGIN, DEF_TEXT_INSET, 
                                    VERT_BLANK_MARGIN, DEF_TEXT_INSET);
            // The header always goes to column 0 of row 0, anchored west.
            insertLabel(GridBagConstraints.WEST, 0, 0, gbc, this.myTopLeft);
            ((StringCmpDef)this.myTopLeft).setText(header);
        }
        catch (FactoryNameMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same three cases as the String overload: null clears the slot, an existing text label gets
     * new text, and anything else is replaced by a new text label.
     */
    public void setHeader(I18nStringDef header) {
        if (header == null) {
            if (this.myTopLeft != null) {
                super.remove((Component)this.myTopLeft);
                this.myTopLeft = null;
            }
            return;
        }
        if (this.myTopLeft instanceof StringCmpDef) {
            ((StringCmpDef)this.myTopLeft).setText(header);
            return;
        }
        if (this.myTopLeft != null)
            super.remove((Component)this.myTopLeft);
        // now, create and insert the new label
        try {
            this.myTopLeft = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef");
            GridBagConstraints gbc = new GridBagConstraints();

            gbc.insets = new Insets(VERT_BLANK_MARGIN, DEF_TEXT_INSET, 
                                    VERT_BLANK_MARGIN, DEF_TEXT_INSET);
            insertLabel(GridBagConstraints.WEST, 0, 0, gbc, this.myTopLeft);
            ((StringCmpDef)this.myTopLeft).setText(header);
        }
        catch (FactoryNameMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs the caller's component without checking its type, and null just clears the slot.
     * Unlike the text overloads, this one removes an existing text label instead of reusing it.
     */
    public void setHeader(ComponentDef header) {
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.insets = new Insets(VERT_BLANK_MARGIN, DEF_TEXT_INSET, 
                                VERT_BLANK_MARGIN, DEF_TEXT_INSET);

        if (this.myTopLeft != null)
            super.remove((Component)this.myTopLeft);
        this.myTopLeft = header;
        if (this.myTopLeft != null)
            insertLabel(GridBagConstraints.WEST, 0, 0, gbc, this.myTopLeft);
    }

    /**
     * Each getter returns the component now in its slot, or null when the slot is empty;
     * LiveLabeledBox uses the bottom getters to hide and show footers.
     */
    public ComponentDef getTopLeftLabel() {
        return this.myTopLeft;
    }
    public ComponentDef getTopCenterLabel() {
        return this.myTopCenter;
    }
    public ComponentDef getTopRightLabel() {
        return this.myTopRight;
    }
    public ComponentDef getBottomLeftLabel() {
        return this.myBottomLeft;
    }
    public ComponentDef getBottomCenterLabel() {
        return this.myBottomCenter;
    }
    public ComponentDef getBottomRightLabel() {
        return this.myBottomRight;
    }

    /**
     * Builds a text label for each non-null string and then replaces all six slots through the
     * ComponentDef overload, so a null string clears that slot. Every label is created before any
     * slot changes, so a factory failure leaves the box as it was. The final call is virtual, so a
     * subclass override of the ComponentDef overload also runs.
     */
    public void setLabels(String topLeft, String topCenter, String topRight,
                          String bottomLeft, String bottomCenter, String bottomRight) {
        StringCmpDef topLeftCmp = null;
        StringCmpDef topCenterCmp = null;
        StringCmpDef topRightCmp = null;
        StringCmpDef bottomLeftCmp = null;
        StringCmpDef bottomCenterCmp = null;
        StringCmpDef bottomRightCmp = null;

        try {
            if (topLeft != null) {
                topLeftCmp = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef", "myTopLeft");
                topLeftCmp.setText(topLeft);
            }
            if (topCenter != null) {
                topCenterCmp = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef", "myTopCenter");
                topCenterCmp.setText(topCenter);
            }
            if (topRight != null) {
                topRightCmp = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef", "myTopRight");
                topRightCmp.setText(topRight);
            }
            if (bottomLeft != null) {
                bottomLeftCmp = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef", "myBottomLeft");
                bottomLeftCmp.setText(bottomLeft);
            }
            if (bottomCenter != null) {
                bottomCenterCmp = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef", "myBottomCenter");
                bottomCenterCmp.setText(bottomCenter);
            }
            if (bottomRight != null) {
                bottomRightCmp = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef", "myBottomRight");
                bottomRightCmp.setText(bottomRight);
            }
            setLabels(topLeftCmp, topCenterCmp, topRightCmp, bottomLeftCmp, bottomCenterCmp, bottomRightCmp);
        }
        catch (FactoryNameMapException e) {
            e.printStackTrace();
        }
    }  

    /**
     * Same all-or-nothing construction as the String overload, using I18nStringDef text.
     */
    public void setLabels(I18nStringDef topLeft, I18nStringDef topCenter, I18nStringDef topRight,
                          I18nStringDef bottomLeft, I18nStringDef bottomCenter, I18nStringDef bottomRight) {
        StringCmpDef topLeftCmp = null;
        StringCmpDef topCenterCmp = null;
        StringCmpDef topRightCmp = null;
        StringCmpDef bottomLeftCmp = null;
        StringCmpDef bottomCenterCmp = null;
        StringCmpDef bottomRightCmp = null;

        try {
            if (topLeft != null) {
                topLeftCmp = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef", "myTopLeft");
                topLeftCmp.setText(topLeft);
            }
            if (topCenter != null) {
                topCenterCmp = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef", "myTopCenter");
                topCenterCmp.setText(topCenter);
            }
            if (topRight != null) {
                topRightCmp = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef", "myTopRight");
                topRightCmp.setText(topRight);
            }
            if (bottomLeft != null) {
                bottomLeftCmp = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef", "myBottomLeft");
                bottomLeftCmp.setText(bottomLeft);
            }
            if (bottomCenter != null) {
                bottomCenterCmp = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef", "myBottomCenter");
                bottomCenterCmp.setText(bottomCenter);
            }
            if (bottomRight != null) {
                bottomRightCmp = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef", "myBottomRight");
                bottomRightCmp.setText(bottomRight);
            }
            setLabels(topLeftCmp, topCenterCmp, topRightCmp, bottomLeftCmp, bottomCenterCmp, bottomRightCmp);
        }
        catch (FactoryNameMapException e) {
            e.printStackTrace();
        }
    } 
    
    /**
     * Replaces every slot, including those given null, so passing null clears that position. The
     * top row is 0 and the bottom row is 2; the left column is 0 anchored west, the center column
     * is 1 and centered, and the right column is 2 anchored east. All six inserts share one
     * constraints object, which works because insertLabel resets every field it varies.
     */
    public void setLabels(ComponentDef topLeft, ComponentDef topCenter, ComponentDef topRight, 
                          ComponentDef bottomLeft, ComponentDef bottomCenter, ComponentDef bottomRight) {
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.insets = new Insets(VERT_BLANK_MARGIN, DEF_TEXT_INSET, 
                                VERT_BLANK_MARGIN, DEF_TEXT_INSET);

        // The old component is removed before its field is overwritten; otherwise it would stay in
        // the panel with no field referring to it and would never be blanked or removed again.
        if (this.myTopLeft != null)
            super.remove((Component)this.myTopLeft);
        this.myTopLeft = topLeft;
        if (this.myTopLeft != null)
            insertLabel(GridBagConstraints.WEST, 0, 0, gbc, this.myTopLeft);

        // ...TopCenter
        if (this.myTopCenter != null)
            super.remove((Component)this.myTopCenter);
        this.myTopCenter = topCenter;
        if (this.myTopCenter != null)
            insertLabel(GridBagConstraints.CENTER, 1, 0, gbc, this.myTopCenter);

        if (this.myTopRight != null)
            super.remove((Component)this.myTopRight);
        this.myTopRight = topRight;
        if (this.myTopRight != null)
            insertLabel(GridBagConstraints.EAST, 2, 0, gbc, this.myTopRight);

        if (this.myBottomLeft != null)
            super.remove((Component)this.myBottomLeft);
        this.myBottomLeft = bottomLeft;
        if (this.myBottomLeft != null)
            insertLabel(GridBagConstraints.WEST, 0, 2, gbc, this.myBottomLeft);

        if (this.myBottomCenter != null)
            super.remove((Component)this.myBottomCenter);
        this.myBottomCenter = bottomCenter;
        if (this.myBottomCenter != null)
            insertLabel(GridBagConstraints.CENTER, 1, 2, gbc, this.myBottomCenter);

        if (this.myBottomRight != null)
            super.remove((Component)this.myBottomRight);
        this.myBottomRight = bottomRight;
        if (this.myBottomRight != null)
            insertLabel(GridBagConstraints.EAST, 2, 2, gbc, this.myBottomRight);
    }

    /**
     * The top-left slot and the header are the same myTopLeft field, so this is the String header
     * setter under another name.
     */
    public void setTopLeftLabel(String topLeft) {
        // the topLeft is the header
        setHeader(topLeft);
    }
    
    /**
     * Same three cases as setHeader(String), applied to cell (1, 0) with a centered anchor.
     */
    public void setTopCenterLabel(String topCenter) {
        if (topCenter == null) {
            if (this.myTopCenter != null) {
                super.remove((Component)this.myTopCenter);
                this.myTopCenter = null;
            }
            return;
        }
        if (this.myTopCenter instanceof StringCmpDef) {
            ((StringCmpDef)this.myTopCenter).setText(topCenter);
            return;
        }
        if (this.myTopCenter != null)
            super.remove((Component)this.myTopCenter);
        // now, create and insert the new label
        try {
            this.myTopCenter = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef");
            GridBagConstraints gbc = new GridBagConstraints();

            gbc.insets = new Insets(VERT_BLANK_MARGIN, DEF_TEXT_INSET, 
                                    VERT_BLANK_MARGIN, DEF_TEXT_INSET);
            insertLabel(GridBagConstraints.CENTER, 1, 0, gbc, this.myTopCenter);
            ((StringCmpDef)this.myTopCenter).setText(topCenter);
        }
        catch (FactoryNameMapException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same three cases for the top-right cell (2, 0), anchored east.
     */
    public void setTopRightLabel(String topRight) {
        if (topRight == null) {
            if (this.myTopRight != null) {
                super.remove((Component)this.myTopRight);
                this.myTopRight = null;
            }
            return;
        }
        if (this.myTopRight instanceof StringCmpDef) {
            ((StringCmpDef)this.myTopRight).setText(topRight);
            return;
        }
        if (this.myTopRight != null)
            super.remove((Component)this.myTopRight);
        // now, create and insert the new label
        try {
            this.myTopRight = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef");
            GridBagConstraints gbc = new GridBagConstraints();

            gbc.insets = new Insets(VERT_BLANK_MARGIN, DEF_TEXT_INSET, 
                                    VERT_BLANK_MARGIN, DEF_TEXT_INSET);
            insertLabel(GridBagConstraints.EAST, 2, 0, gbc, this.myTopRight);
            ((StringCmpDef)this.myTopRight).setText(topRight);
        }
        catch (FactoryNameMapException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same three cases for the bottom-left cell (0, 2), anchored west.
     */
    public void setBottomLeftLabel(String bottomLeft) {
        if (bottomLeft == null) {
            if (this.myBottomLeft != null) {
                super.remove((Component)this.myBottomLeft);
                this.myBottomLeft = null;
            }
            return;
        }
        if (this.myBottomLeft instanceof StringCmpDef) {
            ((StringCmpDef)this.myBottomLeft).setText(bottomLeft);
            return;
        }
        if (this.myBottomLeft != null)
            super.remove((Component)this.myBottomLeft);
        // now, create and insert the new label
        try {
            this.myBottomLeft = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef");
            GridBagConstraints gbc = new GridBagConstraints();

            gbc.insets = new Insets(VERT_BLANK_MARGIN, DEF_TEXT_INSET, 
                                    VERT_BLANK_MARGIN, DEF_TEXT_INSET);
            insertLabel(GridBagConstraints.WEST, 0, 2, gbc, this.myBottomLeft);
            ((StringCmpDef)this.myBottomLeft).setText(bottomLeft);
        }
        catch (FactoryNameMapException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same three cases for the bottom-center cell (1, 2), centered.
     */
    public void setBottomCenterLabel(String bottomCenter) {
        if (bottomCenter == null) {
            if (this.myBottomCenter != null) {
                super.remove((Component)this.myBottomCenter);
                this.myBottomCenter = null;
            }
            return;
        }
        if (this.myBottomCenter instanceof StringCmpDef) {
            ((StringCmpDef)this.myBottomCenter).setText(bottomCenter);
            return;
        }
        if (this.myBottomCenter != null)
            super.remove((Component)this.myBottomCenter);
        // now, create and insert the new label
        try {
            this.myBottomCenter = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef");
            GridBagConstraints gbc = new GridBagConstraints();
            
            gbc.insets = new Insets(VERT_BLANK_MARGIN, DEF_TEXT_INSET, 
                                    VERT_BLANK_MARGIN, DEF_TEXT_INSET);
            insertLabel(GridBagConstraints.CENTER, 1, 2, gbc, this.myBottomCenter);
            ((StringCmpDef)this.myBottomCenter).setText(bottomCenter);
        }
        catch (FactoryNameMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same three cases for the bottom-right cell (2, 2), anchored east.
     */
    public void setBottomRightLabel(String bottomRight) {
        if (bottomRight == null) {
            if (this.myBottomRight != null) {
                super.remove((Component)this.myBottomRight);
                this.myBottomRight = null;
            }
            return;
        }
        if (this.myBottomRight instanceof StringCmpDef) {
            ((StringCmpDef)this.myBottomRight).setText(bottomRight);
            return;
        }
        if (this.myBottomRight != null)
            super.remove((Component)this.myBottomRight);
        // now, create and insert the new label
        try {
            this.myBottomRight = (StringCmpDef)Factory.getDefault().createObject("StringCmpDef");
            GridBagConstraints gbc = new GridBagConstraints();
            
            gbc.insets = new Insets(VERT_BLANK_MARGIN, DEF_TEXT_INSET, 
                                    VERT_BLANK_MARGIN, DEF_TEXT_INSET);
            insertLabel(GridBagConstraints.EAST, 2, 2, gbc, this.myBottomRight);
            ((StringCmpDef)this.myBottomRight).setText(bottomRight);
        }
        catch (FactoryNameMapException e) {
            e.printStackTrace();
        }
    }

    public void paintComponent(Graphics g) {
        // if any of the labels are present, blank out the region occupied by
        // that label. This punches holes in the frame behind the labels.
        super.paintComponent(g);
        // super.paintComponent must run first, because the fills below cover the frame it draws;
        // in the reverse order the frame would be painted over the blanked areas. The color set
        // here is used by all six fills.
        g.setColor(getBackground());
        this.blankBackground(this.myTopLeft, g);
        this.blankBackground(this.myTopCenter, g);
        this.blankBackground(this.myTopRight, g);
        this.blankBackground(this.myBottomLeft, g);
        this.blankBackground(this.myBottomCenter, g);
        this.blankBackground(this.myBottomRight, g);
    }

    /**
     * Fills the label's bounds, which are in this panel's coordinates because labels are direct
     * children, widened by HORZ_BLANK_MARGIN on both sides with no vertical margin. For a label at
     * (10, 0) sized 50 by 14, the fill is (8, 0, 54, 14). A null label draws nothing.
     */
    private void blankBackground(ComponentDef label, Graphics g) {
        // if there is a label to blank out, then blank out the
        // area occupied by the label with the current color
        if (label != null) {
            Point p = label.getLocation();
            Dimension d = label.getSize();
            g.fillRect((p.x - LabeledBox.HORZ_BLANK_MARGIN), p.y, 
                       (d.width + (2 * LabeledBox.HORZ_BLANK_MARGIN)), d.height);
        }
    }

}
