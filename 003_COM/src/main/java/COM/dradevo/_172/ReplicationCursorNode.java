/*
 * Cursor node that allows a work unit to be named during bind. When one is named, it checks that
 * the query selects exactly one column holding a _2292 call marked as a work unit, and records
 * that call's alias id and name. makeConstantAction then builds a replication work-call action
 * from those values and the call signature instead of the base action. bind must run before
 * makeConstantAction, because bind sets hasWorkUnit and the work-unit fields.
 */
package COM.dradevo._172;

import COM.telvarel.types.UUID;
import COM.dradevo._12._522;
import COM.dradevo._169._2430;
import COM.dradevo._27._1194;
import COM.dradevo._27._194;
import COM.dradevo._49._402;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.dradevo._9._21;
import COM.dradevo._9._289;
import COM.dradevo._9._34;
import COM.dradevo._9._58;
import COM.dradevo._9._827;
import COM.dradevo._9._832;
import COM.dradevo._9._842;
import COM.dradevo._9._935;
import COM.dradevo._9._942;
import COM.dradevo._99._634;

public class ReplicationCursorNode extends _832
{
	private UUID 			workUnitId;
    String workUnitName;
	private boolean			hasWorkUnit = false;
	_2292		workUnitCall;

	public ReplicationCursorNode(String name, _935 resultSet,
            String statementText, _827 orderByList,
            int updateMode, _58 tableExpression,
            _701 cm)
	{
        super(name, resultSet, statementText, orderByList, updateMode, 
            tableExpression, cm);
	}

	public _1194 bind() throws _324
	{
		_194 compilerContext = getCompilerContext();

        // Enabled before super.bind so that the work-unit name read afterwards can be set during
        // that bind.
        compilerContext.allowWorkUnit(true);
		_1194 boundTree = super.bind();

		String unitName = compilerContext.getWorkUnitName();
		
		// With no work-unit name the cursor stays an ordinary one and hasWorkUnit remains false.
		if (unitName != null)
		{
			bindWorkUnit(compilerContext);
		}

		return boundTree;
	}

	private void bindWorkUnit(_194 compilerContext)
					throws _324
	{
		workUnitCall = findWorkUnitCall();

		// Fails with the context's work-unit name when no call was found or the call is not a work
		// unit.
		if (workUnitCall == null || !workUnitCall.isWorkUnit()) 
		{
			throw _634.illegalWorkUnitReference(compilerContext.getWorkUnitName());
		}

    	hasWorkUnit = true;
		_522 workUnit = workUnitCall.getMethodAliasDescriptor();
		workUnitId = workUnit.getAliasID();
		workUnitName = workUnit.getAliasName();
	}

	private _2292 findWorkUnitCall()
	{
		_2292 call = null;

		// Only a _289 result set is searched; any other result set, or null, yields null.
		if (resultSet !=null && resultSet instanceof _289)
		{
			_942	list = ((_289)resultSet).getResultColumns();

			// Exactly one result column is required; for example, a select list of two expressions
			// returns null.
			if (list == null || list.size() != 1) 
				return call;

			_842 expr = list.getResultColumn(1).getExpression();

			if (expr == null || !(expr instanceof _21))
				return call;

			_34 value = ((_21)expr).getJavaValueNode();

			if (value != null && value instanceof _2292)
				call = (_2292)value;

        }

		return call;
	}

	public _402 makeConstantAction() throws _324
	{
		if (hasWorkUnit)
		{
			return ((_2430)getGenericConstantActionFactory()).getRepCallWorkConstantAction(
				workUnitId, workUnitCall.getSignature(), workUnitName);
		}
		else
		{
			return super.makeConstantAction();
		}

	}
}
