package weblogic.ui.def;

/**
 * A table based component.
 */
public interface TableCmpDef extends ComponentDef, ActionDef {

  /**
   * Sizes the table so that its longest text fits.
   */
  public void adjustToMaxText();

}
