package COM.dradevo._169;

import COM.telvarel.types.UUID;
import COM.dradevo._109._848;
import COM.dradevo._12._1084;
import COM.dradevo._12._226;
import COM.dradevo._12._245;
import COM.dradevo._12._260;
import COM.dradevo._12._534;
import COM.dradevo._140._1767;
import COM.dradevo._140._1836;
import COM.dradevo._140._2031;
import COM.dradevo._145._1803;
import COM.dradevo._145._2016;
import COM.dradevo._158._1904;
import COM.dradevo._158._1905;
import COM.dradevo._158._1906;
import COM.dradevo._158._2004;
import COM.dradevo._23._543;
import COM.dradevo._27._318;
import COM.dradevo._34._346;
import COM.dradevo._5._1136;
import COM.dradevo._5._614;
import COM.dradevo._65._709;
import COM.dradevo._68._976;
import COM.dradevo._68._984;
import COM.dradevo._73._1011;
import COM.dradevo._73._324;
import COM.dradevo._89._700;
import COM.dradevo._89._701;

import java.util.Properties;

/**
 * Factory that creates and caches refresh-related ConstantActions.
 *
 */
public class RepConstantActionFactory implements _2004
{
    /**
     * Compiled actions are keyed by table id and action type: 1 insert, 3 delete, 4 mixed.
     */
    private _1906   		cache;
    private _534   	dataDictionary;
    private _984   dependencyManager;
    private _709  languageConnectionContext;
    private _318  	nodeFactory;
	private _1136 constantActionFactory;

    /**
     * Create a new constant action factory.
     *
     * @param classLoaderInfo   Source of the class loader version that
     * invalidates the cache.
     */
    public RepConstantActionFactory( _346 classLoaderInfo) 
    {
        // The cache drops all entries once the class loader version from classLoaderInfo changes.
        cache = new RepConstantActionCache( classLoaderInfo);
    }

    public void drop( _1904 action) 
    {
        // This works because the cache stamps each action with its key when it is put.
        cache.drop( action.getHashKey());
    }

    /** @see _2004#getRepInsertConstantAction */
    public _1904 getRepInsertConstantAction( UUID tableID,
                                                              Properties optionProperties,
                                                              _701 contextManager ) throws _324
    {
        _1905     key = createKey( tableID,
                                                     1);
        // This is a miss-then-compile pattern. The lookup and the put lock separately, so
        // concurrent callers for the same key may each compile, and the later put replaces the
        // earlier entry.
        _1904 action = cache.get( key);

        if( action == null)
        {
            _1803 cgc = (_1803) getNodeFactory().getRefreshCompiler( contextManager);
            
            action = cgc.compileInsert( tableID, optionProperties);
			cache.put( key, action);
        }
        return action;
    }

    /** @see _2004#getRepUpdateConstantAction */
    public _1904 getRepUpdateConstantAction( UUID tableID) throws _324
		{
		// Always throws. No update action is built or cached here.
		throw _1011.featureNotImplemented();
	}

    /** @see _2004#getRepDeleteConstantAction */
    public _1904 getRepDeleteConstantAction( UUID tableID,
                                                              _701 contextManager) throws _324
    {
        _1905     key = createKey( tableID,
                                                     3);
        _1904 action = cache.get( key);

        if( action == null)
        {
            _1803 cgc = (_1803)getNodeFactory().getRefreshCompiler( contextManager);

            // Delete actions are compiled without option properties.
            action = cgc.compileDelete( tableID, null);
			cache.put( key, action);
        }
        return action;
    }

    /** @see _2004#getRepMixedConstantAction */
    public _1904 getRepMixedConstantAction( UUID tableID,
                                                             _701 contextManager ) throws _324
    {
        _1905     key = createKey( tableID,
															4);
        // Whatever is cached under type 4 is cast to _2181, so only such actions may be stored
        // with that key.
        _1904 action = (_2181) cache.get( key);

        if( action == null)
        {
			_1803 cgc = (_1803)getNodeFactory().getRefreshCompiler( contextManager);

            action = cgc.compileUpdate(  tableID, null);
			cache.put( key, action);
        }
        return action;
    }

