package COM.dradevo._153;

import COM.telvarel.system.UUIDFactory;
import COM.telvarel.types.IndexDescriptor;
import COM.dradevo._12._1055;
import COM.dradevo._12._1106;
import COM.dradevo._12._478;
import COM.dradevo._166._2021;
import COM.dradevo._23._543;
import COM.dradevo._24._1880;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

public
abstract	class	_1850
{
	/**
	 * Package prefix of the replication execution classes.
	 */
	public static final String REP_EXECUTION_PACKAGE = "COM.telvarel.repexe.";

	/**
	 * This is the size of the filter space necessary for most filters.
	 */
	private static final int FILTER_BUFFER_SIZE = 50;

	/**
	 * Use the _1055's IndexDescriptor to build a _478.
	 * We are going to use a different column mapping than the one contained
	 * in the descriptor, so we may come up with different column id's
	 * for the columns the index is built on. Because of this, we must rebuild
	 * the index using a new column mapping.
	 *
	 * @param index		the _1055 with the defn of the index
	 * @param irg		generates index row generators based on row defns and base table col ids
	 * @param colMap	mapping of our column ids to column ids used by the index
	 *                  column id 0 has no meaning.
	 *
	 * @return		iid - new index descriptor with new column mapping
	 *	
	 * @exception _324	
	 */
	public static _478 buildIndexDescriptor( _1055 index, _1106 irg, int[] colMap )
		 throws _324 {
		IndexDescriptor oldIndex = index.getIndexDescriptor();
		boolean uniqueIndex = oldIndex.isUnique();
		String indexType = oldIndex.indexType();
		int nOrderedCols = oldIndex.numberOfOrderedColumns();

		// Use the old base column positions to assign columns to the new index
		int[] oldBasePos = oldIndex.baseColumnPositions();

		int[] iBasePos = null;

		if ( (iBasePos = mapKey(oldBasePos, colMap) ) == null )
			return null;		// the index is not relevant to our subset of columns

		// And build the index row generator off the new mapping
		return irg.newIndexRowGenerator
			( indexType, uniqueIndex, iBasePos, nOrderedCols);
	}


	/**
	 * Compose a key over a base row given a mapping of columns
	 *
	 * @param oldBasePos	ids of the columns in the base row that are part of the index.
	 * @param colMap		mapping of our column ids to column ids used by the index
	 *                  	column id 0 has no meaning.
	 *
	 * @return		int[] - new key over base row
	 */
	public static int[] mapKey(int[] oldBasePos, int[] colMap)
	{
		int i;
		int iColId;
		int[] iBasePos;

		int n = oldBasePos.length;

		iBasePos = new int[ n ];
		for ( i=0; i < n; i++ )
		{
			if ((iColId = colMap[ oldBasePos[i] ]) > 0)
			{
				iBasePos[i] = iColId;	// the index is applicable here
			}
			else // we do not indx include this column now
			{
				return null;		// the index is not relevant to our subset of columns
			}
		}

		return iBasePos;
	}

	/**
	 * Build a filter signature from column names and types. A column
	 * without a name gets a made-up name and the type INT.
	 *
	 * @param colNames	filter column names
	 * @param colTypes	types for filter column names corresponding to colNames
	 *
	 * @return building filter
	 *
	 * @exception _324 thrown on error
	 */
	public static String buildFilterSignature( String[] colNames, _543[] colTypes)
		 throws _324 {

		int			numCols = colNames.length;
		String		fetchColSig = null;
		String             fakeName = null;
		StringBuffer   signature = new StringBuffer( FILTER_BUFFER_SIZE );
		signature.append( "( " );
		for ( int i = 0; i < numCols; i++ ) 
		{
			_543 type = null;
			String name = colNames[i];
			if ( name == null )
			{
				if ( fakeName == null ) { fakeName = getUUIDFactory().createUUID().toANSIidentifier(); }
				name = fakeName + i;
				//column not present in table column descriptor. Presume it is an int.
				fetchColSig = "INT";
			}
			else 
			{
				type = colTypes[i];
				fetchColSig = getTypeName( type );
			}
			if (i > 0) { signature.append( ", " ); }
			signature.append( _1880.delimitId(name) );
			signature.append( ' ' );
			signature.append( fetchColSig );
		}
		signature.append( " )" );
		return signature.toString( );
	}
	
	/**
	 * Obtain the UUID factory from the database context
	 */
	public static UUIDFactory getUUIDFactory() throws _324 {
		_2021 dbCtx = (_2021) _700.getContext( "RepDbContext" );
		return dbCtx.getUUIDFactory();
	}
	
	/**
	 * Get the SQL type name of a type.
	 * @param type a _543
	 * @return the text name of a _543
	 */
	public static String getTypeName( _543 type ) throws _324 {
		return type.getSQLstring();
	}
}
