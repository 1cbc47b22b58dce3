/*
 * Supplies the English display strings for the RDBMS persistence deployer panel as a
 * ListResourceBundle, so ResourceBundle.getBundle can load it by class name. Keys follow a pattern
 * of a field stem plus LABEL, TIP, MNEMONIC or VALIDATION_MESSAGE. Tips break lines with \n.
 * Validation messages for single fields are wrapped in an HTML bulleted list, while those for
 * attribute mapping and finders are plain lead-in sentences. Mnemonics are one-character strings.
 */
package weblogic.cmp.rdbms.ui;

import java.util.ListResourceBundle;

/**
 * resource bundle for DeployerPanel.
 * 
 */

public class DeployerPanelBundle extends ListResourceBundle {
  /**
   * Returns the shared static array itself, not a copy; ListResourceBundle reads it once to build
   * its lookup table.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each inner pair is key then value, and neither may be null, since ListResourceBundle rejects
   * null entries when it builds its table. The keys are the exact strings DeployerPanelConstants
   * passes to Util.
   */
  static final Object[][] contents = {

      { "DEPLOYER_PANEL_TITLE", "WebLogic RDBMS Persistence" },
      { "DEPLOYER_PANEL_VALIDATION_MESSAGE",
          "Problems in WebLogic RDBMS Persistence:" },
      { "DATABASE_CONFIGURATION_LABEL", "Configuration" },
      { "DATABASE_CONFIGURATION_TIP", "RDBMS connection information" },
      { "SCHEMA_NAME_LABEL", "Schema name" }, { "SCHEMA_NAME_MNEMONIC", "S" },
      { "SCHEMA_NAME_TIP", "Schema of table for storing\nEJBean attributes" },
      {
          "SCHEMA_NAME_VALIDATION_MESSAGE",
          "<ul>" + "<li>The database schema name is an optional field.</li>"
              + "</ul>" },
      { "TABLE_NAME_LABEL", "Table name" }, { "TABLE_NAME_MNEMONIC", "T" },
      { "TABLE_NAME_TIP", "Name of table for storing\nEJBean attributes" },
      {
          "TABLE_NAME_VALIDATION_MESSAGE",
          "<ul>" + "<li>The database table name is a required field.</li>"
              + "</ul>" },
      { "ISOLATION_LEVEL_LABEL", "Transaction isolation level" },
      { "ISOLATION_LEVEL_MNEMONIC", "R" },
      {
          "ISOLATION_LEVEL_TIP",
          "Transaction isolation level used\n" + "when accessing the database" },
      { "FIELD_COLUMN_MAP_LABEL", "Field-column map" },
      {
          "FIELD_COLUMN_MAP_TIP",
          "Associate bean attribute with\n" + "column in database table" },
      { "COLUMN_NAME_LABEL", "Column name" },
      { "CONNECTION_POOL_NAME_LABEL", "Connection pool name" },
      { "CONNECTION_POOL_NAME_MNEMONIC", "C" },
      {
          "CONNECTION_POOL_NAME_TIP",
          "Name of connection pool\n" + "for accessing database" },
      {
          "CONNECTION_POOL_NAME_VALIDATION_MESSAGE",
          "<ul>"
              + "<li>The connection pool name is a required field.</li>"
              + "</ul>" },
      { "DRIVER_NAME_LABEL", "Driver name" }, { "ATTRIBUTE_LABEL", "Attribute" },
      { "ATTRIBUTE_MAPPING_LABEL", "Attribute mapping" },
      {
          "ATTRIBUTE_MAPPING_VALIDATION_MESSAGE",
          "The following persistent fields have empty column associations:" },
      { "ATTRIBUTE_MAP_LABEL", "Attribute map" },
      { "FINDER_DESCRIPTORS_LABEL", "Finder descriptors" },
      { "FINDERS_LABEL", "Finders" },
      {
          "FINDERS_TIP",
          "Override bean-provided " + "" + "finder methods" },
      { "FINDERS_VALIDATION_MESSAGE",
          "The following finder methods contain invalid data:" },
      { "FINDER_LABEL", "Finder" }, { "FINDER_EXPRESSION_LABEL", "Finder expression" },
      { "FINDER_SIGNATURE_LABEL", "Finder signature" },
      { "EDIT_EXPRESSION_LABEL", "Edit expression" },
      {
          "EDIT_EXPRESSION_MNEMONIC",
          "E" },
      {
          "EDIT_EXPRESSION_TIP",
          "Edit the selected finder's query-expression" }};

}
