package COM.dradevo._61;

/** <p>A cast to a superclass or interface: no code of its own, only the new type.</p>
  */
class _2308 extends _665
{
  _2308(String type, _889 value, _892 ctx)
  {
    super(type, value, ctx);
  }
}
