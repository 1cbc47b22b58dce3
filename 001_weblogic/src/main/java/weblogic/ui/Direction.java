/*
 * Defines the nine compass directions, the centre included, as fixed constants that can be looked
 * up from their names.
 */
package weblogic.ui;

/** Direction: possible directions
 */
public class Direction extends weblogic.utils.Enum
{
    // define possible values
    public static final Direction Center      = new Direction();
    public static final Direction North       = new Direction();
    public static final Direction Northeast   = new Direction();
    public static final Direction East        = new Direction();
    public static final Direction Southeast   = new Direction();
    public static final Direction South       = new Direction();
    public static final Direction Southwest   = new Direction();
    public static final Direction West        = new Direction();
    public static final Direction Northwest   = new Direction();

    // define strings for external representation of each value
    private static final String[] _legalStr= {"Center".intern(), "North".intern(), "Northeast".intern(), "East".intern(), "Southeast".intern(), "South".intern(), "Southwest".intern(), "West".intern(), "Northwest".intern()};
    /**
     * Names and constants are listed in the same order, entry for entry, and passed together to
     * Enum.parse, so a new direction must go at the same position in both arrays.
     */
    private static final Direction[] _legalEnum = {Center, North, Northeast, East, Southeast, South, Southwest, West, Northwest};

    /**
     * The private constructor keeps the nine constants above as the only instances.
     */
    private Direction()    { }

    /** get a constant from the string representation */
    public static Direction parse(String s)     throws IllegalArgumentException {
        return (Direction) weblogic.utils.Enum.parse("Direction", s, _legalStr, _legalEnum);
    }
}
