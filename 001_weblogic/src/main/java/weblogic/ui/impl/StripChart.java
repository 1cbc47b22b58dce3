/*
 * Wraps a BareStripChart in a panel and draws numeric labels in a strip to its right: the chart's
 * maximum at the top, its minimum at the bottom and the latest value beside the trace. The chart
 * child sits at (0, myVertLabelSpace) under a null layout, and the label strip is the width that
 * remains, myHorzLabelSpace. Trace data and span calls are forwarded to the child, and the setters
 * repaint this panel so the labels follow. setTraceValue also widens the panel when a value's
 * label would not fit.
 */
package weblogic.ui.impl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import weblogic.ui.jfc.JfcPanel;

public class StripChart extends JfcPanel {

    private static final boolean debug = false;


    private static final Font myFont                = new Font("Helvetica", Font.PLAIN, 10);
    private static final int   HORIZONTAL_LABEL_SPACE = 90;
    private static final int   VERTICAL_LABEL_SPACE   = 22;
    private static final int   OFFSET_LABEL_X         = 2;
    private static final int   OFFSET_LABEL_Y         = 4;

    private boolean myDisplayXAxisLabels;
    private boolean myDisplayYAxisLabels;
    private boolean myDisplayCurrentValue;

    private Dimension myPrefDim;
    private BareStripChart myBareChart;
    private int myFontHeight;
    private int myFontAscent;
    /**
     * Width of the label strip to the right of the chart; starts at half of HORIZONTAL_LABEL_SPACE
     * and grows in setTraceValue.
     */
    private int myHorzLabelSpace;
    private int myVertLabelSpace;
    /**
     * Top-left corner of the last drawn current-value label, kept so the next paint can erase it;
     * -1 means no label has been drawn yet.
     */
    private int myCurrentValuePsnX;
    private int myCurrentValuePsnY;


    public boolean getDisplayXAxisLabels() { return myDisplayXAxisLabels;}
    public boolean getDisplayYAxisLabels() { return myDisplayYAxisLabels;}
    public boolean getDisplayCurrentValue() { return myDisplayCurrentValue; }
    public Dimension getMinimumSize() { return getPreferredSize(); }
    public Dimension getPreferredSize() { return myPrefDim; }

    public void setDisplayXAxisLabels(boolean yesno) { myDisplayXAxisLabels = yesno; }
    public void setDisplayYAxisLabels(boolean yesno) { myDisplayYAxisLabels = yesno; }
    public void setDisplayCurrentValue(boolean yesno) { myDisplayCurrentValue = yesno; }

    // forward the BareStripChart methods
    public double getMinimum() { return myBareChart.getMinimum(); }
    public double getMaximum() { return myBareChart.getMaximum(); }
    public double getTraceValueAt(int i) { return myBareChart.getTraceValueAt(i); }
    public TraceArray getTrace() { return myBareChart.getTrace(); }
    public void setSpan(double min, double max) { myBareChart.setSpan(min, max); repaint(); }
    public void setTraceColor(Color color) { myBareChart.setTraceColor(color); repaint(); }
    public void setAxisColor(Color color) { myBareChart.setAxisColor(color); repaint(); }
    public void clearTrace() { myBareChart.clearTrace(); repaint(); }



    public StripChart() {
	this(120, 80);
	// Unlike the sized constructor, the default one turns on the Y labels and the current value,
	// and marks the label position and font height as unmeasured with -1.
	myDisplayYAxisLabels = true;
	myDisplayCurrentValue = true;
	myCurrentValuePsnX = myCurrentValuePsnY = -1;
	myFontHeight = myFontAscent = -1;
    }

    public StripChart(int width, int height) {
	setSize(width, height);
	myPrefDim = new Dimension(width, height);
	setLayout(null);
	myHorzLabelSpace = HORIZONTAL_LABEL_SPACE / 2;
	myVertLabelSpace = VERTICAL_LABEL_SPACE / 2;
	// The chart is HORIZONTAL_LABEL_SPACE/2 narrower and VERTICAL_LABEL_SPACE shorter than the
	// panel: for 120x80 it is 75x58, placed 11 pixels down.
	myBareChart = new BareStripChart(width-myHorzLabelSpace, height-VERTICAL_LABEL_SPACE);
	myBareChart.setLocation(0, myVertLabelSpace);
	add(myBareChart);
	myDisplayXAxisLabels = false;
	myDisplayYAxisLabels = false;
	myDisplayCurrentValue = false;
    }


