/*
 * Defines horizontal and vertical orientation constants, parsable from their names, with a way to
 * get the other one.
 */
package weblogic.ui;

/** Possible component orientations*/
public class Orientation extends weblogic.utils.Enum
{
    public static final Orientation Horizontal= new Orientation();
    public static final Orientation Vertical  = new Orientation();

    private static final String[] _legalStr = {"Horizontal", "Vertical"};
    private static final Orientation[] _legalEnum = {Horizontal, Vertical};

    private Orientation()   { }

    /** get a constant from the string representation */
    public static Orientation parse(String s)   throws IllegalArgumentException {
        return (Orientation) weblogic.utils.Enum.parse("Orientation", s, _legalStr, _legalEnum);
    }

    public Orientation orthogonal() {
        // With only two instances, Horizontal gives Vertical and Vertical gives Horizontal.
        return (this == Horizontal) ? Vertical : Horizontal;
    }
}
