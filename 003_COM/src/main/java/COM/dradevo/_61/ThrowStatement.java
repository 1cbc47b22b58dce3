/*
 * Throws an exception expression: its code is emitted first, then the throw instruction, and the
 * chunk is marked so the next instruction is unreachable.
 */
package COM.dradevo._61;

/** <p>A throw statement.</p>
  */
class ThrowStatement implements _888
{
  public int giveCode(_624 c, _669 b)
  {
    _657 em = b.getMyChunk();
    exception.giveCode(c, b);
    // athrow
    int lc = em.addInstr((short)191);
    em.nextInstructionNotReachable();
    return lc;
  }

  public int maxStack()
  {
    return exception.maxStack();
  };

  protected _889 exception;

  ThrowStatement(_889 exception)
  {
    this.exception = exception;
  };
}
