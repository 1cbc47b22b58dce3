package COM.dradevo._19;

/**
 * Object representing a field or method member's key
 * into the indexByKey table, consisting of name and descriptor,
 * pointing at an index into the entries Vector.
 * <p>
 * Also maintains an index value we can grab ahold of
 * and use to speed things up a bit.
 */
class MemberKey
{
    String name;
    String descriptor;
    int    index;

    int     hashCode;
    boolean hashCodeSet;

    MemberKey(final String name, final String descriptor, final int index)
    {
        this.name = name;
        this.descriptor = descriptor;
        this.index = index;

        // only compute the hash code after the fields above are initialized,
        // since it uses them.
        if (name == null || descriptor == null)
        {
            // The hash stays 0 until setHashCode runs. A key built this way must have its fields
            // and hash set before it is used in a lookup.
            hashCodeSet = false;
        }
        else
        {
            setHashCode();
        }
    }

    MemberKey(final String name, final String descriptor)
    {
        // An index of -1 marks a key used only for lookup. It does not point at an entry.
        this(name, descriptor, -1);
    }

    void setHashCode()
    {
        // The hash is the sum of the name and descriptor hashes, which matches equals comparing
        // both. It must be recomputed whenever either field changes.
        hashCode = name.hashCode() + descriptor.hashCode();
        hashCodeSet = true;
    }

    @Override
    public boolean equals(final Object other1)
    {
        final MemberKey other = (MemberKey) other1;
        if (other1 == null)
        {
            return false;
        }

        // The index is ignored, so a lookup key finds the stored key with the same name and
        // descriptor.
        if (name.equals(other.name) && descriptor.equals(other.descriptor))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return hashCode;
    }

}
