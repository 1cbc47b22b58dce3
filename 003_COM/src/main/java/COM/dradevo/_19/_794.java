/*
 * Holds one 32-bit int pool constant, either built empty so that _759 can fill the value from
 * input or built from a given int. put writes it back, and equals and hashCode look only at the
 * value.
 */
package COM.dradevo._19;

import COM.dradevo._32._1031;
import COM.dradevo._32._1034;

import java.io.IOException;

/**
 * This is the class used to represent a CONSTANT_Integer in the constant pool.
 */
@SuppressWarnings("serial")
public class _794 extends _379
{
    private int value;

    _794()
    {
        tag = 3; // CONSTANT_Integer
    }

    public _794(final int value1)
    {
        this();
        value = value1;
    }

    @Override
    public int hashCode()
    {
        // The hash is the value itself, so 7 hashes to 7, which agrees with equals comparing only
        // the value.
        return value;
    }

    @Override
    public void _759(final _1034 src)
    throws IOException
    {
        value = src.getU4();
    }

    @Override
    void put(final _1031 dest)
    throws IOException
    {
        super.put(dest);
        dest.putU4(value);
    }

    @Override
    public boolean equals(final Object other1)
    {
        if (other1 instanceof _794)
        {
            final _794 other = (_794) other1;
            return value == other.value;
        }
        else
        {
            return false;
        }
    }

    @Override
    public int getAtInt()
    {
        return value;
    }

    @Override
    public int classFileSize()
    {
        // tag byte plus four value bytes
        return 5;
    }

}
