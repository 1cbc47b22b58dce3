package COM.dradevo._144;

import COM.dradevo._12._527;

/**
 * This interface represents a property of the target database of a
 * replication operation.
 */
public interface _2343 extends _527
{
  /**
   * Returns the key of the property.
   */
  public String getKey();

  /**
   * Returns the value of the property as a String. 
   */
  public String getStringValue();
 
}
