package weblogic.ejb.persistence;

import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;
import com.sun.java.util.collections.Map;
import com.sun.java.util.collections.Set;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Hashtable;

import javax.swing.JComponent;

import weblogic.deployment.descriptors.IllegalValueException;
import weblogic.ejb.EJBDebug;
import weblogic.ejb.deployment.dd.EntityBeanDescriptor;
import weblogic.ejb.deployment.dd.FieldDescriptor;
import weblogic.ejb.deployment.dd.PersistenceDescriptor;
import weblogic.ejb.internal.NamingConvention;
import weblogic.ejb.persistence.spi.CMPDeployer;
import weblogic.ejb.persistence.spi.CMPStoreGenerator;
import weblogic.ejb.utils.ClassUtils;
import weblogic.utils.jar.JarEntry;
import weblogic.utils.jar.JarFile;
import weblogic.utils.jars.JarLoader;

/**
 * A CMP persistence type, identified by its identifier and version. equals and hashCode use only
 * these two, so the vendor's HashSet holds at most one type per signature.
 */
public class PersistenceType {
    
    public static final boolean debug = false;
    public static final boolean verbose = false;
    
    /* ------------------ Identifiers for the Class Factory  ------------------ */
    public static class ClassFactory {
        public static final boolean verbose = false;
        
        /**
         * Maps role keys such as "cmp-deployer-class" to class names. Hashtable rejects null keys
         * and values, which is why mapClass skips a null name.
         */
        private Hashtable classTable;
        private PersistenceType owningType;
        /** A custom classloader used to load classes from the source file */
        private ClassLoader classLoader;
        
        /**
         * Construct a new PersistenceType.ClassFactory, which maps class
         * types of the owning Persistence Type to class names and loads
         * or instantiates those classes.
         */
        public ClassFactory(PersistenceType owningType) {
            this.owningType = owningType;
            classTable = new Hashtable();
        }
        
        public void mapClass(String classType, String className) {
            // A null class name leaves any earlier mapping for that role in place.
            if (className != null) {
                classTable.put(classType, className);
            }
        }
        
        /**
         * The loader is created on the first call and reused for every role after that. The
         * vendor's source jar is used when set, otherwise the loader of this class.
         */
        public Class getClassForName(String classType) throws ClassNotFoundException {
            Class resultClass = null;
            
            // Load up our classloader if we haven't already.
            if (classLoader == null) {
                if (owningType.getVendor().getSourceFile() != null) {
                    try {
                        // Opened once; every later lookup for this type loads from the same jar.
                        classLoader = new JarLoader(owningType.getVendor().getSourceFile());
                    } catch (IOException ioe) {
                        EJBDebug.assert__3(new StringBuffer("Couldn't open up JarLoader ").append(ioe).toString());
                    }
                } else {
                    classLoader = getClass().getClassLoader();
                    
                    // getClassLoader returns null for the bootstrap loader. Class.forName is used
                    // then, and since classLoader stays null this branch runs again on every call.
                    if (classLoader == null) {
                        return Class.forName(getClassName(classType));
                    }
                }
            }
            // Now use our jar's loader to find the deployer class.
            resultClass = classLoader.loadClass(getClassName(classType));
            
            return resultClass;
        }
        
        public String getClassName(String classType) {
            return (String)classTable.get(classType);
        }
        
        public String toString() {
            StringBuffer output = new StringBuffer(100);
            output.append(new StringBuffer("[ClassFactory ").append(classTable).append(" ]").toString());
            return output.toString();
        }
        
        /**
         * Returns null instead of throwing when the class is missing, cannot be instantiated, or
         * its no-arg constructor is not accessible, so callers must check for null.
         */
        public Object getClassInstance(String type) {
            /* for the requested type, return a new instance of the appropriate
             object */
            Class theClass = null;
            try {
                theClass = getClassForName(type);
            } catch (ClassNotFoundException cnfe) {
                theClass = null;
            }
            
            if (theClass == null) {
                return null;
            }
            
            Object instance = null;
            try {
                instance = theClass.newInstance();
            } catch (InstantiationException ie) {
                instance = null;
            } catch (IllegalAccessException iae) {
                // cmp domain class or its no-arg constructor is not public
                instance = null;
            }
            return instance;
        }
        
