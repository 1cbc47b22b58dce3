package COM.dradevo._61;

/** <p>A return statement, with or without a value.</p>
  */
class _625 implements _888
{
  /**
   * The return opcode for each vm type id (byte, short, int, long, float, double, char,
   * reference): ireturn, lreturn, freturn, dreturn or areturn.
   */
  static final short RETURN_OPCODES[] = { 172, 172, 172, 173, 174, 175, 172, 176 };

  public int giveCode(_624 c, _669 b)
  {
    _657 em = b.getMyChunk();
    if (value != null)
      value.giveCode(c, b);
    // return (177) for a void return
    int lc = em.addInstr(value == null ? (short)177 : RETURN_OPCODES[value.vmTypeId()]);
    // Code after a return cannot be reached, and the chunk is told so.
    em.nextInstructionNotReachable();
    return lc;
  }

  public int maxStack()
  {
    return value == null ? 0 : value.maxStack();
  }

  protected _889 value;

  _625()
  {
  }

  _625(_889 value)
  {
    this.value = value;
  }
}
