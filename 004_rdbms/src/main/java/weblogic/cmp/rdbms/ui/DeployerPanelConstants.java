/*
 * Gathers the deployer panel's text as shared constants. The bundle is loaded once by class name,
 * and each label, tip, mnemonic and validation message is read from it through Util when the
 * interface is initialized. The KEY strings are plain literals, not bundle lookups. Every name
 * passed to Util here matches a key in DeployerPanelBundle, and each field is named after its key.
 */
package weblogic.cmp.rdbms.ui;

import java.util.ResourceBundle;

import weblogic.ejb.ui.common.Util;

public interface DeployerPanelConstants {
  /**
   * Used by getBundle as the base name, which looks for locale-specific variants of this class
   * before falling back to it.
   */
  public static final String BUNDLE_CLASS = "weblogic.cmp.rdbms.ui.DeployerPanelBundle";
  /**
   * Set before every field below that reads it, since interface fields initialize in textual
   * order; if no bundle is found, getBundle throws MissingResourceException and the interface
   * fails to initialize.
   */
  public static final ResourceBundle resourceBundle = ResourceBundle
      .getBundle(BUNDLE_CLASS);

  /**
   * Each resource field is read once, at interface initialization, using the default locale in
   * effect then; a later locale change does not update it.
   */
  public static final String DEPLOYER_PANEL_TITLE = Util.getResourceString(
      "DEPLOYER_PANEL_TITLE", resourceBundle);

  public static final String DEPLOYER_PANEL_VALIDATION_MESSAGE = Util
      .getResourceString("DEPLOYER_PANEL_VALIDATION_MESSAGE", resourceBundle);

  public static final String DATABASE_CONFIGURATION_LABEL = Util
      .getResourceString("DATABASE_CONFIGURATION_LABEL", resourceBundle);

  public static final String DATABASE_CONFIGURATION_TIP = Util
      .getResourceString("DATABASE_CONFIGURATION_TIP", resourceBundle);

  public static final String SCHEMA_NAME_LABEL = Util.getResourceString(
      "SCHEMA_NAME_LABEL", resourceBundle);

  /**
   * Read through Util.getResourceChar from a one-character bundle entry.
   */
  public static final char SCHEMA_NAME_MNEMONIC = Util.getResourceChar(
      "SCHEMA_NAME_MNEMONIC", resourceBundle);

  public static final String SCHEMA_NAME_TIP = Util.getResourceString(
      "SCHEMA_NAME_TIP", resourceBundle);

  public static final String SCHEMA_NAME_VALIDATION_MESSAGE = Util
      .getResourceString("SCHEMA_NAME_VALIDATION_MESSAGE", resourceBundle);

  /**
   * A string literal, so it is a compile-time constant: its value is copied into the using class,
   * and reading it does not trigger loading the bundle, unlike the resource fields.
   */
  public static final String TABLE_NAME_KEY = "tableName";

  public static final String TABLE_NAME_LABEL = Util.getResourceString(
      "TABLE_NAME_LABEL", resourceBundle);

  public static final char TABLE_NAME_MNEMONIC = Util.getResourceChar(
      "TABLE_NAME_MNEMONIC", resourceBundle);

  public static final String TABLE_NAME_TIP = Util.getResourceString(
      "TABLE_NAME_TIP", resourceBundle);

  public static final String TABLE_NAME_VALIDATION_MESSAGE = Util
      .getResourceString("TABLE_NAME_VALIDATION_MESSAGE", resourceBundle);

  public static final String ISOLATION_LEVEL_LABEL = Util.getResourceString(
      "ISOLATION_LEVEL_LABEL", resourceBundle);

  public static final char ISOLATION_LEVEL_MNEMONIC = Util.getResourceChar(
      "ISOLATION_LEVEL_MNEMONIC", resourceBundle);

  public static final String ISOLATION_LEVEL_TIP = Util.getResourceString(
      "ISOLATION_LEVEL_TIP", resourceBundle);

  public static final String FIELD_COLUMN_MAP_LABEL = Util.getResourceString(
      "FIELD_COLUMN_MAP_LABEL", resourceBundle);

  public static final String FIELD_COLUMN_MAP_TIP = Util.getResourceString(
      "FIELD_COLUMN_MAP_TIP", resourceBundle);

  /**
   * Key strings such as this one are fixed identifiers kept next to their labels, with no entry of
   * their own in the bundle.
   */
  public static final String COLUMN_NAME_KEY = "columnName";

