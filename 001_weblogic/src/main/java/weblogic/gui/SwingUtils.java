package weblogic.gui;

/**
 * <p>
 * This class contains utility methods for using Swing technologies.
 * </p>
 */

public class SwingUtils {

  private static final boolean DEBUG = false;

  // Swing versions checked by main()
  private static final String[] myPossibleSwingVersions = {
    "1.0.3",
    "1.1",
    "1.2"
  };

  /**
   * <p>
   * Check to see if the specified version of Swing is running in this JVM.
   * Version names include "1.0.1", "1.0.2", "1.0.3", "1.1" and "1.2"
   * </p>
   *
   * @param swingVersionName String representing the desired Swing version
   * @return boolean True if swingVersionName is the version of Swing running in this JVM
   */

  public static boolean isSwingCompatible (String swingVersionName) {
    String [] array = new String[1];
    array[0] = swingVersionName;
    return isSwingCompatible(array);
  }

  /**
   * <p>
   * Check to see if 'any' of the specified versions of Swing are running in this JVM.
   * Version names include "1.0.1", "1.0.2", "1.0.3", "1.1" and "1.2"
   * </p>
   *
   * @param arrOfVersionNames Array of Strings representing the desired Swing versions
   * @return boolean True if 'any' of the specified versions are running in this JVM
   */

  public static boolean isSwingCompatible (String [] arrOfVersionNames) {
    boolean retVal = false;
    String currentSwingVersion = "";
    try {
      // If javax.swing is present, the version is 1.1 when JAppletBeanInfo exists and 1.2
      // otherwise. Without javax.swing, older versions are told apart by probe classes tried in
      // this order.
      Class.forName("javax.swing.SwingUtilities");
      try {
        Class.forName("javax.swing.JAppletBeanInfo");
	currentSwingVersion = "1.1";
      }
      catch(ClassNotFoundException e2) {
        currentSwingVersion = "1.2";
      }
    }
    catch(ClassNotFoundException e1) {
      try {
        Class.forName("com.sun.java.swing.ColorChooserPanel");
        currentSwingVersion = "1.0.3";
      }
      catch(ClassNotFoundException e3) {
        try {
          Class.forName("com.sun.java.swing.RepaintManager$RepaintListener");
          currentSwingVersion = "1.0.1";
        }
        catch(ClassNotFoundException e4) {
          try {
            Class.forName("com.sun.java.swing.RepaintManager$WorkRequest");
            currentSwingVersion = "1.0.2";
          }
          catch(ClassNotFoundException e5) {
            // When no probe class loads, the version stays unset and only a stack trace is
            // printed.
            e5.printStackTrace();
          }
        }
      }
    }

    // Exact string comparison, so "1.0" matches nothing. A null element is simply not matched.
    for (int i = 0; i < arrOfVersionNames.length; i++) {
      if (currentSwingVersion.equals(arrOfVersionNames[i])) {
        retVal = true;
        break;
      }
    }
    return retVal;
  }

  /**
   * <p>
   * Check to see if the current RT is capable of running the Swing PLAF RT,
   * by loading the Motif look and feel and checking that it extends
   * javax.swing.LookAndFeel.
   * </p>
   *
   * @return boolean True if the current RT can run Swing PLAF RT
   */
  public static boolean canSetPlatformLAF() {
    boolean retVal = false;
    // Try loading the Motif LAF Swing class
    try {
      Class clazz = Class.forName("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
      Class objectClass = Object.class;
      // look for the parent class "javax.swing.LookAndFeel"
      while (clazz != objectClass) {
        if (clazz.getName().equals("javax.swing.LookAndFeel")) {
          return true;
        }
        clazz = clazz.getSuperclass();
      }
    }
    catch(ClassNotFoundException e) {
      // The Motif look and feel is not on the classpath.
      return retVal;
    }
    return retVal;
  }

  /**
   * Prints each known version and whether it is the running one to standard error.
   */
  public static void main(String []args) {
    boolean retVal = false;
    for (int i = 0; i < myPossibleSwingVersions.length; i++) {
      retVal = isSwingCompatible(myPossibleSwingVersions[i]);
      System.err.println("  desiredVersion=" + myPossibleSwingVersions[i] + ", isCompatible=" + retVal);
    }
  }
  
}
