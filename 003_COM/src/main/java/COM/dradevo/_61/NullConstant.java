/*
 * Pushes a null reference of a declared Java type. giveCode emits a single instruction, so the
 * stack peaks at one value and ends with one value.
 */
package COM.dradevo._61;

/** <p>The null constant.</p>
  */
class NullConstant extends _665
{
  public int giveCode(_624 c, _669 b)
  {
    _657 em = b.getMyChunk();
      
    // aconst_null
    int lc = em.addInstr((short)1);

    //inv   lc is highest pc added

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
   
  public short vmTypeId()
  { 
    return 7; 
  }

  public String vmType()
  { 
    // The VM type is resolved through the factory on first request and then cached, so it is never
    // computed unless asked for.
    if (vmType == null)
      vmType = factory.vmType(javaType);

    return vmType;
  }

  public String javaType()
  { 
    return javaType;
  }

  private String javaType;
  private String vmType;
  private _892 factory;

  NullConstant(String javaType, _892 f)
  {
    this.javaType = javaType;
    this.factory = f;
  }
}
