/*
 * Defines the same six styles as FrameStyle as a separate type for lines, parsable from their
 * names and carrying the same bit-coded int values.
 */
package weblogic.ui;

/** Possible line styles */
public class LineStyle extends weblogic.utils.Enum
{
    public static final LineStyle None       = new LineStyle();
    public static final LineStyle Plain      = new LineStyle();
    public static final LineStyle BevelIn    = new LineStyle();
    public static final LineStyle BevelOut   = new LineStyle();
    public static final LineStyle ChiselIn   = new LineStyle();
    public static final LineStyle ChiselOut  = new LineStyle();

    // define strings for external representation of each value
    private static final String[] _legalStr= {"None".intern(), "Plain".intern(), "BevelIn".intern(), "BevelOut".intern(), "ChiselIn".intern(),  "ChiselOut".intern()};
    /**
     * Names, constants and values are kept in the same order, entry for entry, since parse and
     * value each pass the constants with one of the other arrays to the superclass.
     */
    private static final LineStyle[] _legalEnum = {None, Plain, BevelIn, BevelOut, ChiselIn, ChiselOut};

    // define representation for each value
    private static final int _in    = 0;
    /**
     * Bit 0 selects out over in, bit 1 adds bevel and bit 2 chisel, giving None 0, Plain 1,
     * BevelIn 2, BevelOut 3, ChiselIn 4 and ChiselOut 5.
     */
    private static final int _out   = 1;
    private static final int _bevel = 0x02;
    private static final int _chisel= 0x04;
    private static final int _noneBits      = _in;
    private static final int _plainBits     = _out;
    private static final int _bevelInBits   = _bevel;
    private static final int _bevelOutBits  = _bevel + _out;
    private static final int _chiselInBits  = _chisel;
    private static final int _chiselOutBits = _chisel + _out;
    private static final int _legalVal[]    = {_noneBits, _plainBits, _bevelInBits, _bevelOutBits, _chiselInBits, _chiselOutBits};

    private LineStyle()    { }

    public int value() {
        return super.getValue(_legalEnum, _legalVal);
    }

    /** get a constant from the string representation */
    public static LineStyle parse(String s)     throws IllegalArgumentException {
        return (LineStyle) weblogic.utils.Enum.parse("LineStyle", s, _legalStr, _legalEnum);
    }
}
