/*
 * Draws a bar-style strip chart where each stored sample becomes a vertical line from the zero row
 * to the sample's row, one pixel column per sample, with index 0 at the right edge and higher
 * indexes further left. setTraceValue stores a sample, widens the vertical span if needed and
 * repaints. paintComponent fills the background, draws the trace and then the border. The sample
 * store and the pixel cache are both sized to the width and are rebuilt by setSize.
 */
package weblogic.ui.impl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import weblogic.admin.AdminColors;
import weblogic.ui.jfc.JfcPanel;

class BareStripChart extends JfcPanel {

    private static final boolean debug = false;

    private TraceArray myValues;
    private Color myTraceColor;
    private Color myAxisColor;
    private int[] myYPoints;
    private Dimension myPrefDim;
    /**
     * A span whose min equals its max, such as the constructor's 0..0, makes the next
     * setTraceValue choose a span from that sample.
     */
    private double myMinUserUnits;
    private double myMaxUserUnits;
    private int myFrameWidth;

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    public Dimension getPreferredSize() {
        return myPrefDim;
    }

    public double getMinimum() { return myMinUserUnits; }
    public double getMaximum() { return myMaxUserUnits; }

    /**
     * Returns pixel rows cached by the last paint; an index stays 0 until a paint has reached it.
     */
    public int getYPoint(int index) { return myYPoints[index];  }
    public double getValueAt(int index) { return myValues.getValueAt(index); }

    public void setPreferredSize(Dimension dim) {
        myPrefDim = dim;
    }

    public BareStripChart(int w, int h) {
        setSize(w, h);
        myPrefDim = new Dimension(w, h);
        myTraceColor = AdminColors.adminColors[0];
        myAxisColor = Color.black;
        myMinUserUnits = 0.0;
        myMaxUserUnits = 0.0;
        myFrameWidth = 1;
    }

    /**
     * The constructor calls this too, and each call replaces the sample store and the pixel cache,
     * so earlier samples are dropped on resize.
     */
    public void setSize(int w, int h) {
        super.setSize(w, h);
        myPrefDim = new Dimension(w, h);
        myValues = new TraceArray(w);
        myYPoints = new int[w];
    }

    public void setSpan(double min, double max) {
        myMinUserUnits = min;
        myMaxUserUnits = max;
    }

    public void setTraceColor(Color color) { myTraceColor = color; }

    public void setAxisColor(Color color) { myAxisColor = color; }

    public void setTraceValue(double value) {
        getTrace().setValue(value);
        // Example: with a span of 5..5, the value 3 gives 0..6 and the value -3 gives -6..3, while
        // a span of 0..0 becomes 0..1 whatever the value.
        if (myMinUserUnits == myMaxUserUnits) {
            if (myMinUserUnits == 0.0) {
                myMaxUserUnits = 1.0;
            } else if (value > 0.0) {
                myMinUserUnits = 0.0;
                myMaxUserUnits = value*2.0;
            } else {
                myMinUserUnits = value*2.0;
                myMaxUserUnits = -value;
            }
        } else if (value > myMaxUserUnits) {
            myMaxUserUnits = value + Math.abs(value)*0.5;
        } else if (value < myMinUserUnits) {
            myMinUserUnits = value - Math.abs(value)*0.5;
        }
        if (isShowing()) {
            repaint();
        }
    }

    public void clearTrace() { 
        if (myValues != null) {
            myValues.clear(); 
        }
    }

    public double getTraceValueAt(int idx) {
        if (myValues != null) {
            return myValues.getValueAt(idx);
        }
        return 0.0;
    }

    /**
     * Falls back to a one-slot array that is not kept, so values written through it are lost.
     */
    public TraceArray getTrace() { 
        if (myValues != null) {
            return myValues;
        }
        return new TraceArray(1);
    }

    public boolean isOpaque() { return true; }

    /**
     * Paint the strip chart according to set variables
     * This should only be called from the RepaintManager or
     * the awt thread.
     *
     * @param g The <code>java.awt.Graphics</code> to paint with
     */
    public void paintComponent(Graphics g) {
        // paint the background
        g.setColor(getBackground());
        g.fillRect(0, 0, getSize().width - myFrameWidth, 
                   getSize().height - myFrameWidth);
        paintTrace(g);

        // paint the border
        g.setColor(getForeground());
        g.drawRect(0, 0, getSize().width - myFrameWidth, 
                   getSize().height - myFrameWidth);
    }

    private void paintTrace(Graphics g) {
        double valRange = myMaxUserUnits - myMinUserUnits;
        int myHeight = getSize().height - 2*myFrameWidth;
        double pixelsPerUserUnit = (double)myHeight/valRange;
        // This is the row of value zero, counted down from the top, and it is clamped to the
        // bottom when zero lies at or below it. With height 102 and a 1-pixel frame there are 100
        // rows: span -50..50 gives 1 pixel per unit and zero at row 50, while span 0..1 gives zero
        // at row 100.
        int zeroPt = (int)((pixelsPerUserUnit*myMaxUserUnits) < 
                           (double)myHeight ?
                           Math.round(pixelsPerUserUnit*myMaxUserUnits) :
                           myHeight);

        // paint the chart trace, newest value at the right edge
        if (myValues != null) {
            g.setColor(myTraceColor);

            int myWidth = getSize().width - 2*myFrameWidth;
            for (int countdown = 0, count = 0; 
                 count < myValues.getNumPoints() && myWidth >= count; 
                 count++) {

                // Columns count left from the right edge, and columns inside the left frame are
                // skipped.
                countdown = myWidth - count;
                if (countdown < myFrameWidth) 
                    continue;

                myYPoints[count] = 
                    (int)(pixelsPerUserUnit*(myMaxUserUnits - 
                                             myValues.getValueAt(count)));

                // Zero-length bars are skipped unless zero sits on the bottom row, where they
                // still draw a dot.
                if (zeroPt != myHeight)
                    if (zeroPt == myYPoints[count])
                        continue;

                g.drawLine(countdown, zeroPt, countdown, myYPoints[count]);
            }
        }

        // paint the zero (middle) axis line only if it is not 1 pixel from
        // the bottom
        if (zeroPt < (myHeight - 1)) {
            g.setColor(myAxisColor);
            g.drawLine(0, zeroPt, getSize().width, zeroPt);
        }
    }
}
