package COM.dradevo._61;

/** <p>An int constant; byte and short constants extend it with their own types.</p>
  */
class _666 extends _665
{
  /** <p>Generate code into given block.</p>
   */
  public int giveCode(_624 c, _669 b)
  {
    _657 em = b.getMyChunk();

    // iconst_m1 .. iconst_5, then bipush, sipush, otherwise ldc
    if (theInt >= -1 && theInt <= 5)
      return em.addInstr((short)(3 + theInt));
    if (theInt >= Byte.MIN_VALUE && theInt <= Byte.MAX_VALUE)
      return em.addInstrU1((short)16, theInt);
    if (theInt >= Short.MIN_VALUE && theInt <= Short.MAX_VALUE)
      return em.addInstrU2((short)17, theInt);
    return em.addInstrCPE((short)18, c.constantPool().addInteger(theInt));
  }

  public int maxStack()
  { 
    return 1; 
  }

  public int finalStack()
  {
    return 1;
  }

  public short vmTypeId()
  { 
    return 2; 
  }

  public String vmType()
  { 
    return "I";
  }

  public String javaType()
  { 
    return "int";
  }

  protected int theInt;

  _666(int value)
  {
    theInt = value;
  }
}
