/*
 * Gathers index information for one table: the index row generators and conglomerate numbers of
 * its index conglomerates. It also registers dependencies on all of that table's conglomerates.
 * Both arrays are filled together by one data dictionary scan on first request and then reused, so
 * that scan runs only once per instance. Each addDependencies call rescans the dictionary and
 * records each descriptor through either the compiler context or the dependency manager.
 */
package COM.dradevo._2;

import COM.dradevo._109._1131;
import COM.dradevo._12._1055;
import COM.dradevo._12._245;
import COM.dradevo._12._368;
import COM.dradevo._12._478;
import COM.dradevo._12._534;
import COM.dradevo._27._194;
import COM.dradevo._68._458;
import COM.dradevo._68._976;
import COM.dradevo._68._984;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

import java.util.Vector;

public class TableIndexInfo
    implements _245
{
    //
    // Initial state
    //
    private _534    dataDictionary;
    private _368  tableDescriptor;
    
    /**
     * Parallel to indexConglomerateNumbers: entry i of each comes from the same conglomerate
     * descriptor. Both stay null until loadIndexInfo runs.
     */
    private _478[]    indexRowGenerators;
    private long[]                  indexConglomerateNumbers;

    //
    // CONSTRUCTOR
    //
    public TableIndexInfo( _534 dataDictionary,
                           _368 tableDescriptor )
    {
        this.dataDictionary = dataDictionary;
        this.tableDescriptor = tableDescriptor;
    }

    //
    // DependencyChecker interface
    //
    public _478[] getIndexRowGenerators() throws _324
    {
        if ( indexRowGenerators == null )
        {
            loadIndexInfo();
        }
        
        return indexRowGenerators;
    }
    
    public long[] getIndexConglomerateNumbers() throws _324
    {
        if ( indexConglomerateNumbers == null )
        {
            loadIndexInfo();
        }
        
        return indexConglomerateNumbers;
    }
    
    public void addDependencies( _701 contextManager ) throws _324
    {
        _1055 cd = null;
        _194 lcc = (_194) contextManager.getContext( "CompilerContext" );
        
        // cd goes back in as the starting point of the next lookup, and null ends the loop. Index
        // and non-index conglomerates alike become dependencies here.
        while ( ( cd = dataDictionary.getConglomerateDescriptors( tableDescriptor, cd ) ) != null )
        {
            lcc.createDependency( (_1131) cd );
        }
    }
    public void addDependencies( _458 dependent, _701 contextManager )
        throws _324
    {
        _1055 cd = null;
        _984 dm = ((_976) contextManager.getContext( "DependencyContext" )).getDependencyManager();
        
        while ( ( cd = dataDictionary.getConglomerateDescriptors( tableDescriptor, cd ) ) != null )
        {
            dm.addDependency( dependent, (_1131) cd, contextManager );
        }
    }

    //
    // Private methods
    //

    private void loadIndexInfo() throws _324
    {
        //
        // Load up the index descriptors
        //
        Vector descriptors = new Vector();
        Vector conglomNums = new Vector();
        int count = 0;
        _1055 cd = null;
        
        while ( ( cd = dataDictionary.getConglomerateDescriptors( tableDescriptor, cd ) ) != null )
        {
            // Non-index conglomerates are skipped. With no indexes, count stays 0 and the arrays
            // come out empty rather than null, so later getters do not rescan.
            if ( cd.isIndex() )
            {
                descriptors.addElement( cd.getIndexDescriptor() );
                conglomNums.addElement( new Long( cd.getConglomerateNumber() ) );
                count++;
            }
        }

        // Sized only after the scan, because the Vectors held entries while the total was unknown.
        // For example, three index descriptors give two arrays of length 3, in scan order.
        indexRowGenerators = new _478[ count ];
        indexConglomerateNumbers = new long[ count ];
        
        for ( int i = 0; i < count; i++ )
        {
            indexRowGenerators[ i ] = (_478) descriptors.elementAt( i );
            Long conglomNum = (Long) conglomNums.elementAt( i );
            indexConglomerateNumbers[ i ] = conglomNum.longValue();
        }
    }
    
}