	/**
	 * Get the DDL activation.
	 * @return		The DDL _2016.
	 * @see _2004#getDDLActivation
	 */
	public _2016 getDDLActivation()
	{
		// A new activation is returned on every call; none are cached.
		return new _2205();
	}

	/**
	 * Create the key for a ConstantAction.
	 *
	 * @param tableID	The object identifier for the target table.
	 * @param type		The type of ConstantAction.
	 *
	 * @return			The key for the ConstantAction.
	 *
	 * @exception _324 on error
	 */
	private _1905 createKey( UUID tableID, int type) throws _324
	{
		return new RepConstantActionKey( tableID, type);
	}

	/**
	 * Get the TableDescriptor for the table in question.
	 * <p>
	 * @return 		The table descriptor.
	 *
	 * @exception _324 Thrown on failure
	 */
	private _848  getTableDescriptor( UUID tableID)
				   throws _324
	{
		return getDataDictionary().getTableDescriptor( tableID);
	}

	/**
	 * Get the factory for creating constant actions.
	 *
	 * @return 		The factory.
	 *
	 * @exception _324 Thrown on failure
	 */
	private _1136 getConstantActionFactory() throws _324
	{
		// Resolved on first use and then kept for the life of this factory. The same holds for the
		// other lazily filled fields below.
		if( constantActionFactory == null)
		{
			constantActionFactory = ((_614)getLanguageConnectionContext().getLanguageConnectionFactory().getExecutionFactory()).getConstantActionFactory();
		}
		return constantActionFactory;
	}
	

    /**
     * Get the PK constraint descriptor for the table in question
     *
	 * @param td The table descriptor.
     *
     * @return	The (a) constraint descriptor for the table.
     *
     * @exception _324 on failure.
     */
    private _226   getConstraintDescriptor( 
                            _848 td) 
                throws _324
    {
        // Returns the first descriptor from the iterator opened with kind 2.
        return (_226) getDataDictionary().
				getConstraintDescriptorIterator(	td,
																2).
				get();
    }

	/**
	 * Get the conglomerate number for the conglomerate with the given id.
	 *
	 * @return 		The conglomerate number.
	 *
	 * @exception _324 on failure.
	 */
	private long     getConglomerateNumber( _848 td,
        																UUID uuid)
				   throws _324
	{
		return getDataDictionary().getConglomerateDescriptor( td, uuid).getConglomerateNumber();
	}

	/**
	 * Make a signature for a table descriptor and an indexed columns.
	 *
	 * @param pcf					The factory to allocate the descriptors.
	 * @param td					The table descriptor.
	 * @param pkcd				The primary key constraint descriptor.
	 *
	 * @return The delete row signature.
	 *
	 * @exception _324 Thrown on failure.
	 */
	private _2031 makeDeleteRowSignature( _1836 pcf,
                                                                 _848 td,
		    													 _226 pkcd)
				   throws _324
	{
		_534 dd = getDataDictionary();
        // One column descriptor per key column, in key order.
        int[] 		pkPositions = pkcd.getKeyColumns();
        _1767[] columns = new _1767[ pkPositions.length];

		for( int i = 0; i < pkPositions.length; i++)
		{
			_260 cd =
				dd.getColumnDescriptor( td, pkPositions[ i]);
			String name = cd.getColumnName();
			_543 type = cd.getType();
			int position = cd.getPosition();
			columns[ i] = pcf.getRepColumnDescriptor( type, name, position);
		}
		return pcf.getRepDeleteRowSignature(columns);
	}

