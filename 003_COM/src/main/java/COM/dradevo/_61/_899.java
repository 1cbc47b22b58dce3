package COM.dradevo._61;

/** <p>A try block with offset pcs.</p>
  */
class _899 extends _887
{
  /** <p>Generate the code for this block.</p>
    */  
  public int giveCode(_624 method, _669 block)
  { 
    method.code();
    
    // Recorded before the body is emitted, so the range covers the whole body.
    beginPc = getMyChunk().getPC();
    endPc   = super.giveCode(method, block);
    
    return endPc;
  }

  /**
   * Adds the chunk's pc offset, so the local pcs become positions in the whole code.
   */
  int getBeginPC()
  { return beginPc+getMyChunk().getPCOffset();
  }

  int getEndPC()
  { return endPc+getMyChunk().getPCOffset();
  }

  /** <p>The beginning and end pc of this _899.</p>
   */
  private int beginPc;
  private int endPc;

  /**
   * The superclass gets no parent, so parentBlock is set here afterwards.
   */
  _899(_887 parent, _892 f)
  { super(parent.myMethod, f);
    parentBlock = parent;
  }
};
