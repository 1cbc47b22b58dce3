package weblogic.ejb.persistence;

import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Set;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;

import weblogic.Home;
import weblogic.utils.jar.JarFile;
import weblogic.xml.dom.DOMProcessingException;

/**
 * Loads the PersistenceTypes described in the JAR and XML files in the
 * persistence directory of the installation.
 *
 */
public class InstalledPersistence {
  private static final boolean debug = false;
  private static final boolean verbose = false;
  
  /**
   * When .jar files are installed to extend WebLogic Server with a new 
   * PersistenceType, we expect to find the PersistenceTypes described in
   * an XML file inside the .jar.
   */
  public static final String XML_FILE_ENTRY = "META-INF/WebLogic_Descriptor.xml";
  
  /**
   * The directory scanned for .jar and .xml files. A constructor sets it before initialize runs.
   */
  private String installationLocation;
  
  /**
   * A fresh set is made on every initialize. Uniqueness rests on PersistenceType equals and
   * hashCode, which validatePersistenceVendor also uses to find duplicates.
   */
  private Set installedTypes;


  //
  //  Support classes
  //

  private class VendorFilenameFilter 
    implements FilenameFilter
  {
    /**
     * Case-insensitive, so a name ending in .JAR is accepted too.
     */
    public boolean accept(File directory, String filename) {
      if (filename.toLowerCase().endsWith(".jar")) {
        return true;
      } else {
        return false;
      }
    }
  }

  private class VendorDescriptorFilter
    implements FilenameFilter
  {
    public boolean accept(File directory, String filename) {
      if (filename.toLowerCase().endsWith(".xml")) {
        return true;
      } else {
        return false;
      }
    }
  }


  //
  //  Constructors
  //

  /**
   * Create a new InstalledPersistence object to track PersistenceTypes
   * that are installed in the environment.
   *
   * @exception PersistenceLoadingException if anything goes wrong when
   * trying to load PersistenceTypes.  getExceptions() will return the
   * child exceptions of which this exception is composed.
   */
  public InstalledPersistence() 
    throws PersistenceLoadingException
  {
    PersistenceLoadingException pleExc = null;

    // Without a home path no directory can be scanned, so this failure ends construction at once.
    try {
      setInstallationLocation();
    } catch (PropertiesNotSetException pnse) {
      if (pleExc == null) {
        pleExc = new PersistenceLoadingException();
      }
      pleExc.add (pnse);
      throw pleExc;
    }
    
    // Loading errors are gathered into one exception instead of stopping at the first bad file.
    try {
      initialize();
    } catch (PersistenceLoadingException ple) {
      if (pleExc == null) {
        pleExc = ple;
      } else {
        pleExc.getExceptions().addAll(ple.getExceptions());
      }
    }

    // Thrown only when at least one child exception was collected.
    if ((pleExc != null) && (pleExc.getExceptions().size() > 0)) {
      throw pleExc;
    }
  }

  /**
   * Create a new InstalledPersistence object that loads PersistenceTypes
   * from the given directory instead of the system installation
   * directory.
   *
   * @param alternateInstallLocation the directory in which 
   * InstalledPersistence will look for PersistenceTypes packaged as
   * JARs or described in XML files.
   *
   * @exception PersistenceLoadingException if anything goes wrong when
   * trying to load PersistenceTypes.  getExceptions() will return the
   * child exceptions of which this exception is composed.
   */
  public InstalledPersistence(String alternateInstallLocation) 
    throws PersistenceLoadingException
  {
    PersistenceLoadingException pleExc = null;

    // Used exactly as given. Unlike the no-argument constructor, no lib/persistence suffix is
    // added.
    installationLocation = alternateInstallLocation;
    
    try {
      initialize();
    } catch (PersistenceLoadingException ple) {
      if (pleExc == null) {
        pleExc = ple;
      } else {
        pleExc.getExceptions().addAll(ple.getExceptions());
      }
    }

    if ((pleExc != null) && (pleExc.getExceptions().size() > 0)) {
      throw pleExc;
    }
  }


  //
  //  Public methods
  //

  /**
   * Get the installed PersistenceTypes.
   */
  public synchronized Iterator getInstalledTypes() {
    // The iterator runs over the internal set itself, so remove() through it changes the installed
    // types.
    return installedTypes.iterator();
  }

  /**
   * Retrieves a PersistenceType based on unique identifiers (its
   * identifier and version string) that are set in its XML
   * descriptor file entry.
   *
   * @param identifier a unique string declaring the PersistenceType.
   * @param version a unique string further identifying the
   *        PersistenceType.
   *
   * @return Null if no PersistenceType could be found.
   */
  public synchronized PersistenceType getInstalledType(String identifier, 
      String version) 
  {
    // Linear scan. Both identifier and version must match exactly. equals is called on the stored
    // values, so a null argument never matches.
    Iterator installedTypesIter = installedTypes.iterator();
    PersistenceType currentType;
    while (installedTypesIter.hasNext()) {
      currentType = (PersistenceType) installedTypesIter.next();
      if (currentType.getIdentifier().equals(identifier) &&
          currentType.getVersionNumber().equals(version))
      {
        return currentType;
      }
    }
    
    return null;
  }

