/*
 * Decides the result type of the || concatenation operator for two operands, for the concatenable
 * type classes such as _111 and _167 through their resolveConcat methods. It throws _634 for pairs
 * it does not accept. It then picks the operand whose type has the higher precedence. It returns a
 * new type from the _708 factory whose width is the sum of both widths and which is nullable if
 * either side is.
 */
package COM.dradevo._20;

import COM.dradevo._1._1112;
import COM.dradevo._1._1144;
import COM.dradevo._1._1152;
import COM.dradevo._1._293;
import COM.dradevo._1._299;
import COM.dradevo._1._773;
import COM.dradevo._1._774;
import COM.dradevo._23._523;
import COM.dradevo._23._543;
import COM.dradevo._53._708;
import COM.dradevo._53._907;
import COM.dradevo._7._55;
import COM.dradevo._99._634;
import java.sql.Types;

public class _1025 {

    public static _55
    resolveConcatOperation(_708 dtd, _55 left, _55 right)
        throws _634
    {
        _523 leftType = (_907 ) left.getTypeId();
        _523 rightType = (_907 ) right.getTypeId();

            // Only concatenable types are accepted on the right.
            if (!(rightType instanceof _773)) {
                // Only the right operand is tested against _773 here; the left operand is held
                // only to the group rules that follow.
                throw _634.binaryOperatorNotSupported(
                    "||", left.getTypeId().getSQLTypeName(),
                    right.getTypeId().getSQLTypeName());        
            } 
        
            // The two type lists below form groups that may not be mixed. A right operand from
            // this group fails with a left operand from the other, and the else branch covers the
            // reverse order. For example, a _111 operand (a _293) and a _167 operand (a _1152)
            // cannot be joined either way round.
            if (rightType instanceof _299 ||
                     rightType instanceof _1152 ||
                     rightType instanceof _774) {
               if (leftType instanceof _293 ||
                   leftType instanceof _1144 ||
                   leftType instanceof _1112)
               {
                    throw _634.binaryOperatorNotSupported(
                        "||", left.getTypeId().getSQLTypeName(),
                        right.getTypeId().getSQLTypeName());        
               } 
            } else if (leftType instanceof _299 ||
                leftType instanceof _1152 ||
                leftType instanceof _774)
                {
                throw _634.binaryOperatorNotSupported(
                    "||", left.getTypeId().getSQLTypeName(),
                    right.getTypeId().getSQLTypeName());        
                } 
        
            _543			resultOperand;
        
            /*
            ** Use the typePrecedence to determine the result type.
            */
            if (leftType.typePrecedence() >= rightType.typePrecedence())
            {
                resultOperand = left;
            }
            else
            {
                resultOperand = right;
            }
            // For example, widths 10 and 25 give 35, while two widths near Integer.MAX_VALUE wrap
            // around to a negative int.
            int	resultLength = left.getMaximumWidth() + right.getMaximumWidth();
            if (resultLength < 0)
            {
                /*
                ** A negative sum means the widths overflowed;
                ** use the maximum length instead.
                */
                switch (resultOperand.getTypeId().getJDBCTypeId())
                {
			    // Every branch, default included, sets the width to Integer.MAX_VALUE, so an
			    // overflowing sum always ends at the largest int whatever the JDBC type.
			    default:
                    /* Fall through for other types */
                case Types.VARCHAR:
                    resultLength = Integer.MAX_VALUE;
                    break;
                case Types.CHAR:
                    resultLength = Integer.MAX_VALUE;
                    break;
                case Types.LONGVARCHAR:
                    resultLength = Integer.MAX_VALUE;
                    break;
                }
            }
            
            /*
            ** Return a new type with the combined length.
            */
            boolean nullable = (left.isNullable() || right.isNullable());
            return dtd.getDataTypeServices(
                (_907 ) resultOperand.getTypeId(), nullable, resultLength);
    }
}
