package weblogic.jdbc.common.internal;

/**
 * Marks the classes that load the server's JDBC drivers (pool, T3) by name and use them.
 */
public interface DriverPackageInfo
{
}
