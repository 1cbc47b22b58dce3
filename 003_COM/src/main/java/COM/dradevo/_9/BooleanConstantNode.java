package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._330;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._73._324;

/**
 * Constant node for the true/false constants.
 *
 */

public class BooleanConstantNode extends _509
{
	/**
	 * Constructor for a BooleanConstantNode
	 *
	 * @param booleanValue	The boolean value of the node
	 *
	 * @exception _324
	 */
	BooleanConstantNode(boolean booleanValue, _736 dataDictionary) 
		throws _324
	{
		// This constructor builds the non-nullable BOOLEAN constant and sets its value at once.
		super(  dataDictionary,
				dataDictionary.getCompilationTypeIdFactory().getBuiltInTypeId("BOOLEAN"),
				false, 
				1
				);

		setValue(getTypeServices().getDataValue(booleanValue));
	}

	/**
	 * Constructor for a nullable BooleanConstantNode of the given type
	 *
	 * @param typeId	The type of the node
	 *
	 * @exception _324
	 */
	BooleanConstantNode(_907 typeId, _736 dataDictionary) 
		throws _324
	{
		super(  dataDictionary,
				typeId, 
				true, 
				0
				);

		// no value is set here
	}

	/**
	 * Return the value from this BooleanConstantNode
	 *
	 * @return boolean	The value of this BooleanConstantNode
	 *
	 * @exception _324
	 */
	
	public boolean getBoolean() throws _324 {

		return value.getBoolean();
	}
	
	/**
	 * Return the length
	 *
	 * @return int	The length
	 *
	 * @exception _324
	 */

	public int getLength() throws _324 {
		return value.getLength();
	}

	/**
	 * Return the value from this ConstantNode (as a Boolean)
	 *
	 * @return Object	The value of this ConstantNode
	 *
	 * @exception _324
	 */
	public Object getConstantValueAsObject()  throws _324
	{
		// A new Boolean is created on every call.
		return new Boolean(value.getBoolean());
	}


	public String getValueAsString() throws _324 {

		// Always lowercase, whatever case the SQL text used.
		return (value.getBoolean()) ? "true" : "false" ;
	}
	
    public _744 generateExpression( _330 acb, _137 mb)
        throws _324
    {

        _744 generatedExpression = super.generateExpression(acb, mb);

        // When the superclass generates nothing, a boolean literal of this node's value is
        // generated and handed to generateValue; otherwise the superclass result is returned
        // unchanged.
        return generatedExpression == null ? super.generateValue( acb, mb, generatedExpression = mb.newBooleanLiteral(getBoolean())) : generatedExpression;
    }
}
