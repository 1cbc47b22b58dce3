package COM.dradevo._9;

/**
 * This node represents a divide operator
 */
public class DivideOperatorNode extends _770 {

	/**
	 * Initializer for a DivideOperatorNode
	 *
	 * @param leftOperand	The left operand of the /
	 * @param rightOperand	The right operand of the /
	 */
	DivideOperatorNode(_842 leftOperand, _842 rightOperand)
	{
		// All behaviour comes from _770; this only supplies the operator text and name.
		super(leftOperand, rightOperand, "/", "divide");
	}
}
