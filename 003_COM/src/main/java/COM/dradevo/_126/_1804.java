package COM.dradevo._126;

import COM.dradevo._39._1117;
import COM.dradevo._73._324;

/**
 * Versioned table factory.
 */
public interface _1804
{	
	// id for signature table
	int SIGNATURES = 0;

	// id for publication + table info table
	int PUBLISHED_TABLE_INFO = SIGNATURES+1;
	/**
	 * Count of metadata table ids. SIGNATURES is 0 and PUBLISHED_TABLE_INFO is 1, so this is 2.
	 * Any new id goes before it.
	 */
	int METADATA_TABLE_COUNT = PUBLISHED_TABLE_INFO+1;
	
	/** 
	 * Get a truncater for a versioned table 
	 */
	_2057 getVersionedTableTruncater( int tableId)
		throws _324;

	/** 
	 * Get an appender for a versioned table 
	 */
	_2058 getVersionedTableAppender( int tableId)
		throws _324;
	
	/** 
	 * Get an query for a versioned table 
	 */
	_2060 getVersionedTableQuery( _1117 t, int tableId)
		throws _324;
}
