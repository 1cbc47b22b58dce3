package weblogic.common;

/**
 * A pool of resources: what was taken from it is given back by release.
 */
public interface T3ResourceDef {

    public void release(Object resource);
}
