package COM.dradevo._61;

/**
* A TypedExpression is a base class for any _744 that knows its javaType,
* vmType and finalStack().
*/
abstract class TypedExpression extends _682 implements _889 {
  /**
   * Stays 0 until setFinalStack is called.
   */
  private int finalStackValue;
  private boolean finalStackSet;
  
  /**return the value of the finalStack
  */
  public int finalStack () {
    return finalStackValue;
  }
  
  /**set the value of the finalStack.
  */
  protected void setFinalStack (int i) {
    finalStackValue = i;
    finalStackSet = true;
  }
  
  public abstract short vmTypeId ();
  
  public abstract String vmType ();
  
  public abstract String javaType ();
}
