package weblogic.common;

/**
 * Makes the resources of a pool, and makes one anew when it has gone bad.
 */
public interface T3ResourceFactory {

    public Object createResource() throws ResourceException;

    public void refreshResource(Object resource) throws ResourceException;
}
