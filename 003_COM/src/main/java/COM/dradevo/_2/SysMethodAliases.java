/*
 * Defines a six-column system catalog, SYSMETHODALIASES, that stores method alias records with two
 * unique single-column indexes, one keyed on ALIASNAME and one on ALIASID. makeSYSMETHODALIASESrow
 * turns a MethodAliasInfo into a storage row, and buildDescriptor reads such a row back into a
 * descriptor through the context's DataDescriptorGenerator. The column positions 1 to 6 used by
 * both methods must match the order in buildColumnList. The index number passed to
 * buildEmptyIndexRow and getColumnInfoForIndex must agree: 0 is the ALIASNAME index and 1 is the
 * ALIASID index.
 */
package COM.dradevo._2;

import COM.dradevo._12.DataDescriptor;
import COM.dradevo._12.DataDescriptorGenerator;
import COM.dradevo._12.ColumnInfo;
import COM.dradevo._12.SystemColumn;
import COM.dradevo._12.MethodAliasInfo;
import COM.dradevo._12.DataContext;
import COM.dradevo._23.StringDataValue;
import COM.dradevo._39.Storable;
import COM.dradevo._49.IndexableRow;
import COM.dradevo._49.ValueRow;
import COM.dradevo._53.TransactionController;
import COM.dradevo._7.DataValueFactory;
import COM.dradevo._73._1011;
import COM.dradevo._73.StandardException;

public class SysMethodAliases extends SystemTable {
    private static final String CATALOG_NAME = "SYSMETHODALIASES";
    protected static final int SYSMETHODALIASES_COLUMN_COUNT = 6;
    protected static final int SYSMETHODALIASES_ALIASID = 1;
    protected static final int SYSMETHODALIASES_ALIASNAME = 2;
    protected static final int SYSMETHODALIASES_JAVACLASSNAME = 3;
    protected static final int SYSMETHODALIASES_METHODNAME = 4;
    protected static final int SYSMETHODALIASES_TARGETCLASSNAME = 5;
    protected static final int SYSMETHODALIASES_TARGETMETHODNAME = 6;
    protected static final int SYSMETHODALIASES_ALIASID_WIDTH = 36;
    protected static final int SYSMETHODALIASES_ALIASNAME_WIDTH = 128;
    protected static final int SYSMETHODALIASES_JAVACLASSNAME_WIDTH = 255;
    protected static final int SYSMETHODALIASES_METHODNAME_WIDTH = 128;
    private static final int INDEX1_COLUMN_COUNT = 2;
    private static final int INDEX1_KEY_COLUMN_COUNT = 1;
    private static final String INDEX1_NAME = "SYSMETHODALIASES_INDEX1";
    protected static final int SYSMETHODALIASES_INDEX1_ID = 0;
    private static final int INDEX2_KEY_COLUMN_COUNT = 1;
    private static final String INDEX2_NAME = "SYSMETHODALIASES_INDEX2";
    protected static final int SYSMETHODALIASES_INDEX2_ID = 1;
    /**
     * Each entry gives the key-column count of one index, in index-number order, so its length
     * must equal getNumIndexes().
     */
    private static final int[] SYSMETHODALIASES_INDEX_COUNTS = { 1, 1 };
    private static final boolean[] SYSMETHODALIASES_INDEX_UNIQUENESS = { true, true };
    private static final String[] SYSMETHODALIASES_UUIDS = { "80000046-00d0-fd77-3ed8-000a0a0b1900", "8000004b-00d0-fd77-3ed8-000a0a0b1900", "80000048-00d0-fd77-3ed8-000a0a0b1900", "8000004a-00d0-fd77-3ed8-000a0a0b1900" };

    public SysMethodAliases() throws StandardException {
        // Hands the per-index key counts, uniqueness flags and the four UUID strings to the base
        // class before any row or index method is used.
        super.initInfo(SYSMETHODALIASES_INDEX_COUNTS, SYSMETHODALIASES_INDEX_UNIQUENESS, SYSMETHODALIASES_UUIDS);
    }

    /**
     * When b is true, methodAliasInfo is never read and may be null. Every column then gets a null
     * value of its type, which is how makeEmptyRow builds a template row. When b is false,
     * methodAliasInfo must be non-null, and its alias ID is stored as its string form in the CHAR
     * column.
     */
    public ValueRow makeSYSMETHODALIASESrow(final boolean b, final MethodAliasInfo methodAliasInfo, final DataValueFactory dataValueFactory) throws StandardException {
        String string = null;
        String aliasName = null;
        String s = null;
        String s2 = null;
        String s3 = null;
        String s4 = null;
        if (!b) {
            string = methodAliasInfo.getAliasID().toString();
            aliasName = methodAliasInfo.getAliasName();
            s = methodAliasInfo.getJavaClassName();
            s2 = methodAliasInfo.getMethodName();
            s3 = methodAliasInfo.getTargetClassName();
            s4 = methodAliasInfo.getTargetMethodName();
        }
        // Six slots, filled at positions 1 through 6 to match the column list.
        final ValueRow row = this.getRowFactory().getValueRow(6);
        row.setColumn(1, dataValueFactory.getCharDataValue(string));
        row.setColumn(2, dataValueFactory.getVarcharDataValue(aliasName));
        row.setColumn(3, dataValueFactory.getVarcharDataValue(s));
        row.setColumn(4, dataValueFactory.getVarcharDataValue(s2));
        row.setColumn(5, dataValueFactory.getVarcharDataValue(s3));
        row.setColumn(6, dataValueFactory.getVarcharDataValue(s4));
        return row;
    }

