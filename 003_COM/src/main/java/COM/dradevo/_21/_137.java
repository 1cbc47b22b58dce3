package COM.dradevo._21;

/**
 * Builds the expressions of a generated method's body.
 */
public interface _137
{
	public _744 thisExpression();

	public _744 newBooleanLiteral(boolean value);

	public _744 newByteLiteral(byte value);

	public _744 newShortLiteral(short value);

	public _744 newIntegerLiteral(int value);

	public _744 newLongLiteral(long value);

	public _744 newFloatLiteral(float value);

	public _744 newDoubleLiteral(double value);

	public _744 newStringLiteral(String value);

	/** A null of the given java type. */
	public _744 newNullLiteral(String javaType);

	public _744 newAssignment(_221 leftHandSide, _744 rightExpression);

	public _744 newCastExpression(String toClassName, _744 operand);

	public _744 newUpCastExpression(String toClassName, _744 operand);

	public _744 newInstanceofOperation(_744 leftHandSide, String className);

	public _744 newFieldAccess(_744 target, String classOwner, String name, String type);

	public _744 newStaticFieldAccess(_744 className, String classItem, String name, String type);

	public _221 newFieldTarget(_744 target, String classItem, String name, String type);

	public _744 newMethodCall(_744 receiver, String classOwner, String methodName, String returnType);

	public _744 newMethodCall(_744 receiver, String classOwner, String methodName, String returnType, _744[] parameters);

	public _744 newInterfaceMethodCall(_744 receiver, String classOwner, String methodName, String returnType);

	public _744 newInterfaceMethodCall(_744 receiver, String classOwner, String methodName, String returnType, _744[] parameters);

	public _744 newStaticMethodCall(String classOwner, String methodName, String returnType, _744[] parameters);

	public _744 newStaticMethodCall(_744 target, String classOwner, String methodName, String returnType);

	public _744 newStaticMethodCall(_744 target, String classOwner, String methodName, String returnType, _744[] parameters);

	public _744 newNewExpression(String className, _744[] parameters);
}
