/*
 * Presents one DRP package to the managed-object framework as a list of property definitions, each
 * paired with a value read from the package's descriptor file. The constructor and update both go
 * through reload. reload parses the file into a Pakage, records the file's timestamp, length and
 * canonical path, and copies fourteen string fields out of PackageProperties. getManagedProperties
 * then pairs the static moprops entries, by index, with those fields. update re-reads the file and
 * then calls updateManagedProperty for every property id.
 */
package weblogic.drp.servlets;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.drp.common.DRPConstants;
import weblogic.drp.common.PackageProperties;
import weblogic.osd.Implementation;
import weblogic.osd.Pakage;
import weblogic.utils.I18nString;
import weblogic.utils.model.I18nStringDef;
import weblogic.xml.parser.ParseException;

/**
 * Managed object for a single DRP package.
 *
 */
public class PackageMO extends ManagedObject implements DRPConstants {

    /**
     * The package name read from the descriptor identifies this object under its parent; it stays
     * null if the first reload could not parse the file.
     */
    public Object getParentRelativeId() {
        return name;
    }

    /**
     * Builds the display name from name on the first call and caches it, so a later update that
     * changes name does not rebuild it.
     */
    public I18nStringDef getInstanceDisplayName() {
        if (display == null) {
            display = I18nString.create(name);
        }
        return display;
    }

    // -----------------------------------------------------------------------
    // Instance fields and methods
    // -----------------------------------------------------------------------

    String name, vers, abstrakt, dsize, title, type,
        thumb, classpath, mainclass,parameters,
        appletCodebase, appletDocbase,
        systemProps, dependencies;
    /**
     * Cache filled by getInstanceDisplayName; nothing else in this class assigns it.
     */
    I18nStringDef display;
    /**
     * reload sets this and the next two fields only after p.load succeeds, so they remain 0 or
     * null until the descriptor has parsed at least once.
     */
    private long fileLastModified;
    private long fileLength;
    private String fileName;

    /**
    * Properties for managed objects.
    */
    private static final String ID_DRP_NAME =
        "weblogic.drp.servlets.PackageMO.PackageName";

    private static final String DISPLAY_DRP_NAME = "Package name";

    private static final String TT_DRP_NAME =
        "The DRP name of the package in WebLogic";

    /**
     * Position in this array is significant: getManagedProperties pairs index 0 with name through
     * index 14 with dsize, and update walks the same array. A new entry therefore needs a matching
     * field and a matching slot there, or values land on the wrong definitions. The first entry
     * uses an eight-argument constructor while the others use seven.
     */
    private static final ManagedPropertyInfoDef[] moprops = {
        new ManagedPropertyInfo(ID_DRP_NAME,
                                DISPLAY_DRP_NAME,
                                TT_DRP_NAME,
                                0,
                                0,
                                null, null, null),
        new ManagedPropertyInfo("Abstract",
                                "Abstract",
                                "Short description of this DRP package",
                                1,
                                0,
                                null,
                                null),
        new ManagedPropertyInfo("Title",
                                "Title",
                                "Title of the DRP package",
                                1,
                                0,
                                null,
                                null),
        new ManagedPropertyInfo("PackageVersion",
                                "Package version",
                                "Version of the DRP package",
                                1,
                                0,
                                null,
                                null),
        new ManagedPropertyInfo("Type",
                                "Type",
                                "Type of the DRP package",
                                1,
                                0,
                                null,
                                null),
        new ManagedPropertyInfo("Thumbnail",
                                "Thumbnail image",
                                "Thumbnail image for the DRP package",
                                1,
                                0,
                                null,
                                null),
        new ManagedPropertyInfo("Classpath",
                                "Classpath",
                                "Classpath for the DRP package",
                                1,
                                0,
                                null,
                                null),
        new ManagedPropertyInfo("Mainclass",
                                "Main class",
                                "Main class for the DRP package",
                                1,
                                0,
                                null,
                                null),
        new ManagedPropertyInfo("Parameters",
                                "Parameters",
                                "Parameters for starting the DRP package",
                                1,
                                0,
                                null,
                                null),
        new ManagedPropertyInfo("AppletCodebase",
                                "Applet codebase",
                               "Applet codebase for the DRP package",
                                1,
                                0,
                                null,
                                null),
        new ManagedPropertyInfo("AppletDocbase",
                                "Applet docbase",
                                "Applet documentation base for the DRP package",
                                1,
                                0,
                                null,
                                null),
        new ManagedPropertyInfo("Systemprops",
                                "System properties",
                                "System properties for the DRP package",
                                1,
                                0,
                                null,
                                null),
        new ManagedPropertyInfo("Dependencies",
                                "Dependencies",
                                "Dependencies for the DRP package",
                                1,
                                0,
                                null,
                                null),
        new ManagedPropertyInfo("Filename",
                                "File name",
                                "File name of the DRP package",
                                1,
                                0,
                                null,
                                null),
        new ManagedPropertyInfo("DiskSize",
                                "Disk size (KB)",
                                "Approximate disk size in kilobytes of this distribution",
                                1,
                                0,
                                null,
                                null),
    };

