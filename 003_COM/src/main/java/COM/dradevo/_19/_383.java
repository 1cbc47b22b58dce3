package COM.dradevo._19;

import COM.dradevo._32._1031;
import COM.dradevo._32._1034;
import COM.dradevo._32._466;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The constant pool of a class file. Entry 0 is unused, and a long or double entry takes two
 * slots, the second one empty.
 */
public class _383
{
    private Vector entries;

    /**
     * A CONSTANT_Utf8 entry.
     */
    static final class Utf8 extends _379
    {
        final String value;

        Utf8(String value)
        {
            tag = 1;
            this.value = value;
        }

        void put(_1031 dest) throws IOException
        {
            super.put(dest);
            dest.writeUTF(value);
        }

        public int classFileSize()
        {
            // tag, length, then the modified UTF-8 bytes
            int size = 3;
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                size += (c >= 0x0001 && c <= 0x007F) ? 1 : (c <= 0x07FF ? 2 : 3);
            }
            return size;
        }
    }

    /**
     * An empty pool, to be filled through the add methods.
     */
    public _383(int capacity)
    {
        entries = new Vector(capacity);
        entries.addElement(null);
    }

    public _383(int count, _1034 src) throws IOException
    {
        entries = new Vector(count);
        entries.addElement(null);
        while (entries.size() < count) {
            int tag = src.getU1();
            _379 entry;
            switch (tag) {
            case 1: entry = new Utf8(src.getUTF()); break;
            case 3: entry = new _794(); break;
            case 4: entry = new _800(); break;
            case 5: entry = new _798(); break;
            case 6: entry = new _804(); break;
            case 7: case 8: entry = new ConstantIndexEntry(tag, false); break;
            case 9: case 10: case 11: case 12: entry = new _799(tag); break;
            default: throw new ClassFormatError("Constant Pool: unknown tag " + tag);
            }
            if (entry instanceof ConstantIndexEntry)
                ((ConstantIndexEntry) entry).readIndices(src);
            else if (!(entry instanceof Utf8))
                entry._759(src);
            entry.index = entries.size();
            entries.addElement(entry);
            if (entry.doubleSlot)
                entries.addElement(null);
        }
    }

    public int size()
    {
        return entries.size();
    }

    public _379 getEntry(int i)
    {
        return (_379) entries.elementAt(i);
    }

    void put(_1031 dest) throws IOException
    {
        for (int i = 1; i < entries.size(); i++) {
            _379 entry = getEntry(i);
            if (entry != null)
                entry.put(dest);
        }
    }

    public int classFileSize()
    {
        int size = 0;
        for (int i = 1; i < entries.size(); i++) {
            _379 entry = getEntry(i);
            if (entry != null)
                size += entry.classFileSize();
        }
        return size;
    }

    /**
     * The text of the Utf8 entry at i.
     */
    public String nameIndexToString(int i)
    {
        return ((Utf8) getEntry(i)).value;
    }

    /**
     * The name, in class file form (a/b/C), of the class entry at i.
     */
    public String className(int i)
    {
        return nameIndexToString(((ConstantIndexEntry) getEntry(i)).getI1());
    }

    /**
     * The index of the class entry for className (a.b.C or a/b/C), or -1.
     */
    public int findClass(String className)
    {
        String name = className.replace('.', '/');
        for (int i = 1; i < entries.size(); i++) {
            _379 entry = getEntry(i);
            if (entry != null && entry.getTag() == 7 && name.equals(className(i)))
                return i;
        }
        return -1;
    }

    /**
     * The index of the name and type entry for name and descriptor, or -1.
     */
    public int findNameAndType(String name, String descriptor)
    {
        for (int i = 1; i < entries.size(); i++) {
            _379 entry = getEntry(i);
            if (entry != null && entry.getTag() == 12) {
                _799 nt = (_799) entry;
                if (name.equals(nameIndexToString(nt.getI1())) && descriptor.equals(nameIndexToString(nt.getI2())))
                    return i;
            }
        }
        return -1;
    }

    /**
     * The field, method or interface method reference to the class and name and type entries,
     * or null.
     */
    public _466 findReference(int classIndex, int nameAndType)
    {
        for (int i = 1; i < entries.size(); i++) {
            _379 entry = getEntry(i);
            if (entry != null && entry.getTag() >= 9 && entry.getTag() <= 11) {
                _799 ref = (_799) entry;
                if (ref.getI1() == classIndex && ref.getI2() == nameAndType)
                    return new MemberReference(this, ref);
            }
        }
        return null;
    }

    public Enumeration getMemberReferences()
    {
        return new ReferenceEnumeration(this, entries.elements());
    }

    /**
     * The classes the class refers to: those of its class entries, and those named in the
     * descriptors of the given methods and fields (members of _69), each once, as a.b.C.
     */
    public Enumeration getClasses(Enumeration methods, Enumeration fields)
    {
        Vector names = new Vector();
        for (int i = 1; i < entries.size(); i++) {
            _379 entry = getEntry(i);
            if (entry != null && entry.getTag() == 7)
                addClass(names, className(i));
        }
        addDescriptorClasses(names, methods);
        addDescriptorClasses(names, fields);
        return names.elements();
    }

    private static void addDescriptorClasses(Vector names, Enumeration members)
    {
        while (members.hasMoreElements()) {
            String descriptor = ((_1098) members.nextElement()).getDescriptor();
            int start;
            while ((start = descriptor.indexOf('L')) >= 0) {
                int end = descriptor.indexOf(';', start);
                if (end < 0)
                    break;
                addClass(names, descriptor.substring(start + 1, end));
                descriptor = descriptor.substring(end + 1);
            }
        }
    }

    private static void addClass(Vector names, String name)
    {
        // Array classes name their element type; only a class element is kept.
        if (name.startsWith("[")) {
            int l = name.indexOf('L');
            if (l < 0)
                return;
            name = name.substring(l + 1, name.length() - 1);
        }
        name = name.replace('/', '.');
        if (!names.contains(name))
            names.addElement(name);
    }

    /**
     * The index of an entry equal to entry, adding entry first when there is none.
     */
    public int addDirectEntry(_379 entry)
    {
        int i = entries.indexOf(entry, 1);
        if (i > 0)
            return i;
        entry.index = entries.size();
        entries.addElement(entry);
        if (entry.doubleSlot)
            entries.addElement(null);
        return entry.index;
    }

    /**
     * The Utf8 entry holding value, added when there is none.
     */
    public _379 addUtf8(String value)
    {
        for (int i = 1; i < entries.size(); i++) {
            _379 entry = getEntry(i);
            if (entry instanceof Utf8 && value.equals(((Utf8) entry).value))
                return entry;
        }
        return getEntry(addDirectEntry(new Utf8(value)));
    }

    /**
     * The index of the Utf8 entry for a descriptor, with class names in class file form (a/b/C).
     */
    public int addCodeUtf8(String descriptor)
    {
        return addUtf8(descriptor.replace('.', '/')).getIndex();
    }

    /**
     * The index of the class entry for className (a.b.C or a/b/C), added when there is none.
     */
    public int addClassReference(String className)
    {
        return addIndexReference(7, addCodeUtf8(className), 0);
    }

    public int addString(String value)
    {
        return addIndexReference(8, addUtf8(value).getIndex(), 0);
    }

    public int addNameAndType(String name, String descriptor)
    {
        return addIndexReference(12, addUtf8(name).getIndex(), addCodeUtf8(descriptor));
    }

    /**
     * The index of the entry of tag with the two indices (the second 0 for a class or string
     * entry), added when there is none.
     */
    public int addIndexReference(int tag, int index1, int index2)
    {
        return addDirectEntry(tag >= 9 ? new _799(tag, index1, index2) : new ConstantIndexEntry(tag, index1, index2));
    }
}