  /**
   * Get the directory in which InstalledPersistence looks for installed
   * PersistenceTypes
   */
  public synchronized String getInstallationLocation() {
    return installationLocation;
  }


  //
  //  Protected/Private methods
  //

  /**
   * (Re)load PersistenceTypes from the installation.
   *
   * @throws PersistenceLoadingException if there was any error when loading
   * installed PersistenceTypes.
   */
  private synchronized void initialize() 
    throws PersistenceLoadingException 
  {
    File jarFile;
    JarFile jar;
    PersistenceLoadingException pleExc = new PersistenceLoadingException();
    
    File persistenceRootDir = this.openInstallationDirectory();
    String[] children;
    
    // Reset first so that a reload never mixes with types loaded earlier.
    installedTypes = new HashSet();

    try {
      // A missing or non-directory root is fatal because nothing under it can be listed.
      if (!persistenceRootDir.isDirectory()) {
        pleExc.add(new PersistenceSetupException(
          PersistenceSetupException.NO_PERSISTENCE_INSTALL_DIRECTORY, 
          null, null));
        throw pleExc;
      }
    
      children = persistenceRootDir.list(new VendorFilenameFilter());
      // list returns null on an I/O error; treat that as an empty directory.
      if (children == null) children = new String[0];
      
      // JARs are loaded before loose XML descriptors, so a clash between the two reports the JAR's
      // type as the first one.
      for (int i = 0; i < children.length; i++) {
        jarFile = new File(persistenceRootDir, children[i]);
        jar = null;
        
        // FileNotFoundException must stay caught before IOException, its superclass, so JARs that
        // cannot be opened are skipped silently instead of reported.
        try {
          jar = new JarFile(jarFile);
          
          // The JAR is recorded as the vendor's source file so error messages can name it.
          processXMLStream(this.openJarFileStream(jar), jarFile);
          
        } catch (FileNotFoundException e) {
          // Skip files that cannot be opened
          continue;
        } catch (IOException e) {
          pleExc.add(new PersistenceFileFormatException(
            PersistenceFileFormatException.IO_EXCEPTION, jar, e)); 
        } catch (PersistenceFileFormatException pffe) {
          pleExc.add(pffe);
        } catch (DOMProcessingException dpe) {
          pleExc.add(dpe);
        } catch (DuplicatePersistenceTypeException dpte) {
          pleExc.add(dpte);
        } finally {
          
          try {
            // The JAR is closed whether or not parsing succeeded; a failure to close is not
            // reported.
            if (jar != null) jar.close();
          } catch (IOException e) {
             // Ignore -- intentionally
          }
          
        }
      }
      
      children = persistenceRootDir.list(new VendorDescriptorFilter());
      // As above, a null listing counts as no descriptors.
      if (children == null) children = new String[0];
      
      FileInputStream stream;
      
      for (int i = 0; i < children.length; i++) {
        jarFile = new File(persistenceRootDir, children[i]);
        
        stream = null;
        
        try {
          stream = new FileInputStream(jarFile);
        } catch (IOException ioe) {
          // Skip descriptors that cannot be opened
          continue;
        } 
        
        try {
          // Loose descriptors have no JAR, so their vendor's source file is null.
          processXMLStream(stream, null);
        } catch (DOMProcessingException dpe) {
          pleExc.add(dpe);
        } catch (DuplicatePersistenceTypeException dpte) {
          pleExc.add(dpte);
        } catch (PersistenceFileFormatException pffe) {
          pleExc.add(pffe);
        } finally {
          try {
            stream.close();
          } catch (IOException e) {
            // Ignore -- intentionally
          }
        }
        
      }
    } catch (SecurityException se) {
      // A SecurityException from the directory checks stops the scan. It is reported together with
      // the errors collected so far.
      pleExc.add(se);
    }

    if (pleExc.getExceptions().size() > 0) throw pleExc;
  }

  /**
   * Set the installationLocation variable to the "lib/persistence"
   * subdirectory of the WebLogic home location.
   */
  private synchronized void setInstallationLocation() 
    throws PropertiesNotSetException 
  {
    String systemInstallLocation, persistenceDir;

    // A null home path means the WebLogic home is not set.
    systemInstallLocation = Home.getPath();
    if (systemInstallLocation == null) {
      throw new PropertiesNotSetException();
    }

    // For example, home "wl" gives "wl/lib/persistence" with the "/" separator.
    persistenceDir = systemInstallLocation +
                     File.separator + "lib" + 
                     File.separator + "persistence";
    
    installationLocation = persistenceDir;
  }

  /**
   * Get the File to the WebLogic Server installation directory.
   *
   * @exception PersistenceLoadingException if there was an error when
   * trying to find the installation directory.
   */
  private synchronized File openInstallationDirectory() 
    throws PersistenceLoadingException 
  {
    File installDirFile;
    PersistenceLoadingException pleExc = null;

    // Only builds the File. initialize checks that it is a directory.
    installDirFile = new File(installationLocation);
    return installDirFile;
  }

