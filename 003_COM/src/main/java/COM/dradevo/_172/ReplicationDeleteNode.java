/*
 * Delete node that, after the base bind, records the target table's key positions and whether it
 * is published. makeConstantAction builds the delete action, adding a replication delete statement
 * only when _2241.needsReplicationLogging says it is needed. bind must run first, since
 * makeConstantAction reads both fields.
 */
package COM.dradevo._172;

import COM.telvarel.types.UUID;
import COM.dradevo._140._2033;
import COM.dradevo._144._2286;
import COM.dradevo._166._2021;
import COM.dradevo._24._606;
import COM.dradevo._27._1194;
import COM.dradevo._49._402;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.dradevo._9._824;
import COM.dradevo._9._841;
import COM.dradevo._9._935;

public class ReplicationDeleteNode extends _824
{
    boolean tableIsPublished = false;
    int[] keyPositions;

    public ReplicationDeleteNode(_841 targetTableName,
										 _935 sourceResultSetNode,
										 _701 cm)
	{
        super(targetTableName, sourceResultSetNode, cm);
        tableIsPublished = false;
    }

	public _1194 bind() throws _324
	{
		super.bind();

		// The cast requires the bound target descriptor to be a _2286.
		_2286 rtd = (_2286) targetTableDescriptor;
        
        keyPositions = _2241.getKeyPositions(dataDictionary, targetTableDescriptor);
        
        tableIsPublished = rtd.isPublished(dataDictionary);

		return this;
	}

	public _402 makeConstantAction() throws _324
	{
		UUID aUUID;
		_2033 ps = null;

		// The context is dereferenced only inside the branch below, after needsReplicationLogging
		// has been given it.
		_2021 ctx =
			(_2021) getContextManager().getContext("RepDbContext");

		aUUID =
			targetTableDescriptor.getUUID();
		
		// A fresh UUID is made on each call and passed as the last argument of the delete action.
		UUID tmpUUID = getDataDictionary().getUUIDFactory().createUUID();

        // When logging is not needed, ps stays null and the action is built without a replication
        // statement.
        if (_2241.needsReplicationLogging(ctx, tableIsPublished))
        {
            ps = 
			    ctx.getRepContainerFactory().
				 getRepDeleteStatement(aUUID, getContextManager());
        }

        // The lock mode comes from the source result set, not from a field of this node.
        int lockMode = resultSet.updateTargetLockMode();

		// readColsBitSet is wrapped in a new _606, or passed as null when it is absent.
		return getGenericConstantActionFactory()
                .getDeleteConstantAction(targetTableDescriptor.getHeapConglomerateId(dataDictionary),
				indicesToMaintain, indexConglomerateNumbers,
				emptyHeapRow, deferred,
				tableIsPublished, aUUID, lockMode, ps, null,
				keyPositions, -1L, null, null,
                getFKInfo(),
				readColsBitSet == null ? (_606)null : new _606(readColsBitSet),
				tmpUUID);
	}
}
