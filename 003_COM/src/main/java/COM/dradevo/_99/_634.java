package COM.dradevo._99;

import COM.dradevo._73._324;

/**
 * Errors of the SQL language layer: parsing, types, values and statements.
 * Each factory is named for its message id; a Throwable among its
 * arguments becomes the nested exception.
 */
public class _634 extends _324
{
	public _634(String messageId)
	{
		super(messageId);
	}

	protected _634(String messageId, Object[] arguments)
	{
		super(messageId, arguments, nested(arguments));
	}

	protected _634(String messageId, Object[] arguments, Throwable nestedException)
	{
		super(messageId, arguments, nestedException);
	}

	private static Throwable nested(Object[] arguments)
	{
		for (int i = 0; i < arguments.length; i++)
			if (arguments[i] instanceof Throwable)
				return (Throwable) arguments[i];
		return null;
	}

	public static _634 StreamingColumnIOException(Object a)
	{
		return new _634("StreamingColumnIOException", new Object[] { a });
	}

	public static _634 activationClosed(Object a)
	{
		return new _634("activationClosed", new Object[] { a });
	}

	public static _634 arithmeticOverflow()
	{
		return new _634("arithmeticOverflow", NO_ARGS);
	}

	public static _634 binaryLogicalNonBoolean()
	{
		return new _634("binaryLogicalNonBoolean", NO_ARGS);
	}

	public static _634 binaryOperandsBothParms(Object a)
	{
		return new _634("binaryOperandsBothParms", new Object[] { a });
	}

	public static _634 binaryOperatorNotSupported(Object a, Object b, Object c)
	{
		return new _634("binaryOperatorNotSupported", new Object[] { a, b, c });
	}

	public static _634 bitTruncation(Object a, Object b)
	{
		return new _634("bitTruncation", new Object[] { a, b });
	}

	public static _634 cursorDeleteMismatch(Object a, Object b)
	{
		return new _634("cursorDeleteMismatch", new Object[] { a, b });
	}

	public static _634 dataTypeSetMismatch(Object a, Object b)
	{
		return new _634("dataTypeSetMismatch", new Object[] { a, b });
	}

	public static _634 dateFormatException(Object a, Object b)
	{
		return new _634("dateFormatException", new Object[] { a, b });
	}

	public static _634 dbClassPathHasMissingJar(Object a)
	{
		return new _634("dbClassPathHasMissingJar", new Object[] { a });
	}

	public static _634 divideByZero()
	{
		return new _634("divideByZero", NO_ARGS);
	}

	public static _634 doesNotPutRows(Object a)
	{
		return new _634("doesNotPutRows", new Object[] { a });
	}

	public static _634 dropAliasMismatch(Object a)
	{
		return new _634("dropAliasMismatch", new Object[] { a });
	}

	public static _634 duplicateParameterName(Object a)
	{
		return new _634("duplicateParameterName", new Object[] { a });
	}

	public static _634 fileError(Object a)
	{
		return new _634("fileError", new Object[] { a });
	}

	public static _634 fileError(Object a, Object b)
	{
		return new _634("fileError", new Object[] { a, b });
	}

	public static _634 formatException(Object a, Object b)
	{
		return new _634("formatException", new Object[] { a, b });
	}

	public static _634 illegalWorkUnitReference(Object a)
	{
		return new _634("illegalWorkUnitReference", new Object[] { a });
	}

	public static _634 illegalWorkUnitRun(Object a)
	{
		return new _634("illegalWorkUnitRun", new Object[] { a });
	}

	public static _634 invalidDateFormat(Object a)
	{
		return new _634("invalidDateFormat", new Object[] { a });
	}

	public static _634 invalidDoubleValue(Object a)
	{
		return new _634("invalidDoubleValue", new Object[] { a });
	}

	public static _634 invalidFullStaticMethodName(Object a)
	{
		return new _634("invalidFullStaticMethodName", new Object[] { a });
	}

	public static _634 invalidTimeFormat(Object a)
	{
		return new _634("invalidTimeFormat", new Object[] { a });
	}

	public static _634 invalidTimestampFormat(Object a)
	{
		return new _634("invalidTimestampFormat", new Object[] { a });
	}

	public static _634 javaClassNameTooLong(Object a, Object b)
	{
		return new _634("javaClassNameTooLong", new Object[] { a, b });
	}

	public static _634 lexicalError(Object a)
	{
		return new _634("lexicalError", new Object[] { a });
	}

	public static _634 methodAliasNotFound(Object a)
	{
		return new _634("methodAliasNotFound", new Object[] { a });
	}

	public static _634 methodNameTooLong(Object a, Object b)
	{
		return new _634("methodNameTooLong", new Object[] { a, b });
	}

	public static _634 missingParms()
	{
		return new _634("missingParms", NO_ARGS);
	}