        /**
         * Returns an instance of the appropriate Deployer class
         * @see weblogic.ejb.persistence.spi.CMPDeployer
         */
        public CMPDeployer getDeployerInstance() {
            // Null when the deployer cannot be created. A mapped class that does not implement
            // CMPDeployer fails the cast with ClassCastException.
            CMPDeployer deployerInstance = (CMPDeployer) getClassInstance(PersistenceDOMReader.CMP_DEPLOYER_CLASS);
            return deployerInstance;
        }
        
        /**
         * Returns an instance of the appropriate Store Generator class
         * @see weblogic.ejb.persistence.spi.CMPStoreGenerator
         */
        public CMPStoreGenerator getStoreGeneratorInstance() {
            return (CMPStoreGenerator) getClassInstance(PersistenceDOMReader.STORE_GENERATOR_CLASS);
        }
        
        /**
         * Returns an instance of the appropriate Type Specific Display class
         */
        public JComponent getDeploymentDisplayInstance() {
            // Like the other getters, returns null when the class is unavailable, and the cast
            // fails if it is not a JComponent.
            return (JComponent) getClassInstance(PersistenceDOMReader.DEPLOYMENT_DISPLAY_CLASS);
        }
    }
    
    /* ------------------ Members of the PersistenceType object ------------------ */
    /** The PersistenceVendor that provides this type */
    private PersistenceVendor vendor;
    /** This type's display name */
    private String displayName;
    /** The version of this type */
    private String versionNumber;
    /** The identifier for this type */
    private String typeIdentifier;
    /** The minimum weblogic version capable of using this type */
    private String minimumWeblogicVersion;
    /** Whether this type supports the abstract finder language */
    private boolean supportsAbstractFinderLanguage = false;
    /** An optional alternate master template used by code generation */
    private String alternateMasterTemplate;
    /** The environment to look up all classes associated with this type */
    private ClassFactory classFactory;
    
    /**
     * Construct a new PersistenceType.
     */
    public PersistenceType(PersistenceVendor vendor, String typeId, String version) {
        // Each instance gets a fresh ClassFactory, so class mappings are added after construction.
        setVendor(vendor);
        setIdentifier(typeId);
        setVersionNumber(version);
        // Placeholder until a display name is set.
        setDisplayName("");
        clearClassFactory();
    }
    
    /**
     * Get the vendor associated with this Persistence Type.
     *
     * @return the Vendor who provides this type
     */
    public PersistenceVendor getVendor() {
        return vendor;
    }
    
    /**
     * Set the vendor associated with this Persistence Type.
     *
     * @param vendor the Vendor who provides this type
     */
    public void setVendor(PersistenceVendor vendor) {
        this.vendor = vendor;
    }
    
    /**
     * Get this type's display name.
     *
     * @return this type's name.
     */
    public String getDisplayName() {
        return displayName;
    }
    
    /**
     * Set this type's display name.
     *
     * @param name the name of this type
     */
    public void setDisplayName(String name) {
        displayName = name;
    }
    
    /**
     * Get this type's version number.
     *
     * @return this type's version number.
     */
    public String getVersionNumber() {
        return versionNumber;
    }
    
    /**
     * Set this type's version number.
     *
     * @param versionNumber the version number of this type
     */
    private void setVersionNumber(String versionNumber) {
        // Kept private because equals and hashCode depend on it. Changing it while the type sits
        // in a vendor's HashSet would lose the entry.
        this.versionNumber = versionNumber;
    }
    
    /**
     * Get this type's identifier.
     *
     * @return this type's identifier.
     */
    public String getIdentifier() {
        return typeIdentifier;
    }
    
