package weblogic.ui.impl;

/**
 * 
 * Canvas drawing strip charts. A strip chart (= a trace) is made
 * of points, themselves made of X and Y. You set Y positions
 * and they scroll, you get a (somewhat) quick chart.
 * <P> Many traces can be drawn in the same strip chart.
 *  
 */
public class ManyTraceStripChart extends java.awt.Canvas implements java.io.Serializable
{
    protected TraceArray[] tracea;
    protected double[] zero;
    protected java.awt.Color[] tracecolor;
    protected java.awt.Color[] zerocolor;
    protected double[] val;
    protected int nbpoints;
    protected int nbtraces;
    private int[] xpoints;
    private int[] ypoints;
    protected java.awt.Dimension prefDim;
    // size of the chart, in pixels
    /**
     * Overides the java.awt.Component's method.
     * 
     * @return Dimension minimum size the canvas should have : roughly half the preffered one.
     */
    public java.awt.Dimension getMinimumSize()
    {
        return new java.awt.Dimension(prefDim.width / 2, prefDim.height / 2);
    }
    /**
     * Overides the java.awt.Component's method.
     * 
     * @return Dimension preferred (current) size the canvas should have.
     */
    public java.awt.Dimension getPreferredSize()
    {
        return prefDim;
    }
    /**
     * Sets the preferred size for the canvas, in pixels.
     * 
     * @param prefDim Dimension size in pixels.
     */
    public void setPreferredSize(java.awt.Dimension prefDim)
    {
        this.prefDim = prefDim;
    }
    /**
     * Sets the number of points to represent on the StripChart's abscissa.
     * 
     * @param nbpoints number of points.
     */
    public void setNbPoints(int nbpoints)
    {
        if (nbpoints < 2)
            return;
        this.nbpoints = nbpoints;
        xpoints = new int[nbpoints];
        ypoints = new int[nbpoints];
        setNbTraces(nbtraces);
        repaint();
    }
    /**
     * Gets the number of points the chart is supposed to shows.
     * 
     * @return int number of points.
     */
    public int getNbPoints()
    {
        return this.nbpoints;
    }
    /**
     * Sets the number of traces to represent in this chart.
     * 
     * @param nbtraces number of traces
     */
    public void setNbTraces(int nbtraces)
    {
        if (nbtraces > 0) {
            tracea = null;
            this.nbtraces = nbtraces;
            tracea = new TraceArray[nbtraces];
            val = new double[nbtraces];
            zero = new double[nbtraces];
            tracecolor = new java.awt.Color[nbtraces];
            zerocolor = new java.awt.Color[nbtraces];
            for (int i = 0; i < nbtraces; ++i) {
                tracea[i] = new TraceArray(nbpoints);
                zero[i] = i * 0.02 + 0.4;
                tracecolor[i] = java.awt.Color.orange;
                zerocolor[i] = java.awt.Color.yellow;
                val[i] = i * 0.02 + 0.2;
            }
            xpoints = new int[nbpoints];
            ypoints = new int[nbpoints];
        } else if (nbtraces == 0) {
            this.nbtraces = 0;
            tracea = null;
            val = null;
            zero = null;
            tracecolor = null;
            zerocolor = null;
            xpoints = null;
            ypoints = null;
        }
        repaint();
    }
    /**
     * Gets the number of traces drawn by the StripChart.
     * 
     * @return int number of traces.
     */
    public int getNbTraces()
    {
        return this.nbtraces;
    }
    /**
     * Default constructor.
     */
    public ManyTraceStripChart()
    {
        super();
        nbtraces = 1;
        nbpoints = 256;
        tracea = new TraceArray[nbtraces];
        tracea[0] = new TraceArray(nbpoints);
        zero = new double[nbtraces];
        zero[0] = 0.4;
        val = new double[nbtraces];
        val[0] = 0.2;
        tracecolor = new java.awt.Color[nbtraces];
        tracecolor[0] = java.awt.Color.orange;
        zerocolor = new java.awt.Color[nbtraces];
        zerocolor[0] = java.awt.Color.yellow;
        xpoints = new int[nbpoints];
        ypoints = new int[nbpoints];
        setSize(60, 40);
        prefDim = new java.awt.Dimension(250, 200);
    }
    /**
     * Constructor for chosen number of traces and number of points for traces.
     * Set the parameters to be used for the StripChart construction.
     * 
     * @param nbtraces number of traces to be drawn in this chart.
     * @param nbpoints number of points on those traces.
     */
    public ManyTraceStripChart(int nbtraces, int nbpoints)
    {
        super();
        boolean size_ok = (nbpoints >= 2);
        boolean tn_ok = (nbtraces > 0);
        if ((size_ok) & (tn_ok)) {
            // we have at least 2 points to draw a polyline.
            tracea = null;
            this.nbtraces = nbtraces;
            this.nbpoints = nbpoints;
            tracea = new TraceArray[nbtraces];
            val = new double[nbtraces];
            zero = new double[nbtraces];
            tracecolor = new java.awt.Color[nbtraces];
            zerocolor = new java.awt.Color[nbtraces];
            for (int i = 0; i < nbtraces; ++i) {
                tracea[i] = new TraceArray(nbpoints);
                zero[i] = i * 0.02 + 0.4;
                tracecolor[i] = java.awt.Color.orange;
                zerocolor[i] = java.awt.Color.yellow;
                val[i] = i * 0.02 + 0.2;
            }
            xpoints = new int[nbpoints];
            ypoints = new int[nbpoints];
            setSize(60, 40);
            prefDim = new java.awt.Dimension(250, 200);
        }
    }
    /**
     * Sets the ordinate of what will be considered the `zero' of a given trace.
     * Such `zero' will be drawn in trace_zerocolor color.
     * 
     * @param ntrace index of the trace to work on (starting at 0)
     * @param lev new `zero' level. 0 is at the bottom of the chart, 1 is at the
     *			top : you can use negative values, or values greater than
     *			1. Chart is set invisible if zero + val are out of [0,1].
     */
    public void setTrZero(int ntrace, double lev)
    {
        boolean good_trace = (ntrace >= 0);
        good_trace &= (ntrace < nbtraces);
        good_trace &= (tracea != null);
        if (good_trace) {
            zero[ntrace] = lev;
            repaint();
        }
    }
    /**
     * Gets the the ordinate of what will be considered the `zero' of a given trace.
     * 
     * @param ntrace index of the trace to work on (starting at 0)
     * @return double `zero' level of this trace, from 0 (bottom of the chart)
     *			to 1 (top of the chart).
     */
    public double getTrZero(int ntrace)
    {
        boolean good_trace = (ntrace >= 0);
        good_trace &= (ntrace < nbtraces);
        good_trace &= (tracea != null);
        if (good_trace) {
            return zero[ntrace];
        }
        return 0;
    }
    /**
     * Sets the graphical color (RGB) of a trace for this strip chart.
     * 
     * @param ntrace index of the trace to work on (starting at 0)
     * @param color trace's color
     */
    public void setTrColor(int ntrace, java.awt.Color color)
    {
        boolean good_trace = (ntrace >= 0);
        good_trace &= (ntrace < nbtraces);
        good_trace &= (tracea != null);
        if (good_trace) {
            tracecolor[ntrace] = color;
            repaint();
        }
    }
    /**
     * Sets the graphical color (RGB) to draw the `zero' level associated to a trace.
     * 
     * @param ntrace index of the trace to work on (starting at 0)
     * @param color color of that `zero' level.
     */
    public void setTrZeroColor(int ntrace, java.awt.Color color)
    {
        boolean good_trace = (ntrace >= 0);
        good_trace &= (ntrace < nbtraces);
        good_trace &= (tracea != null);
        if (good_trace) {
            zerocolor[ntrace] = color;
            repaint();
        }
    }
    /**
     * Sets the value to be added to the `zero' level of a trace to form its new
     * ordinate. Whatever happens, the trace will be `scrolling' every time you
     * invoke the Step() method.
     * 
     * @param ntrace index of the trace to work on (starting at 0)
     * @param v value to add to the `zero' level of a trace to draw it.
     */
    public void setTrVal(int ntrace, double v)
    {
        boolean good_trace = (ntrace >= 0);
        good_trace &= (ntrace < nbtraces);
        good_trace &= (tracea != null);
        if (good_trace) {
            val[ntrace] = v;
            repaint();
        }
    }
    /**
     * Clears a particular trace by filling it with zeroes.
     * Until you `scroll' again, the chart will remain flat. 
     *
     * @param ntrace index of the trace to work on (starting at 0)
     */
    public void clearTr(int ntrace)
    {
        boolean good_trace = (ntrace >= 0);
        good_trace &= (ntrace < nbtraces);
        good_trace &= (tracea != null);
        if (good_trace) {
            for (int i = 0; i < nbpoints; i++) {
                tracea[ntrace].setValue(0.0);
            }
            repaint();
        }
    }
    /**
     * Gets the value stored at a specified step of a trace.
     * 
     * @param ntrace index of the trace to work on (starting at 0)
     * @param pos the position in the trace one wants to get the value of (0 is latest
     *            point).
     * @return the value stored at that position, or 0 if error.
     */
    public double getTrValAt(int ntrace, int pos)
    {
        boolean good_trace = (ntrace >= 0);
        good_trace &= (ntrace < nbtraces);
        good_trace &= (tracea != null);
        if (good_trace) {
            return tracea[ntrace].getValueAt(pos);
        }
        return 0;
    }
    /**
     * Pushes back (step left) the content of the traces and add 
     * one slot with the actual trace_val value, for all the traces.
     * Have no effect on invisible charts.
     */
    public void Step()
    {
        if (tracea != null) {
            for (int i = 0; i < nbtraces; ++i) {
                tracea[i].setValue(val[i]);
            }
            repaint();
        }
    }
    /**
     * Gets a particlar trace item.
     * 
     * @param ntrace index of the trace to work on (starting at 0)
     * @return associated TraceArray (a trace itself), or an empty one-point trace if error.
     */
    public TraceArray getTrace(int ntrace)
    {
        boolean good_trace = (ntrace >= 0);
        good_trace &= (ntrace < nbtraces);
        good_trace &= (tracea != null);
        if (good_trace) {
            return tracea[ntrace];
        }
        return new TraceArray(1);
    }
    /**
     * Converts a trace step and a value into a pixel position on the chart.
     * @param trd_pos step in the trace
     * @param val value, from 0 (bottom) to 1 (top)
     * @return Point pixel position
     */
    public java.awt.Point convertPos(int trd_pos, double val)
    {
        int x = 0;
        int y = 0;
        java.awt.Dimension dim = getSize();
        x = (((nbpoints - trd_pos) * dim.width) / nbpoints);
        y = (int) ((1.0 - val) * dim.height);
        java.awt.Point pt = new java.awt.Point(x, y);
        return pt;
    }
    /**
     * Converts a pixel position into a trace step.
     * @param p pixel position
     * @return int trace step
     */
    public int convertStepRange(java.awt.Point p)
    {
        java.awt.Dimension dim = getSize();
        int x = 0;
        x = ((nbpoints * (dim.width - p.x)) / dim.width);
        return x;
    }
    /**
     * Converts a pixel position into a value, from 0 (bottom) to 1 (top).
     * @param p pixel position
     * @return double value
     */
    public double convertValRange(java.awt.Point p)
    {
        java.awt.Dimension dim = getSize();
        double y = 0;
        y = ((double) (dim.height) - p.y) / dim.height;
        return y;
    }

