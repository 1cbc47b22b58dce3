package COM.dradevo._61;

import COM.dradevo._32._100;
import COM.dradevo._32._1031;
import COM.dradevo._32._1039;
import COM.dradevo._32._1088;
import COM.objectspace.jgl.Array;

import java.io.IOException;

/**A _658 is a utility object whose function is to add code to a _100.
* It uses a _1039 to create its chunks and a MainChunk for putting down
* the actual code.  The method is responsible for calling complete when all is done and passing
* the maxStack and maxLocals.
*/
class _658 {
  
  /**
   * Top-level chunk; the Code attribute data and the catch chunks all end up in it.
   */
  protected _657 mainChunk;
  protected _100 myMethod;
  protected _1088 myClass;
  
  /**
   * Kept for callers; nothing in this class reads or writes it.
   */
  protected int pc;	                // The program counter.
  
  protected _1039 cf;
  /**
   * Null until the first addCatch. Each entry is an int[4] in class-file exception_table order:
   * start_pc, end_pc, handler_pc, catch_type.
   */
  protected Array exceptionTable;       // Keeps track of any exceptions (try & catches )
  
  /**
   * Head of a singly linked list through nextCatch. The order here is the order the catch code is
   * laid out after the main code.
   */
  protected _882 firstCatch; // first _882 whose block chunk needs to be added.
  
  /**
   * The 8 header bytes are max_stack (u2), max_locals (u2) and code_length (u4), so 2 + 2 + 4 = 8.
   */
  protected static final int pcOffset = 8;  //number of bytes in the class file before the actual opcodes
  
  public _657 mainChunk() {
    return mainChunk;
  }
  
  /**Adds an exception handling entry.  The protected code begins at
  * "startPC" and ends at "endPC", and if one of these instructions throws
  * an exception of type catchType, it will be handled at address "handlerPC".
  */
  void addCatch (int startPC, int endPC, int handlerPC, int catchType){
    // All four values are later written as u2, so each must fit in 0..65535.
    int [] entry = new int[4];
    entry[0] = startPC;
    entry[1] = endPC;
    entry[2] = handlerPC;
    entry[3] = catchType;

    if (exceptionTable == null) {
      exceptionTable = new Array();
    }
    exceptionTable.add (entry);
  }
  
  
  
  /**Used by a _882 to get a new chunk of bytecode.  The _882 is appended
  * to the list of catches whose chunks are added to the mainChunk on completion.
  * @param nextCatch - the _882 calling this.
  */
  _657 newCatch (_882 nextCatch) {
    // The new chunk shares this builder's constant pool factory.
    _657 newOne = new _657 (cf);
    
    if (firstCatch != null) {
      // now find last _882.
      _882 current = firstCatch;
      // Walks to the tail so catches keep their registration order. The cost is linear in the
      // number of catches.
      while (current.nextCatch != null) {
        current = current.nextCatch;
      }
      current.nextCatch = nextCatch; // add it in
    } else {
      firstCatch = nextCatch;  // First time we've added one
    }
    return newOne;
  }
  
  /**get the _1039 used in this _658.
  */
  _1039 getClassUtilitiesFactory() {
    return cf;
  }
  
  /**adds as first data (u2 u2 u4) : Placeholders for maxStack, maxLocals & codeLength*/  
  private void writeCodeHeader(_1031 strm) {
    try {
      strm.putU2(0); // stack - fill it in later.
      strm.putU2(0); // locals - wait.
      strm.putU4(0); // codeLength
    } catch (IOException e) {
      throw CompileException.hadIOException (e);
    }
  }
  
  
  /**adds the exception table to the data. 
  */
  private void writeExceptionTable (_1031 strm) {
    
    // With no catches, an exception_table_length of 0 is still written, as the Code attribute
    // requires.
    int itsLength = ((exceptionTable == null)? 0 : exceptionTable.size());
	
    try {
      strm.putU2(itsLength);
      for (int i=0;i<itsLength;i++) {
	int [] handler = (int [])exceptionTable.at(i);
	strm.putU2(handler[0]);
	strm.putU2(handler[1]);
	strm.putU2(handler[2]);
	strm.putU2(handler[3]);
      }
      // no attributes are written.
      strm.putU2(0);   // attributes_count
    } catch (IOException e) {
      throw CompileException.hadIOException (e);
    }
  }
  
  // Fills in the info for the Code attribute.
  void fixLengths (_1031 strm, int maxStack, int localVars, int codeLength) {
    // Precondition: the header written by writeCodeHeader is at offsets 0-7 of this data. Values
    // are stored big-endian, e.g. codeLength 300 gives bytes 0, 0, 1, 44.
    byte [] array = strm.getData();
    // write the stack and localVars.
    array[0] = (byte)(maxStack >> 8);
    array[1] = (byte)(maxStack);   // stack
    
    array[2] = (byte)(localVars >>8);  // locals
    array[3] = (byte)(localVars);
    array[4] = (byte)(codeLength >>24); // length
    array[5] = (byte)(codeLength >>16);
    array[6] = (byte)(codeLength >>8);
    array[7] = (byte)(codeLength);
  }

  
  /**Called once the code is completed.  It
  * 1. adds all of the bytecode blocks of the catches to the mainChunk
  * 2. writes the exception table, and the stack/ variables/ code length at the beginning of the data
  * 3. adds this data as the Code Attribute of the method.
  */
  void complete(int maxStack, int localVariables) {
    // Order matters. Each catch chunk is given its offset before being appended, and is completed
    // before the exception table is written, so the table and the code length take in all catch
    // code.
    _882 current = firstCatch;
    _657 subChunk;
    
    while (current != null) {
      subChunk = current.getMyChunk();
      
      subChunk.getPC ();
      // The catch code starts where the main code currently ends, so its PCs are shifted by that
      // amount.
      subChunk.setPCOffset (mainChunk.getPC ());
      // Get it to add info into outstream
      current.complete(this);
      mainChunk.addChunk (subChunk);
      current = current.nextCatch;
    }
    // Read only after every catch chunk is appended, so the code length covers them.
    int itsLength = mainChunk.getRelativePC();
    _1031 outString = mainChunk.getCout();
    writeExceptionTable (outString); // fill in the exception table
    fixLengths (outString, maxStack, localVariables, itsLength);
    // Must be called once, after all code is emitted, or the header stays all zeros.
    myMethod.addAttribute("Code", outString);
  }
  
  /**
   * E.g. pc 12, opcode 0xb6 gives "GEN: 12\t0xb6".
   */
  static final String describeGen(int pc, short opcode) {
    StringBuffer buf = new StringBuffer ("GEN: ");
    buf.append (Integer.toString(pc));
    buf.append ("\t0x");
    buf.append(Integer.toHexString(opcode));
    return buf.toString();
  }
  
  /**
   * These overloads do nothing. They take a pc, an opcode and up to three operands.
   */
  static final void ignoreTrace (int i, short s) {
  }
  
  static final void ignoreTrace (int i, short s, long l) {
  }	
  
  static final void ignoreTrace (int i, short s, long l, long l2) {
  }
  
  static final void ignoreTrace (int i, short s, long l, long l2, long l3) {
  }
  
  _658(_1039 cf, _1088 classItem, _100 item) {
    this.cf = cf;  // the thing that creates any cp_infos for us.
    myMethod = item;  // who we act as code handler for
    myClass = classItem;
    mainChunk = new _657 (cf);
    // The header goes in before startCode so it sits at the front of the data, ahead of the
    // opcodes.
    writeCodeHeader (mainChunk.getCout());
    mainChunk.startCode();
  }
}
