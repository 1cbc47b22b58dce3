/*
 * Replication constant-action factory that adds nothing to its base _2430.
 */
package COM.dradevo._170;

import COM.dradevo._169._2430;

public class ReplicationConstantActionFactory extends _2430
{

	/**
	* No-op constructor.
	*/
	ReplicationConstantActionFactory()
	{
	}
}
