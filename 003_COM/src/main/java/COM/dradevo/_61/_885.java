package COM.dradevo._61;

/**
 * Byte constant with type id 0 and descriptor "B".
 */
class _885 extends _666
{
    public short vmTypeId()
    {
        return 0;
    }

    public String vmType()
    {
        return "B";
    }

    public String javaType()
    {
        return "byte";
    }

    _885(byte v)
    {
        super(v);
    }
}