    /**
     * Set this type's identifier.
     *
     * @param identifier the identifier of this type
     */
    private void setIdentifier(String identifier) {
        // Kept private for the same reason as the version: it is part of the equality signature.
        typeIdentifier = identifier;
    }
    
    /**
     * Get the version of Weblogic required to run this persistence type.
     *
     * @return the minimum weblogic version necessary for this type.
     */
    public String getMinimumWeblogicVersion() {
        return minimumWeblogicVersion;
    }
    
    /**
     * Set the version of Weblogic required to run this persistence type.
     *
     * @param version the minimum weblogic version necessary for this type.
     */
    public void setMinimumWeblogicVersion(String version) {
        minimumWeblogicVersion = version;
    }
    
    /**
     * Does this type support the abstract finder language?
     *
     * @return this types finder language support.
     */
    public boolean getSupportsAbstractFinderLanguage() {
        return supportsAbstractFinderLanguage;
    }
    
    /**
     * Set whether this type supports the abstract finder language.
     *
     * @param support this types finder language support.
     */
    public void setSupportsAbstractFinderLanguage(boolean support) {
        supportsAbstractFinderLanguage = support;
    }
    
    /**
     * Return the alternate Master Template, if one has been set.
     *
     * @return the alternate master template name
     */
    public String getAlternateMasterTemplate() {
        return alternateMasterTemplate;
    }
    
    /**
     * Set the name of an alternate master template for code generation.
     *
     * @param masterTemplate the alternate master template name
     */
    public void setAlternateMasterTemplate(String  masterTemplate) {
        alternateMasterTemplate = masterTemplate;
    }
    
    /**
     * Returns a ClassFactory, used for retriving the Classes, or instantiating
     * implementors of Interfaces.
     *
     * @return the ClassFactory associated with this type
     */
    public ClassFactory getClassFactory() {
        return classFactory;
    }
    
    /**
     * Reset the ClassFactory for this PersistenceType.
     */
    public void clearClassFactory() {
        // Drops all role mappings and the cached classloader; mappings must be registered again.
        classFactory = new ClassFactory(this);
    }
    
