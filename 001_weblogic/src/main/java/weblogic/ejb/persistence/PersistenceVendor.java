package weblogic.ejb.persistence;

import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Set;

import java.io.File;

/**
 * Groups the persistence types of one vendor with the file they were declared in. ClassFactory
 * loads each type's classes from that file when it is set.
 */
public class PersistenceVendor {
    public static final boolean debug = false;
    public static final boolean verbose = false;
    
    /** The name of the Persistence Vendor who provided this type. */
    private String vendorName;
    
    /**
     * Construct a new Persistence Vendor.
     *
     * @param name the name of the vendor who makes the types
     */
    public PersistenceVendor(String name) {
        setVendorName(name);
    }
    
    /* Payload members */
    /** All of the persistence types for this Vendor */
    private Set persistenceTypes = new HashSet();
    /** The source file of this Vendor's persistence types */
    private File jarSource;
    
    /**
     * Get the name of the Persistence Vendor who provided this type.
     *
     * @return String the Persistence Vendor's name.
     */
    public String getVendorName() {
        return vendorName;
    }
    
    /**
     * Set the name of the Persistence Vendor who provided this type.
     *
     * @param value the Persistence Vendor's name.
     */
    private void setVendorName(String value) {
        vendorName = value;
    }
    
    /**
     * Add a Persistence Type to this Vendor.
     *
     * @param type the Persistence Type to add.
     */
    public void addType(PersistenceType type) {
        persistenceTypes.add(type);
    }
    
    /**
     * Returns an Iterator over all of the Persistence Types.
     *
     * @return all persistence types managed by this vendor.
     */
    public Iterator getTypes() {
        return persistenceTypes.iterator();
    }
    
    /**
     * Returns a Set over all of the Persistence Types.
     *
     * @return all persistence types managed by this vendor.
     */
    public Set getTypeSet() {
        // Returns the vendor's own set, not a copy, so changes made through it change this vendor.
        return persistenceTypes;
    }
    
    /*  ------------------------- File/Document Handling ------------------------- */
    /**
     * Set the File which containing the parsed Persistence Declarataions.
     *
     * @param file the source file for this Vendor's persistence types.
     */
    public void setSourceFile(File file) {
        // With a null file, ClassFactory falls back to its own classloader.
        jarSource = file;
    }
    
    /**
     * Get the File which containing the parsed Persistence Declarataions.
     *
     * @return the source file for this Vendor's persistence types.
     */
    public File getSourceFile() {
        return jarSource;
    }
    
    /**
     * Validate the Persistence Vendor and all of its Persistence Types.
     *
     * @throws InvalidPersistenceTypeException if validation of a type doesn't pass.
     */
    public void validate()
    throws InvalidPersistenceTypeException {
        // Stops at the first type that fails, and later types are not checked.
        Iterator types = getTypes();
        while (types.hasNext()) {
            ((PersistenceType)types.next()).validate();
        }
    }
    
    /**
     * Get a string representation of this vendor.
     *
     * @return string representation.
     */
    public String toString() {
        StringBuffer output = new StringBuffer(100);
        output.append("PersistenceVendor: {");
        output.append(new StringBuffer("\n\tvendorName : ").append(vendorName).toString());
        output.append(new StringBuffer("\n\tjarSource : ").append(jarSource).toString());
        output.append(new StringBuffer("\n\tContains ").append(
            persistenceTypes.size()).append(" PersistenceTypes : ").toString());
        Iterator pTypes = getTypes();
        while (pTypes.hasNext()) {
            output.append(new StringBuffer("\n").append(pTypes.next()).toString());
        }
        output.append("\n} end PersistenceVendor\n");
        return output.toString();
    }
    
    /**
     * Is this Persistence Vendor equal to another object?
     * @return <code>true</code> if it is the same object or its its
     * attributes are equal, <code>false</code> otherwise.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        
        if (!(obj instanceof PersistenceVendor)) {
            return false;
        }
        
        PersistenceVendor other = (PersistenceVendor)obj;
        
        // XOR: the vendors differ when exactly one of the names is null.
        if ((getVendorName()== null)^(other.getVendorName() == null)) {
            return false;
        }
        
        // After the check above, both names are null or both are non-null, so equals is only
        // called on a non-null name.
        if ((getVendorName() == null && other.getVendorName() == null) ||
        (getVendorName().equals(other.getVendorName()))) {
            // they're equal
        } else {
            return false;
        }
        
        // Types are compared by signature through the set. The source file is not compared.
        if (!persistenceTypes.equals(other.getTypeSet())) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Returns the hash code, which is the result from a hash
     * of the vendor name.
     */
    public int hashCode() {
        // Uses the name only, which stays consistent with equals because equal vendors have equal
        // names.
        return (vendorName == null) ? 0 : vendorName.hashCode();
    }
    
}
