package COM.dradevo._169;

import COM.telvarel.system.UUIDFactory;
import COM.dradevo._10._288;
import COM.dradevo._10._904;
import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._111._900;
import COM.dradevo._12._478;
import COM.dradevo._140._1836;
import COM.dradevo._142._2048;
import COM.dradevo._158._1899;
import COM.dradevo._158._2004;
import COM.dradevo._24._606;
import COM.dradevo._34._346;
import COM.dradevo._39._1117;
import COM.dradevo._49._169;
import COM.dradevo._49._183;
import COM.dradevo._49._386;
import COM.dradevo._49._432;
import COM.dradevo._5._1136;
import COM.dradevo._5._614;
import COM.dradevo._65._709;
import COM.dradevo._65._713;
import COM.dradevo._73._324;
import COM.dradevo._99._634;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.util.Properties;

/**
 * This class supports the replication database functionality and provides
 * replication-specific result sets and result set factories.
 */
public abstract class _2200 extends _614
{
  ///////////////////////////////////////////////////////////////////////////////////
  //
  // MEMBER VARIABLES
  //
  ///////////////////////////////////////////////////////////////////////////////////

	protected			_2048	messagesFactory;
	protected			_1836	containerFactory;
	protected			UUIDFactory										uuidFactory;
	protected			_2004	constantActionFactory;
	protected			_1899	repRSFactory;
	protected			_346			classFactory;
	protected			boolean										targetDatabaseLoaded = false;

	///////////////////////////////////////////////////////////////////////////////////
	//
	//	MODULE INTERFACE
	//
	///////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Boot the repdatabase.
	 *
	 * @param create True if database should be created
	 * @param startParams			Properties set during database creation
	 * @exception _1171	Thrown if a problem is encountered
	 *					preventing this database from being started
	 */
    public void boot(boolean create, Properties startParams)
		throws _1171
	{
		// The superclass boots first. The container and messages factories follow, and either one
		// missing aborts the boot.
		super.boot( create, startParams );

		containerFactory = (_1836) bootModule
			( create, "COM.dradevo._140._1836", startParams );
		messagesFactory = (_2048) bootModule
			( create, "COM.dradevo._142._2048", startParams );

		_713 classModule = (_713)
			_1193.findServiceModule( this, "COM.dradevo._65._713" );
		// A missing class module or class factory aborts the boot with an error naming the missing
		// interface.
		if( classModule == null)
		{ throw _1171.missingImplementation( "COM.dradevo._65._713" ); }
        
		classFactory = classModule.getClassFactory();
		if( classFactory == null)
		{ throw _1171.missingImplementation( "COM.dradevo._34._346" ); }

		uuidFactory = (UUIDFactory) _1193.startSystemModule( "COM.telvarel.system.UUIDFactory" );
		// Assigning the replication factory to the inherited rsFactory makes the superclass
		// produce replication result sets.
		repRSFactory = getRepResultSetFactory();
		rsFactory = repRSFactory;
		// Needs classFactory, so it must stay after the class factory is obtained.
		constantActionFactory = new _2155( classFactory );
		genericConstantActionFactory = getRepCommonConstantActionFactory();

		// True only when an existing database is booted; a create leaves it false.
		if ( create == false )
		{
			targetDatabaseLoaded = true;
		}
	}

	/**
	   Boot a service module, failing if no implementation is found.
	*/
	private _900 bootModule( boolean create, String factoryInterface, Properties startParams )
		throws _1171
	{
		_900 module = _1193.bootServiceModule( create, this, factoryInterface, startParams );
		// Callers never receive null: a missing module becomes an exception.
		if ( module == null )
		{ throw _1171.missingImplementation( factoryInterface ); }

		return module;
	}

