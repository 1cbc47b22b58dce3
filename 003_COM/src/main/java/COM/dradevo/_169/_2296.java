package COM.dradevo._169;

import COM.telvarel.types.UUID;
import COM.dradevo._12._1138;
import COM.dradevo._12._534;
import COM.dradevo._144._2286;
import COM.dradevo._166._2021;
import COM.dradevo._65._709;
import COM.dradevo._68._457;
import COM.dradevo._68._975;
import COM.dradevo._68._976;
import COM.dradevo._68._984;
import COM.dradevo._73._324;
import COM.dradevo._89._700;
import COM.dradevo._89._701;

/**
 * Static helpers for replication: invalidating tables,
 * deciding on replication logging and managing dependencies.
 *
 */
public class _2296 {

	protected static boolean traceState = false;

	public static void setTraceState( boolean t) { traceState = t;}
	
	/**
	 * Each listed table is marked and its dependents invalidated. SYSPUBS in schema SYS is then
	 * invalidated once, even when ids is empty. A null ids array throws NullPointerException.
	 */
	public static void invalidateTables( UUID[] ids,
								 _534 dd,
                                 int action,
								 _709 lcc)
		throws _324 {
			int len = ids.length;
			_984 dm = ((_976)
					 _700.getContext("DependencyContext"))
									.getDependencyManager();
			for( int i = 0; i < len; i++) {
				_2286 e
					= (_2286) dd.getTableDescriptor( ids[i]);
				e.muddlePublishedStatus();
				dm.invalidateFor( e,
								action,
								lcc);
	   	}
			dm.invalidateFor( dd.getTableDescriptor("SYSPUBS", dd.getSchemaDescriptor("SYS")), action, lcc);
	}

    /**
     * Determine whether or not the current unit of work needs
     * replication logging.
     * <OL>
     * <LI> If the replication type has bit 4 set, log only when
     *      transmitPresent is true.
     * <LI> Otherwise log only a top-level unit of work that is
     *      not part of a refresh step.
     * </OL>
     *
     * @param   rdb the CloudScape replication manager sub-system
     * @param   lcc the CloudScape language context
     * @param   transmitPresent whether a transmit is present
     *
     * @return  whether or not to log this unit of work
     */
	static public boolean needsReplicationLogging(_2021 rdb, _709 lcc, boolean transmitPresent)
			throws _324 {
        // Tests bit 4 of the replication type and bits 0x16 of the refresh step.
        boolean database = (rdb.getReplicationType() & 4) != 0;
        boolean refresh = (rdb.getRefreshStep() & 0x16) != 0;
        boolean work = lcc.getWorkUnitDepth() == 1;

        boolean result = false;

        // With bit 4 set, only transmitPresent decides. Otherwise depth 1 with refresh step 0
        // logs, while depth 2, or any 0x16 bit in the step, does not.
        if( database) {
            if( transmitPresent)
                result = true;
            }
        else  if( work && !refresh)
                 result = true;
        return result;
        } // end of needsReplicationLogging.
			
    /**
     * Create edges in the dependency graph.
     *
     * @param sq1 the dependent of the edges
     * @param bag the dependables the edges point to
     * @throws _324  exception when there is an internal error
     */
	public static void createDependencies( _1138  sq1,
										   _975       bag)
		throws _324 {
        // The context manager is kept because addDependency needs it; dropDependencies does not.
        _701 cm
				= _700.getFactory().getCurrentContextManager();
			_984 dm = ((_976)
					 cm.getContext("DependencyContext"))
						.getDependencyManager();
		// An empty bag adds no edges. Every entry must be a _457.
		int len = bag.size();
		for( int i = 0; i < len; i++) {
			dm.addDependency( sq1,
							(_457) bag.dependableAt(i),
							cm);
		} 
	} // end of createDependencies
	
	
   /**
     * Drop edges in the dependency graph.
     *
     * @param sq1 the dependent of the edges
     * @param bag the dependables the edges point to
     * @throws _324  exception when there is an internal error
     */
	 public static void dropDependencies( _1138  sq1,
										  _975       bag)
		throws _324 {
			_984 dm = ((_976)
					 _700.getContext("DependencyContext"))
						.getDependencyManager();
		// An empty bag drops no edges. Every entry must be a _457.
		int len = bag.size();
		for( int i = 0; i < len; i++) {
			dm.dropDependency( sq1,
							(_457) bag.dependableAt(i));
		} 
	} // end of dropDependencies
} // end of this class.
