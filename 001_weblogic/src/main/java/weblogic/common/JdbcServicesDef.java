package weblogic.common;

/**
 * The JDBC connection pools of a T3 server.
 */
public interface JdbcServicesDef {

    /** Refreshes every connection of the named pool. */
    public void resetPool(String poolName) throws T3Exception;
}
