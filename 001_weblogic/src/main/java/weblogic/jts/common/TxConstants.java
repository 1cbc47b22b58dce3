/*
 * Shared constants: a property key string for isolation level, a JDBC label, and the default
 * transaction timeout, 30 seconds.
 */
package weblogic.jts.common;

public interface TxConstants {
    // Isolation Levels
    public final static String ISOLATION_LEVEL = "ISOLATION LEVEL";

    public final static String JDBC            = "JDBC";

    // default Transaction timeout
    public final static int DEFAULT_TIMEOUT_SECONDS = 30;
}
