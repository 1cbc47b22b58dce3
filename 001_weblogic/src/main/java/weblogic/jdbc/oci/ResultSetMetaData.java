package weblogic.jdbc.oci;

/**
 * Is the type that ResultSet.getMetaData casts its result to.
 */
public class ResultSetMetaData extends weblogic.jdbcbase.oci.ResultSetMetaData {
}
