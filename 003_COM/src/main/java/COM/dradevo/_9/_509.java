package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._7._55;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import java.lang.reflect.Modifier;

/**
 * Base of the nodes of constants: the type of the constant, made through
 * the type compilation factory, and its value. A constant without a value,
 * or with a null one, generates the null of its type.
 */
public abstract class _509
{
	protected _989 value;
	protected _907 typeId;
	private _55 typeServices;
	private _701 contextManager;

	protected _509(_736 cf, _907 typeId, boolean nullable, int maximumWidth) throws _324
	{
		this.typeId = typeId;
		typeServices = cf.getDataTypeServicesFactory().getDataTypeServices(typeId, nullable, maximumWidth);
	}

	protected _509(_736 cf, _907 typeId, int precision, int scale, boolean nullable, int maximumWidth)
		throws _324
	{
		this.typeId = typeId;
		typeServices = cf.getDataTypeServicesFactory().getDataTypeServices(typeId, precision, scale,
			nullable, maximumWidth);
	}

	public _55 getTypeServices()
	{
		return typeServices;
	}

	public _989 getValue()
	{
		return value;
	}

	public void setValue(_989 value)
	{
		this.value = value;
	}

	public void setContextManager(_701 cm)
	{
		contextManager = cm;
	}

	public _701 getContextManager()
	{
		return contextManager;
	}

	/**
	 * The null of the constant's type when it has no value; else null, and
	 * the subclass generates its literal through generateValue.
	 */
	public _744 generateExpression(_330 acb, _137 mb) throws _324
	{
		if (value == null || value.isNull())
			return typeId.generateNull(mb, acb.getBaseClassName(), acb);
		return null;
	}

	/**
	 * Makes the value from the literal into a field of the generated class,
	 * so that the value object is made once and reused.
	 */
	protected _744 generateValue(_330 acb, _137 mb, _744 literal) throws _324
	{
		String field = acb.newFieldDeclaration(Modifier.PRIVATE, typeId.interfaceName());
		return typeId.generateDataValue(mb, acb.getBaseClassName(), literal,
			typeServices.isNullable(), field);
	}
}
