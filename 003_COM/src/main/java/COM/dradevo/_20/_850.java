package COM.dradevo._20;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._27._2342;
import COM.dradevo._53._907;
import COM.dradevo._89._701;

/**
 * Static code-generation helpers of the data type ids; the work is done by DataValueCodegen.
 */
class _850
{
	private _850()
	{
	}

	static boolean userTypeStorable(_907 thisDataTypeId, _907 otherDataTypeId, _701 contextManager)
	{
		return DataValueCodegen.userTypeStorable(thisDataTypeId, otherDataTypeId, contextManager);
	}

	/**
	 * Generates a call on the data value factory that returns a null value typed as interfaceName.
	 */
	static _744 _6286(_137 mb, _2342 blankEnvironment, _744 value, String methodName, String interfaceName)
	{
		return DataValueCodegen.generateNullValue(mb, blankEnvironment, value, methodName, interfaceName);
	}

	/**
	 * Generates this.field = factory.methodName(value, this.field).
	 */
	static _744 _5231(_137 mb, String className, _744 value, boolean nullable, String dataValueFieldName, String methodName,
			String interfaceName)
	{
		return DataValueCodegen.generateDataValueAssignment(mb, className, value, nullable, dataValueFieldName, methodName, interfaceName);
	}
}