	public static _634 negativeSubstringLength(Object a)
	{
		return new _634("negativeSubstringLength", new Object[] { a });
	}

	public static _634 noFieldFound(Object a, Object b)
	{
		return new _634("noFieldFound", new Object[] { a, b });
	}

	public static _634 noSuchMethodAlias(Object a)
	{
		return new _634("noSuchMethodAlias", new Object[] { a });
	}

	public static _634 notOutermostStatement()
	{
		return new _634("notOutermostStatement", NO_ARGS);
	}

	public static _634 nullIntoNonNull()
	{
		return new _634("nullIntoNonNull", NO_ARGS);
	}

	public static _634 nullToPrimitiveParameter(Object a)
	{
		return new _634("nullToPrimitiveParameter", new Object[] { a });
	}

	public static _634 objectDoesNotExist(Object a, Object b)
	{
		return new _634("objectDoesNotExist", new Object[] { a, b });
	}

	public static _634 outsideRangeForDecimal(Object a, Object b, Object c)
	{
		return new _634("outsideRangeForDecimal", new Object[] { a, b, c });
	}

	public static _634 outsideRangeForDouble(Object a)
	{
		return new _634("outsideRangeForDouble", new Object[] { a });
	}

	public static _634 outsideRangeForInteger(Object a)
	{
		return new _634("outsideRangeForInteger", new Object[] { a });
	}

	public static _634 outsideRangeForLongint(Object a)
	{
		return new _634("outsideRangeForLongint", new Object[] { a });
	}

	public static _634 outsideRangeForReal(Object a)
	{
		return new _634("outsideRangeForReal", new Object[] { a });
	}

	public static _634 outsideRangeForSmallint(Object a)
	{
		return new _634("outsideRangeForSmallint", new Object[] { a });
	}

	public static _634 outsideRangeForTinyint(Object a)
	{
		return new _634("outsideRangeForTinyint", new Object[] { a });
	}

	public static _634 parameterReceiver(Object a)
	{
		return new _634("parameterReceiver", new Object[] { a });
	}

	public static _634 primitiveReceiver(Object a, Object b)
	{
		return new _634("primitiveReceiver", new Object[] { a, b });
	}

	public static _634 primitiveReferencingExpression(Object a, Object b)
	{
		return new _634("primitiveReferencingExpression", new Object[] { a, b });
	}

	public static _634 replicationNotEnabled()
	{
		return new _634("replicationNotEnabled", NO_ARGS);
	}

	public static _634 schemaDoesNotExist(Object a)
	{
		return new _634("schemaDoesNotExist", new Object[] { a });
	}

	public static _634 stringTruncation(Object a, Object b)
	{
		return new _634("stringTruncation", new Object[] { a, b });
	}

	public static _634 syntaxError(Object a)
	{
		return new _634("syntaxError", new Object[] { a });
	}

	public static _634 tableConstructorAllParamColumn()
	{
		return new _634("tableConstructorAllParamColumn", NO_ARGS);
	}

	public static _634 tableNotFound(Object a)
	{
		return new _634("tableNotFound", new Object[] { a });
	}

	public static _634 typeDoesntExist2(Object a, Object b)
	{
		return new _634("typeDoesntExist2", new Object[] { a, b });
	}

	public static _634 typeDoesntExist3(Object a, Object b)
	{
		return new _634("typeDoesntExist3", new Object[] { a, b });
	}

	public static _634 unaryFunctionBadType(Object a, Object b)
	{
		return new _634("unaryFunctionBadType", new Object[] { a, b });
	}

	public static _634 unaryLogicalNonBoolean()
	{
		return new _634("unaryLogicalNonBoolean", NO_ARGS);
	}

	public static _634 unaryMinusBadType(Object a)
	{
		return new _634("unaryMinusBadType", new Object[] { a });
	}

	public static _634 unaryOperandParm(Object a)
	{
		return new _634("unaryOperandParm", new Object[] { a });
	}

	public static _634 unaryPlusBadType(Object a)
	{
		return new _634("unaryPlusBadType", new Object[] { a });
	}

	public static _634 unexpectedUserException(Object a)
	{
		return new _634("unexpectedUserException", new Object[] { a });
	}

	public static _634 unionUnmatchedColumns()
	{
		return new _634("unionUnmatchedColumns", NO_ARGS);
	}

	public static _634 unknownNamedParameter(Object a)
	{
		return new _634("unknownNamedParameter", new Object[] { a });
	}

	public static _634 updateSystemTableAttempted(Object a)
	{
		return new _634("updateSystemTableAttempted", new Object[] { a });
	}

	public static _634 viewNotUpdateable(Object a)
	{
		return new _634("viewNotUpdateable", new Object[] { a });
	}

	public int getSeverity()
	{
		return 20000;
	}
}
