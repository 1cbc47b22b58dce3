package COM.dradevo._61;

import COM.dradevo._21._744;

/**
* An InterfaceMethodCall is a method call made with invokeinterface.
* Besides the method reference, the instruction needs the number of
* argument slots, including the receiver; long and double arguments
* take two slots.
*/
class InterfaceMethodCall extends MethodCall {
  /**
   * Starts at 1 for the receiver slot. Each argument adds 1, or 2 for long or double. E.g.
   * receiver + int + long = 1 + 1 + 2 = 4.
   */
  private short argSlots = 1; // 1 for caller.
  
  protected int invokeCode (_669 block) {
    // invokeinterface carries the slot count and a trailing zero byte after the method reference.
    return block.getMyChunk().addInstrU2U1U1 (opcode, cpi, argSlots, (short)0);
  }
  
  InterfaceMethodCall(_889 _target, String classOwner, String name, String javaType, _744[] args, _892 factory) {
    super (_target, classOwner, name, javaType, args, (short)185, factory);
    if (args != null) {
      for (int i=0;i<args.length;i++) {
	// Every argument must be an _889, or the cast throws ClassCastException.
	short vmTypeOfArg = ((_889)args[i]).vmTypeId();
	// long and double take two slots
	if ((vmTypeOfArg == 3) || (vmTypeOfArg == 5)) {
	  argSlots++;
	}
	argSlots ++;
      }
    }
  }
  
}
