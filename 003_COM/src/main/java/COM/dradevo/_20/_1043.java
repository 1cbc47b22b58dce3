/*
 * Holds the static type checks and the arithmetic result-type rule that numeric type classes such
 * as _1141 and _117 delegate to. The comparable, convertible and storable checks accept types
 * through instanceof tests, and storable hands any other type to _850.userTypeStorable.
 * resolveArithmeticOperation picks the operand of higher precedence and asks the left type for
 * precision and scale. It then builds the result type through the _708 factory.
 */
package COM.dradevo._20;

import COM.dradevo._1._104;
import COM.dradevo._1._1112;
import COM.dradevo._1._1144;
import COM.dradevo._1._287;
import COM.dradevo._1._293;
import COM.dradevo._23._523;
import COM.dradevo._53._708;
import COM.dradevo._53._907;
import COM.dradevo._7._55;
import COM.dradevo._89._701;
import COM.dradevo._99._634;
import java.sql.Types;

public class _1043 {

	//
	//	Type capability checks shared by the numeric type ids.
	//
    static public boolean comparable(_907 thisType) {
        return thisType instanceof _104 ||
            thisType.isString() || 
            thisType instanceof _287;
    }
    
    static public boolean convertible(_907 thisType) {

        return thisType instanceof _104 ||
            thisType instanceof _287 ||
            thisType instanceof _293 ||
            thisType instanceof _1144 || 
            thisType instanceof _1112 ||
            thisType.getJDBCTypeId() == Types.OTHER;
    }

    static public boolean storable(_907 thisType, _907 other, _701 cf) {

        // A _104, _287 or string type is always storable; every other type falls back to the user
        // type rule.
        if (other instanceof _104 ||
            other instanceof _287 || other.isString())
            return true;

        return _850.userTypeStorable(thisType, other, cf);
    }

    //
    //	Numeric type methods.
    //

    /**
     * Return a new number type for the result of operating on this
     * type with another type.
     */
	public static _55
	resolveArithmeticOperation(_708 dtd, _55 leftOperand, 
							_55 rightOperand, String operator)
						throws _634
	{
		// Only the right operand is checked here; the left type is cast to _104 below to get
		// precision and scale.
		if (rightOperand.getTypeId() instanceof _104)
		{
			_523			thisType = (_907 ) leftOperand.getTypeId();
			_55			resultOperand;

			// The test is a strict >, so on equal precedence the left operand supplies the result
			// type.
			if (((_907 ) rightOperand.getTypeId()).typePrecedence() > thisType.typePrecedence())
				resultOperand = rightOperand;
			else
				resultOperand = leftOperand;
			
			/*
			** The result type will have maximum precision and scale.
			*/
			int newPrecision =
				((_104) thisType).getPrecision(operator, leftOperand, rightOperand);
			int newScale = 
				((_104) thisType).getScale(operator, leftOperand, rightOperand);

			/*
			** Return a new type id.
			*/
            int resultWidth;
            if ((_907 ) resultOperand.getTypeId() instanceof _538) {
                // For example, precision 10 with scale 2 gives width 13, and scale 0 gives 11. A
                // sum that wraps past Integer.MAX_VALUE comes out below newPrecision and is then
                // clamped to Integer.MAX_VALUE.
                resultWidth =  newScale > 0 ? newPrecision + 3 : newPrecision + 1;
                // handle wrap around, if any
                if (resultWidth < newPrecision)
                    resultWidth = Integer.MAX_VALUE;
            } else
                resultWidth = resultOperand.getMaximumWidth();
                
			boolean nullable = (leftOperand.isNullable() ||
								rightOperand.isNullable()); 
			return dtd.getDataTypeServices(
						(_907 ) resultOperand.getTypeId(), newPrecision, 
						newScale, nullable, resultWidth);
		}
		else
		{
			// A right operand that is not a _104 makes any operator fail, and the error names both
			// SQL type names.
			throw _634.binaryOperatorNotSupported(operator,
												leftOperand.getTypeId().getSQLTypeName(),
												rightOperand.getTypeId().getSQLTypeName());
		}
	}
    
}
