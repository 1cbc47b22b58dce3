package COM.dradevo._19;

import COM.dradevo._32._1031;
import COM.dradevo._32._1034;
import COM.dradevo._32._100;
import COM.dradevo._32._466;

import java.io.IOException;

/**
 * A field or method of a class file: access flags, name, descriptor and attributes.
 */
public class _1098 implements _100, _466
{
    private _383 constantPool;
    private int accessFlags;
    public int name_index;
    public int descriptor_index;
    private _61 attributes;

    _1098(_383 constantPool, _1034 src) throws IOException
    {
        this.constantPool = constantPool;
        accessFlags = src.getU2();
        name_index = src.getU2();
        descriptor_index = src.getU2();
        int attributeCount = src.getU2();
        if (attributeCount != 0)
            attributes = new _61(attributeCount, src);
    }

    private _1098(_383 constantPool, int name_index, int descriptor_index, int accessFlags)
    {
        this.constantPool = constantPool;
        this.name_index = name_index;
        this.descriptor_index = descriptor_index;
        this.accessFlags = accessFlags;
    }

    /**
     * A new member whose name and descriptor are the Utf8 entries at the two indices of the pool.
     */
    public static _1098 newMember(_383 constantPool, int name_index, int descriptor_index, int accessFlags)
    {
        return new _1098(constantPool, name_index, descriptor_index, accessFlags);
    }

    /**
     * Adds an attribute named name whose bytes are those written to data.
     */
    public void addAttribute(String name, _1031 data)
    {
        if (attributes == null)
            attributes = new _61(1);
        byte[] info = new byte[data.size()];
        System.arraycopy(data.getData(), 0, info, 0, info.length);
        attributes.addEntry(new _60(constantPool.addUtf8(name).getIndex(), info));
    }

    public String getName()
    {
        return constantPool.nameIndexToString(name_index);
    }

    public String getDescriptor()
    {
        return constantPool.nameIndexToString(descriptor_index);
    }

    public int getModifier()
    {
        return accessFlags;
    }

    public boolean isPublic()
    {
        return (accessFlags & 0x0001) != 0;
    }

    void put(_1031 dest) throws IOException
    {
        dest.putU2(accessFlags);
        dest.putU2(name_index);
        dest.putU2(descriptor_index);
        if (attributes == null) {
            dest.putU2(0);
        } else {
            dest.putU2(attributes.size());
            attributes.put(dest);
        }
    }

    public int classFileSize()
    {
        // flags, name, descriptor and attribute count, then the attributes
        return 8 + (attributes == null ? 0 : attributes.classFileSize());
    }
}