    // ---------------------------------------------------------------------------
    // Method to build the Map of persistence parameters that we
    // wish to make available to the CMPDeployer.
    private Map createPersistenceParameters(EntityBeanDescriptor beanInfo, File jar) throws IllegalValueException {
        // Builds the generic parameter map for the deployer. The bean descriptor must have a
        // persistence descriptor. The argument named jar is used only as the parent directory of
        // the generated store source.
        Map params_map = new HashMap ();
        
        NamingConvention naming_convention = new NamingConvention (beanInfo);
        
        PersistenceDescriptor pd = beanInfo.getPersistenceDescriptor();
        
        Boolean dbIsShared = new Boolean(pd.getDbIsShared());
        params_map.put(new String("bean.dbIsShared"),dbIsShared);
        
        Boolean callEjbLoadOnFind = new Boolean(pd.getFindersCallEjbLoad());
        params_map.put(new String("bean.callEjbLoadOnFind"),callEjbLoadOnFind);


        ////////////////////////////////////////////////////////////////////////
        // Codegen parameters and properties.
        ////////////////////////////////////////////////////////////////////////

        String codegen_package = new String(naming_convention.getBeanPackageName());
        params_map.put(new String("codegen.packageName"), codegen_package);

        String codegen_ejb_store_class_name =  new String(naming_convention.getSimpleEjbStoreClassName(this.getIdentifier()));
        params_map.put(new String("codegen.ejbStoreClassName"), codegen_ejb_store_class_name);

        String codegen_ejb_store_interface = new String("weblogic.ejb.extensions.EJBStore");
        params_map.put(new String("codegen.ejbStoreInterface"), codegen_ejb_store_interface);

        // The target file is the store class name plus .java, placed in the given directory if any.
        String codegen_ejb_store_name = new String(codegen_ejb_store_class_name + ".java");
        File targetFile = null;
        // With no directory the file is relative to the working directory. Example: store class
        // "FooStore" with directory /tmp/out gives /tmp/out/FooStore.java, and with null gives
        // FooStore.java.
        if (jar == null) {        
            targetFile = new File(codegen_ejb_store_name);            
        } else {
            targetFile = new File(jar,codegen_ejb_store_name);        
        }

        params_map.put(new String("codegen.targetFile"), targetFile);
            
        return(params_map);
    }

    
    /**
     * Create a deployer, and return a ready-to-use instance.  This method
     * delegates to the Persistence Type to handle instantiation of a CMPDeployer
     * and setting up of the deployer should be personalized, if needed, but
     * should never cause failure if called a second or more times without
     * intervening construction of a new CMPDeployer.
     */
    public CMPDeployer setupDeployer(EntityBeanDescriptor ebd, File loadFrom, File jar)
    throws PersistenceLoadingException {
        // Each step below runs even if earlier ones failed. Failures are collected in plex and
        // thrown once at the end, so the message lists every problem at once. A null deployer
        // makes each call fail with an exception that is collected, so the method then throws.
        PersistenceLoadingException plex =
        new PersistenceLoadingException(this, ebd);
        CMPDeployer theDeployer = this.getClassFactory().getDeployerInstance();
        try {
            theDeployer.setup();
        } catch (Exception e) {
            plex.add(e);
        }
        
        /* Give the deployer generic parameter about the ebd and ebj
         files/jars used for generation. */
        try {
            theDeployer.setParameters(this.createPersistenceParameters(ebd, jar));
        } catch (Exception e) {
            plex.add(e);
        }
        
        /* Now send the deployer bean class information from the descriptor. */
        FieldDescriptor cmField;
        // Start as null so the later steps still run when loading these classes fails.
        Class ejbHomeClass = null, ejbBeanClass = null;
        try {
            ejbHomeClass = ebd.getHomeInterfaceClass();
            ejbBeanClass = ebd.getBeanClass();
            theDeployer.setBeanClasses(ejbBeanClass, ejbHomeClass,
            				ebd.getRemoteInterface(),
            				/* no local interface */
            				null,
            				ebd.getPrimaryKeyClass());
        } catch (Exception e) {
            plex.add(e);
        }
        
        /* Send the deployer the finder methods supported by this EJB. */
        ebd.getPersistenceDescriptor();
        // This step is outside a try block, so its exceptions propagate directly instead of being
        // collected in plex.
        List finderMethods = ClassUtils.getFinderMethodList(ejbHomeClass);
        // Duplicate finder methods collapse into one entry in the set.
        Set finderMethodSet = new HashSet(finderMethods);
        try {
            theDeployer.setFinderMethods(finderMethodSet);
        } catch (Exception e) {
            plex.add(e);
        }
        
        /* If there are CMP fields available to the deployer, let it know of
         those as well, so that the appropriate table columns may be chosen */
        Collection cmpFields = ebd.getAllContainerManagedFields();
        Set cmpFieldSet = new HashSet();
        Iterator fieldIterator = cmpFields.iterator();
        while (fieldIterator.hasNext()) {
            // getField finds only public fields, inherited ones included. A name with no such
            // field is recorded and skipped, and the remaining fields are still gathered.
            cmField = (FieldDescriptor)fieldIterator.next();
            Field field = null;
            try {
                field = ejbBeanClass.getField(cmField.getName());
            } catch (Exception nsfe) {
            	  plex.add(nsfe);
            }
            if (field != null) {
            	  cmpFieldSet.add(field);
            }
        }
        
        try {
            theDeployer.setFieldSet(cmpFieldSet);
        } catch (Exception e) {
            plex.add(e);
        }
        
        /* Finally, supply information about the primary key's field(s). */
        List pkFields = ebd.getPrimaryKeyFields();
        try {
            // The flag is true when the descriptor names no container-managed primary-key field.
            theDeployer.setPrimaryKeyFields(pkFields, (ebd.getCMPrimaryKeyFieldName() == null));
        } catch (Exception e) {
            plex.add(e);
        }
        
        try {
            this.setTypeSpecificFile(ebd, theDeployer, loadFrom);
        } catch (Exception e) {
            plex.add(e);
        }
        // Thrown only if at least one step failed; otherwise the deployer has received every
        // setting.
        if (plex.getExceptions().size() > 0) {
            throw plex;
        }
        return theDeployer;
    }
    
