package COM.dradevo._61;

import COM.dradevo._21._744;

/**
* A NewExpression object is created to instantiate a new
* object and to put it on the stack.  When its code is generated,
* the object is created and duplicated, and the constructor
* is called on the copy.
*/
class NewExpression extends _665 {
  private MethodCall constructorCall;  // the constructor invocation
  private String className;
  private String vmTypeName;
  private _892 factory;
  
  public int giveCode (_624 method, _669 block) {		
    _657 chunk = block.getMyChunk();
    // new is followed by dup: one reference is used up by the constructor call, and the other
    // stays as the result.
    chunk.addInstrU2 ((short)187, method.constantPool().addClassReference (className));
    chunk.addInstr((short)89);
    return constructorCall.giveCode (method, block);
  }
  
  private int constructorStack () {
    // The 2 covers the two object references under the constructor arguments. E.g. one long
    // argument gives 2 + 2 = 4.
    return 2 + constructorCall.maxStack();
  }
  
  /**signal our predicted value: that we add 1 to the stack.
  */
  public int finalStack () {
    // Always 1: the object reference left after the constructor consumes the duplicate.
    return 1;
  }

  public String javaType () {
    return className;
  }

  public String vmType () {
    return vmTypeName;
  }

  public short vmTypeId () {
    return 7;
  }

  
  NewExpression (String _className, _744[] args, _892 factory) {
    // The owner is given explicitly, so the null receiver is allowed. As a statement, the void
    // result is never popped.
    constructorCall = new MethodCall (null, _className, "<init>",
      "void", args, (short)183, factory);
    constructorCall.makeStmt();
    className = _className;
    vmTypeName = factory.vmType (className);
    this.factory = factory;
    setMaxStack (constructorStack());
  }
  
}
