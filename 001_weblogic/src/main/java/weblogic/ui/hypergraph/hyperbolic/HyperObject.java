package weblogic.ui.hypergraph.hyperbolic;

/**
 * Something drawn in the Poincare disk that moves with its isometries.
 */
public interface HyperObject {
    /** Translates by the isometry that takes the origin to t. */
    public void doTranslate(Complex t);

    /** Rotates about the origin by the unit number p. */
    public void doRotate(Complex p);

    public void doTransform(HTransform T);

    /** Reflects in the geodesic A. */
    public void reflect(Arc A);

    public HyperObject getCopy();

    public void draw(Graphics2d g);
}
