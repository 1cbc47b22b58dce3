package COM.dradevo._19;

import COM.dradevo._32._1031;
import COM.dradevo._32._1034;

import java.io.IOException;

/**
 * This is the class used to represent a CONSTANT_Float in the constant pool.
 */
@SuppressWarnings("serial")
public class _800 extends _379
{
    private float value;

    @Override
    void _759(final _1034 src)
    throws IOException
    {
        // Four bytes are read as a float.
        value = src.getFloat();
    }

    _800()
    {
        tag = 4; // CONSTANT_Float
        // nothing else to be initialized
    }

    public _800(final float f)
    {
        this();
        value = f;
    }

    @Override
    public int hashCode()
    {
        // The cast truncates toward zero, so 1.5f and 1.9f both hash to 1, and NaN hashes to 0.
        return (int) value;
    }

    @Override
    public int classFileSize()
    {
        // tag byte plus four value bytes
        return 5;
    }

    @Override
    void put(final _1031 dest)
    throws IOException
    {
        super.put(dest);
        // The superclass output is followed by four value bytes, giving classFileSize 5.
        dest.putFloat(value);
    }

    @Override
    public boolean equals(final Object other1)
    {
        if (other1 instanceof _800)
        {
            final _800 other = (_800) other1;
            // With ==, a NaN constant is never equal to another, and 0.0f equals -0.0f.
            return value == other.value;
        }
        else
        {
            return false;
        }
    }

    @Override
    public float getAtFloat()
    {
        return value;
    }

   @Override
    public String toDebugString()
    {
        return null;
    }

}
