/*
 * Holds one 64-bit long pool constant, either built empty so that _759 can read it or built from a
 * given long. put writes it back after the base class's part, and equals compares only the value.
 */
package COM.dradevo._19;

import COM.dradevo._32._1031;
import COM.dradevo._32._1034;

import java.io.IOException;

/**
 * This is the class used to represent a CONSTANT_Long in the constant pool.
 */
@SuppressWarnings("serial")
public class _798 extends _379
{
    private long value;

    @Override
    void _759(final _1034 src)
    throws IOException
    {
        value = src.getLong();
    }

    _798()
    {
        tag = 5; // CONSTANT_Long
        // In the class file format a long constant takes two constant pool entries, so every
        // instance sets this flag.
        doubleSlot = true;
    }

    public _798(final long l)
    {
        this();
        value = l;
    }

    @Override
    public int hashCode()
    {
        // The cast keeps only the low 32 bits, so 0x100000005L and 5L both hash to 5 while equals
        // still tells them apart.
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
        dest.putLong(value);
    }

    @Override
    public boolean equals(final Object other1)
    {
        if (other1 instanceof _798)
        {
            final _798 other = (_798) other1;
            return value == other.value;
        }
        else
        {
            return false;
        }
    }

    @Override
    public long getAtLong()
    {
        return value;
    }

   @Override
    public String toDebugString()
    {
        return null;
    }

}
