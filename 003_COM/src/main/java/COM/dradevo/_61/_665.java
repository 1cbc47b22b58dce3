package COM.dradevo._61;

/**
 * Reports a fixed java type while delegating code generation and stack sizes to the wrapped
 * expression. Subclasses that wrap nothing (method calls, new expressions) set their own
 * final stack and override the type methods.
 */
class _665 extends _682 implements _889
{
  private String javaType, vmType;
  private _889 proxy;
  private _892 ctx;
  /**
   * Stays 0 until setFinalStack is called.
   */
  private int finalStackValue;
  private boolean finalStackSet;

  _665() {}

  _665(String type, _889 value, _892 ctx)
  {
    this.javaType = type;
    this.ctx = ctx;
    proxy = value;
  }

  public int giveCode(_624 mb, _669 cc)
  {
    return proxy.giveCode(mb, cc);
  }

  public int finalStack() { return (proxy == null) ? finalStackValue : proxy.finalStack(); }

  /**set the value of the finalStack.
  */
  protected void setFinalStack (int i) {
    finalStackValue = i;
    finalStackSet = true;
  }

  public int maxStack() { return (proxy == null) ? super.maxStack() : proxy.maxStack(); }

  public short vmTypeId() { 
    // reference type id
    return 7; 
  }

  public String vmType() {
	// Resolved on first use and cached afterwards.
	if( vmType == null )
		vmType = ctx.vmType(javaType);
	return vmType;
  }

  public String javaType()
  {
    return javaType;
  }
}
