package weblogic.ejb.ui.deployer;

/**
 * ServerChangeEvent reports a server property change: which server,
 * which property, and the old and new values.
 *
 */

public class ServerChangeEvent
{
    private Server server;
    private String property;
    private Object oldValue;
    private Object newValue;

    /**
     * Construct me.
     *
     */
    public ServerChangeEvent () {}

    /**
     * Construct me with values.
     *
     */
    public ServerChangeEvent (Server server, String property,
	Object oldValue, Object newValue)
    {
	this.server = server;
	this.property = property;
	this.oldValue = oldValue;
	this.newValue = newValue;
    }

    /**
     * Set my server.
     *
     */
    public void setServer (Server server)
    {
	this.server = server;
    }

    /**
     * Get my server.
     *
     */
    public Server getServer ()
    {
	return server;
    }

    /**
     * Set my property.
     *
     */
    public void setPropertyName (String property)
    {
	this.property = property;
    }

    /**
     * Get my property.
     *
     */
    public String getPropertyName ()
    {
	return property;
    }

    /**
     * Set my old value.
     *
     */
    public void setOldValue (Object oldValue)
    {
	this.oldValue = oldValue;
    }

    /**
     * Get my old value.
     *
     */
    public Object getOldValue ()
    {
	return oldValue;
    }

    /**
     * Set my new value.
     *
     */
    public void setNewValue (Object newValue)
    {
	this.newValue = newValue;
    }

    /**
     * Get my new value.
     *
     */
    public Object getNewValue ()
    {
	return newValue;
    }
}