    //-----------------------------------------------------------------------
    /**
     * Creates this managed object, reading a descriptor from a file
     * of the package
     *
     * @param descFile file containing descriptor
     */
    public PackageMO(File descFile) {
        // The constructor does nothing besides reload, so if the file is missing or unparsable the
        // object still exists with null fields and zero file metadata.
        reload(descFile);
    }

    /**
     * Returns the modification time captured at the last successful parse, or 0 if none has
     * succeeded.
     */
    long getFileLastModified() {
        return fileLastModified;
    }

    /**
     * Returns the length in bytes captured at the last successful parse, or 0 if none has
     * succeeded.
     */
    long getFileLength() {
        return fileLength;
    }

    /**
     * Returns the canonical path captured at the last successful parse; it is also exposed as the
     * Filename property.
     */
    String getFileName() {
        return fileName;
    }

    /**
     * Reads the descriptor and refreshes the fields, reporting failures by printing stack traces
     * instead of throwing. A missing file or an I/O error ends up in the outer catches. A parse
     * error returns early. In both cases every field keeps its previous value.
     */
    private void reload(File descFile) {
        try {
            InputStream is = new FileInputStream(descFile);
            Pakage p = new Pakage();
            try {
            p.load(is);
            // Metadata is captured only after load returns normally, so the recorded timestamp and
            // length always belong to a descriptor that parsed.
            fileLastModified = descFile.lastModified();
            fileLength = descFile.length();
            fileName = descFile.getCanonicalPath();
            } catch (ParseException e) {
                // A parse failure closes the stream and returns before any property field is
                // touched, leaving the object as it was.
                e.printStackTrace();
                is.close();
                return;
            } catch (IOException e) {
                // The stream is closed before rethrowing, and the outer IOException handler then
                // prints the trace.
                is.close();
                throw e;
            }
            is.close();
            // Set the properties
            name = p.getPackageName();
            // Only the first implementation is used; when the vector is empty, i stays null and is
            // still passed to PackageProperties.
            Vector impls = p.getImplementations();
            Implementation i = null;
            if (impls.size() != 0) {
                i = (Implementation)impls.firstElement();
            }
            // Property values are looked up through PackageProperties built from the parsed
            // package and the chosen implementation; each getPackageProperty call below fills one
            // field listed in moprops.
            PackageProperties props = new PackageProperties(p, null, i);
            abstrakt = props.getPackageProperty(PackageProperties.ABSTRACT);
            title = props.getPackageProperty(PackageProperties.TITLE);
            vers = props.getPackageProperty(PackageProperties.VERSION);
            type = props.getPackageProperty(PackageProperties.TYPE);
            thumb = props.getPackageProperty(PackageProperties.THUMBNAIL);
            classpath = props.getPackageProperty(PackageProperties.CLASSPATH);
            mainclass = props.getPackageProperty(PackageProperties.MAINCLASS);
            parameters = props.getPackageProperty(PackageProperties.PARAMS);
            appletCodebase = props.getPackageProperty(PackageProperties.CODEBASE);
            appletDocbase = props.getPackageProperty(PackageProperties.DOCBASE);
            systemProps = props.getPackageProperty(PackageProperties.SYSPROPS);
            dependencies = props.getPackageProperty(PackageProperties.DEPENDS);
            dsize = props.getPackageProperty(PackageProperties.DISKSIZE);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the descriptor and then announces every property id, in moprops order, to
     * updateManagedProperty. The reload must come first so the notifications see the new values.
     */
    void update(File descFile) {
        reload(descFile);

        for (int i = 0; i < moprops.length; i++) {
            this.updateManagedProperty(moprops[i].getId());
        }
    }

    /**
    * Get the properties.
    */
    public BaseManagedPropertyDef[]  getManagedProperties() {
        // The array is sized from moprops, so the fifteen assignments below must cover indices 0
        // through 14 exactly.
        BaseManagedPropertyDef[] props = new BaseManagedPropertyDef[moprops.length];
        props[0] = new InfoManagedProperty(moprops[0], name);
        props[1] = new InfoManagedProperty(moprops[1], abstrakt);
        props[2] = new InfoManagedProperty(moprops[2], title);
        props[3] = new InfoManagedProperty(moprops[3], vers);
        props[4] = new InfoManagedProperty(moprops[4], type);
        props[5] = new InfoManagedProperty(moprops[5], thumb);
        props[6] = new InfoManagedProperty(moprops[6], classpath);
        props[7] = new InfoManagedProperty(moprops[7], mainclass);
        props[8] = new InfoManagedProperty(moprops[8], parameters);
        props[9] = new InfoManagedProperty(moprops[9], appletCodebase);
        props[10] = new InfoManagedProperty(moprops[10], appletDocbase);
        props[11] = new InfoManagedProperty(moprops[11], systemProps);
        props[12] = new InfoManagedProperty(moprops[12], dependencies);
        // The Filename property reports the canonical path recorded by reload, not the path the
        // caller passed in.
        props[13] = new InfoManagedProperty(moprops[13], fileName);
        props[14] = new InfoManagedProperty(moprops[14], dsize);
        return props;
    }

}
