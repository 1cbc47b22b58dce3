package COM.dradevo._61;

/**
 * Short constant with type id 1 and descriptor "S".
 */
class _896 extends _666
{
    public short vmTypeId()
    {
        return 1;
    }
    
    public String vmType()
    {
        return "S";
    }
    
    public String javaType()
    {
        return "short";
    }
    
    _896(short v)
    {
        super(v);
    }
}
