package COM.dradevo._9;

import java.sql.Types;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;

/**
 * An IntConstantNode represents a constant in the grammar.
 *
 */

public class IntConstantNode extends _1167
{
	/**
     * Constructor for a IntConstantNode.
	 *
	 * @param value		The value of the int constant.
	 * @param typeCompilationFactory	The TypeCompilationFactory to use
     */
    IntConstantNode(int value, _736 typeCompilationFactory)
					throws _324
	{
		// This is a non-nullable INTEGER with precision 10, scale 0 and a maximum width of 4
		// bytes.
		super(
				typeCompilationFactory,  
				typeCompilationFactory.getCompilationTypeIdFactory().getBuiltInTypeId(Types.INTEGER),
				10,
				0,
				false,
				4);
		setValue( getTypeServices().getDataValue( value ) );
    }

    /**
     * Constructor for a nullable IntConstantNode of the given type,
     * without a value.
     *
	 * @param typeId	The type of the constant
	 * @param typeCompilationFactory	The TypeCompilationFactory to use
     */
    IntConstantNode(_907 typeId,
							_736 typeCompilationFactory)
					throws _324
	{
		// The value is never set here, so getInt, getLength and generateExpression need it set
		// first.
		super(typeCompilationFactory, typeId, 10, 0, true, 0);
    }

	public int getInt() throws _324
	{
		return value.getInt();
	}
	
	/**
	 * @exception _324		Thrown on error
	 */
	public int getLength() throws _324
	{
		return value.getLength(); 
	}

    public Object getConstantValueAsObject()
        throws _324
    {
        // The int value is boxed as an Integer.
        return new Integer( value.getInt() );
    }
	
	/**
	 * Generate the expression for this constant, falling back to an
	 * integer literal when the superclass generates none.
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

		// With no superclass expression, the value is emitted as an integer literal from getInt.
		if( expr == null)
			expr = super.generateValue( eb, mb, mb.newIntegerLiteral( getInt() ) );
		return expr;
	}
}
