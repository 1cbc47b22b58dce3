/*
 * Holds the driver version string that Driver and XADriver print when run without arguments.
 */
package weblogic.jdbc.oci;

public class version {
   public static final String driver_version = "5.1.0 04/03/2000 17:17:15 #66825";
}