    /**
     * Looks up the annotation for this type's identifier and version. If there is none, one
     * without a file name is added to the descriptor, which changes the descriptor, and nothing is
     * read. A null or empty file name also means nothing is read.
     */
    private void setTypeSpecificFile(EntityBeanDescriptor ent,
                                     CMPDeployer deployer,
                                     File properJar)
    throws Exception {
        PersistenceDescriptor.PersistenceTypeInfo   pdi;
        InputStream     stream;
        
        pdi = ent.getPersistenceDescriptor().getPersistenceTypeAnnotation(this.getIdentifier(), this.getVersionNumber());
        if (pdi == null ) {
            pdi = new PersistenceDescriptor.PersistenceTypeInfo(this.getIdentifier(), this.getVersionNumber(), null);
            ent.getPersistenceDescriptor().addPersistenceTypeAnnotation(pdi);
        }
        
        String fileName = pdi.getFileName();
        
        if ( fileName == null || fileName.equals("")) {
            return;
        }
        
        // properJar may be an unpacked directory or a jar archive. A directory is read as a plain
        // file path, an archive by entry name.
        if (properJar.isDirectory()) {
            // use file instead
            File specificFile = new File(properJar, fileName);
            try {
                stream = new FileInputStream(specificFile);
            } catch (IOException ioe) {
                // FileNotFoundException is an IOException, so a missing file is reported as
                // TYPE_SPECIFIC_FILE_NOT_FOUND.
                throw new PersistenceSetupException(PersistenceSetupException.TYPE_SPECIFIC_FILE_NOT_FOUND, this, ent.getPersistenceDescriptor());
            }
        } else {
            JarFile jf = new JarFile(properJar);
            // Jar entry names always use '/', so a descriptor path written with the platform
            // separator is converted first.
            JarEntry je = jf.getJarEntry(jarNormalize(pdi.getFileName()));
            if (je == null) {
                System.out.println("-------------not found");
                throw new PersistenceSetupException(PersistenceSetupException.TYPE_SPECIFIC_FILE_NOT_FOUND, this, ent.getPersistenceDescriptor());
            }
            System.out.println("-----------------found");
            stream = jf.getInputStream(je);
        }
        deployer.readTypeSpecificData(stream);
    }
    
    /**
     * Example on a platform whose separator is '\\': "META-INF\\cmp.xml" becomes
     * "META-INF/cmp.xml". Names without the separator are returned unchanged.
     */
    private String jarNormalize(String jarName) {
        if (jarName.indexOf(File.separatorChar) != -1) {
            return jarName.replace(File.separatorChar, '/');
        }
        return jarName;
    }
    
    /**
     * Validate the Persistence Type.
     *
     * @throws InvalidPersistenceTypeException if validation did not pass.
     */
    public void validate()
    throws InvalidPersistenceTypeException {
        // The store generator check performs nothing, so validation in effect covers only the
        // deployer.
        validateDeployer();
        validateStoreGenerator();
    }
    
