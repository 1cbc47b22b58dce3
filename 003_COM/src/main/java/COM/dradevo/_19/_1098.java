package COM.dradevo._19;

import COM.dradevo._32._1031;
import COM.dradevo._32._1034;

import java.io.IOException;

/**
 * A field or method of a class file: access flags, name, descriptor and attributes.
 */
public class _1098
{
    private _383 constantPool;
    private int accessFlags;
    private int nameIndex;
    private int descriptorIndex;
    private _61 attributes;

    _1098(_383 constantPool, _1034 src) throws IOException
    {
        this.constantPool = constantPool;
        accessFlags = src.getU2();
        nameIndex = src.getU2();
        descriptorIndex = src.getU2();
        int attributeCount = src.getU2();
        if (attributeCount != 0)
            attributes = new _61(attributeCount, src);
    }

    public String getName()
    {
        return constantPool.nameIndexToString(nameIndex);
    }

    public String getDescriptor()
    {
        return constantPool.nameIndexToString(descriptorIndex);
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
        dest.putU2(nameIndex);
        dest.putU2(descriptorIndex);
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
