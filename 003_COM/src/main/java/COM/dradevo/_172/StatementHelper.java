/*
 * Static helpers that turn dictionary metadata into the pieces replication statements need: column
 * arrays for filter signatures, key column positions, replication column descriptors, named
 * parameter lists, filter text, filter class names and bound publication parameter values. Several
 * take a dictionary (dd) and table descriptor (td), walk its column or constraint descriptors, and
 * place each result at the index given by the column's 1-based position.
 */
package COM.dradevo._172;

import COM.telvarel.system.UUIDFactory;
import COM.dradevo._109._848;
import COM.dradevo._111._1193;
import COM.dradevo._12._1084;
import COM.dradevo._12._226;
import COM.dradevo._12._260;
import COM.dradevo._12._368;
import COM.dradevo._12._42;
import COM.dradevo._12._534;
import COM.dradevo._12._537;
import COM.dradevo._140._1767;
import COM.dradevo._140._1836;
import COM.dradevo._153._1850;
import COM.dradevo._166._2021;
import COM.dradevo._23._543;
import COM.dradevo._24._606;
import COM.dradevo._39._1117;
import COM.dradevo._65._709;
import COM.dradevo._7._55;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.dradevo._9._1153;
import COM.dradevo._9._1159;
import COM.dradevo._9._509;
import COM.dradevo._9._602;

/**
	Basic logic for constructing replication statements.
*/

public class StatementHelper
{

    public static	String	buildFilterColumnList( _534 dd, _368 td )
		throws _324
	{
		// Arrays are sized by the table's maximum column ID and each column lands at index
		// position-1, so no position may exceed that ID; any index no column fills stays null.
		int					maxColumnID = td.getMaxColumnID( dd );

		String[]	colNames = new String[ maxColumnID ];
		_543[]						colTypes = new _543[ maxColumnID ];

		_1084				iter = dd.getColumnDescriptorIterator( td );
		while ( !iter.atEnd() )
		{
			_260	cd = iter.get();
			String				colName = cd.getColumnName();
			_543				colType = cd.getType();
			int								colPosition = cd.getPosition();
			

			colNames[ colPosition - 1 ] = colName;
			colTypes[ colPosition - 1 ] = colType;

			iter.advance();
		}

		return _1850.buildFilterSignature( colNames, colTypes );
	}

	public static	String	buildFilterText( String filterClassName, String filterClassImportList, String filterClassExtender, String filterMethodBody )
	{
		// Puts the header line, import list and extender on separate lines, then the method body
		// indented four spaces; for class FOO the text begins "prepare filter FOO".
		return new StringBuffer()
            .append( "prepare filter " ).append( filterClassName ).append( "\n" )
            .append( filterClassImportList ).append( "\n" )
            .append( filterClassExtender ).append( "\n" )
            .append( "    " ).append( filterMethodBody ).toString();
	}

	public static	int[]	getKeyPositions( _534 dd, _368 td )
		throws _324
	{
		// Takes the first constraint of kind 2 the iterator returns; a null result yields null
		// instead of key columns.
		_42	kc = 
			(_226) dd.getConstraintDescriptorIterator( td, 2 ).get();
		
		if ( kc == null ) { return null; }
		else { return kc.getKeyColumns(); }
	}

	public static	boolean	needsReplicationLogging
    ( _2021 replicationDescriptor, boolean defaultLogValue )
	throws _324
	{
		boolean						retval = false;

		// Bit value 4 of the replication type marks a filter. When it is set, the result follows
		// defaultLogValue; when it is clear, the result is always true. For example, type 5 with
		// false gives false, and type 3 gives true.
		boolean	hasFilter =
		    ( (replicationDescriptor.getReplicationType() & 4) != 0 );

		if ( hasFilter ) 
    		{ 
	    		if ( defaultLogValue == true ) { retval = true; } 
		    }
		else { retval = true; }

		return retval;
	}

	public static	int[]	condenseColumnMap( int[] map, int colCount )
	{
		int[]	retval = new int[ colCount ];
		
		// Copies only the first colCount entries, so map must hold at least that many; map
		// {4,2,7,0} with colCount 3 gives {4,2,7}.
		for ( int idx = 0; idx < colCount; idx++ ) { retval[ idx ] = map[ idx ]; }

		return retval;
	}
	