    /**
     * Builds an index row template with two slots and only the key set. For n = 0 the key is a
     * null VARCHAR, matching ALIASNAME. For n = 1 it is a null CHAR, matching ALIASID. Any other n
     * throws.
     */
    public IndexableRow buildEmptyIndexRow(final int n, final Storable storable) throws StandardException {
        IndexableRow row = null;
        switch (n) {
            case 0: {
                row = this.getRowFactory().getIndexableRow(2);
                row.setColumn(1, this.getDataValueFactory().getVarcharDataValue(null));
                row.setStorableColumn(1, storable);
                break;
            }
            case 1: {
                row = this.getRowFactory().getIndexableRow(2);
                row.setColumn(1, this.getDataValueFactory().getCharDataValue(null));
                row.setStorableColumn(1, storable);
                break;
            }
            default:
                throw _1011.featureNotImplemented();
        }
        return row;
    }

    public ValueRow makeEmptyRow(final DataValueFactory dataValueFactory, final DataContext dataContext) throws StandardException {
        return this.makeSYSMETHODALIASESrow(true, null, dataValueFactory);
    }

    /**
     * Expects a row laid out by makeSYSMETHODALIASESrow, with every column a StringDataValue.
     * Otherwise the casts throw ClassCastException.
     */
    public DataDescriptor buildDescriptor(final ValueRow row, final TransactionController transactionController, final DataDescriptor dataDescriptor, final DataContext dataContext) throws StandardException {
        final DataDescriptorGenerator dataDescriptorGenerator = dataContext.getDataDescriptorGenerator();
        // Column 1 holds the alias ID as text, so recreateUUID rebuilds the same UUID that the row
        // was built from.
        final String string = ((StringDataValue) row.getColumn(1)).getString();
        return dataDescriptorGenerator.newMethodAliasDescriptor(this.getUUIDFactory().recreateUUID(string), ((StringDataValue) row.getColumn(2)).getString(), ((StringDataValue) row.getColumn(3)).getString(), ((StringDataValue) row.getColumn(4)).getString(), ((StringDataValue) row.getColumn(5)).getString(), ((StringDataValue) row.getColumn(6)).getString());
    }

    /**
     * Returns the same text as CATALOG_NAME.
     */
    public String getCatalogName() {
        return "SYSMETHODALIASES";
    }

    public int getNumIndexes() {
        // Must match the two entries in the index count and uniqueness arrays, and the cases
        // handled by the index methods.
        return 2;
    }

    /**
     * Any n other than 0 falls to the else branch and returns the ALIASID column, so n = 5 gives
     * the same result as n = 1. Each loop runs once because every index has a single key column.
     */
    public ColumnInfo[] getColumnInfoForIndex(final int n) {
        ColumnInfo[] array = null;
        if (n == 0) {
            array = new DefaultColumnInfo[1];
            for (int i = 0; i < 1; ++i) {
                array[i] = new DefaultColumnInfo("ALIASNAME", 2);
            }
        }
        else {
            array = new DefaultColumnInfo[1];
            for (int j = 0; j < 1; ++j) {
                array[j] = new DefaultColumnInfo("ALIASID", 1);
            }
        }
        return array;
    }

    public SystemColumn[] buildColumnList() throws StandardException {
        int n = 0;
        final SystemColumn[] array = new SystemColumn[6];
        // ALIASID is a CHAR of width 36, the length of a UUID's string form, such as the entries
        // in SYSMETHODALIASES_UUIDS.
        array[n++] = new SystemColumnImpl("ALIASID", 1, 0, 0, false, "CHAR", true, 36);
        array[n++] = new SystemColumnImpl("ALIASNAME", 2, false);
        // The class name columns 3 and 5 are declared as VARCHAR with width 255. Columns 2, 4 and
        // 6 use the shorter constructor, which sets no type or width here.
        array[n++] = new SystemColumnImpl("JAVACLASSNAME", 3, 0, 0, false, "VARCHAR", true, 255);
        array[n++] = new SystemColumnImpl("METHODNAME", 4, false);
        array[n++] = new SystemColumnImpl("TARGETCLASSNAME", 5, 0, 0, false, "VARCHAR", true, 255);
        array[n++] = new SystemColumnImpl("TARGETMETHODNAME", 6, false);
        return array;
    }
}
