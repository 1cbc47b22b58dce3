package COM.dradevo._139;

import COM.telvarel.types.UUID;
import COM.dradevo._4._129;
import COM.dradevo._4._5;
import COM.dradevo._73._324;

public interface _1764 extends _5 {
	/* module statics */
	
	/**
	A constant for the "cloudscape.storage.restorable" property.
	*/
	public static final String CONTAINER_RESTORABLE =
						"cloudscape.storage.restorable";
	public String MODULE = "COM.dradevo._139._1764";
	
	/**
		Prepare to do log scan transactions on this container.
		@exception _324
	*/
	_129 startLogScanTransaction() throws _324;
	/**
		Prepare to block user transactions for this container.
		@exception _324
	*/
	void excludeUserTransactions( int segmentId ) throws _324;
	/**
		Release the user transactions blocked by a prior call to
		excludeUserTransactions.
		@exception _324
	*/
	void unExcludeUserTransactions() throws _324;
    
    /**
     *  Restore this container to a point in time.
     * @param   segmentID   ID of segment which will hold the restore transaction
     * @param   instant     point in time to roll us back to
     * @return  _2071 to coordinate user-level recovery actions
     */

    _2071 restoreToInstant( int segmentID, UUID   instant ) throws _324;
    
    /**
     *  Ask this container to tell us the current log instant.
     *
     * @return the current log instant in this database
     */
    
    
    UUID    getCurrentRestorableInstant( )   throws  _324;

}
