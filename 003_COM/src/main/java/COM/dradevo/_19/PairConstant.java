package COM.dradevo._19;

import COM.dradevo._32._1031;
import COM.dradevo._32._1034;

import java.io.IOException;

/**
 * This is the class used to represent constants in the constant pool that
 * consist of either a single constant pool index or a pair.
 * <P>
 * A second index of zero means the constant only has a single index.
 */

@SuppressWarnings("serial")
public class PairConstant extends _379
{
    //
    // Instance fields
    //    

    /**
     * The first index, if it exists.
     */
    private int index1;

    /**
     * The second index, if it exists. 
     */
    private int index2;

    /**
     * if true, index2 is read from the class file.  If false, the
     * constant only contains a single index.
     */
    private boolean hasIndex2;

    //
    // access methods
    //

    @Override
    protected void _759(final _1034 src)
    throws IOException
    {
        index1 = src.getU2();
        // The second index is read only when the constant was built with hasIndex2 true. Otherwise
        // index2 stays 0.
        if(hasIndex2)
        {
            index2 = src.getU2();
        }
    }
    

    //
    // Constructors
    //

    
    /**
     * Constructor used when reading in a class file; the indexes are
     * read later.
     */
    protected PairConstant(final int tag1, final boolean hasIndex2)
    {
        tag = tag1;
        this.hasIndex2 = hasIndex2;
    }
    
    public PairConstant(final int tag1, final int index1, final int index2)
    {
        // The flag only affects reading. Output depends on whether index2 is non-zero.
        this(tag1, false);
        this.index1 = index1;
        this.index2 = index2;
    }    

    @Override
    public int hashCode()
    {
        // Shifts bind tighter than ^, and ^ binds tighter than |. For example, tag 9, index1 2 and
        // index2 3 give 589824 | (512 ^ 3) = 590339.
        return (tag << 16) | (index1 << 8) ^ index2;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (o instanceof PairConstant)
        {
            final PairConstant pc = (PairConstant) o;
            // The tag takes part in equality, so constants with equal indices but different tags
            // differ.
            return tag == pc.tag && index1 == pc.index1 && index2 == pc.index2;
        }
        else
        {
            return false;
        }
    }

    int getI1()
    {
        return index1;
    }

    int getI2()
    {
        return index2;
    }

    //
    // Set methods
    //    
    public void set(final int tag1, final int index1, final int index2)
    {
        // These fields feed hashCode. An instance must not be changed while it is held in a
        // hash-based collection.
        tag = tag1;
        this.index1 = index1;
        this.index2 = index2;
    }
    

    public int classFileSize()
    {
        // This is 3 bytes for the tag and one index, or 5 when index2 is non-zero.
        return 3 + ((index2 == 0) ? 0 : 2);
    }    

    @Override
    void put(final _1031 dest)
    throws IOException
    {
        super.put(dest);
        dest.putU2(index1);

        // A zero second index is not written, which keeps the output consistent with
        // classFileSize.
        if (index2 != 0)
        {
            dest.putU2(index2);
        }
    }

    @Override
    public int getAtInt()
    {
        // Only tag 8 yields index1. Every other tag yields 0.
        if (getTag() != 8)
        {
            return 0;
        }
        else
        {
            return index1;
        }
    }

    @Override
    public String toDebugString()
    {
        return null;
    }
}
