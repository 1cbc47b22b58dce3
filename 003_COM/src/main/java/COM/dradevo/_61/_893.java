package COM.dradevo._61;

/** <p>An long integer constant.</p>
  */
class _893 extends _665
{
  /** <p>Generate code into given block.</p>
   */
  public int giveCode(_624 c, _669 b)
  {
      int lc = 0;
      _657 em = b.getMyChunk();
      
      // Example: 0 emits opcode 9 and 1 emits 10. Other values use a constant pool entry with
      // opcode 20.
      if (theLong >= 0 && theLong <= 1)
	  lc = em.addInstr((short)(9+(int)theLong));
      else
	  lc = em.addInstrU2((short)20, c.constantPool().addLong(theLong));
	  
      //inv  this works only if the top-most condition is for 0 and 1
      return lc;
  }

  /**
   * A long takes two stack slots while being pushed and after.
   */
  public int maxStack()
  { 
    return 2;
  }

  public int finalStack()
  {
    return 2;
  }
 
  public short vmTypeId()
  { 
    return 3; 
  }

  public String vmType()
  { 
    return "J";
  }

  public String javaType()
  { 
    return "long";
  }

  protected long theLong;

  /** <p>Constructor.</p>
    */
  _893(long value)
  {
    theLong = value;
  }

}
