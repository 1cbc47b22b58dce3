/*
 * Adds security checks and help lookup to BaseManagedObject. Every permission and filter method
 * forwards to one static T3ManagedObjectSecurity helper and passes this object where the helper
 * needs it. getHelpSet builds a help set bound to this object.
 */
package weblogic.common.managedobject;

import java.security.acl.Permission;

import weblogic.common.T3ServicesDef;
import weblogic.common.managedobject.internal.T3ManagedObjectSecurity;
import weblogic.security.acl.Security;

public class ManagedObject extends BaseManagedObject
            implements ManagedObjectDef, RemoteHelpInfoDef {
    private static final boolean debug = false;

    /**
     * Shared by all ManagedObject instances and null until installSecurityHelper runs. That call
     * must therefore come before any permission or filter method, each of which dereferences this
     * field.
     */
    private static T3ManagedObjectSecurity mySecurity = null;

    private static final String customHelpMap = "/weblogic/admin/help/Help.map";

    protected ManagedObject () {
    }

    protected ManagedObject (Object o) {
        super(o);
    }

    /**
    * Cause subclasses with security turned on, to establish
    * security helper, using the installed realm.
    */
    protected final void installSecurityHelper  () {

        // Each call replaces the shared helper for all instances with one built from the currently
        // installed realm.
        mySecurity = new T3ManagedObjectSecurity
                                (Security.getRealm());

    }

    /**
     * Override to provide the T3Services that is needed
     * to provide a security context for security checks
     * on this object.
     */
    protected T3ServicesDef getT3Services () {
        // Returns null here; subclasses that need a security context for checks override it.
        return null;
    }

    // ------------------------BEGIN SECURITY  --------------------------

    public Permission getReadPermission() {
        return mySecurity.getReadPermission();
    }

    public Permission getWritePermission() {
        return mySecurity.getWritePermission();
    }

    public boolean hasPropertyReadPermission(ManagedPropertyDef prop) {
        return mySecurity.hasPropertyReadPermission(this, prop);
    }

    public boolean hasPropertyReadPermission(String propertyName) {
        return mySecurity.hasPropertyReadPermission(this, propertyName);
    }

    public boolean hasPropertyWritePermission(ManagedPropertyDef prop) {
        return mySecurity.hasPropertyWritePermission(this, prop);
    }

    public boolean hasPropertyWritePermission(String propertyName) {
        return mySecurity.hasPropertyWritePermission(this, propertyName);
    }


    public boolean hasSubObjectReadPermission(BaseManagedObjectDef subObject) {
        return mySecurity.hasSubObjectReadPermission(this, subObject);
    }

    public boolean hasSubObjectWritePermission(BaseManagedObjectDef subObject) {
        return mySecurity.hasSubObjectWritePermission(this, subObject);
    }

    public BaseManagedPropertyDef[] filterProperties(
        BaseManagedPropertyDef[] props, Permission thePermission) {
        // Delegates to the helper with this object as owner and the caller's chosen permission,
        // such as the result of getReadPermission or getWritePermission.
        return mySecurity.filterProperties(this, props, thePermission);
    }

    public BaseManagedObjectDef[] filterSubObjects(
        BaseManagedObjectDef[] subObjects, Permission thePermission) {
        return mySecurity.filterSubObjects(this, subObjects, thePermission);
    }
    // ------------------------END SECURITY  --------------------------

    // ---------------------- START HELPSET   --------------------------

    /**
     * Returns the help set for this object.
     */
    public HelpSetDef getHelpSet () {
      HelpSetDef def;
      if (customHelpMap != null) {
        // The help set is created against the classpath help map named by customHelpMap.
        def = new HelpSetImpl(this, customHelpMap);
      } else {
        def = new MOHelpSet(this);
      }
      return def;
    }


    /**
     * Returns the help id for the given identifier, or the class name
     * if the identifier is null.
     */
    public String getHelpId(Object identifier) {
        String helpId = "";
        if (identifier != null) {
            helpId = identifier.toString();
        } else {
            // A null identifier gives the fully qualified class name, e.g. "a.b.Widget", unlike
            // MOHelpSet.getHelpId, which gives the simple name.
            helpId = getClass().getName();
        }
        return helpId;
    }

    // ----------------------  END HELPSET  --------------------------


}
