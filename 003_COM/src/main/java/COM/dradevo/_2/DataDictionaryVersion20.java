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
 * Upgrades the data dictionary to major version 20.
 */
public class DataDictionaryVersion20 extends _693 {
    /**
     * 0x14 is 20, the major version this class upgrades to.
     */
    public static final int PLATO_VERSION_NUMBER = 0x14;
    public static final String CLASS_NAME = "COM.dradevo._2._1021";
    /**
     * 0x40ce is 16590, the same number passed to getFormatId below.
     */
    public static final int FORMAT_NUMBER = 0x40ce;
    private static final byte[] FORMAT_ID = _904.getFormatId(16590);

    public DataDictionaryVersion20() {
    }

    public DataDictionaryVersion20(_534 dataDictionary) {
        super(dataDictionary, 0);
    }

    public _693 getPreviousVersion(_534 dataDictionary) {
        return new _997(dataDictionary);
    }


    /**
     * A missing old version or a different major version runs the whole chain: this version's
     * early steps, then the previous version's upgrade, then this version's catalogs. The version
     * property is set only after all of them finish.
     */
    public void upgrade(_302 oldVersion) throws _324 {
        // get the transaction controller from the data dictionary
        _1117 tc = this.bootingDictionary.getTransactionController();

        // if we are upgrading from an earlier major version, upgrade everything
        if ((oldVersion == null) || (oldVersion.getMajorVersionNumber() != this.getMajorVersionNumber())) {
            // steps that must run before the previous version's upgrade
            this.upgradeBeforePrevious(tc);

            // upgrade the previous version itself
            this.getPreviousVersion(this.bootingDictionary).upgrade(oldVersion);

            // upgrade the catalogs changed by this version
            this.upgradeCatalogs(tc);

            // record the new data dictionary version
            tc.setProperty("DataDictionaryVersion", this);

            // Returning here skips minor revision handling. upgradeCatalogs already converts row
            // templates 5 and 6.
            return;
        }

        // check to see if it is a minor revision change - only check if same major version number
        if (this.isMinorRevisionChange(oldVersion))
            this.handleMinorRevisionChange(tc);
    }

    /**
     * Both row templates are converted before the superclass does its own minor revision handling.
     */
    public void handleMinorRevisionChange(_1117 tc) throws _324 {
        this.convertRowTemplate5(tc);
        this.convertRowTemplate6(tc);
        super.handleMinorRevisionChange(tc);
    }

    public int getMajorVersionNumber() {
        return PLATO_VERSION_NUMBER;
    }

    public byte[] getFormatId() {
        return FORMAT_ID;
    }

    public void readExternal(ObjectInput input) {
        // Nothing is read from the stream and writeExternal writes nothing, so the two must change
        // together. The minor version always resets to 0.
        minorVersionNumber = 0;
    }

    public void writeExternal(ObjectOutput output) {
    }

    /**
     * Handle upgrade before the previous version.
     */
    private void upgradeBeforePrevious(_1117 tc) throws _324 {
        // Must run before the previous version's upgrade, which is why it is kept out of
        // upgradeCatalogs.
        this.upgradeTableIdColumn(tc);
    }

    /**
     * Upgrade the catalogs for this version
     */
    private void upgradeCatalogs(_1117 tc) throws _324 {
        this.upgradeStringColumns(tc);
        this.upgradeJdbcTypeInfo(tc);
        this.upgradeStatements(tc);
        this.upgradeViewColumns(tc);
        this.upgradeErrors(tc);
    }

    /**
     * Create the statements table
     */
    private void upgradeStatements(_1117 tc) throws _324 {
        this.makeSystemCatalog(tc, this.bootingDictionary.getTabInfo("SYSSTATEMENTS"));
    }

    /**
     * Add a column and rename column 1 to TABLEID
     */
    private void upgradeTableIdColumn(_1117 tc) throws _324 {
        _161 cr = new _161();
        this.bootingDictionary.upgrade_addColumns(cr, new int[]{5}, tc);
        this.bootingDictionary.upgrade_renameColumn(cr, 1, "TABLEID", tc);
        this.bootingDictionary.clearCaches();
    }

    /**
     * Add a column and convert a string column to longvarchar
     */
    private void upgradeStringColumns(_1117 tc) throws _324 {
        _937 cr = new _937();
        this.bootingDictionary.upgrade_addColumns(cr, new int[]{3}, tc);
        // The column is added before the conversion. Caches are cleared only after every change to
        // this catalog.
        this.bootingDictionary.upgrade_StringToLongvarchar(tc, 3, 1, 6, false);
        this.convertRowTemplate6(tc);
        this.bootingDictionary.clearCaches();
    }

    /**
     * Convert row template 6 to longvarchar
     */
    private void convertRowTemplate6(_1117 tc) throws _324 {
        this.bootingDictionary.upgrade_RowTemplateToLongvarchar(tc, 1, 6, false);
    }

    /**
     * Convert a string column to longvarchar, add a column and
     * initialize the view composition schema.
     */
    private void upgradeViewColumns(_1117 tc) throws _324 {
        _954 cr = new _954();
        // The order here is: convert the string column, then template 5, then add the column, then
        // set up the view composition schema.
        this.bootingDictionary.upgrade_StringToLongvarchar(tc, 4, 1, 5, false);
        this.convertRowTemplate5(tc);
        this.bootingDictionary.upgrade_addColumns(cr, new int[]{4}, tc);
        this.bootingDictionary.upgrade_initViewCompSchema(tc);
        this.bootingDictionary.clearCaches();
    }

    /**
     * Convert row template 5 to longvarchar
     */
    private void convertRowTemplate5(_1117 tc) throws _324 {
        this.bootingDictionary.upgrade_RowTemplateToLongvarchar(tc, 1, 5, false);
    }

    /**
     * Upgrade sysjdbctypeinfo.  Drop and recreate it, then
     * repopulate its rows.
     */
    private void upgradeJdbcTypeInfo(_1117 tc) throws _324 {
        _240 ti = this.bootingDictionary.getTabInfo("SYSJDBCTYPEINFO");
        _535 crf = ti.getCatalogRowFactory();
        _46 dvf = this.bootingDictionary.getDataValueFactory();
        // The catalog is dropped and recreated before its rows are populated, so the rows go into
        // the new table.
        this.dropSystemCatalog(tc, crf);
        this.makeSystemCatalog(tc, ti);
        this.bootingDictionary.populateSYSJDBCTYPEINFO(tc, dvf);
    }

    /**
     * Upgrade syserrors.  Drop and recreate it.
     */
    private void upgradeErrors(_1117 tc) throws _324 {
        _240 ti = this.bootingDictionary.getTabInfo("SYSERRORS");
        _535 crf = ti.getCatalogRowFactory();
        // Unlike SYSJDBCTYPEINFO, no rows are put back after the recreate.
        this.dropSystemCatalog(tc, crf);
        this.makeSystemCatalog(tc, ti);
    }
}
