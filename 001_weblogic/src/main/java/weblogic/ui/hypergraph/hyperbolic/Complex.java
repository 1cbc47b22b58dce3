package weblogic.ui.hypergraph.hyperbolic;

/**
 * A complex number, a point of the Poincare disk. The operations change this
 * number in place and return it.
 */
public class Complex {
    public double re;
    public double im;

    public Complex() {
    }

    public Complex(double re, double im) {
        this.re = re;
        this.im = im;
    }

    public Complex set(double re, double im) {
        this.re = re;
        this.im = im;
        return this;
    }

    public Complex set(Complex c) {
        return set(c.re, c.im);
    }

    public Complex add(Complex c) {
        return set(re + c.re, im + c.im);
    }

    public Complex sub(Complex c) {
        return set(re - c.re, im - c.im);
    }

    public Complex neg() {
        return set(-re, -im);
    }

    public Complex conj() {
        return set(re, -im);
    }

    /** this = a * b */
    public Complex mul(Complex a, Complex b) {
        return set(a.re * b.re - a.im * b.im, a.re * b.im + a.im * b.re);
    }

    /** this = a / b */
    public Complex div(Complex a, Complex b) {
        double d = b.re * b.re + b.im * b.im;
        return set((a.re * b.re + a.im * b.im) / d, (a.im * b.re - a.re * b.im) / d);
    }

    public double abs2() {
        return re * re + im * im;
    }

    public double abs() {
        return Math.sqrt(abs2());
    }

    public double arg() {
        return Math.atan2(im, re);
    }

    /** Scales this to length 1; zero stays zero. */
    public Complex normalize() {
        double a = abs();
        return a == 0 ? this : set(re / a, im / a);
    }

    public String toString() {
        return "(" + re + "," + im + ")";
    }
}
