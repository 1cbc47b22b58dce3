package COM.dradevo._61;

/** <p>An expression referencing the value in the first slot of
      the local variable tree (used for the 'this' value).</p>
  */
class Slot0Reference extends _665
{
  /**
   * Always reads local slot 0, whatever javaType was given.
   */
  public int giveCode(_624 c, _669 b)
  {
    _657 em = b.getMyChunk();
    // aload_0
    int lc = em.addInstr((short)42);
    //inv   lc is highest pc in code
    return lc;
  }

  public int maxStack()
  { 
    return 1;
  }

  public int finalStack()
  {
    return 1;
  }

  /**
   * Type id 7, so it is handled as a reference.
   */
  public short vmTypeId()
  { 
    return 7; 
  }

  public String vmType()
  { 
    // Derived on first request and cached afterwards.
    if (vmType == null)
      vmType = factory.vmType(javaType);

    return vmType;
  }

  public String javaType()
  { 
    return javaType;
  }

  protected String    javaType;
  protected String    vmType;
  protected _892      factory;

  Slot0Reference(String javaType, _892 f)
  {
      this.factory         = f;
      this.javaType        = javaType;
  }
}
