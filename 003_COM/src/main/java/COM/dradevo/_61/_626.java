package COM.dradevo._61;

/** <p>A string constant, loaded from the constant pool.</p>
  */
class _626 extends _665
{
  public int giveCode(_624 c, _669 b)
  {
    return b.getMyChunk().addInstrCPE((short)18, c.constantPool().addString(theString));
  }

  public int maxStack() { return 1; }

  public int finalStack() { return 1; }

  public short vmTypeId() { return 7; }

  public String vmType() { return "Ljava/lang/String;"; }

  public String javaType() { return "java.lang.String"; }

  protected String theString;

  _626(String value)
  {
    theString = value;
  }
}
