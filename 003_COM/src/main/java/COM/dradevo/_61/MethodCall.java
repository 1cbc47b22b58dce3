package COM.dradevo._61;

import COM.dradevo._21._744;

/**Represents a java method call also used for constructors and super constructors.
*/
class MethodCall extends _665 implements _667 {
  // constant pool index of the method reference
  protected int cpi;

  protected _889 receiver;  
  protected String className;   // the java type that owns the method being invoked
  
  protected String name;
  protected String javaType;      // Java type (eg int);
  protected String vmType;        // the  VM type (eg I)
  protected short vmTypeId;      // the type id
  protected _744[] args;
  protected short opcode;
  protected boolean isStmt; // is the call used as a statement?
  protected _892 factory;
  
  protected String methodDescriptor;
  
  /**
   * A null className needs a non-null reciever, whose javaType supplies the owner.
   */
  MethodCall(_889 reciever, String className, String name, 
  String type, _744[] args, short invokeCode, _892 factory) {
    this.factory = factory;
    this.receiver = reciever;
    this.javaType = type;
    // vmType must be set before vmTypeId, which is derived from it.
    vmType = factory.vmType (type);
    vmTypeId = factory.vmTypeId(vmType);
    this.name = name;
    if (className == null) {
      this.className = reciever.javaType();
    } else {
      this.className = className;
    }
    this.opcode = invokeCode;
    // args must be set before setMaxStack, because maxStackUsage iterates over them.
    this.args = args;
    setMaxStack (maxStackUsage ());
    setFinalStack (finalStackUsage());
    methodDescriptor = _1001._6486 (args, vmType, factory);
  }
  
  public int giveCode (_624 method, _669 block) {
    int result;
    if (receiver != null) {
      receiver.giveCode (method, block);
      // a static call does not use the receiver's value
      if (opcode == 184) {
	block.getMyChunk().addInstr ((short)87);
      }
      if (className == null) {
	className = receiver.javaType();
      }
    }
    // Arguments are pushed left to right, after the receiver, matching the descriptor order.
    for (int i=0;i<args.length;i++) {
      ((_890)args[i]).giveCode (method, block);
    }

    // The method reference is added to the pool once, on the first giveCode, and reused
    // afterwards.
    if (cpi == 0) {

      cpi = method.constantPool().addMethodReference (className, name, methodDescriptor, opcode == 185);
      
    }

    // create the instructions for the send of the method
    result = invokeCode(block);

    // a call used as a statement pops its unused result;
    // long and double results take two slots.
    
    if ((vmTypeId != -1) && (isStmt)) {
      if ((vmTypeId == 5) || (vmTypeId == 3)) {
	result = block.getMyChunk().addInstr ((short)88);
      } else {
	result = block.getMyChunk().addInstr ((short)87);
      }			  
    }
    
    // The value from the last instruction added: the invoke, or the pop when the call is a
    // statement.
    return result;
  }
  
  protected int invokeCode (_669 block) {
    return block.getMyChunk().addInstrU2 (opcode, cpi);
  }
  
  /**
   * Peak stack while evaluating the receiver, then each argument on top of what is already pushed.
   * E.g. receiver (final 1) plus an int (max 1) plus a long (max 2) peaks at 1 + 1 + 2 = 4.
   */
  protected int maxStackUsage () {
    int currentVal;
    int max;

    if (receiver == null) {
      max = 0;
      currentVal = 0;
    } else {
      // A static call's receiver is popped, so it adds nothing under the arguments, but its own
      // evaluation peak still counts.
      if (opcode == 184) {
	currentVal = 0;
      } else {
	currentVal = receiver.finalStack();
      }
      max = receiver.maxStack();
    }

    for (int iArray = 0; iArray < args.length; iArray ++) {
      _889 argument = (_889)args[iArray];
      int evalValue = argument.maxStack();
      if (currentVal + evalValue > max) {
	max = currentVal + evalValue;
      }
      currentVal += argument.finalStack();
    }
    if (currentVal >= max) {
      max = currentVal;
    }
    int finalValue = finalStackUsage();
    if (max < finalValue) {
      max = finalValue;
    }
    
    return max;
  }
  
  /**The stack slots the result leaves: none for void or a statement,
  * two for long and double, one otherwise.
  */
  protected int finalStackUsage () {
    if ((vmTypeId != -1) && (!isStmt)) {
      if ((vmTypeId == 5) || (vmTypeId == 3)) {
	return 2;
      } else {
	return 1;
      }			  
    } else {
      return 0;
    }
  }
  
  
  /**
  * The java return type of the method
  */
  public String javaType () {
    return javaType;
  }
  
  
  public String vmType () {
    return vmType;
  }
  
  /**The type id of the return type.
  */
  public short vmTypeId () {
    return vmTypeId;
  }
  
  /**
   * Sets isStmt so giveCode pops the result; returns this for chaining.
   */
  public _888 makeStmt () {
    isStmt = true;
    setFinalStack (finalStackUsage());
    return this;
  }
  
  
}