  public static final String COLUMN_NAME_LABEL = Util.getResourceString(
      "COLUMN_NAME_LABEL", resourceBundle);

  public static final String CONNECTION_POOL_NAME_KEY = "poolName";

  public static final String CONNECTION_POOL_NAME_LABEL = Util
      .getResourceString("CONNECTION_POOL_NAME_LABEL", resourceBundle);

  public static final char CONNECTION_POOL_NAME_MNEMONIC = Util
      .getResourceChar("CONNECTION_POOL_NAME_MNEMONIC", resourceBundle);

  public static final String CONNECTION_POOL_NAME_TIP = Util.getResourceString(
      "CONNECTION_POOL_NAME_TIP", resourceBundle);

  /**
   * Its bundle value is an HTML list, unlike ATTRIBUTE_MAPPING_VALIDATION_MESSAGE and
   * FINDERS_VALIDATION_MESSAGE, which are plain sentences.
   */
  public static final String CONNECTION_POOL_NAME_VALIDATION_MESSAGE = Util
      .getResourceString("CONNECTION_POOL_NAME_VALIDATION_MESSAGE",
          resourceBundle);

  /**
   * Has no matching label or tip in this interface, unlike DRIVER_NAME_KEY.
   */
  public static final String DRIVER_URL_KEY = "driverURL";

  public static final String DRIVER_NAME_KEY = "driverName";

  public static final String DRIVER_NAME_LABEL = Util.getResourceString(
      "DRIVER_NAME_LABEL", resourceBundle);

  public static final String ATTRIBUTE_KEY = "attribute";

  public static final String ATTRIBUTE_LABEL = Util.getResourceString(
      "ATTRIBUTE_LABEL", resourceBundle);

  public static final String ATTRIBUTE_MAPPING_KEY = "attributeMapping";

  public static final String ATTRIBUTE_MAPPING_LABEL = Util.getResourceString(
      "ATTRIBUTE_MAPPING_LABEL", resourceBundle);

  public static final String ATTRIBUTE_MAPPING_VALIDATION_MESSAGE = Util
      .getResourceString("ATTRIBUTE_MAPPING_VALIDATION_MESSAGE", resourceBundle);

  public static final String ATTRIBUTE_MAP_KEY = "attributeMap";

  public static final String ATTRIBUTE_MAP_LABEL = Util.getResourceString(
      "ATTRIBUTE_MAP_LABEL", resourceBundle);

  public static final String FINDER_DESCRIPTORS_KEY = "finderDescriptors";

  public static final String FINDER_DESCRIPTORS_LABEL = Util.getResourceString(
      "FINDER_DESCRIPTORS_LABEL", resourceBundle);

  public static final String FINDERS_LABEL = Util.getResourceString(
      "FINDERS_LABEL", resourceBundle);

  public static final String FINDERS_TIP = Util.getResourceString(
      "FINDERS_TIP", resourceBundle);

  public static final String FINDERS_VALIDATION_MESSAGE = Util.getResourceString(
      "FINDERS_VALIDATION_MESSAGE", resourceBundle);

  public static final String FINDER_KEY = "finder";

  public static final String FINDER_LABEL = Util.getResourceString(
      "FINDER_LABEL", resourceBundle);

  public static final String FINDER_EXPRESSION_KEY = "expression";

  public static final String FINDER_EXPRESSION_LABEL = Util.getResourceString(
      "FINDER_EXPRESSION_LABEL", resourceBundle);

  public static final String FINDER_SIGNATURE_KEY = "signature";

  public static final String FINDER_SIGNATURE_LABEL = Util.getResourceString(
      "FINDER_SIGNATURE_LABEL", resourceBundle);

  public static final String EDIT_EXPRESSION_LABEL = Util.getResourceString(
      "EDIT_EXPRESSION_LABEL", resourceBundle);

  /**
   * The fifth mnemonic; all five are read with getResourceChar rather than getResourceString.
   */
  public static final char EDIT_EXPRESSION_MNEMONIC = Util.getResourceChar(
      "EDIT_EXPRESSION_MNEMONIC", resourceBundle);

  /**
   * Like FINDERS_TIP and DATABASE_CONFIGURATION_TIP, its bundle text has no \n line break, while
   * the other tips span two lines.
   */
  public static final String EDIT_EXPRESSION_TIP = Util.getResourceString(
      "EDIT_EXPRESSION_TIP", resourceBundle);
}
