package COM.dradevo._9;

import java.sql.Types;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._24._101;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;

/**
 * A BitConstantNode represents a String bit constant in the grammar.
 *
 */

public class BitConstantNode extends _509
{
	/**
     * Constructor for a BitConstantNode.
	 *
	 * @param value		The value of the bit constant
	 * @param typeCompilationFactory	The TypeCompilationFactory to use
     */
    BitConstantNode(_101 value,
											_736 typeCompilationFactory)
					throws _324
	{
		// A null value makes the constant nullable with length 0. Otherwise it is non-nullable
		// with the value's length.
		super(
				typeCompilationFactory,
				typeCompilationFactory.getCompilationTypeIdFactory().getBuiltInTypeId(Types.BINARY),
				value == null,
				value != null ? value.getLength() : 0);
		// A null value is still passed on to build the data value.
		setValue( getTypeServices().getBitDataValue( value ) );
    }

    /**
     * Constructor for a nullable BitConstantNode of the given type,
     * without a value.
     *
	 * @param typeId	The type of the constant
	 * @param typeCompilationFactory	The TypeCompilationFactory to use
     */
    BitConstantNode(_907 typeId,
							_736 typeCompilationFactory)
				throws _324
	{
		// The constant is nullable with length 0, and no value is set, so getBit and getLength
		// need one set first.
		super(
			typeCompilationFactory, typeId, true, 0);
    }

	public _101 getBit() throws _324
	{
		return value.getBit();
	}
	
	/**
	 * @see _509#getLength
	 */
	public int getLength() throws _324
	{
		return value.getLength(); 
	}

    public Object getConstantValueAsObject()
        throws _324
    {
        // The constant is returned as the bit value's byte array.
        return value.getBit().getByteArray();
    }

	/**
	 * Generate the expression for this constant, falling back to a
	 * data value factory call built from the hex string and length
	 * when the superclass generates none.
	 *
	 * @param eb	The expression builder
	 * @param mb	The method the expression will go into
	 *
	 *
	 * @exception _324		Thrown on error
	 */
	public _744 generateExpression(_330 eb,
									_137 mb)
								throws _324
	{
		_744 expr = super.generateExpression(eb, mb);

		// At run time the constant is rebuilt from its hex string and its length, both read from
		// getBit.
		if( expr == null)
			expr = super.generateValue( eb, mb,
				mb.newInterfaceMethodCall(
					eb.getDataValueFactory(mb), "COM.dradevo._7._46", "getBit",
							"COM.dradevo._24._101",
							_330.exprArray(
								mb.newStringLiteral(getBit().toHexString()),
								mb.newIntegerLiteral(getBit().getLength()))));
		return expr;
	}
}
