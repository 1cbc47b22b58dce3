package COM.dradevo._34;

import COM.dradevo._73._324;

/**
  *
  * Gives access to a generated class and its methods.
  */

public interface _125 {

  /**
   * Held as a string in the fully qualified form that Class.forName takes.
   */
  public static final String CLASS_NAME = "COM.dradevo._34._125";

  /** Get or build the generated class.
    */

  public _108 getGC() throws _324;

  /** Get the specified generated method.
    *
    * @param methodName The name of the method.
    */

  public _113 getMethod(String methodName) throws _324;

}
