package COM.dradevo._61;

/** <p>Interface for variable lookup.</p>
  */
interface VariableLookup
{
  /** <p>Get the variable declared with the given name.</p>
   */
  _674 getVariable(String name);
}