    // pass the value on and widen the panel if its label no longer fits
    public void setTraceValue(double dval) {
	myBareChart.setTraceValue(dval);
	Graphics g = getGraphics();
	if (g != null) {
	    g.setFont(myFont);
	    FontMetrics fm = g.getFontMetrics();
	    // Font metrics are measured once, on the first call that has a Graphics.
	    if (myFontHeight < 0) {
		myFontAscent = fm.getMaxAscent();
		myFontHeight = myFontAscent + fm.getMaxDescent() + fm.getLeading();
	    }
	    int step = fm.stringWidth( String.valueOf( (int)Math.round(dval) ) );
	    // Widens the panel when the rounded value's label is wider than the strip minus its
	    // offset. For example, with a strip of 45, a label 50 pixels wide grows a 120-wide panel
	    // to 171 and the strip to 171 - 75 = 96.
	    if (step > myHorzLabelSpace - OFFSET_LABEL_X) {
		setSize(new Dimension(getSize().width + step + 1, getSize().height));
		myPrefDim = new Dimension(getSize().width, myPrefDim.height);
		myHorzLabelSpace = getSize().width - myBareChart.getSize().width;
	    }
	    if (isShowing())
		repaint();
	    g.dispose();
	}
    }




    /**
     * Reported as opaque because paintComponent fills its whole area first.
     */
    public boolean isOpaque() { return true; }

    public void paintComponent(Graphics g) {

	// fill the background
	Color ccc = getBackground();
	g.setColor(ccc);
	g.fillRect(0, 0, getSize().width, getSize().height);

	g.setFont(myFont);

	int x, y;

	int fontAscent = g.getFontMetrics().getAscent();
	int halfFontAscent = fontAscent / 2;

	if (myDisplayYAxisLabels) {
	    x = myBareChart.getSize().width + OFFSET_LABEL_X;
	    y = myVertLabelSpace;
	    drawDisplayString(g, x, y, String.valueOf((int)Math.round(myBareChart.getMaximum())) );
	    // The minimum label's baseline sits below the chart's bottom edge by the label offset plus
	    // half an ascent.
	    y = myBareChart.getSize().height + myVertLabelSpace + OFFSET_LABEL_Y + halfFontAscent;
	    drawDisplayString(g, x, y, String.valueOf((int)Math.round(myBareChart.getMinimum())) );
	}
	if (myDisplayCurrentValue) {
	    if (myCurrentValuePsnX >= 0) {
		// Erases the previous current-value label by filling its old box with the background
		// color.
		g.setColor(getBackground());
		g.fillRect(myCurrentValuePsnX, myCurrentValuePsnY, myHorzLabelSpace, myFontHeight);
	    }
	    y = myBareChart.getYPoint(0) + myVertLabelSpace - OFFSET_LABEL_Y + halfFontAscent;
	    // The label's baseline follows the trace's first point but is clamped between one ascent
	    // below the chart's top and the chart's bottom edge.
	    if (y < myVertLabelSpace + fontAscent)
		y = myVertLabelSpace + fontAscent;
	    else
		if (y > myVertLabelSpace + myBareChart.getSize().height)
		    y = myVertLabelSpace + myBareChart.getSize().height;
	    x = myBareChart.getSize().width + OFFSET_LABEL_X;
	    drawDisplayString(g, x, y, String.valueOf((int)Math.round(myBareChart.getValueAt(0))) );
	    myCurrentValuePsnX = x;
	    // Stores the label's top edge, its baseline minus the ascent, for the next erase.
	    myCurrentValuePsnY = y - myFontAscent;
	}
        
    }

    public void drawDisplayString(Graphics g, int x, int y, String s) {
  	if (g != null) {
	    g.setColor(getForeground());
	    g.drawString(s, x, y);
	}
    }

}
