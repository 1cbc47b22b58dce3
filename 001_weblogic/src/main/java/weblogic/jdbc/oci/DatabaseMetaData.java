package weblogic.jdbc.oci;

/**
 * An empty subclass that gives this package its own metadata type.
 */
public class DatabaseMetaData extends weblogic.jdbcbase.oci.DatabaseMetaData {	
}