	/**
	   Registers the Formatable classes this module reads and writes.
	*/
	public static void registerFormatClasses()
	{
		// Each number must equal the FORMAT_NUMBER of its class and be used only once, e.g. _2181
		// 16530, _2189 16578, _2196 -2147483632.
		_904.register( "COM.dradevo._169._2385", 16665 );
		_904.register( "COM.dradevo._169._2189", 16578 ); // REP_CALL_WORK_UNIT_CONSTANT_ACTION
		_904.register( "COM.dradevo._169._2236", 16670 );
		_904.register( "COM.dradevo._169._2177", 16523 );
		_904.register( "COM.dradevo._169._2301", -2147483629 );
		_904.register( "COM.dradevo._169._2176", 16432 );
		_904.register( "COM.dradevo._169._2181", 16530 ); // REP_MIXED_CONSTANT_ACTION
		_904.register( "COM.dradevo._169._2175", 16524 );
		_904.register( "COM.dradevo._169._2336", -2147483638 );
		_904.register( "COM.dradevo._169._2401", -2147483630 );
		_904.register( "COM.dradevo._169._2384", -2147483637 );
		_904.register( "COM.dradevo._169._2196", -2147483632 ); // REP_REPLACE_CONSTANT_ACTION
	}

	public _2048 getRepMessagesFactory() { return messagesFactory; }
	public _1836 getRepContainerFactory() { return containerFactory; }
	public _2004 getRepConstantActionFactory() { return constantActionFactory; }

	/**
	 * Return a replication execution context for a new user instance.
     *
     * @param lcc Language connection context to use
     *
	 * @return A ExecutionContext object using repResultSetFactory for result sets.
	 */
	public _386 newExecutionContext(_1117 lcc)
	{
		_432 sqlFactory = (_432)
			_1193.findServiceModule( this, "COM.dradevo._49._432" );
		
		// Every execution context shares this database's factories rather than getting its own
		// copies.
		return new _2199( repRSFactory, getRowFactory(),
			    lcc, this, messagesFactory, containerFactory, uuidFactory, constantActionFactory, sqlFactory );
	}

 	/**
 	 * Returns an implementation of _169 for this conglomerate.
 	 *
 	 * @param conglomId The conglomerate ID
 	 * @param columnInfo Information on the columns
     * @param indexCIDs The conglomerate ids of the indexes
 	 * @param rowTemplateBeforeRow The row template of the before row
 	 * @param lcc The language connection context
 	 * @param context The transaction contxt
     *
 	 * @see _169
 	 */
 	public _169 getRowChanger(
							   long conglomId,
							   _478[] columnInfo,
							   long[] indexCIDs,
							   _183 rowTemplateBeforeRow,
							   _1117 lcc,
							   _709 context
								   ) throws _324
	{
		// Both overloads return _2318.
		return new _2318
			(
			 conglomId,
			 columnInfo,
			 indexCIDs,
			 rowTemplateBeforeRow,
			 lcc,
			 context
			 );
	}
	
 	/**
 	 * Returns an implementation of _169 for this conglomerate.
 	 *
 	 * @param conglomId The conglomerate ID
 	 * @param columnInfo Information on the columns
     * @param indexCIDs The conglomerate ids of the indexes
 	 * @param rowTemplateBeforeRow The row template of the before row
 	 * @param lcc The language connection context
 	 * @param changedColumnIDs The ids of the changed columns
 	 * @param readMap The columns read from the base row
 	 * @param context The transaction contxt
 	 *
 	 * @see _169
 	 */
 	public _169 getRowChanger(
							   long conglomId,
							   _478[] columnInfo,
							   long[] indexCIDs,
							   _183 rowTemplateBeforeRow,
							   _1117 lcc,
							   int[]       changedColumnIDs,
							   _606 readMap,
							   _709 context
								   ) throws _324
	{
		// The constructor takes changedColumnIDs before lcc, which is not this method's parameter
		// order.
		return new _2318
			(
			 conglomId,
			 columnInfo,
			 indexCIDs,
			 rowTemplateBeforeRow,
			 changedColumnIDs,
			 lcc,
			 readMap,
			 context
			 );
	}

	public abstract _1136 getRepCommonConstantActionFactory();
	public abstract _1899 getRepResultSetFactory();

	///////////////////////////////////////////////////////////////////////////////////
	//
	//	PRIVATE BEHAVIOR
	//
	///////////////////////////////////////////////////////////////////////////////////
	/**
	   Open an object input stream on a file.
	*/
	private ObjectInput openInput( String fileName ) throws _324
	{
		FileInputStream result;
		try {
			result = new FileInputStream( fileName );
		}
		catch (IOException ioe) { throw _634.fileError( ioe.toString() ); }

		return new _288( result );
	}

}
