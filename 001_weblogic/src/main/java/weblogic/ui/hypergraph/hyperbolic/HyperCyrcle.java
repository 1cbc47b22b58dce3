package weblogic.ui.hypergraph.hyperbolic;

import java.awt.Color;

/**
 * A circle of the Poincare disk with hyperbolic center z and hyperbolic radius.
 * It is drawn as the euclidean circle (ecenterx, ecentery, euclidian radius)
 * that it is in the disk.
 */
public class HyperCyrcle implements HyperObject {
    public Complex z;
    protected double radius;
    protected double ecenterx;
    protected double ecentery;
    protected double eradius;
    private Color rimColor;
    private Color fillColor;
    private boolean outlineOnly;

    public HyperCyrcle(Complex z, double radius, Color rimColor, Color fillColor, boolean outlineOnly) {
        this.z = new Complex(z.re, z.im);
        this.radius = radius;
        this.rimColor = rimColor;
        this.fillColor = fillColor;
        this.outlineOnly = outlineOnly;
        compute();
    }

    public Color getRimColor() {
        return rimColor;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setRadius(double r) {
        radius = r;
        compute();
    }

    public double getRadius() {
        return radius;
    }

    public double getEuclidianRadius() {
        return eradius;
    }

    /** Moves the center to (x, y). */
    public void place(double x, double y) {
        z.set(x, y);
        compute();
    }

    /** The near and far points of the circle on the ray through z give its euclidean center and radius. */
    private void compute() {
        double d = z.abs();
        double h = Hyperbolic.e2h(Math.min(d, 0.999999));
        double near = Hyperbolic.h2e(h - radius);
        double far = Hyperbolic.h2e(h + radius);
        double c = (near + far) / 2;
        eradius = (far - near) / 2;
        if (d == 0) {
            ecenterx = 0;
            ecentery = 0;
        } else {
            ecenterx = z.re / d * c;
            ecentery = z.im / d * c;
        }
    }

    public void doTranslate(Complex t) {
        // z -> (z + t) / (1 + conj(t) z)
        Complex num = new Complex(z.re, z.im).add(t);
        Complex den = new Complex().mul(new Complex(t.re, -t.im), z).add(new Complex(1, 0));
        z.div(num, den);
        compute();
    }

    public void doRotate(Complex p) {
        z.mul(new Complex(z.re, z.im), p);
        compute();
    }

    public void doTransform(HTransform T) {
        T.apply(z);
        compute();
    }

    public void reflect(Arc A) {
        A.reflect(z);
        compute();
    }

    public HyperObject getCopy() {
        return new HyperCyrcle(z, radius, rimColor, fillColor, outlineOnly);
    }

    public void draw(Graphics2d g) {
        if (!outlineOnly && fillColor != null) {
            g.setColor(fillColor);
            g.fillCyrcle(ecenterx, ecentery, eradius);
        }
        g.setColor(rimColor);
        g.drawCyrcle(ecenterx, ecentery, eradius);
    }
}