  /**
   * Get an InputStream to the XML_FILE_ENTRY in the given jar file.
   *
   * @exception PersistenceFileFormatException if there is an error when
   * trying to locate the XML_FILE_ENTRY in the jar file.
   */
  private synchronized InputStream openJarFileStream(JarFile jar) 
    throws PersistenceFileFormatException 
  {
    ZipEntry entry;
    InputStream stream;
    
    // A JAR without META-INF/WebLogic_Descriptor.xml is reported as an error, not skipped.
    entry = jar.getEntry(XML_FILE_ENTRY);
    if (entry == null) {
      throw new PersistenceFileFormatException( 
        PersistenceFileFormatException.MISSING_DESCRIPTOR_FILE, jar, null);
    }

    stream = null;
    
    // ZipException is a subclass of IOException and must be caught first to keep its own code.
    try {
      // The stream is read before initialize closes the JAR it comes from.
      stream = jar.getInputStream(entry);
      return stream;
    } catch (ZipException ze) {
      throw new PersistenceFileFormatException( 
        PersistenceFileFormatException.ZIP_EXCEPTION, jar, ze);
    } catch (IOException ioe) {
      throw new PersistenceFileFormatException( 
        PersistenceFileFormatException.IO_EXCEPTION, jar, ioe);
    }
  }

  /**
   * Read a PersistenceVendor from the given stream and install the
   * PersistenceType objects it contains.
   *
   * @exception DOMProcessingException if there is an error when
   * trying to parse data in the XML_FILE_ENTRY from the jar file.
   *
   * @exception DuplicatePersistenceTypeException if this PersistenceType
   * matches an already-loaded PersistenceType.
   */
  private synchronized void processXMLStream(InputStream xmlStream, File file)
    throws DOMProcessingException, DuplicatePersistenceTypeException, 
      PersistenceFileFormatException
  {
    PersistenceLoader loader;
    PersistenceVendor vendor;
    Iterator vendorIterator;
    PersistenceType currentType;

    loader = new PersistenceLoader();

    // The whole vendor is parsed and validated before any of its types is added, so a vendor with
    // one duplicate installs none of its types.
    vendor = loader.getPersistenceVendor(xmlStream);
    vendor.setSourceFile(file);
    validatePersistenceVendor(vendor);

    vendorIterator = vendor.getTypes();
    while (vendorIterator.hasNext()) {
      currentType = (PersistenceType) vendorIterator.next();
      installedTypes.add(currentType);
    }
  }

  /**
   * Verify that there are no PersistenceTypes for this PersistenceVendor
   * which are already installed (we can't have two different
   * PersistenceTypes that match each other).
   *
   * @exception DuplicatePersistenceTypeException if this PersistenceType
   * matches an already-loaded PersistenceType.
   */
  private synchronized void validatePersistenceVendor(
    PersistenceVendor vendor) 
      throws DuplicatePersistenceTypeException
  {
    Iterator vendorIterator = vendor.getTypes();
    PersistenceType currentType, compareType;

    while (vendorIterator.hasNext()) {
      currentType = (PersistenceType) vendorIterator.next();
      // contains relies on equals and hashCode. The inner loop only finds the stored instance so
      // both types can be reported. Types within one vendor are not checked against each other;
      // the set keeps one of any repeats.
      if (installedTypes.contains(currentType)) {
        compareType = null;
        Iterator compareIterator = installedTypes.iterator();
        while (compareIterator.hasNext()) {
          compareType = (PersistenceType) compareIterator.next();
          if (compareType.equals(currentType)) {
            throw new DuplicatePersistenceTypeException(compareType,
              currentType);
          }
        }
      }
    }
  }

  /**
   * Get a system property.
   *
   * @param key the key for which to get the system property.
   *
   * @return null if the property is not set.
   */
  protected synchronized String getProperty(String key) {
    // Subclasses may override this to supply properties from elsewhere.
    return System.getProperty(key);
  }

  /**
   * Main method for testing this class.
   */
  public static void main(String args[]) {
    PersistenceType currentType;
    InstalledPersistence persistence = null;

    try {
      // Any argument, whatever its value, loads from the current working directory instead of the
      // installation.
      if (args.length > 0) {
        persistence = 
          new InstalledPersistence(System.getProperty("user.dir"));
      } else {
        persistence = new InstalledPersistence();
      }
    } catch (PersistenceLoadingException ple) {
      System.err.println("Got error loading PersistenceTypes:");
      System.err.println(ple);
      return;
    }
    
    System.out.println("Thank you for invoking this tool. It " +
                       "initialized successfully.");

    Iterator installedIterator = persistence.getInstalledTypes();
    while (installedIterator.hasNext()) {
      currentType = (PersistenceType) installedIterator.next();
      System.out.println("\n---------------------------------------------");
      System.out.println("Found PersistenceType:");
      System.out.println(currentType);
      try {
        // A validation failure is printed and the listing goes on with the next type.
        currentType.getVendor().validate();
      } catch (InvalidPersistenceTypeException ipte) {
        System.err.println("Couldn't validate vendor, got exception: ");
        System.err.println(ipte);
      }
    }
  }

}
