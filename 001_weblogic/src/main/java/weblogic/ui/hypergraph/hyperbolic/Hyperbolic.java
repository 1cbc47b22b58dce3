package weblogic.ui.hypergraph.hyperbolic;

import weblogic.ui.hypergraph.utils.MathExt;

/**
 * Distances and drawing in the Poincare disk.
 */
public class Hyperbolic {
    /** When set, geodesics are drawn as straight lines and labels are left out. */
    public static boolean fastLines = false;

    /** The euclidean distance from the origin of a point at hyperbolic distance h. */
    public static double h2e(double h) {
        return MathExt.tanh(h / 2);
    }

    /** The hyperbolic distance from the origin of a point at euclidean distance e. */
    public static double e2h(double e) {
        return 2 * MathExt.atanh(e);
    }

    /** Draws the geodesic segment from a to b. */
    public static void drawGeodArc(Graphics2d g, Complex a, Complex b) {
        Arc arc = new Arc(a, b);
        if (fastLines || arc.line) {
            g.drawLine(a.re, a.im, b.re, b.im);
            return;
        }
        double ta = Math.atan2(a.im - arc.center.im, a.re - arc.center.re);
        double sweep = Math.atan2(b.im - arc.center.im, b.re - arc.center.re) - ta;
        if (sweep > Math.PI) sweep -= 2 * Math.PI;
        if (sweep < -Math.PI) sweep += 2 * Math.PI;
        int steps = 16;
        double x = a.re, y = a.im;
        for (int i = 1; i <= steps; i++) {
            double t = ta + sweep * i / steps;
            double nx = arc.center.re + arc.radius * Math.cos(t);
            double ny = arc.center.im + arc.radius * Math.sin(t);
            g.drawLine(x, y, nx, ny);
            x = nx;
            y = ny;
        }
    }
}
