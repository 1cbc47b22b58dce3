package weblogic.admin;

/**
 * PlaceMode is meant for programmatic use.
 */
public class PlaceMode extends weblogic.utils.Enum
{
  // -------------------------  DATA  -----------------------------------------

  /**
   * Open any new collection of ManagedObjectNodes in 
   * a new tab of its own.
   */
  public static final PlaceMode newTab = new PlaceMode();
  /**
   * Open any new collection of ManagedObjectNodes in 
   * an unused portion of the current, specially designated tab destination.
   */
  public static final PlaceMode addToCurrent = new PlaceMode();
  /**
   * Open any new collection of ManagedObjectNodes in 
   * a tabbed display of its own in a new frame of its own.
   */
  public static final PlaceMode newFrame = new PlaceMode();
  /**
   * Replace in the current, specially designated tab 
   * destination.
   */
  public static final PlaceMode replaceCurrent = new PlaceMode();

  private static final String   myEnumName = "PlaceMode";
  /**
   * Parallel to myLegalEnum: the name at each index belongs to the constant at the same index.
   * Keep both arrays in the same order.
   */
  private static final String[] myLegalStr = 
  {
      "NewTab", "AddToCurrent", "NewFrame", "ReplaceCurrent"
  };
  private static final PlaceMode[] myLegalEnum = 
  {
      newTab, addToCurrent, newFrame, replaceCurrent
  };

  // -------------------------  STATIC METHODS  -------------------------------

  public static PlaceMode parse(String s)
    throws IllegalArgumentException
  {
      // Maps one of the names in myLegalStr to the constant at the same position.
      return (PlaceMode)
	    parse(myEnumName,s,myLegalStr,myLegalEnum);
  }

  // -------------------------  CONSTRUCTOR & METHODS  ------------------------

  public String toString()
  {
      // Returns the name stored at this constant's position in myLegalStr.
      return getString(myLegalEnum,myLegalStr);
  }

} // end PlaceMode
