package weblogic.jdbc.oci;

/**
 * Has no members of its own. prepareStatement creates and parses it.
 */
public class PreparedStatement extends Statement implements java.sql.PreparedStatement {
}
