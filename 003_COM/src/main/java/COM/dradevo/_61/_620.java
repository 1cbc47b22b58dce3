package COM.dradevo._61;

/** <p>An assignment: the value is computed, then stored by the target. Used as an
  * expression the value is kept on the stack; made a statement it is not.</p>
  */
class _620 implements _667, _889
{
  public int giveCode(_624 c, _669 b)
  {
    int pc = value.giveCode(c, b);
    // dup2 (0x5C) for long (3) and double (5), else dup (0x59), so a copy stays after the store
    if (!isStmt)
      b.getMyChunk().addInstr((short) (isWide() ? 0x5C : 0x59));
    target().giveCode(c, b);
    return pc;
  }

  public int maxStack()
  {
    return value.maxStack() + (isStmt ? 0 : value.finalStack()) + target().maxStack();
  }

  public int finalStack() { return isStmt ? 0 : value.finalStack(); }

  public short vmTypeId() { return target().vmTypeId(); }

  public String vmType() { return target().vmType(); }

  public String javaType() { return target().javaType(); }

  public _888 makeStmt()
  {
    isStmt = true;
    return this;
  }

  private boolean isWide()
  {
    short id = value.vmTypeId();
    return id == 3 || id == 5;
  }

  private _889 target() { return (_889) target; }

  protected _622 target;
  protected _889 value;
  private boolean isStmt;

  _620(_622 target, _889 value)
  {
    this.target = target;
    this.value = value;
  }
}
