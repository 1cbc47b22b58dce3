package COM.dradevo._1;

import COM.dradevo._10._904;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._33._1057;
import COM.dradevo._7._16;
import COM.dradevo._7._55;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

import java.math.BigDecimal;
import java.sql.Types;

/**
 * This contains an instance of a SQL Decimal.
 * <p>
 *
 */

public class _262 extends _104
{

	public static final int FORMAT_NUMBER = 16581;
	public static final String CLASS_NAME = "COM.dradevo._1._262";
	private static final byte[] formatId = _904.getFormatId(FORMAT_NUMBER);
	/*
	** Constructors
	*/

	public _262()
	{
	    super();
	}

	public _262(_1057 baseType)
	{
		super(baseType);
	}

	/*
	** Methods required by _104
	*/

	_1199 _5234()
	{
		return new _262(baseTypeId);
	}
	
	public int   getJDBCTypeId()
    {
        // The JDBC code follows the base type, so the same class reports NUMERIC or DECIMAL.
        return baseTypeId.isNumeric() ? Types.NUMERIC : Types.DECIMAL;
	}

	public int typePrecedence()
	{
		// This is 70, below the 90 that _265 returns.
		return 70;
	}
    
    /**
     * Return the name of the corresponding Java type.
     * This is the type stored in memory.
     */
    public String  getCorrespondingJavaTypeName() { return "java.math.BigDecimal"; }

    /**
     * Get the format identifier associated with this class.
     */
	public byte[] getFormatId() { return formatId; }

    /**
     * Gets a new DataValueDescriptor that wraps a BigDecimal.
     * @param val	The BigDecimal to populate the value with.
     * @exception _324 thrown on error
     */
    public _16 getDataValue
    (
        BigDecimal val
    )
        throws _324
    {
        return new _10( val);
    }
     
    /**
     * Gets a new DataValueDescriptor that wraps a BigDecimal.
     *
     * @param val The BigDecimal to populate the value with.
     * @param previousUnused The DataValueDescriptor that previously held the
     *			 BigDecimal before it was replaced by this
     *			 method for reuse.
     *
     * @exception _324 thrown on failure to convert
     */

    public _16 getDataValue
    (
        BigDecimal val,
        _16   previousUnused
    )
        throws _324
    {
        // With no earlier value it allocates. Otherwise the given descriptor is overwritten with
        // val and returned.
        if( previousUnused == null)
            return new _10( val);
        return previousUnused.setValue( val);
    }

    /**
     * Gets a new DataValueDescriptor that wraps a BigDecimal.
     * <p>
     *
     * @param val	String to populate the value with.
     * @exception _324 thrown on error
     */

    public _16 getDecimalDataValue
    (
        String	val
    )
        throws _324
    {
        return new _10( val);
    }
     
    /**
     * Gets a new DataValueDescriptor that wraps a BigDecimal.
     *
     * @param val The String to populate the value with.
     * @param previousUnused The DataValueDescriptor that previously held the
     *			 BigDecimal before it was replaced by this
     *			 method for reuse.
     *
     * @exception _324 thrown on failure to convert
     */

    public _16 getDecimalDataValue
    (
        String  val,
        _16   previousUnused
    )
        throws _324
    {
        if( previousUnused == null)
            return new _10( val);
        return previousUnused.setValue( val);
    }

	public _989 getNull( _523 rd)
	{
		return new _10();
	}

	/* 
	 * Normalization of decimal and numeric values is delegated to _10.
	 */
	public _989 normalize(
				_543 desiredType,
		        _989 source, 
				_989 cachedDest)
			throws _324
	{
		return _10.normalize(desiredType, source, cachedDest);
	}

	/**
	 * Get the precision of the datatype.  Precision is the
	 * number of digits used by the datatype.
	 *
	 * @param operator	one of "avg", "sum", "+", "-", "*", "/" for the
	 *					corresponding operator or null if no operator
	 *					is involved.
	 * @param leftType	The left _55
	 *					for the backward flow.
	 * @param rightType	The right _55
	 *					for the backward flow.
	 *
	 * @returns	the precision to be used in creating the result column.
	 */
	public int getPrecision(	
			String operator,
			_55 leftType,
			_55 rightType)
	{
		/*
		 * Cases:
		 *
		 *   1) operation=null: scale plus the larger number of integer
		 *	digits of the two types.
		 *
		 *   2) operation=*, sum, /: computed from both precisions
		 *	and scales.
		 *
		 *   3) any other operator: as for null, plus one digit.
		 */

		long result;

		/* case (1) */
		long lscale = leftType.getScale();
		// Read into long so the sums below cannot wrap before they are clamped to
		// Integer.MAX_VALUE.
		long rscale = rightType.getScale();
		long lprec = leftType.getPrecision();
		long rprec = rightType.getPrecision();

		// Example with left 5,2 and right 7,3 (precision,scale). null gives 3 + max(3,4) = 7, and
		// "*" gives 5 + 7 = 12.
		if (operator == null)
			result = getScale(operator,leftType,rightType) +
				Math.max(lprec - lscale,rprec - rscale);
	
		/*  case (2) */
	
		else if (operator.equals("*"))
			result = lprec + rprec;
		else if (operator.equals("sum"))
			result = (lprec - lscale 
				  + rprec - rscale
				  + getScale(operator,leftType,rightType));
		else if (operator.equals("/"))
			result = (getScale(operator,leftType,rightType) + lprec - lscale + rprec);
		/* catchall to handle the case 3 stuff */
		else
			result = getScale(operator,leftType,rightType)
				+ Math.max(lprec - lscale,rprec - rscale) + 1;

		/*
		** Bounded above by Integer.MAX_VALUE.
		*/
		if (result >  Integer.MAX_VALUE)
			result = Integer.MAX_VALUE;
		return (int) result;
	}

	/**
	 * Gets the scale of the datatype, which is the maximum number
	 * of digits to the right of the decimal point.
	 *
	 * @param operator	one of "avg", "sum", "+", "-", "*", "/" for the
	 *					corresponding operator or null if no operator
	 *					is involved.
	 * @param leftType	The left _55
	 *					for the backward flow.
	 * @param rightType	The right _55
	 *					for the backward flow.
	 *
	 * @returns	the scale to be used in creating the result column.
	 */
	public int getScale(	String operator,
				_55 leftType,
				_55 rightType)
	{
		long result, lscale, rscale;

		lscale = leftType.getScale();
		rscale = rightType.getScale();

		if (operator != null && operator.equals("*"))
			result = lscale + rscale;

		/* 
		** Division and average keep at least 4 digits of scale.
		*/
		else if (operator != null && operator.equals("/"))
			result = Math.max(lscale
				+ rightType.getPrecision()
				- rscale
				+ 1,
				4);
		else if (operator != null && operator.equals("avg"))
			result = Math.max(Math.max(lscale,rscale),4);

		else
			result = Math.max(lscale,rscale);

		if (result > Integer.MAX_VALUE)
			result = Integer.MAX_VALUE;

		return (int) result;
	}
	
    /**
     * Returns the length of the class type in the database
     * @return  the length of the class type in the database
     */
    public int getApproximateLengthInBytes(_55 argumentType)
    {
        // An unbounded precision gets a fixed 200. Otherwise 8 bytes plus one per two digits, e.g.
        // precision 10 gives 8 + 5 = 13.
        if( argumentType.getPrecision() == Integer.MAX_VALUE)
            return 200;

        return 8 + (int) Math.ceil( ((double) (argumentType.getPrecision()))/2.0);
    }

}
