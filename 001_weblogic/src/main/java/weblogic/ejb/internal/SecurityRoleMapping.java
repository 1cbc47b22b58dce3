package weblogic.ejb.internal;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;
import com.sun.java.util.collections.Map;
import com.sun.java.util.collections.Set;

import java.security.Principal;
import java.security.acl.Group;

import weblogic.ejb.deployment.dd.RoleDescriptor;
import weblogic.logging.LogOutputStream;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.User;

/**
 * Encapsulates a mapping of role names to collections of principals.
 */
public final class SecurityRoleMapping
{
    private static final boolean debug = false;

    /** Stream to which warnings will be logged **/
    private LogOutputStream logStream;

    /** Realm being used to perform security. **/
    private BasicRealm realm;

    /** Mapping from roles to security principal names. 
        Key-->security role name, 
        Value-->collection of principal names
    **/
    private Map securityRoles;

    /**
     * Creates a mapping for the given realm and role descriptors.
     */
    public SecurityRoleMapping(
        BasicRealm realm,
        Collection securityRoles)
    {
        // The realm is stored first; principal names are resolved against it only when principals
        // are requested, not here.
        this.realm = realm;
        setSecurityRoles(securityRoles);
    }

    /**
     * Returns the Collection of security role names directly
     * mapped to this bean.  This method does not include indirectly
     * mapped roles.
     */
    public final Collection getSecurityRoleNames() {
        // Never null, since setSecurityRoles always installs a map; this is the map's live key
        // set.
        return securityRoles.keySet();
    }

    /**
     * Returns the Collection of principals that can become
     * a given security role.  This method does not return any
     * users/groups that are indirectly mapped.
     */
    public final Collection getSecurityRolePrincipals(String roleName)
        throws NoSuchRoleException
    {
        List ssList = new ArrayList();

        //
        // Find the list of security principals for this role.
        //
        Collection spList = (Set) securityRoles.get(roleName);
        // Values are expected to be Sets of principal names, as the cast above requires; a role
        // with no entry raises NoSuchRoleException.
        if (spList == null) {
            throw new NoSuchRoleException(roleName +
                " is not a recognized role");
        }

        //
        // Lookup principal objects for each principal name and
        // add it to the ssList if it was found.
        //
        Iterator spIter = spList.iterator();
        while(spIter.hasNext()) {
            String principalName = (String) spIter.next();
            // Names are resolved against the realm on every call; unresolved names are dropped, so
            // the result may be empty.
            try {
                Principal principal = lookupPrincipal(principalName);
                ssList.add(principal);
            }
            catch (PrincipalNotFoundException pnfe) {
                // The warning reaches a log only when a log stream has been set.
                logWarning("Warning: disregarding principal \"" +
                    principalName + "\" mapped to\nrole \"" +
                    roleName + "\" because it is not found in realm \""
                    + realm.getName() + "\"" );

            }
        }

        // return the assembled list of security identities.
        return ssList;
    }

    /** 
     * Returns the set of qualified security principles for the roles
     * directly managed by this bean.
     *
     * This method is the same as getSecurityRolePrincipals(roleNames)
     * where roleNames = getSecurityRoleNames(). It can be used in
     * place of that call for applications that do not need direct
     * control over individual roles. 
     */     
    public final Collection getSecurityRolePrincipals() {
        return getSecurityRolePrincipals( securityRoles.keySet() );
    }

    /**
     * Returns the set of security principals that should be allowed
     * access by methods that specify a set of logical security roles.  
     * The principals in the return set could not be resolved to
     * security identities will be excluded from the set.
     */
    public final Collection getSecurityRolePrincipals(Collection roles) {
        Collection ssList = new ArrayList();

        //
        // Get security Identity for the principal and add it to the list.
        //
        Iterator roleIter = roles.iterator();
        while(roleIter.hasNext()) {
            String roleName = (String) roleIter.next();
            try {
                // Unknown roles are skipped; a principal mapped to several roles appears once per
                // role in the result.
                ssList.addAll(getSecurityRolePrincipals(roleName));
            }
            catch (NoSuchRoleException nsre) {
                // ignore unmapped roles
            }
        }

        // return the assembled list of security identities.
        return ssList;
    }

