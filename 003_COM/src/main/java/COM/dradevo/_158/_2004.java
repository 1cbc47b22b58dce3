package COM.dradevo._158;

import COM.telvarel.types.UUID;
import COM.dradevo._145._2016;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

import java.util.Properties;

/**

	This class is the constant action factory for replication.
	It has methods for getting the various constant action
	instances.
 */

public interface _2004 {
	//
	// Replication action factory interface
	//

	/**
		Drops a replication constant action.

		@param cActn Constant action

	 */
	void drop( _1904 cActn);

	/**
		Gets the replication constant action for inserts.

		@param insertTableId		The UUID of the insert table
		@param properties        	Optional table properties
		@param cm   cloudscape manage object to retrieve required resources
		@return	A replication constant action
	 */

	_1904 getRepInsertConstantAction(UUID insertTableId,
											Properties  properties,
											_701 cm)
												throws _324;

	/**
		Gets the replication constant action for updates.

		@param tableId			The UUID of table
		@return		A replication constant action
	 */

	_1904 getRepUpdateConstantAction(
											UUID tableId
											) 
												throws _324;

	/**
		Gets the replication constant action for deletes.

		@param tableId	The UUID of table
		@param cm   	cloudscape manage object to retrieve required resources.

		@return	A replication constant action
	 */

	  _1904 getRepDeleteConstantAction(
											UUID tableId,
											_701 cm
											) 
													throws _324;

	/**
		Gets the replication constant action for mixed inserts and updates.
		
		@param insertTableId			The UUID of table
		@param cm   					Cloudscape manage object to retrieve required resources.

		@return		A replication constant action
	 */

	_1904 getRepMixedConstantAction(
										   UUID insertTableId,
										   _701 cm
										   ) 
											throws _324;

	
	
	/** @return an activation for DDL */
	public _2016 getDDLActivation();
	
}