    /**
     * Validate the deployer for this Persistence Type.
     *
     * @throws InvalidPersistenceTypeException if validation did not pass.
     */
    private void validateDeployer()
    throws InvalidPersistenceTypeException {
        // Codes used below: 1 means no class is mapped, 2 means the class cannot be loaded, and 3
        // means the class does not declare CMPDeployer.
        if (getClassFactory().getClassName(PersistenceDOMReader.CMP_DEPLOYER_CLASS) == null) {
            throw new InvalidPersistenceTypeException(InvalidPersistenceTypeException.MISSING_CLASS_DEF,
                this, PersistenceDOMReader.CMP_DEPLOYER_CLASS, null, null);
        }
        
        Class theClass = null;
        try {
            theClass = getClassFactory().getClassForName(PersistenceDOMReader.CMP_DEPLOYER_CLASS);
        } catch (ClassNotFoundException cnfe) {
            theClass = null;
        }
        if (theClass == null) {
            throw new InvalidPersistenceTypeException(InvalidPersistenceTypeException.MISSING_CLASS_IMPL,
                this, PersistenceDOMReader.CMP_DEPLOYER_CLASS,
                getClassFactory().getClassName(PersistenceDOMReader.CMP_DEPLOYER_CLASS),
                null);
        }
        // The interfaces of the class, its superclasses and their superinterfaces are searched.
        // Matching by name lets a CMPDeployer loaded by the vendor's JarLoader still match.
        boolean found = implementsDeployer(theClass);
        if (!found) {
            throw new InvalidPersistenceTypeException(InvalidPersistenceTypeException.DEFINED_CLASS_INVALID,
                this, PersistenceDOMReader.CMP_DEPLOYER_CLASS,
                getClassFactory().getClassName(PersistenceDOMReader.CMP_DEPLOYER_CLASS),
                theClass);
        }
    }
    
    private boolean implementsDeployer(Class c) {
        for (; c != null; c = c.getSuperclass()) {
            Class[] intfaces = c.getInterfaces();
            for (int i = 0; i < intfaces.length; i++) {
                if (intfaces[i].getName().equals("weblogic.ejb.persistence.spi.CMPDeployer")
                    || implementsDeployer(intfaces[i])) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Validate the StoreGenerator, if any, for this Persistence Type.
     * No checks are currently performed.
     *
     * @throws InvalidPersistenceTypeException if validation did not pass.
     */
    private void validateStoreGenerator()
    throws InvalidPersistenceTypeException {
    }
    
    /**
     * Get a string representation of this type.
     *
     * @return string representation.
     */
    public String toString() {
        StringBuffer output = new StringBuffer(300);
        output.append("PersistenceType: {");
        // Requires a vendor; a null vendor makes this line throw NullPointerException.
        output.append(new StringBuffer("\n\tProvided by Vendor: ").append(vendor.getVendorName()).toString());
        output.append(new StringBuffer("\n\ttypeIdentifier: ").append(typeIdentifier).toString());
        output.append(new StringBuffer("\n\tversionNumber: ").append(versionNumber).toString());
        output.append(new StringBuffer("\n\tdisplayName:").append(displayName).toString());
        output.append(new StringBuffer("\n\tminimumWeblogicVersion: ").append(minimumWeblogicVersion).toString());
        output.append(new StringBuffer("\n\tsupportsFinderLanguage: ").append(supportsAbstractFinderLanguage).toString());
        output.append(new StringBuffer("\n\tclassFactory: ").append(classFactory).toString());
        output.append("\n} end PersistenceType\n");
        return output.toString();
    }
    
    /**
     * Is this Persistence Type equal to another object?
     * @return <code>true</code> if it is the same object or its full signature
     * (identifier and version) is equal, <code>false</code> otherwise.
     */
    public boolean equals(Object obj) {
        // Only version and identifier are compared. Vendor, display name and class mappings are
        // ignored, so types with the same signature from different vendors are equal.
        if (obj == null) {
            return false;
        }
        
        if (!(obj instanceof PersistenceType)) {
            return false;
        }
        
        PersistenceType other = (PersistenceType)obj;
        // This type's version and identifier must be non-null, or the comparison throws
        // NullPointerException.
        if (!getVersionNumber().equals(other.getVersionNumber())) {
            return false;
        }
        
        if (!getIdentifier().equals(other.getIdentifier())) {
            return false;
        }
        return true;
    }
    
    /**
     * Returns the hash code, which is the result from an xor of identifier
     * and version number.
     */
    public int hashCode() {
        // Consistent with equals, since it uses the same two fields. XOR makes it independent of
        // which field is which.
        return versionNumber.hashCode() ^ typeIdentifier.hashCode();
    }
}
