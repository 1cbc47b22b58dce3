package weblogic.ui.hypergraph.hyperbolic;

/**
 * The geodesic through two points of the Poincare disk: an arc of a circle
 * orthogonal to the unit circle, or a diameter when the points lie on one.
 */
public class Arc {
    /** Center and radius of the circle; for a diameter, center is its unit direction. */
    public Complex center;
    public double radius;
    public boolean line;

    public Arc(Complex a, Complex b) {
        // the center c solves 2 c.a = |a|^2 + 1 and 2 c.b = |b|^2 + 1
        double det = a.re * b.im - a.im * b.re;
        if (Math.abs(det) < 1e-9) {
            line = true;
            center = new Complex(a.abs2() > b.abs2() ? a.re : b.re, a.abs2() > b.abs2() ? a.im : b.im).normalize();
        } else {
            double ka = (a.abs2() + 1) / 2, kb = (b.abs2() + 1) / 2;
            center = new Complex((ka * b.im - kb * a.im) / det, (a.re * kb - b.re * ka) / det);
            radius = Math.sqrt(center.abs2() - 1);
        }
    }

    /** Reflects z in this geodesic, in place. */
    public Complex reflect(Complex z) {
        if (line) {
            // z' = u^2 conj(z) for the unit direction u
            Complex u2 = new Complex().mul(center, center);
            return z.mul(u2, new Complex(z.re, -z.im));
        }
        Complex d = new Complex(z.re, z.im).sub(center);
        double k = radius * radius / d.abs2();
        return z.set(center.re + k * d.re, center.im + k * d.im);
    }
}
