package weblogic.common.managedobject;

import java.net.URL;

/**
 * An interface representing a set of help files and references that
 * may be used to provide contextual help.
 * <p>
 * The <code>getHelpId</code> method for this interface can be used to get
 * a specific helpID value for an object.
 * <p>
 * The <code>getDataLocation</code> method allows an implementation to provide
 * a local or remote resource where the contextual help may be found.
 */
public interface HelpSetDef
{
    /**
     * Gets the contextual help id associated with some Object element.
     * If an object is provided that does not have some associated
     * contextual help, then a null value or the defaultHelpId value
     * may be returned.
     *
     * @param pkey the object to get the help id for
     * @param defaultHelpId the value returned if a help id is not found.
     */
    public String getHelpId(Object pkey, Object defaultHelpId);


    /**
     * Maps a HelpId value to a URL.  If the helpset can
     * not map the helpId to a location, returns null.
     */
    public URL getDataLocation(String helpId);
}
