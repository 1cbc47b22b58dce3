package COM.dradevo._19;

import COM.dradevo._32._1031;
import COM.dradevo._32._1034;
import COM.dradevo._32._466;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Encapsulates the table.  This manages the vector and the hashtable.  The
 * vector is the primary list of members' info.  The hashtable simply contains
 * MemberKey instances pointing into the vector.  So, we get both the indexed
 * access into the vector, but also the object access into the key of the
 * hashtable.
 */
public class _69
{
    //
    // package accessible.
    //
    _383 constantPool;

    protected Vector entries;
    private Hashtable indexByKey;
    private MemberKey lookupKey;

    //
    // Constructors
    //

    public _69(final _383 constantPool, final int size)
    {
        this.constantPool = constantPool;

        // create a Vector to hold each member's info
        entries = new Vector(size);

        // create a Hashtable to hold each key and point it to entries' entries
        final int initialCapacity = (size > 50) ? size : 50;
        // The capacity is never below 50. For example, size 10 gives 50 and size 200 gives 200.
        indexByKey = new Hashtable(initialCapacity);

        // create the object we use to look up the fields and methods
        // by name and descriptor
        lookupKey = new MemberKey(null, null);
    }

    _69(final _383 constantPool, final int size, final _1034 src)
    throws IOException
    {
        this(constantPool, size);

        // Entries are read from src in order, so entry i ends up at index i.
        for (int i = 0; i < size; i++)
        {
            addEntry(new _1098(constantPool, src));
        }
    }

    public void addEntry(final _1098 entry)
    {
        // The index is taken from entries.size() before addElement, so it equals the position the
        // entry is about to occupy.
        final MemberKey key = new MemberKey(entry.getName(),
                                            entry.getDescriptor(),
                                            entries.size());
        entries.addElement(entry);
        // A second entry with the same name and descriptor stays in the vector. The mapping then
        // points at the later index, so find returns the later entry.
        indexByKey.put(key, key);
    }

    Enumeration getAll()
    {
        return entries.elements();
    }

    public _466 find(final String methodName,
                                   final String methodDescriptor)
    {
        // One shared key is reused for every lookup. Its hash must be recomputed after the fields
        // change, or the table probe uses a stale hash.
        lookupKey.name = methodName;
        lookupKey.descriptor = methodDescriptor;
        lookupKey.setHashCode();
        MemberKey temp = (MemberKey) indexByKey.get(lookupKey);

        if (temp == null)
        {
            // There is no member with this name and descriptor.
            return null;
        }

        return (_466) entries.elementAt(temp.index);
    }

    Enumeration getPublic()
    {
        return new PublicMemberEnumeration(getAll());
    }

    // **********************
    // Output reconstruction
    // **********************
    void put(final _1031 dest)
    throws IOException
    {
        // Entries are written in insertion order.
        final Enumeration entries = this.entries.elements();

        while (entries.hasMoreElements())
        {
            final _1098 mi = (_1098) entries.nextElement();
            mi.put(dest);
        }
    }

    public int size()
    {
        return entries.size();
    }

    public int classFileSize()
    {
        // An empty table totals 0.
        int total = 0;
        final Enumeration enum1 = entries.elements();

        while (enum1.hasMoreElements())
        {
            final _1098 mi = (_1098) enum1.nextElement();
            total += mi.classFileSize();
        }

        return total;
    }
} // end of class _69
