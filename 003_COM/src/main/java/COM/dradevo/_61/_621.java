package COM.dradevo._61;

/** <p>A double constant.</p>
  */
class _621 extends _665
{
  /** <p>Generate code into given block.</p>
   */
  public int giveCode(_624 c, _669 b)
  {
    _657 em = b.getMyChunk();
    // dconst_0, dconst_1, otherwise ldc2_w
    if (Double.doubleToLongBits(theDouble) == 0L || theDouble == 1)
      return em.addInstr((short)(14 + (int)theDouble));
    return em.addInstrU2((short)20, c.constantPool().addDouble(theDouble));
  }

  /**
   * A double takes two stack slots while being pushed and after.
   */
  public int maxStack() { return 2; }

  public int finalStack() { return 2; }

  public short vmTypeId() { return 5; }

  public String vmType() { return "D"; }

  public String javaType() { return "double"; }

  protected double theDouble;

  _621(double value)
  {
    theDouble = value;
  }
}
