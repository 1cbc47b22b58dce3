/*
 * Holds a jar's file path, display name and two icon paths next to the path and description given
 * to Entry. The constructor turns empty strings into null, so each getter returns null or a
 * non-empty string, and toString wraps Entry's text with these four values.
 */
package weblogic.ejb.ui.jarbuilder;

public class JarEntry
  extends Entry
{
  private static final boolean debug = false;
  private static final String empty = "";
  
  private String myJarFilePath;
  private String myDisplayName;
  private String mySmallIconPath;
  private String myLargeIconPath;

  public JarEntry(String path,
		  String in_jarFilePath,
		  String in_displayName,
		  String in_smallIconPath,
		  String in_largeIconPath,
		  String desc)
  {
    super(path, desc);
    
    // Handle empty strings
    if (empty.equals(in_jarFilePath)) in_jarFilePath = null;
    if (empty.equals(in_displayName)) in_displayName = null;
    if (empty.equals(in_smallIconPath)) in_smallIconPath = null;
    if (empty.equals(in_largeIconPath)) in_largeIconPath = null;

    // A null argument stays null here, since equals on the empty string returns false for null.
    myJarFilePath = in_jarFilePath;
    myDisplayName = in_displayName;
    mySmallIconPath = in_smallIconPath;
    myLargeIconPath = in_largeIconPath;
  }
  

  /**
   * Returns the jar file path, not the path given to Entry's constructor: for NewJarPanel input
   * "lib/a.jar", Entry gets "a" while this returns "lib/a.jar".
   */
  public String getPath() {
    return myJarFilePath;
  }

  
  public String getDisplayName() {
    return myDisplayName;
  }
  
  public String getSmallIconPath() {
    return mySmallIconPath;
  }
  
  public String getLargeIconPath() {
    return myLargeIconPath;
  }
  

  public String toString() {
    return (new StringBuffer("[")
	    .append(super.toString())
	    .append(", path=").append(myJarFilePath)
	    .append(", displayName=").append(myDisplayName)
	    .append(", smallIcon=").append(mySmallIconPath)
	    .append(", largeIcon=").append(myLargeIconPath)
	    .append("]")
	    .toString());
  } // end of toString()

} // end of class JarEntry
