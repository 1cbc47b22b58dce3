package COM.dradevo._61;

/**
 * Short constant with type id 1 and descriptor "S".
 */
class ShortConstant extends _666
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
    
    ShortConstant(short v)
    {
        super(v);
    }
}