    //-------------------------------------------------------------------------
    // Setup state
    //-------------------------------------------------------------------------

    protected void setSecurityRoles(Collection roleDescriptors) {
        // A fresh map replaces any previous mapping; null input leaves it empty rather than null.
        securityRoles = new HashMap();

        if (roleDescriptors == null) {
            return;
        } 
                
        Iterator rdIter = roleDescriptors.iterator();
        while (rdIter.hasNext()) {
            RoleDescriptor rd = (RoleDescriptor) rdIter.next();
            Collection spList = rd.getAllSecurityPrincipals();
            // A later descriptor with the same role name replaces the earlier one's principals.
            securityRoles.put(rd.getName(), spList);
        }
    }

    //-------------------------------------------------------------------------
    // Checking user roles
    //-------------------------------------------------------------------------

    public boolean isPrincipalInRole(Principal principal, String roleName) {
        // Get the list of security identities for this role:
        Collection securityRolePrincipals;
        try {
            securityRolePrincipals = getSecurityRolePrincipals(roleName);
        }
        catch (NoSuchRoleException nsre) {
            // An unknown role grants nothing.
            return false;
        }

        // If there are no users with this role -- return false
        if (securityRolePrincipals == null) {
            return false;
        }
        
        return isPrincipalInPrincipals(principal,securityRolePrincipals);
    }

    public boolean isPrincipalInAnyRole(Principal principal) 
    {
        // Get the list of all SecurityRoles assigned to this object
        Collection roles = getSecurityRoleNames();

        // Checks every directly mapped role; principal names the realm cannot resolve are ignored.
        if(roles == null) return false;
        else return isPrincipalInPrincipals(principal, getSecurityRolePrincipals(roles));
    }
    
    /**
     * Returns true iff the passed principal is in one of the passed roles.
     */
    public boolean isPrincipalInRoles(Principal principal, Collection roleNames){
        Collection p = getSecurityRolePrincipals(roleNames);
        if( p == null) return false;
        else return isPrincipalInPrincipals(principal, p);
    }

    /**
     * Returns true iff the passed principal is identified by one of the
     * principals in the passed collection.
     */
    protected boolean isPrincipalInPrincipals(Principal principal, Collection principals){
        if (principals == null) { 
            return false;
        }
    
        Iterator prIter = principals.iterator();
        while (prIter.hasNext()) {
            // Groups match through isMember and Users match by name rather than identity; any
            // other principal type never matches. principal must be non-null once a User entry is
            // checked.
            Principal p = (Principal) prIter.next();
            if (p instanceof Group) {
                Group g = (Group) p;
                if (g.isMember(principal)) {
                    return true;
                }
            }
            // Realms return Users for security identities
            if (p instanceof User && p.getName().equals(principal.getName()) ) {
                return true;
            }
        }
        return false;

    }
    
    /**
     * Returns a principal within the Realm with the given name.
     *
     * @throws PrincipalNotFoundException if no such person was found
     */
    public Principal lookupPrincipal(String name) 
        throws PrincipalNotFoundException 
    {
        // Users are looked up before groups, so a user hides a group of the same name.
        Principal principal = realm.getUser(name);
        if (principal == null) 
            principal = realm.getGroup(name);
        
        if (principal == null) 
            throw new PrincipalNotFoundException(name);

        return principal;
    }

    //-------------------------------------------------------------------------
    // Logging
    //-------------------------------------------------------------------------

    public void setLogStream(LogOutputStream stream) {
        this.logStream = stream;
    }

    private void logWarning(String msg) {
        // Without a stream set, warnings are silently dropped.
        if (logStream != null) {
            logStream.warning(msg);
        }
    }



}
