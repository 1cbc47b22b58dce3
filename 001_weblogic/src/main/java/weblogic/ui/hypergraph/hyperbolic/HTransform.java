package weblogic.ui.hypergraph.hyperbolic;

/**
 * An isometry of the Poincare disk: z -> (a z + b) / (conj(b) z + conj(a)).
 */
public class HTransform {
    public Complex a;
    public Complex b;

    public HTransform(Complex a, Complex b) {
        this.a = a;
        this.b = b;
    }

    /** Applies the isometry to z in place. */
    public Complex apply(Complex z) {
        Complex num = new Complex().mul(a, z).add(b);
        Complex den = new Complex().mul(new Complex(b.re, -b.im), z).add(new Complex(a.re, -a.im));
        return z.div(num, den);
    }
}
