package COM.dradevo._61;

/** <p>A float constant.</p>
  */
class _891 extends _665
{
  /** <p>Generate code into given block.</p>
   */
  public int giveCode(_624 c, _669 b)
  {
    _657 em = b.getMyChunk();
    int  lc = 0;
    
    // fconst_0, fconst_1, fconst_2, otherwise ldc
    if (Float.floatToIntBits(theFloat) == 0)
      lc = em.addInstr((short)11);
    else if (theFloat == 1)
      lc = em.addInstr((short)12);
    else if (theFloat == 2)
      lc = em.addInstr((short)13);
    else
      lc = em.addInstrCPE((short)18, c.constantPool().addFloat(theFloat));
    
    return lc;
  }

  /**
   * Pushes exactly one slot, so the peak and the final height are both 1.
   */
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
    return 4; 
  }

  public String vmType()
  { 
    return "F";
  }

  public String javaType()
  { 
    return "float";
  }

  protected float theFloat;

  /** <p>Constructor.</p>
    */
  _891(float value)
  {
    theFloat = value;
  }
}
