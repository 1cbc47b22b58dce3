package weblogic.jndi.remote;

import javax.naming.directory.Attribute;

/**
 * A directory attribute that is served by a remote object.
 */
public interface RemoteAttribute extends Attribute
{
}
