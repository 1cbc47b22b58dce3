package COM.dradevo._19;

/**
 * A constant pool entry made of a tag and two indices: a field, method or interface method
 * reference (class, name and type) or a name and type (name, descriptor).
 */
public class _799 extends ConstantIndexEntry
{
    _799(int tag)
    {
        super(tag, true);
    }

    public _799(int tag, int index1, int index2)
    {
        super(tag, index1, index2);
    }
}
