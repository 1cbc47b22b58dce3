/*
 * Hyperbolic functions and their inverses built from Math.exp and Math.log, plus squaring; main
 * prints cosh(1) and acosh(cosh(1)) as a round-trip check.
 */
package weblogic.ui.hypergraph.utils;

public class MathExt {
    
    public static double tanh(double d) {        
        double e = Math.exp(d);
        double r = e * e;
        // Above roughly d = 355, e*e overflows, and the quotient would be infinity/infinity = NaN,
        // so the limit 1 is returned.
        if (r == Double.POSITIVE_INFINITY) return 1.;
        return (r - 1) / (r + 1.);
    }

    public static double cosh(double d) {        
        double x = Math.exp(d);        
        return 0.5 * (x + 1 / x);
    }

    public static double sinh(double d) {        
        double x = Math.exp(d);        
        return 0.5 * (x - 1 / x);
    }

    public static double atanh(double arg) {
        // Real only for -1 < arg < 1; arg = 1 gives infinity, arg = 2 gives log(-3) = NaN.
        double r = Math.log( (1. + arg) / (1. - arg));
        return 0.5 * r;
    }

    public static double acosh(double arg) {
        // Gives the non-negative root; arg below 1 makes sqrt return NaN.
        double r = Math.log(arg + Math.sqrt(arg * arg - 1.));
        return r;
    }

    public static double sqr(double d) {
        return d * d;

    }

    public static void main(String[] args) {

        double d = 1.0;
        System.out.println("cosh():" + cosh(d));
        System.out.println("acosh(cosh()):" + acosh(cosh(d)));        
    }    
}
