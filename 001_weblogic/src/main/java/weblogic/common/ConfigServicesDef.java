package weblogic.common;

/**
 * The configuration of a T3 server.
 */
public interface ConfigServicesDef {

    /** The value of a server property, or null. */
    public String getProperty(String name) throws T3Exception;
}
