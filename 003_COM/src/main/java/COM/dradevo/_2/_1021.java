package COM.dradevo._2;

import COM.dradevo._10._904;
import COM.dradevo._12._240;
import COM.dradevo._12._534;
import COM.dradevo._12._535;
import COM.dradevo._39._1117;
import COM.dradevo._7._46;
import COM.dradevo._70._302;
import COM.dradevo._73._324;

import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Data dictionary version with major version number 20.
 */
public class _1021 extends _693
{
    //
    // Class interface
    // 
    public _1021()
    {
    }

    public _1021(final _534 bootingDictionary)
    {
        super(bootingDictionary, 0);
    }

    public int getMajorVersionNumber()
    {
        // This always returns 20.
        return PLATO_VERSION_NUMBER;
    }
    @Override
    public _693 getPreviousVersion(final _534 bootingDictionary)
    {
        return new _997(bootingDictionary);
    }


    public void upgrade(final _302 cdvApplicationStart)
    throws _324
    {
        _1117 tc = bootingDictionary.getTransactionController();

        // Only a minor revision change is handled if the on-disk major
        // version number is the same as this version's
        if (cdvApplicationStart != null && cdvApplicationStart.getMajorVersionNumber() == getMajorVersionNumber())
        {
            // A matching major version gets only minor revision handling, and none of the catalog
            // upgrades below run.
            if (isMinorRevisionChange(cdvApplicationStart))
            {
                handleMinorRevisionChange(tc);
            }
            return;
        }

        // These catalog changes must be in place before the previous version's upgrade runs.
        upgradeCatalogsBeforePrevious(tc);

        // let the previous version upgrade, then finish the catalogs
        getPreviousVersion(bootingDictionary).upgrade(cdvApplicationStart);

        // These catalogs are upgraded only after every earlier version has finished.
        upgradeCatalogs(tc);

        // The version is recorded last. An exception in any earlier step leaves this property
        // unset.
        tc.setProperty("DataDictionaryVersion", this);
    }

    @Override
    public void handleMinorRevisionChange(final _1117 tc)
    throws _324
    {
        // Both row templates are widened before the superclass handles the rest of the minor
        // revision change.
        widenRowTemplateToLongvarchar5( tc);
        
        widenRowTemplateToLongvarchar6( tc);
        
        super.handleMinorRevisionChange( tc);
    }

    public byte [] getFormatId()
    {
        return formatId;
    }


    public void readExternal(final ObjectInput in)
    {
        // The input is ignored and the minor version is always reset to 0.
        minorVersionNumber = 0;
    }

    /**
     * Nothing is written, which matches readExternal reading nothing.
     */
    public void writeExternal(final ObjectOutput out)
    {
    }

    //
    // class implementation
    //

    /**
     * Upgrades the catalogs that must be changed before the previous
     * version's upgrade runs.
     */
    private void upgradeCatalogsBeforePrevious(final _1117 tc) throws _324
    {
        // Only the statements columns change before the previous version runs.
        upgradeStatementsColumns( tc);
    }

    /**
     * Upgrades the system catalogs after the previous version's upgrade.
     */
    private void upgradeCatalogs(final _1117 tc) throws _324
    {
        
        // non-script upgrade logic for system catalogs starts here
        upgradeSysColumnsTable( tc);
        
        upgradeSysJdbcTypeInfo( tc);
        
        upgradeSysStatements( tc);
             
        upgradeSysViews( tc);
        upgradeSysErrors( tc);
    }
    
    /**
     * Recreates the SYSSTATEMENTS catalog.
     */
    private void upgradeSysStatements(final _1117 tc) throws _324
    {
        makeSystemCatalog( tc, bootingDictionary.getTabInfo("SYSSTATEMENTS"));
    }


