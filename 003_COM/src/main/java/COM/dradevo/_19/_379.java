package COM.dradevo._19;

import COM.dradevo._32._1031;
import COM.dradevo._32._1034;
import COM.dradevo._32._464;

import java.io.IOException;
import java.io.Serializable;

/**
 * An entry of the constant pool: a tag byte followed by what the subclass holds.
 */
public abstract class _379 implements Serializable, _464
{
    protected int tag;

    /** The entry's position in its pool, set when the pool adds it. */
    int index;

    /** True for the entries (long, double) that take two slots of the pool. */
    boolean doubleSlot;

    int getTag()
    {
        return tag;
    }

    public int getIndex()
    {
        return index;
    }

    /**
     * Reads the bytes that follow the tag; the tag itself is read by whoever picked the entry's class.
     */
    void _759(_1034 src)
    throws IOException
    {
    }

    /**
     * Writes the tag; subclasses write their value after it.
     */
    void put(_1031 dest)
    throws IOException
    {
        dest.putU1(tag);
    }

    /**
     * Bytes the entry takes in the class file, tag included.
     */
    public abstract int classFileSize();

    public int getAtInt()
    {
        return 0;
    }

    public long getAtLong()
    {
        return 0;
    }

    public float getAtFloat()
    {
        return 0;
    }

    public double getAtDouble()
    {
        return 0;
    }

    public String toDebugString()
    {
        return null;
    }
}
