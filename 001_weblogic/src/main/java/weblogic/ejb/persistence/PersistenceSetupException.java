package weblogic.ejb.persistence;

import java.io.PrintWriter;

import weblogic.ejb.EJBDebug;
import weblogic.ejb.deployment.dd.PersistenceDescriptor;
import weblogic.utils.ErrorConditionOutput;
import weblogic.utils.PlatformConstants;

/**
 * Carries one of the five error codes below. getMessage builds its text from the code together
 * with the associated type and descriptor, so the code decides which of those must be present.
 */
public class PersistenceSetupException extends Exception implements ErrorConditionOutput, PlatformConstants {
    
    //
    // Constants identifying the type of error encountered
    //
    /** This error identifies an unfound descriptor file */
    public static final int TYPE_SPECIFIC_FILE_NOT_FOUND = 1;
    /** This error identifies an unfound type specific entry in the descriptor */
    public static final int PERSISTENCE_INFO_NOT_AVAILABLE = 2;
    /** This error identifies no persistence use declaration in the descriptor */
    public static final int PERSISTENCE_USE_NOT_AVAILABLE = 3;
    /** This error identifies an unavailable Persistence Type */
    public static final int SPECIFIED_TYPE_NOT_INSTALLED = 4;
    /** This error identifies a problem finding the install dir */
    public static final int NO_PERSISTENCE_INSTALL_DIRECTORY = 5;
    
    //
    // Member variables
    //
    /** The error type associated with this exception */
    private int errorType;
    /** The persistence type associated with this exception */
    private PersistenceType associatedType;
    /** The deployment descriptor information */
    private PersistenceDescriptor persistenceDescriptor;
    
    /**
     * Create a new exception
     * 
     * @param errorType the type of this error
     * @param associatedType the persistence type associated with this error
     * @param persistenceDescriptor the associated descriptor information
     */
    public PersistenceSetupException(int errorType,
                                    PersistenceType associatedType,
                                    PersistenceDescriptor persistenceDescriptor) {
        super("Could not setup specified Persistence Type.");
        this.errorType = errorType;
        this.associatedType = associatedType;
        this.persistenceDescriptor = persistenceDescriptor;
    }
    
    /**
     * Get a friendly message explaining the exception.
     */
    public String getMessage() {
        StringBuffer out =  new StringBuffer();
        // ptu stays null without a descriptor or use declaration, and pti is only looked up when
        // ptu exists.
        PersistenceDescriptor.PersistenceTypeUse ptu = null;
        if (persistenceDescriptor != null) {
            ptu = persistenceDescriptor.getPersistenceUse();
        }
        PersistenceDescriptor.PersistenceTypeInfo pti = null;
        if (ptu != null) {
            pti = persistenceDescriptor.getUsedTypeAnnotation();
        }
        
        out.append("Error initializing the CMP Persistence Type for your bean: ");
        out.append(EOL);
        // The file-not-found case reads pti and associatedType, and the info-missing and
        // not-installed cases read ptu. Raise those codes only with a descriptor that declares a
        // persistence use.
        switch (errorType) {
        case TYPE_SPECIFIC_FILE_NOT_FOUND:
                out.append("Could not find descriptor file with Jar entry name ");
                out.append("'").append(pti.getFileName()).append("'");
                out.append(" for specified type ").append(associatedType.getDisplayName());
                out.append(EOL);
                // no line break after the last output.
                out.append(" Please be sure this file is available in your ejb-jar file.");
                break;
                
        case PERSISTENCE_INFO_NOT_AVAILABLE:
                out.append("Could not find any Persistence Type information ");
                out.append("for the type specified for this bean ");
                out.append("(identifier ").append("'").append(ptu.getIdentifier()).append("'");
                out.append(", version ").append("'").append(ptu.getVersion()).append("'");
                out.append("). Please make sure the associated persistence-info tag is specified.");
                break;
                
        case PERSISTENCE_USE_NOT_AVAILABLE:
                out.append("No Persistence Type specified for deployment in the ");
                out.append(" weblogic-ejb-jar.xml file.");
                break;
                
        case SPECIFIED_TYPE_NOT_INSTALLED:
                out.append("No installed Persistence Type matches the signature of (identifier ");
                out.append("'").append(ptu.getIdentifier()).append("'");
                out.append(", version ").append("'").append(ptu.getVersion()).append("'");
                out.append(").");
                break;
                
        case NO_PERSISTENCE_INSTALL_DIRECTORY:
                out.append("Could not locate the persistence type installation directory. ").append(EOL);
                out.append("Please ensure that the weblogic.home property is available.").append(EOL);
                break;
                
        // Codes outside 1 to 5 are reported through EJBDebug instead of adding a detail line.
        default:
                EJBDebug.assert__3("Invalid error type given to PersistenceSetupException.");
        }
        // Every message ends with a line separator, so the install-directory case ends with two.
        out.append(EOL);
        
        return out.toString();
    }
    
    /**
     * Write the error condition.
     * 
     * @param p   The print writer to output the error condition to.
     */
    public void writeErrorCondition(PrintWriter p)
    {
        // Only the numeric code is written here, not the text from getMessage.
        p.println("[PersistenceSetupException:");
        p.println(new StringBuffer("\terrorType : ").append(errorType).toString());
        p.println("]");
    }
}
