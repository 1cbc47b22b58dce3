package weblogic.ui.def;

/**
 * <P/>
 * An emeneation of the StringCmpDef class that adds the notion
 * of modfiability to a component.
 * </P>
 */
public interface ModifiableStringCmpDef extends StringCmpDef {

  /**
   * <P/>
   * Sets the number of characters (generally chars in a single-line field
   * scrouls, rows in a multi-line text box) that should be visibly displayed
   * at any one time.
   * </P>
   *
   * @param newLength The maximum number of characters to display
   * at any one time.
   */
  void setFieldLength(int newLength);
}
