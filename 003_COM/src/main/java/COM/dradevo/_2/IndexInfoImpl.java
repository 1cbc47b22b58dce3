/*
 * Builds and caches, for one table, the index row generators and conglomerate numbers read from
 * the data dictionary's conglomerate descriptors, and registers dependencies on those descriptors.
 * Descriptors are walked by passing the previous one back to getConglomerateDescriptors until it
 * returns null. loadIndexInfo fills both arrays in one pass, so they have equal length and
 * matching positions.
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

public class IndexInfoImpl implements _245 {
    
    private _534 dataDictionary;
    private _368 tableDescriptor;
    private _478[] indexRowGenerators;
    private long[] indexConglomerateNumbers;
    
    public IndexInfoImpl(_534 dataDictionary,
            _368 tableDescriptor) {
        this.dataDictionary = dataDictionary;
        this.tableDescriptor = tableDescriptor;
    }
    
    public _478[] getIndexRowGenerators()
    throws _324 {
        // Both arrays are filled together, so checking one is enough; a table with no indexes gets
        // zero-length arrays rather than null, so the load still runs only once.
        if (indexRowGenerators == null)
        {
            loadIndexInfo();
        }
        
        return indexRowGenerators;
    }
    
    
    public long[] getIndexConglomerateNumbers()
    throws _324{
        if (indexConglomerateNumbers == null) {
            loadIndexInfo();
        }
        
        return indexConglomerateNumbers;
    }
    
    public void addDependencies(_701 cm) throws _324 {
        _1055 conglomerateDesc = null;
        _194 cc = (_194) cm.getContext("CompilerContext");
        
        // Each call starting from null returns the descriptor after the one passed in, and null
        // ends the loop; every conglomerate, index or not, gets a dependency.
        while ((conglomerateDesc = dataDictionary.getConglomerateDescriptors(tableDescriptor, conglomerateDesc)) != null) {
            cc.createDependency((_1131) conglomerateDesc);
        }
        
    }
    
    public void addDependencies(_458 decpendent, _701 cm) throws _324 {
        _1055 conglomerateDesc = null;
        // Here the dependency is recorded for the given dependent through the dependency manager,
        // not through the compiler context.
        _984 dm = ((_976) cm.getContext("DependencyContext")).getDependencyManager();

        while ((conglomerateDesc = dataDictionary.getConglomerateDescriptors(tableDescriptor, conglomerateDesc)) != null) {
            dm.addDependency(decpendent, (_1131) conglomerateDesc, cm);
        }
    }
    
    /**
     * Load the index information from the data dictionary.  This is done
     * only once, the first time it is needed.
     *
     */
    private void loadIndexInfo()
    throws _324 {
        Vector listOfRowGenerators = new Vector();
        Vector listOfConglomNums  = new Vector();
        _1055 cgd;
        int size = 0;
        
        for (cgd = null;
        (cgd = dataDictionary.getConglomerateDescriptors(tableDescriptor, cgd)) != null;
        ) {
            // Only index conglomerates are kept, so a table with one heap and two indexes gives
            // size 2.
            if (cgd.isIndex()) {
                listOfRowGenerators.addElement(cgd.getIndexDescriptor());
                listOfConglomNums.addElement(
                        new Long(cgd.getConglomerateNumber()));
                size++;
            }
        }
        
        // Turn the Vector of rows generators into an array
        indexRowGenerators = new _478[size];
        indexConglomerateNumbers = new long[size];
        
        for (int index = 0; index < size; index++)
        {
            indexRowGenerators[index] =
                    (_478) listOfRowGenerators.elementAt(index);
            // Numbers were boxed as Long to fit in the Vector and are unboxed in the same order,
            // so position i in both arrays describes one conglomerate.
            Long cgNum = (Long) listOfConglomNums.elementAt(index);
            indexConglomerateNumbers[index] = cgNum.longValue();
        }
    }
}