	public static	_1159	getTargetParameterList
		( _534 dd, _1153 nodeFactory, _701 cc )
		throws _324
	{
		_1159			retval = null;
		_537[]			descriptors = dd.getDictionaryParameterValues();

		// A null descriptor array gives a null list, while an empty array gives an empty list from
		// the factory.
		if ( descriptors == null ) { retval = null; }
		else
		{
			int		paramCount = descriptors.length;
			retval = nodeFactory.getNamedParameterList( cc );

			// Parameters are added in dictionary order, each carrying its name, type and default
			// value.
			for ( int i = 0; i < paramCount; i++ )
			{
				_537			pd = descriptors[ i ];

				retval.addParameter
					( nodeFactory.getNamedParameterNode
					  ( pd.getParameterName(), (_55) pd.getType(), (_989) pd.getDefaultValue(), cc )
					  );
			}
		}

		return retval;
	}

	public static	void	fillRepTableSignature
		( _1767[] rcds, _534 dd, _368 td,_1836 replicationFactory )
		throws _324
	{
		Object			ld;
		Object			fcd;

		_1084			iter = dd.getColumnDescriptorIterator( td );
		while ( !iter.atEnd() )
		{
			_260		cd = iter.get();

			// rcds must be long enough for the largest column position; slot position-1 gets the
			// new descriptor and unfilled slots keep their old contents.
			rcds[ cd.getPosition() - 1 ] = replicationFactory.getRepColumnDescriptor
				( cd.getType(), cd.getColumnName(), cd.getPosition() );
			
			iter.advance();
		}
	}

	public static	int[]	getKeyCols( _534 dd, _368 td )
	throws _324
	{
		// Reads the key columns of the first kind-2 constraint directly, in the same lookup as
		// getKeyPositions.
		return
			( (_226) dd.getConstraintDescriptorIterator( td, 2 ).get()
			  ).getKeyColumns();
	}

	public static	String	getFilterClassName()
    {
        UUIDFactory uuidFactory =
            (UUIDFactory)
            _1193.findSystemModule( "COM.telvarel.system.UUIDFactory" );

        // A fresh UUID rendered as an uppercase identifier gives a different class name on each
        // call.
        return uuidFactory.createUUID().toANSIidentifier().toUpperCase();
    }

	private	void	ignoreError( _324 se ) throws _324 { }

    public static	_1117		getMyTransactionControllerPlease( _709 lcc )
		throws _324
	{
        return lcc.getTransaction();
	}

	public static	_989
		bindPublicationParameter
			( _55 declaredType, _989 dv, _509 tsp )
		throws _324
	{
		int								dvTypeFormatID;

		// leave bound value in place
		if ( dv != null ) { return dv; }

		dvTypeFormatID = declaredType.getTypeId();

		// No value passed. set from values driving procedure
		if ( tsp != null )
		{
			// A _602 supplies its storable value as is, skipping the normalization to declaredType
			// that other holders' values go through below.
			if ( tsp instanceof _602 )
			{
				return ( (_602) tsp ).getStorableValue();
			}
			
			tsp.getTypeServices();

			_989	va = tsp.getValue();

			// Normalize storable value
			return
				declaredType.normalize
				( declaredType, va, null, declaredType.getNormalizationObject( declaredType ) );

		}
		
		// Default it to normalized NULL of declared type
		else { return declaredType.getNull( declaredType.getTypeId() ); }
	}

	public static void	markPrimaryKey( _606 set, _848 td )
		throws _324
	{
		_42	kcd = td.getPrimaryKey();
		// With no primary key the set is left unchanged; otherwise each key column number is set
		// exactly as stored.
		if ( kcd == null ) { return; }

		int[]			keyCols = kcd.getKeyColumns();
		int				keyWidth = keyCols.length;

		for ( int col = 0; col < keyWidth; col++ ) { set.set( keyCols[ col ] ); }
	}
}
