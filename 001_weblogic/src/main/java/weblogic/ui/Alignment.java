package weblogic.ui;

/** Alignment: possible alignment settings.
 */
public class Alignment extends weblogic.utils.Enum
{
    // define possible values
    public static final Alignment Left     = new Alignment();
    public static final Alignment Right    = new Alignment();
    public static final Alignment Center   = new Alignment();
    /**
     * None is the same object as Left, so parse("None") and parse("Left") both return Left.
     */
    public static final Alignment None     = Alignment.Left;

    // define strings for external representation of each value
    private static final String[] _legalStr= {"None".intern(), "Left".intern(), "Right".intern(), "Center".intern()};
    /**
     * Parallel to _legalStr: entry i of one array names entry i of the other.
     */
    private static final Alignment[] _legalEnum = {None, Left, Right, Center};

    private Alignment()    { }

    /** get a constant from the string representation */
    public static Alignment parse(String s)     throws IllegalArgumentException {
        return (Alignment) weblogic.utils.Enum.parse("Alignment", s, _legalStr, _legalEnum);
    }
}
