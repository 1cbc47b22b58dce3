package COM.dradevo._61;

import COM.dradevo._21._744;

/**
 * An expression whose code can be emitted into a block: it knows its type and
 * how much of the operand stack it needs.
 */
interface _889 extends _744
{
  /** Emits the code into container; returns the pc of the first instruction. */
  public int giveCode(_624 post, _669 container);

  /** The largest stack height the code reaches. */
  public int maxStack();

  /** The stack height the code leaves: the slots of its value. */
  public int finalStack();

  public short vmTypeId();

  public String vmType();

  public String javaType();
}