    /**
     * Adds a column and renames column 1 to TABLEID.
     */
    private void upgradeStatementsColumns(final _1117 tc)
    throws _324
    {
        _161 rowFactory = new _161();
        int index = 0;
        int [] columnIds = new int[1];
        // Only column 5 is added.
        columnIds[index++] = 5;

        bootingDictionary.upgrade_addColumns(rowFactory,
                                      columnIds, tc);

        // The rename runs after the add, so it sees the upgraded row shape.
        bootingDictionary.upgrade_renameColumn(rowFactory, 1, "TABLEID", tc);

        // Caches are cleared so later lookups do not use the pre-upgrade catalog shape.
        bootingDictionary.clearCaches();
    }    


    private void upgradeSysColumnsTable(final _1117 tc)
    throws _324
    {
        _937 rowFactory = new _937();
        int index = 0;
        int [] columnIds = new int[1];
        columnIds[index++] = 3;

        bootingDictionary.upgrade_addColumns(rowFactory,
                                      columnIds, tc);
        
        // The column is converted before the row template is widened.
        bootingDictionary.upgrade_StringToLongvarchar( tc, 3, 1, 6, false);
        widenRowTemplateToLongvarchar6( tc);    
        bootingDictionary.clearCaches();
    }

    /**
     * Widens the row template for catalog 6 to take a longvarchar column.
     */
    private void widenRowTemplateToLongvarchar6( final _1117 tc)
    throws _324
    {
        bootingDictionary.upgrade_RowTemplateToLongvarchar( tc, 1, 6, false);
    }


    /** 
     * Upgrade new longvarchar columns in SYSVIEWS catalog.
     */
 
    private void upgradeSysViews(final _1117 tc) throws _324
    {
        _954 sysviews =
            new _954();
        int index = 0;
        int []  ids = new int[1];
        ids[index++] = 4;
        
        // The conversion and template widening run before the column add and the schema
        // initialization.
        bootingDictionary.upgrade_StringToLongvarchar( tc, 4, 1, 5, false);
        widenRowTemplateToLongvarchar5( tc);
        
        bootingDictionary.upgrade_addColumns( sysviews, ids, tc);
        
        bootingDictionary.upgrade_initViewCompSchema(tc);
        // Clean up cache.
    	bootingDictionary.clearCaches();
    }

    /**
     * Widens the row template for catalog 5 to take a longvarchar column.
     */
    private void widenRowTemplateToLongvarchar5( final _1117 tc) throws _324
    {
        bootingDictionary.upgrade_RowTemplateToLongvarchar( tc, 1, 5, false);
    }

    private void upgradeSysJdbcTypeInfo(final _1117 tc) throws _324
    {
        // Recreate the catalog and fill it again
        _240 ti = bootingDictionary.getTabInfo("SYSJDBCTYPEINFO");
        _535 rf = ti.getCatalogRowFactory();
        _46 dvf = bootingDictionary.getDataValueFactory();
        
        // The catalog is dropped, recreated and refilled in that order. It is empty between the
        // recreate and populateSYSJDBCTYPEINFO.
        dropSystemCatalog( tc, rf);
        makeSystemCatalog( tc, ti);
        bootingDictionary.populateSYSJDBCTYPEINFO( tc, dvf);
    }

    private void upgradeSysErrors(final _1117 tc)
    	throws _324
    {
        _240 ti = bootingDictionary.getTabInfo("SYSERRORS");
        _535 rf = ti.getCatalogRowFactory();
        // SYSERRORS is recreated empty. Nothing repopulates it here.
        dropSystemCatalog( tc, rf);
        makeSystemCatalog( tc, ti);
      
    }
    
  


    /**
     * FORMAT_NUMBER is a compile-time constant, so it already reads 16590 here even though it is
     * declared on the next line.
     */
    private static final byte[] formatId = _904.getFormatId(_1021.FORMAT_NUMBER);
    public static final int FORMAT_NUMBER = 16590;
    public static final String CLASS_NAME =
        "COM.dradevo._2._1021";
    public static final int PLATO_VERSION_NUMBER = 20;
}
