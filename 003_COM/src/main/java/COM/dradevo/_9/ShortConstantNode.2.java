package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;

import java.sql.Types;

/**
 * This class represents a typed SMALLINT constant with a specified value.
 */

public class ShortConstantNode extends _1167 {
			
	/**
	 * Constructor for a NULL short constant.
	 *
	 * @exception _324		Thrown on error
	 */
	ShortConstantNode(_907 dataTypeServices,
					  _736 isc)
			throws _324
	{
		 // Null constant: no value is set, unlike the other constructor, and the boolean argument
		 // is true here but false there.
		 super(isc, dataTypeServices, 5, 0, true, 0);
		}

	ShortConstantNode(short value, _736 isc)
			throws _324
	{
		super(isc, 
			  isc.getCompilationTypeIdFactory().getBuiltInTypeId(Types.SMALLINT),
			  5, 0, false, 2);
		// The value is converted through this node's own type services, so it carries the SMALLINT
		// type.
		setValue(
			getTypeServices().getDataValue(value));
	}


	public short	getShort()
		throws _324
	{
		return value.getShort();
	}

	public int getLength()
		throws _324
	{
		return value.getLength();
	}

	/**
	 *	Return the value from this SQLShort as a Short object.
	 * @return  Short			Value of node
	 * @exception _324		Thrown on error
	 */
	public Object getConstantValueAsObject() throws _324
	{
		return new Short(value.getShort());
	}	

	/**
	 * Generate the code to create this node.
	 *
	 * @param acb	The ExpressionClassBuilder for the class we're generating
	 * @param mb		The method the code to place the code
	 *
	 * @exception _324		Thrown on error
	 */

	public _744 generateExpression(
									_330 acb, _137 mb) 
		throws _324
	{
		/* Are we generating a SQL null value? */
		_744 pushedNull = super.generateExpression(acb, mb);

		// A non-null result means the parent already generated a null expression. Returning it
		// keeps getShort from being called.
		if (pushedNull != null)
			return pushedNull;

		// Otherwise the stored short is embedded as a literal and wrapped by the parent's value
		// generation.
		return super.generateValue(acb, mb,
			mb.newShortLiteral(getShort()));
	}
}
