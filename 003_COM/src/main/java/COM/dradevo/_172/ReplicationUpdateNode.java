/*
 * Update node that, like the delete node, records key positions and published state after the base
 * bind. It builds the update action with a replication update statement for the changed columns
 * when logging is needed. Its read map is also passed to _2241.markPrimaryKey. Named parameters
 * come from _2241.getTargetParameterList, the same source the insert node uses.
 */
package COM.dradevo._172;

import COM.telvarel.types.UUID;
import COM.dradevo._109._848;
import COM.dradevo._12._534;
import COM.dradevo._140._2033;
import COM.dradevo._144._2286;
import COM.dradevo._166._2021;
import COM.dradevo._24._606;
import COM.dradevo._27._1194;
import COM.dradevo._49._402;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.dradevo._9._1159;
import COM.dradevo._9._823;
import COM.dradevo._9._841;
import COM.dradevo._9._935;
import COM.dradevo._9._942;

public class ReplicationUpdateNode extends _823
{
    boolean tableIsPublished = false;
    int[] keyPositions;

	public ReplicationUpdateNode(_841 targetTableName,
										 _935 sourceResultSetNode,
										 _701 cm)
	{
        super (targetTableName, sourceResultSetNode, cm);
        tableIsPublished = false;
    }

	public _1194 bind() throws _324
	{
		super.bind();

		// The cast requires a _2286 descriptor; both fields set here are read later by
		// makeConstantAction.
		_2286 rtd = (_2286) targetTableDescriptor;
        
        keyPositions = _2241.getKeyPositions(dataDictionary, targetTableDescriptor);
        
        tableIsPublished = rtd.isPublished(dataDictionary);

		return this;
	}

	public _402 makeConstantAction() throws _324
	{
		_2033 ps = null;
		Object unused = null;

		_2021 ctx =
			(_2021) getContextManager().getContext("RepDbContext");

        // Unlike delete, the table UUID is fetched only inside this branch; the action below
        // fetches it again itself.
        if (_2241.needsReplicationLogging(ctx, tableIsPublished))
        {
			UUID aUUID =
				targetTableDescriptor.getUUID();

            ps = 
			    ctx.getRepContainerFactory().
				 getRepUpdateStatement(aUUID, changedColumnIds,
										  getContextManager());
        }

        // Runs before the action is built, which reads deferred.
        setDeferredForUpdateOfIndexColumn();
        // Taken from the source result set, as in the delete node.
        int lockMode = resultSet.updateTargetLockMode();

        return getGenericConstantActionFactory()
                .getUpdateConstantAction(targetTableDescriptor.getHeapConglomerateId(dataDictionary), 
                        indicesToMaintain, indexConglomerateNumbers, 
                        emptyHeapRow, deferred, targetTableDescriptor.getUUID(), 
                        lockMode, tableIsPublished, changedColumnIds, keyPositions, ps,
                        getFKInfo(),
                        readColsBitSet == null ? (_606)null : new _606(readColsBitSet),
                        positionedUpdate
                );
	}

	public _1159 getNamedParameters(_534 compiler)
			throws _324
	{
		return _2241.getTargetParameterList(compiler,
												   getNodeFactory(),
												   getContextManager());
	}

	public _606 getReadMap(_534 dataDictionary,
													 _848 targetTableDescriptor,
													 _942 colsToReplicate)
			throws _324
	{
		// The base map is computed first and then passed to _2241.markPrimaryKey, so any marking
		// happens on the same object that is returned.
		_606 map = super.getReadMap(dataDictionary,	targetTableDescriptor, colsToReplicate);
		_2241.markPrimaryKey(map, targetTableDescriptor);
		return map;
	}
}
