/*
 * Parameter node that binds by name against a prepared statement's parameter descriptor, taking
 * its id and data type from that descriptor. It then sets its value through
 * _2241.bindPublicationParameter using the parsed literal. Finally it types the matching unnamed
 * parameter in the owning list when its number is non-negative. ReplicationParameterList calls
 * bind on every node it holds.
 */
package COM.dradevo._172;

import COM.dradevo._12._537;
import COM.dradevo._144._2381;
import COM.dradevo._161._1928;
import COM.dradevo._23._543;
import COM.dradevo._53._708;
import COM.dradevo._53._736;
import COM.dradevo._53._907;
import COM.dradevo._7._55;
import COM.dradevo._73._324;
import COM.dradevo._9._1158;
import COM.dradevo._9._509;

public class ReplicationParameterNode extends _1158
{
	_509 parsedLiteral;
	private static final int LIMIT = 50;

	ReplicationParameterNode(String paramName, _509 parsedLiteral, int param)
	{
		/*Set up parameter name and number*/
		setParameterName(paramName);
		this.parsedLiteral = parsedLiteral;
		// The number may be -1, as for nodes that ReplicationParameterList adds, in which case
		// bind skips unnamed typing.
		setUnnamedParameterNumber(param);
	}

	/* Binds the parameter against the descriptor of the same name in the
	 * prepared statement, then binds its value and unnamed parameter type.
	 */
	public void bind(_2381 preparedStatement,
			_736 typeCompilationFactory,
			ReplicationParameterList parameterList)
		throws _324
	{
		String paramName = getParameterName();
		_537 pd =
							preparedStatement.getParameterDescriptor(paramName);

		// A name with no matching descriptor fails with unknownParameterName instead of leaving
		// the node unbound.
		if (pd == null)
		{
			throw _1928.unknownParameterName(paramName);
		}

		_55 pt = getDataTypeServices(typeCompilationFactory.getDataTypeServicesFactory(),
						 pd.getType());
		
		// The id and type are set before bindStorableValue, which receives the same type pt.
		setParameterID(pd.getParameterID());
	
		setParameterType(pt);
		
		bindStorableValue(pt);
		
		int unnamedParamNumber = getUnnamedParameterNumber();
		// For example, number 2 sets the type of the list's unnamed parameter 2, while -1 skips
		// this step.
		if (unnamedParamNumber >= 0)
		{
			bindUnnamedParameterType(typeCompilationFactory, pt,
                                     unnamedParamNumber, parameterList);
		}
	}
    
    /**
     * bind the value of the parameter.
     */
    public void bindStorableValue(_55 pt)
                throws _324
    {
        // parsedLiteral is null for nodes made by ReplicationParameterList, so only the type is
        // passed in that case.
        setParameterValue(_2241.bindPublicationParameter(pt, null, parsedLiteral));
    }

    public void bindUnnamedParameterType(_736 typeCompilationFactory, _55 pt,
                                             int unnamedParamNumber, ReplicationParameterList parameterList)
                throws _324
    {
        parameterList.getUnnamedParameter(unnamedParamNumber)
                .setDescriptor(pt, typeCompilationFactory);
    }
    
    public _55 getDataTypeServices(_708 dtsf, _543 dtd)
			throws _324
	{
		// The type id, precision, scale, nullability and maximum width all come from the
		// descriptor, with the id cast to _907.
		return dtsf.getDataTypeServices((_907)dtd.getTypeId(),
				dtd.getPrecision(),
				dtd.getScale(),
				dtd.isNullable(),
				dtd.getMaximumWidth()
                ); 
	}

}
