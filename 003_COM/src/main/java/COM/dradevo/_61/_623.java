package COM.dradevo._61;

/** <p>A conditional expression: the test and then code of its then block, followed by
  * the else code, as the else block lays them out in the enclosing block.</p>
  */
class _623 implements _889
{
  public int giveCode(_624 post, _669 container)
  {
    // The then block must be given its code first: the else block reads its chunk.
    int pc = thenBlock.giveCode(post, container);
    elseBlock.giveCode(post, container);
    return pc;
  }

  public int maxStack()
  {
    int t = thenBlock.maxStack(), e = elseBlock.maxStack();
    return t > e ? t : e;
  }

  public int finalStack() { return elseBlock.finalStack(); }

  public short vmTypeId() { return thenBlock.thenExpr.vmTypeId(); }

  public String vmType() { return thenBlock.thenExpr.vmType(); }

  public String javaType() { return thenBlock.thenExpr.javaType(); }

  protected _671 thenBlock;
  protected ConditionalElseBlock elseBlock;

  _623(_671 thenBlock, ConditionalElseBlock elseBlock)
  {
    this.thenBlock = thenBlock;
    this.elseBlock = elseBlock;
  }
}