	/**
	 * Make a signature for a table descriptor.
	 *
	 * @param pcf					The factory to allocate the descriptors.
	 * @param td					The table descriptor.
	 *
	 * @return The insert row signature.
	 *
	 * @exception _324 Thrown on failure.
	 */
	private _2031 makeInsertRowSignature( _1836 pcf,
																 _848 td)
			   throws _324
	{
		_534 dd = getDataDictionary();
		// Sized from the column count, and filled in the order the iterator yields columns, so the
		// two must agree.
		_1767[] columns =
            new _1767[ td.getNumberOfColumns( dd)];
		Object bitSet = null;
		_1084 cdi;
		int i;

		for( i = 0,
             cdi = dd.getColumnDescriptorIterator( td);
			!cdi.atEnd();
			i++,
			 cdi.advance())
		{
			_260 cd = cdi.get();
			String name = cd.getColumnName();
			_543 type = cd.getType();
			int position = cd.getPosition();
			columns[ i] = pcf.getRepColumnDescriptor( type, name, position);
		}
		return pcf.getRepInsertRowSignature( columns);
	}

	/**
	 * Find the position of an index in the set of index conglomerates that matches
	 * the index of the constraint descriptor.
	 * <p>
	 * @param indexConglomerates	The index conglomerate numbers.
	 * @param cd					The table descriptor.
	 * @param pkcd				The constraint descriptor.
	 *
	 * @return 		The position, or -1 if not found.
	 *
	 * @exception _324 Thrown on error
	 */
	private int findIndex(
						long[]           		 indexConglomerates,
					   _848                cd,
					   _226             pkcd)
                            throws _324
	{
		long indexNumber = getConglomerateNumber( cd, pkcd.getIndexId());
		int ixCount = indexConglomerates.length;

		for( int i = 0; i < ixCount; i++)
			if( indexNumber == indexConglomerates[ i])
				return i;

		// -1 means the constraint's index is not among the given conglomerates.
		return -1;
	}

	/**
	 * Get the index lister for the table.
	 *
	 * @return 		The index lister.
	 *
	 * @exception _324 Thrown on error
	 */
	private _245  getIndexLister( _848 cd)
				   throws _324
	{
        return getDataDictionary().getIndexLister( cd);
	}

    /**
     * Get the data dictionary from the lcc
     *
     * @return 		The data dictionary.
     *
     */
    private _534   getDataDictionary()
		throws _324
    {
		if( dataDictionary == null)
			dataDictionary = getLanguageConnectionContext().getLanguageConnectionFactory().
							getDataDictionaryFactory().
							getDataDictionary();
		return dataDictionary;
    }
  
    /**
     * Get the dependencyManager from the dependency context
     *
     * @return 		The dependency manager.
     *
     */
    private _984   getDependencyManager()
		throws _324
    {
		if( dependencyManager == null)
			dependencyManager = ((_976)getContextManager().
								  getContext("DependencyContext")).
                getDependencyManager();
		return dependencyManager;
    }
  
    /**
     * Get the node factory from the lcc
     *
     * @return 		The node factory.
     *
     */
    private _318  getNodeFactory()
		throws _324
    {
		if( nodeFactory == null)
			nodeFactory = getLanguageConnectionContext().getLanguageConnectionFactory().
							getNodeFactory();
		return this.nodeFactory;
    }

	/**
	 * Get the LanguageConnectionContext.
	 *
	 * @return 		The lcc.
	 *
	 */
	private _709 getLanguageConnectionContext() throws _324
	{
		if( languageConnectionContext == null)
			languageConnectionContext = (_709)getContextManager().getContext( "LanguageConnectionContext");
		return languageConnectionContext;
	}

	/**
	 * Get the ContextManager.
	 *
	 * @return 		The ContextManager.
	 *
	 */
	private _701 getContextManager()
	{
		// Looked up on each call and not cached, so it reflects the current context manager.
		_700          cf = _700.getFactory();
		return cf.getCurrentContextManager();
	}

}
