package weblogic.ejb.ui.deployer;

/**
 * <p>Principal represents a security principal.</p>
 * 
 * @see BasicRole
 */
public class Principal extends BasicRole {
    
    /**
     * <p>Create a new Principal</p>
     * 
     * @see BasicRole
     */
    public Principal(final String name, final String description) { 
        // Adds nothing to BasicRole; the name and description are passed straight through.
        super(name, description); 
    }
}
