/*
 * Builds an object-creation expression. giveCode emits new and dup for the class, then emits the
 * wrapped constructor call. The maximum stack, which depends on that call, is fixed when the
 * object is constructed.
 */
package COM.dradevo._61;

import COM.dradevo._21._744;

/** <p>Create Object using new instruction.</p>
  */
class NewInstance extends _665
{
    private MethodCall constructorCall;
    private String className;
    private String vmType;
    private _892 factory;

    public int giveCode(_624 c, _669 b)
    {
	int lc = 0;
	_657 em = b.getMyChunk();
      
	// new, dup
	lc = em.addInstrU2((short)187, c.constantPool().addClassReference(className));
	lc = em.addInstr((short)89);

	// The constructor call consumes the duplicate and its arguments, leaving the original
	// reference as the one final stack value; lc becomes the last pc the call added.
	lc = constructorCall.giveCode(c, b);

	return lc;
    }

    private int computeMaxStack()
    { 
	return 1+1+constructorCall.maxStack();
	// inv    1+1: the new reference and its duplicate
    }

    public int finalStack()
    { 
	return 1;
    }
    
    public String javaType()
    { 
	return className;
    }

    public String vmType()
    { 
	return vmType;
    }

    public short vmTypeId()
    { 
	return 7; 
    }

    NewInstance(String className, _744[] a, _892 f)
    {
	this.constructorCall = new MethodCall(null, className, "<init>", "void",
					      a, (short)183, f);
	this.constructorCall.makeStmt();
	this.className       = className;
	this.vmType          = f.vmType(className);
	this.factory         = f;

	// The constructor call must exist before this line. For example, a constructor needing 3 gives
	// 1+1+3 = 5.
	setMaxStack(computeMaxStack());
    }
}
