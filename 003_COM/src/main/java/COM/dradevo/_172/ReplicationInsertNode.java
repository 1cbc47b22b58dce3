/*
 * Insert node that records after the base bind whether the target table is published.
 * makeConstantAction builds the insert action and adds a replication insert statement only when
 * _2241.needsReplicationLogging says logging is needed. Named parameters come from
 * _2241.getTargetParameterList instead of the base class, so inserts share the target parameter
 * list used by updates.
 */
package COM.dradevo._172;

import COM.telvarel.types.UUID;
import COM.dradevo._12._534;
import COM.dradevo._140._2033;
import COM.dradevo._144._2286;
import COM.dradevo._166._2021;
import COM.dradevo._27._1194;
import COM.dradevo._49._402;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.dradevo._9._1159;
import COM.dradevo._9._828;
import COM.dradevo._9._841;
import COM.dradevo._9._935;
import COM.dradevo._9._942;

import java.util.Properties;

public class ReplicationInsertNode extends _828
{
    boolean tableIsPublished = false;
	ReplicationInsertNode(_841 targetTableName,
										   _942 collist,
										   _935 queryExpression,
										   Properties targetProperties,
										   _701 cm)
	{
		super(targetTableName, collist, queryExpression, targetProperties, cm);
        tableIsPublished = false;
	}

	public _1194 bind() throws _324
	{
		super.bind();

		// The cast requires a _2286 descriptor; bind must run before makeConstantAction reads this
		// flag.
		tableIsPublished = ((_2286) targetTableDescriptor).isPublished(dataDictionary);

		return this;
	}

	public _402 makeConstantAction() throws _324
	{
		UUID aUUID;
		_2033 ps = null;
		_2021 ctx =
			(_2021) getContextManager().getContext("RepDbContext");

		aUUID =
			targetTableDescriptor.getUUID();
        
        // The context may be null, so it is used only inside this branch.
        if (_2241.needsReplicationLogging(ctx, tableIsPublished))
        {
				// The target properties from construction go to both this statement and the insert
				// action below.
				ps = 
					ctx.getRepContainerFactory().
						getRepInsertStatement(aUUID, (int[])null,
												 targetProperties,
												 getContextManager());
        }

		// A new UUID is made for each call as the last argument. lockMode here is the inherited
		// field, whereas delete and update take it from the result set.
		return getGenericConstantActionFactory().getInsertConstantAction(
				targetTableDescriptor.getHeapConglomerateId(dataDictionary),
				indicesToMaintain, indexConglomerateNumbers, deferred, tableIsPublished,
				aUUID, lockMode, ps, null, null, null, targetProperties,
				getFKInfo(), getIndexedCols(), getDataDictionary().getUUIDFactory().createUUID());
	}

	public _1159 getNamedParameters(_534 compiler)
			throws _324
	{
		return _2241.getTargetParameterList(compiler,
												   getNodeFactory(),
												   getContextManager());
	}
}
