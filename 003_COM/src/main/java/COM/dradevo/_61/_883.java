package COM.dradevo._61;

/**
 * Casts the value of an expression to javaType. Type id 7 is a reference; the other ids index
 * CONVERSION_TABLE.
 */
class _883 extends _665
{
    public int giveCode(_624 c, _669 b)
    {
        _657 em = b.getMyChunk();
        int   lc;

        // The operand must be on the stack before any conversion or checkcast is added.
        lc = expression.giveCode(c, b);

        switch (expression.vmTypeId())
        {
        case 7:
            // reference types only need a checkcast
            lc = em.addInstrU2((short)0xC0, 
                               c.constantPool().addClassReference(javaType()));
	    break;
        default:
	    // Walks the table one step at a time until the target type is reached or -999 is met. When
	    // from equals to, nothing is emitted.
	    short from = expression.vmTypeId();
            short to   = vmTypeId();
            short opc  = 0;

	    // -999 marks an impossible conversion
	    while ( (from != to) && (opc != -999) )
            {
                short[] e = CONVERSION_TABLE[from][to];
 	        from = e[NEXT_TYPE_INDEX];
		opc  = e[OPCODE_INDEX];
		// Entries with opcode 0 only change the type and add no instruction.
		if (opc != 0)
                    lc = em.addInstr(opc);
            }
        }
        return lc;
    }

    /**
     * Example of a walk from type 3 to type 0: entry {136, 2} emits 136 and reaches type 2, then
     * {145, 0} emits 145 and reaches type 0.
     */
    private static final int OPCODE_INDEX    = 0;
    private static final int NEXT_TYPE_INDEX = 1;

    // ctm    CONVERSION_TABLE[from][to] holds {opcode, next type}: the
    //        instruction to emit (0 for none) and the type reached after
    //        it; -999 marks an impossible conversion
    private static final short[][][] CONVERSION_TABLE = {
        { {0, 0}, {0, 1}, {0, 2}, {0, 2}, {0, 2}, {0, 2}, {0, 6}, {-999, 7} },
        { {0, 0}, {0, 1}, {0, 2}, {0, 2}, {0, 2}, {0, 2}, {0, 6}, {-999, 7} },
        { {145, 0}, {147, 1}, {0, 2}, {133, 3}, {134, 4}, {135, 5}, {146, 6}, {-999, 7} },
        { {136, 2}, {136, 2}, {136, 2}, {0, 3}, {137, 4}, {138, 5}, {136, 2}, {-999, 7} },
        { {139, 2}, {139, 2}, {139, 2}, {140, 3}, {0, 4}, {141, 5}, {139, 2}, {-999, 7} },
        { {142, 2}, {142, 2}, {142, 2}, {143, 3}, {144, 4}, {0, 5}, {142, 2}, {-999, 7} },
        { {0, 0}, {0, 1}, {0, 2}, {0, 2}, {0, 2}, {0, 2}, {0, 6}, {-999, 7} },
        { {-999, 0}, {-999, 1}, {-999, 2}, {-999, 3}, {-999, 4}, {-999, 5}, {-999, 6}, {0, 7} }
      };  

    /**
     * Target types 3 and 5 take two stack slots, so the need is at least 2 even when the operand
     * needs less.
     */
    private int computeMaxStack()
    {
        int s = expression.maxStack();
        if ( (s < 2) &&
	     ( (vmTypeId() == 3) || (vmTypeId() == 5) ) )
            s = 2;
        return s;
    }

    public int finalStack()
    {
        return (vmTypeId() == 3) || (vmTypeId() == 5) ? 2 : 1;
    }

    public short vmTypeId()
    {
        return vmTypeId;
    }

    public String vmType()
    {
        return vmType;
    }

    public String javaType()
    {
        return javaType;
    }

    // inv    javaType is the java type to cast to
    //        expression is the expression to be cast
    private String    javaType;
    private _889      expression;
    private short     vmTypeId;
    private String    vmType;
    private _892      factory;
 
    _883(String type, _889 e, _892 f)
    {
        factory    = f;
	javaType   = type;
	expression = e;
	vmType     = f.vmType(type);
	// vmTypeId must be set before setMaxStack, because computeMaxStack reads it.
	vmTypeId   = f.vmTypeId(vmType);
        setMaxStack(computeMaxStack());
    }
}
