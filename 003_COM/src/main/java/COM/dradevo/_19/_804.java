/*
 * Holds one 64-bit double pool constant, either built empty so that _759 can fill it from input or
 * built from a given double. put writes it back after the base class's part, and equals compares
 * only the value.
 */
package COM.dradevo._19;

import COM.dradevo._32._1031;
import COM.dradevo._32._1034;

import java.io.IOException;

/**
 * This is the class used to represent a CONSTANT_Double in the constant pool.
 */
@SuppressWarnings("serial")
public class _804 extends _379
{
    private double value;

    @Override
    void _759(final _1034 src)
    throws IOException
    {
        value = src.getDouble();
    }

    _804()
    {
        tag = 6; // CONSTANT_Double
        // As with a long, a double constant takes two constant pool entries in the class file
        // format.
        doubleSlot = true;
    }

    public _804(final double d)
    {
        this();
        value = d;
    }

    @Override
    public int hashCode()
    {
        // The cast truncates toward zero, so 2.9 and 2.1 both hash to 2, and values that are equal
        // under ==, such as 0.0 and -0.0, hash alike.
        return (int) value;
    }

    @Override
    public int classFileSize()
    {
        // tag byte plus eight value bytes
        return 9;
    }

    @Override
    void put(final _1031 dest)
    throws IOException
    {
        super.put(dest);
        dest.putDouble(value);
    }

    @Override
    public boolean equals(final Object other1)
    {
        if (other1 instanceof _804)
        {
            final _804 other = (_804) other1;
            return value == other.value;
        }
        else
        {
            return false;
        }
    }

    @Override
    public double getAtDouble()
    {
        return value;
    }

   @Override
    public String toDebugString()
    {
        return null;
    }

}
