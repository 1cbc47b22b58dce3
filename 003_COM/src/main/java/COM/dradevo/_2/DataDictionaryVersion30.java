/*
 * Upgrades a stored data dictionary to major version 30. In upgrade, a missing or different stored
 * major version triggers the full path: pre-upgrade steps, then the upgrade of the version object
 * returned by getPreviousVersion, then this version's catalog changes, and finally the dictionary
 * object is saved under the "DataDictionaryVersion" property. A matching major version only gets
 * minor revision handling. The catalog changes run in a fixed order: clear plans, drop metadata
 * statements, register jar files, add columns, then register recompilation.
 */
package COM.dradevo._2;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._12._2258;
import COM.dradevo._12._468;
import COM.dradevo._12._534;
import COM.dradevo._24._2275;
import COM.dradevo._39._1117;
import COM.dradevo._70._302;
import COM.dradevo._73._324;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class DataDictionaryVersion30 extends _693 {
    public static final int MAJOR_VERSION_NUMBER = 30;
    public static final int MINOR_VERSION_NUMBER = 1;
    public static final String CLASS_NAME = "COM.dradevo._2._2148";
    public static final int FORMAT_NUMBER = 16656;
    /**
     * Computed once at class load from the same number as FORMAT_NUMBER; getFormatId hands back
     * this one array.
     */
    private static final byte[] FORMAT_ID = _904.getFormatId(16656);

    public DataDictionaryVersion30() {
    }

    public DataDictionaryVersion30(_534 bootingDictionary) {
        super(bootingDictionary, 1);
    }

    public _693 getPreviousVersion(_534 bootingDictionary) {
        return new _1021(bootingDictionary);
    }

    public void upgrade(_302 major) throws _324 {
        _1117 tc = bootingDictionary.getTransactionController();
        // A null major means no stored version, so the full path runs as well; the property is
        // written only after upgradeCatalogs returns, so an exception thrown earlier leaves the
        // stored version unchanged.
        if (major == null || major.getMajorVersionNumber() != getMajorVersionNumber()) {
            preUpgradeSteps(tc);
            _693 previousVersion = getPreviousVersion(bootingDictionary);
            // The earlier version's changes are applied first, so the catalog changes below work
            // on its result.
            previousVersion.upgrade(major);
            upgradeCatalogs(tc);
            tc.setProperty("DataDictionaryVersion", this);
        } else if (isMinorRevisionChange(major))
            handleMinorRevisionChange(tc);
    }

    public int getMajorVersionNumber() {
        return 30;
    }

    public byte[] getFormatId() {
        return FORMAT_ID;
    }

    private void preUpgradeSteps(_1117 tc) throws _324 {
    }

    // Moves the jar files found under the "jar" directory into the file handler
    // and records each of them in SYSFILES.
    private void registerJarFileInfos(_1117 tc) throws _324 {
        // SYSFILES is made a system catalog before the directory checks, so it is done even when
        // no jar directory exists.
        makeSystemCatalog(tc, bootingDictionary.getTabInfo("SYSFILES"));
        File jarRoot = tc.getFileHandler().getAsFile("jar");
        if (jarRoot == null)
            return;
        if (!jarRoot.exists())
            return;
        if (!jarRoot.isDirectory())
            return;
        String[] schemaDirNames = jarRoot.list();
        for (int ix = 0; ix < schemaDirNames.length; ix++) {
            String schemaName = schemaDirNames[ix];
            // Only schema directory names that are already upper case are taken: "APP" is kept,
            // "app" is skipped.
            if (!schemaName.toUpperCase().equals(schemaName))
                continue;
            File schemaDir = new File(jarRoot, schemaName);
            if (!schemaDir.isDirectory())
                continue;
            String[] jarNames = schemaDir.list();
            for (int jx = 0; jx < jarNames.length; jx++) {
                String jarFileName = jarNames[jx];
                if (!jarFileName.endsWith(".jar"))
                    continue;
                // Drops the four-character ".jar" suffix, so "MYLIB.jar" gives the jar name
                // "MYLIB".
                int newLen = jarFileName.length() - 4;
                String jarName = jarFileName.substring(0, newLen);
                if (!jarName.toUpperCase().equals(jarName))
                    continue;
                try {
                    File jarFile = new File(schemaDir, jarFileName);
                    // The file content is stored under an external name built from schema and jar
                    // name, and the returned generation id goes into the file info descriptor.
                    long generationId = tc.getFileHandler().add(_2275.mkExternalName(schemaName, jarName), new FileInputStream(jarFile));
                    _468 sd = bootingDictionary.getSchemaDescriptor(schemaName, tc);
                    UUID id = bootingDictionary.getUUIDFactory().createUUID();
                    _2258 fid = bootingDictionary.getDataDescriptorGenerator().newFileInfoDescriptor(id, sd, jarName, generationId);
                    bootingDictionary.addFileInfoDescriptor(fid);
                    // The source file is deleted only after its descriptor has been added; a
                    // FileNotFoundException skips just that jar and the loops go on.
                    jarFile.delete();
                } catch (FileNotFoundException fne) {}
            }
        }
    }

    private void upgradeCatalogs(_1117 tc) throws _324 {
        clearSPSPlans();
        dropJDBCMetadataSPSes(tc);
        registerJarFileInfos(tc);
        upgradeTableColumns(tc);
        upgradeOtherColumns(tc);
        registerSPSRecompile();
    }

    private void upgradeTableColumns(_1117 tc) throws _324 {
        _307 conversion = new _307();
        int colNums[] = new int[2];
        // The char literals evaluate to the column numbers 6 and 7.
        colNums[0] = '\006';
        colNums[1] = '\007';
        bootingDictionary.upgrade_addColumns(conversion, colNums, tc);
        bootingDictionary.upgrade_initConstraintCols(tc);
        bootingDictionary.clearCaches();
    }

    private void upgradeOtherColumns(_1117 tc) throws _324 {
        _284 conversion = new _284();
        int colNums[] = new int[2];
        colNums[0] = 4;
        colNums[1] = 5;
        bootingDictionary.upgrade_addColumns(conversion, colNums, tc);
    }
}
