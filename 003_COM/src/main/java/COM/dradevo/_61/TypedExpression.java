/*
 * Wraps another expression under a declared Java type: code generation and stack depths come from
 * the wrapped expression, while the type comes from the constructor.
 */
package COM.dradevo._61;

class TypedExpression extends BaseExpression
{
  private String javaType, vmType;
  private Expression proxy;
  private GenContext ctx;

  TypedExpression(String type, Expression value, GenContext ctx)
  {
    this.javaType = type;
    this.ctx = ctx;
    proxy = value;
  }

  public int giveCode(MethodBuilder mb, CodeContext cc)
  {
    return proxy.giveCode(mb, cc);
  }

  public int finalStack() { return proxy.finalStack(); }

  public int maxStack() { return proxy.maxStack(); }

  public short vmTypeId() { 
    // reference type id
    return 7; 
  }

  /**
   * Computed from the Java type through the context on first use, then kept.
   */
  public String vmType() {
	if( vmType == null )
		vmType = ctx.vmType(javaType);
	return vmType;
  }

  public String javaType()
  {
    return javaType;
  }
}
