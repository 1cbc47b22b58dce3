package utils;

/**
 * Prints the version of each product: the server build, and each driver's
 * driver_version when its version class is present.
 */
public class version {

  public static final String[] labels = {
    "WebLogic Build",
    "jdbcKona/Oracle"
  };

  private static final String[] versionClasses = {
    null,
    "weblogic.jdbc.oci.version"
  };

  /**
   * One entry per label; null where the product is not installed.
   */
  public static final String[] versions = new String[labels.length];

  static {
    versions[0] = "5.1.0 04/03/2000 17:13:23 #66825";
    for (int i = 1; i < labels.length; i++) {
      try {
        versions[i] = (String)
          Class.forName(versionClasses[i]).getField("driver_version").get(null);
      } catch (Exception e) {
        versions[i] = null;
      }
    }
  }

  /**
   * The version for a label, or null when the product is unknown or not installed.
   */
  public static String getProductVersion(String label) {
    for (int i = 0; i < labels.length; i++) {
      if (labels[i].equals(label)) return versions[i];
    }
    return null;
  }

  public static void main(String[] args) {
    for (int i = 0; i < labels.length; i++) {
      System.out.println(labels[i] + ": " +
                         (versions[i] == null ? "No information found" : versions[i]));
    }
  }
}
