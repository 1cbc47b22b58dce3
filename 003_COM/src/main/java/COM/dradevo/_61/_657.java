package COM.dradevo._61;

import COM.dradevo._32._1031;
import COM.dradevo._32._1039;

import java.io.IOException;

/** _657 contains a single run of generated code.
 **/
class _657
{
  private int			startOffset;
  int				pcOffset;
  private boolean		reachable = true;
  
  protected final _1031 cout;
  protected final _1039 cf;


  /* an instuction with no following operands */
  int addInstr(short op)
  {
    try {
      cout.putU1(op);
    }
    catch (IOException ex) {
      throw CompileException.hadIOException(ex);
    }
    // Every emitted instruction marks the next one reachable again. Only
    // nextInstructionNotReachable clears the flag.
    reachable = true;
    // This is the pc just after the instruction, which is where the next instruction starts.
    return getPC();
  }

  // an instruction that takes an U4
  int addInstrU4(short op, int u4)
  {
    try {
      cout.putU1(op);
      cout.putU4(u4);
    }
    catch (IOException ex) {
      throw CompileException.hadIOException(ex);
    }
    reachable = true;
    return getPC();
  }

  // an instruction that takes an U2
  int addInstrU2(short op, int u2)
  {
    try {
      cout.putU1(op);
      cout.putU2(u2);
    }
    catch (IOException ex) {
      throw CompileException.hadIOException(ex);
    }
    reachable = true;
    return getPC();
  }

  // an instruction that takes an U1
  int addInstrU1(short op, int byteValue)
  {
    try {
      cout.putU1(op);
      cout.putU1(byteValue);
    }
    catch (IOException ex) {
      throw CompileException.hadIOException(ex);
    }
    reachable = true;
    return getPC();
  }

  /** an instruction that can take either an U1 or U2 operand,
      depending on whether the constant pool index is small enough...
      <p>This function relies on the W versions of many opcodes
	being the opcode + 1.
  */
  int addInstrCPE(short op, int cpIndex)
  {
    try {
      // Indices below 256 get a one-byte operand. Larger ones use opcode+1 with two bytes, so op
      // must have its wide form at op+1. For example, index 300 emits op+1, then 0x01 0x2C.
      if (cpIndex < 256) {
	cout.putU1(op);
	cout.putU1(cpIndex);
      }
      else {
	cout.putU1((short) (op + 1));
	cout.putU2(cpIndex);
      }
    }
    catch (IOException ex) {
      throw CompileException.hadIOException(ex);
    }
    reachable = true;
    return getPC();
  }

  int addInstrWide(short op, int cpIndex)
  {
    try {
      // Operands of 256 or more emit prefix 196, the same opcode, and a two-byte operand, which is
      // four bytes instead of two.
      if (cpIndex < 256) {
	cout.putU1(op);
	cout.putU1(cpIndex);
      }
      else {
	// 196 is the wide prefix
	cout.putU1(196);
	cout.putU1(op);
	cout.putU2(cpIndex);
      }
    }
    catch (IOException ex) {
      throw CompileException.hadIOException(ex);
    }
    reachable = true;
    return getPC();
  }

  /** an instruction with an U2 field and 2 1-byte operands */
  int addInstrU2U1U1(short op, int u2, short u1, short u10)
  {
    try {
      cout.putU1(op);
      cout.putU2(u2);
      cout.putU1(u1);
      cout.putU1(u10);
    }
    catch (IOException ex) {
      throw CompileException.hadIOException(ex);
    }
    reachable = true;
    return getPC();
  }

  int addChunk(_657 chunk)
  {
    try {
      // The chunk's bytes are copied unchanged. Its own pcOffset is not applied.
      chunk.getCout().writeTo(cout);
    }
    catch (IOException ex) {
      throw CompileException.hadIOException(ex);
    }
    reachable = true;
    return getPC();
  }

  void startCode()
  { startOffset = cout.size(); }

  public _1031 getCout() { return cout; }

  /**
   * This is the bytes written since startCode plus pcOffset. For example, 5 bytes with offset 20
   * gives 20 + 5 = 25.
   */
  public int getPC() { return getRelativePC() + pcOffset; }

  public void setPCOffset(int offset) { pcOffset = offset; }
  public int getPCOffset() { return pcOffset; }

  public int getRelativePC()
  { return cout.size() - startOffset; }

  public boolean nextInstructionReachable()
  { return reachable; }

  public void nextInstructionNotReachable()
  { reachable = false; }

  static final String debugString(int pc, short op) {
    StringBuffer strB = 
	new StringBuffer("GEN: ");
    // For example, pc 10 with op 177 gives "GEN: 10\t0xb1".
    strB.append(Integer.toString(pc));
    strB.append("\t0x");
    strB.append(Integer.toHexString(op));
    return strB.toString();
  }

  static final void debugTrace(int pc, short op)
  { }

  static final void debugTrace(int pc, short op, long arg1)
  { }

  static final void debugTrace(int pc, short op, long arg1, long arg2)
  { }

  static final void debugTrace(int pc, short op, long arg1, long arg2, long arg3)
  { }


  _657(_1039 constantPool) {
    cf = constantPool;
    cout = new _1031();
  }

}

// END OF _657.java
