package COM.dradevo._61;

import COM.dradevo._21._744;

/**
 * Emits receiver, arguments and the invoke instruction, then drops the result when the call is
 * used as a statement.
 */
class MethodCall extends _665 implements _667
{
    public int giveCode(_624 c, _669 b)
    {
        int r = 0;
 
	if (receiver != null)
        {
	    receiver.giveCode(c, b);

            // invokestatic: the receiver value is not needed
            if (opcode == 184)
                b.getMyChunk().addInstr((short)87);

	    // Only runs when no class name was given. The constructor already fills it from the
	    // receiver then.
	    if (className == null)
                className = receiver.javaType();
	}

	// Arguments are pushed in order, each on top of the values before it.
	for (int i = 0; i < args.length; i++)
      	    ((Emittable) args[i]).giveCode(c, b);

	// The method reference is added to the constant pool once and reused on later emissions. The
	// last argument is true only for opcode 185.
	if (cpi == 0)
	    cpi = c.constantPool().
		addMethodReference(className, name, methodDescriptor,
		                   opcode == 185);

	r = invokeCode(b);

	// discard a non-void result when used as a statement
	if (vmTypeId != -1)
	  if (isStmt)
	    switch (vmTypeId)
            {
	    // Types 3 and 5 take two slots and are dropped with 88. All others take one slot and use
	    // 87.
	    case 3:
            case 5:
		r = b.getMyChunk().addInstr((short)88);
		break;
	    default:
		r = b.getMyChunk().addInstr((short)87);
	    }

	return r;
    }

    // inv    default version of code generation
    protected int invokeCode(_669 b)
    {
        return b.getMyChunk().addInstrU2(opcode, cpi);
    }

    // inv    constant pool index of the method reference, 0 until assigned
    protected int cpi;

    // inv    expression for the object on which the function is called
    protected _889 receiver;

    // inv    name of the class on which the call is made. Derived from
    //        the receiver if not given.
    protected String className;
    
    // inv    name of the method being called
    protected String name;

    protected String javaType;
    protected String vmType;
    protected short  vmTypeId;

    // inv    arguments which are passed into the function
    protected _744[] args;
    
    protected short opcode;
  
    protected boolean isStmt;

    protected _892 factory;

    // methodDescriptor      is the JVM type of the method being called 
    protected String methodDescriptor;

    /**
     * f is the height left by the receiver and the earlier arguments, and each argument peaks at f
     * plus its own need. Example: receiver (max 1, final 1), then a long (2, 2), then an int (1,
     * 1): the peaks are 3 and 4, so 4.
     */
    protected int maxStackUsage()
    {
        int s = 0;
        int f = 0;
	
	if (receiver == null)
	    s = f = 0;
        else
        {
            // After invokestatic the receiver value is popped, so it leaves nothing below the
            // arguments.
            if (opcode == 184)
                f = 0;
            else
	        f = receiver.finalStack();
	    s = receiver.maxStack();
	}

	for (int i = 0; i < args.length; i++)
        {
	    _889 e = (_889)args[i];
	    int   t = e.maxStack();

	    if (f + t > s)
		s = f + t;

	    f += e.finalStack();
	}
        
	if (f > s)
	    s = f;

	int fs = finalStackUsage();
	if (s < fs)
	    s = fs;

	return s;
    }

    /**
     * A void result (-1) or a statement leaves nothing. Types 3 and 5 leave two slots.
     */
    protected int finalStackUsage()
    {
        return vmTypeId == -1 || isStmt ? 0 : 
            vmTypeId == 3 || vmTypeId == 5 ? 2 : 1;
    }
    

    public String javaType()
    { 
        return javaType;
    }

    public String vmType()
    {
        return vmType;
    }

    public short vmTypeId()
    {
	return vmTypeId; 
    }
    
    MethodCall(_889 rec, 
	       String className, String name, String javaType, 
	       _744[] a, short op,
	       _892 f)
    {
        factory    = f;
	receiver   = rec;
	this.javaType = javaType;
	vmType     = f.vmType(javaType);
	// vmTypeId must be known before the stack sizes below are computed.
	vmTypeId   = f.vmTypeId(vmType);
	this.name  = name;
	// With neither className nor receiver given, this call fails.
	if (className == null)
          this.className = rec.javaType();
        else
          this.className = className;
	opcode    = op;
	args      = a;
        setMaxStack(maxStackUsage());
        setFinalStack(finalStackUsage());
        methodDescriptor = _1001._6486(a, vmType, f);
    }

    /**
     * Returns the same object, now marked so that its result is discarded.
     */
    public EmittableStatement makeStmt()
    {
        isStmt = true;
        return this;
    }
}