    /**
     * Draws the frame, the `zero' levels, the current value cursors and the traces.
     * @param g graphics to draw on
     */
    public void paint(java.awt.Graphics g)
    {
        java.awt.Rectangle bb = getBounds();
        g.setColor(getForeground());
        g.drawRect(0, 0, bb.width - 1, bb.height - 1);
        if (tracea != null) {
            int ye = 0;
            for (int trn = 0; trn < nbtraces; ++trn) {
                java.awt.Color trcolor = tracecolor[trn];
                g.setColor(zerocolor[trn]);
                ye = (int) (bb.height * (1 - zero[trn]));
                g.drawLine(0, ye, bb.width, ye);
                g.setColor(trcolor);
                int ycursor = (int) (bb.height * (1.0 - val[trn] - zero[trn]));
                g.fillArc(bb.width - 2, ycursor, 4, 4, 0, 360);
                int i = 0;
                for (; i < nbpoints; ++i) {
                    // x position of the trace point, backwards (latest is right, oldest left)
                    xpoints[i] = bb.width - 1 - (i * bb.width) / nbpoints;
                    // y is the trace value offset by the trace's `zero', scaled to the chart height
                    ypoints[i] = (int) (bb.height * (1.0 - tracea[trn].getValueAt(i) - zero[trn]));
                }
                g.drawPolyline(xpoints, ypoints, nbpoints);
            }
        }
    }
}
