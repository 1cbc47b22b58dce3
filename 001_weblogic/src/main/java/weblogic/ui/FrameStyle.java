/*
 * Defines six frame styles as fixed constants, each parsable from its name, printable back to it,
 * and carrying a small bit-coded int value.
 */
package weblogic.ui;

import weblogic.utils.EnumValueException;

/** Possible frame styles.
 */
public class FrameStyle extends weblogic.utils.Enum
{
    public static final FrameStyle None       = new FrameStyle();
    public static final FrameStyle Plain      = new FrameStyle();
    public static final FrameStyle BevelIn    = new FrameStyle();
    public static final FrameStyle BevelOut   = new FrameStyle();
    public static final FrameStyle ChiselIn   = new FrameStyle();
    public static final FrameStyle ChiselOut  = new FrameStyle();

    // define strings for external representation of each value
    private static final String[] _legalStr= {"None".intern(), "Plain".intern(), "BevelIn".intern(), "BevelOut".intern(), "ChiselIn".intern(),  "ChiselOut".intern()};
    /**
     * Names, constants and values are three parallel arrays in the same order; value and toString
     * each pass the constants with the matching array to the superclass.
     */
    private static final FrameStyle[] _legalEnum = {None, Plain, BevelIn, BevelOut, ChiselIn, ChiselOut};

    // define representation for each value
    private static final int _in    = 0;
    /**
     * Bit 0 marks out versus in, bit 1 bevel and bit 2 chisel; for example BevelOut is 2 + 1 = 3
     * and ChiselIn is 4.
     */
    private static final int _out   = 1;
    private static final int _bevel = 0x02;
    private static final int _chisel= 0x04;
    /**
     * None is 0 and Plain is 1, so Plain is an outward style with neither the bevel nor the chisel
     * bit.
     */
    private static final int _noneBits      = _in;
    private static final int _plainBits     = _out;
    private static final int _bevelInBits   = _bevel;
    private static final int _bevelOutBits  = _bevel + _out;
    private static final int _chiselInBits  = _chisel;
    private static final int _chiselOutBits = _chisel + _out;
    private static final int _legalVal[]    = {_noneBits, _plainBits, _bevelInBits, _bevelOutBits, _chiselInBits, _chiselOutBits};

    private FrameStyle()    { }

    public int value() {
        return super.getValue(_legalEnum, _legalVal);
    }

    /** get a constant from the string representation */
    public static FrameStyle parse(String s)     throws IllegalArgumentException {
        return (FrameStyle) weblogic.utils.Enum.parse("FrameStyle", s, _legalStr, _legalEnum);
    }

    /** translate value to a string */
    public String toString() throws EnumValueException {
        return getString(_legalEnum, _legalStr);
    }
}
