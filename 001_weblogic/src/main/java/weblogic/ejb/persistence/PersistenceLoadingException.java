/*
 * Collects the exceptions raised while a persistence type is prepared for an entity bean and
 * reports them as one error. The two-argument constructor records the type and bean so that
 * getMessage can name them, and getMessage then lists each collected exception's message.
 */
package weblogic.ejb.persistence;

import com.sun.java.util.collections.Iterator;

import weblogic.ejb.deployment.dd.EntityBeanDescriptor;
import weblogic.ejb.utils.ErrorCollectionException;
import weblogic.utils.PlatformConstants;

public class PersistenceLoadingException extends ErrorCollectionException implements PlatformConstants {
    private PersistenceType type;
    private EntityBeanDescriptor ebd;
    
    /**
     * Construct a new exception.
     */
    public PersistenceLoadingException() {
        super("Could not load specified Persistence Type for CMP bean.");
    }

    /**
     * Construct a new exception.
     * @param type the type we couldn't load
     * @param ebd the bean associated with this type
     */
    public PersistenceLoadingException(PersistenceType type, EntityBeanDescriptor ebd) {
        // Chaining to the no-argument constructor keeps the fixed base message; type and ebd may
        // still be null, and getMessage checks both.
        this();
        this.type = type;
        this.ebd = ebd;
    }

    /**
     * Return a textual description of the error.
     */
    public String getMessage() {
        StringBuffer out = new StringBuffer();
        out.append("Could not setup PersistenceType for bean ");
        if (ebd != null) {
            out.append("'").append(ebd.getJNDINameString()).append("'.");
        }
        // The line break is written even when ebd is null, so the type line always starts on a
        // fresh line.
        out.append(EOL);
        if (type != null) {
            out.append("Error occurred while processing persistence type '");
            out.append(type.getDisplayName()).append("'.").append(EOL);
        }
        
        out.append(new StringBuffer("Due to the following underlying exceptions:").append(EOL).toString());
        // With no collected exceptions the loop adds nothing, leaving the heading as the last
        // line.
        Iterator exceptions = getExceptions().iterator();
        while (exceptions.hasNext()) {
            Exception e = (Exception)exceptions.next();
            // Each exception becomes three spaces, its message and EOL, so two collected
            // exceptions give two indented lines.
            out.append(new StringBuffer("   ").append(e.getMessage()).append(EOL).toString());
        }
        
        return out.toString();
    }
}
