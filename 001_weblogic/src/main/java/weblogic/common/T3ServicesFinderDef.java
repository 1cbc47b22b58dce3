package weblogic.common;

/**
 * What gives access to the T3 services of a server.
 */
public interface T3ServicesFinderDef {

    public T3ServicesDef getT3Services();
}
