package weblogic.ui;

/** Possible point styles */
public class PointStyle extends weblogic.utils.Enum
{
    public static final PointStyle None       = new PointStyle();
    public static final PointStyle Plain      = new PointStyle();

    // define strings for external representation of each value
    private static final String[] _legalStr= {"None".intern(), "Plain".intern()};
    /**
     * Parallel to _legalStr. parse reads the two arrays by index, so "Plain" returns Plain.
     */
    private static final PointStyle[] _legalEnum = {None, Plain};

    private PointStyle()    { }

    /** get a constant from the string representation */
    public static PointStyle parse(String s)     throws IllegalArgumentException {
        return (PointStyle) weblogic.utils.Enum.parse("PointStyle", s, _legalStr, _legalEnum);
    }
}
