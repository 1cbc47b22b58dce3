/*
 * Loads the deployer's resource bundle once and exposes each localized text as a shared constant
 * that implementing or importing classes read directly. The texts cover banner, command-line,
 * frame, project, server, role, compiler and jar-selection wording. Every value is looked up when
 * the interface is initialized, so the bundle is read at that moment and the constants do not
 * change afterward. Each lookup key is spelled exactly like its field name, so a new constant
 * needs the same key added to the bundle. Strings come from Util.getResourceString and single
 * characters from Util.getResourceChar.
 */
package weblogic.ejb.ui.deployer;

import java.util.ResourceBundle;

import weblogic.ejb.ui.common.Util;

public interface DeployerConstants
{
  /**
   * This is a compile-time constant, so code that reads it gets the value copied in when compiled,
   * while the other fields call methods and are read from this interface at run time.
   */
  public final static String BUNDLE_CLASS = "weblogic.ejb.ui.deployer.DeployerBundle";
  /**
   * ResourceBundle.getBundle throws MissingResourceException when no bundle by this name is found,
   * which would stop the interface from initializing and leave every constant below unusable. It
   * must stay above all fields that use it, since interface fields are initialized in textual
   * order.
   */
  public final static ResourceBundle resourceBundle = ResourceBundle.getBundle(BUNDLE_CLASS);

  // ---- Banner Strings ----
  public final static String FULL_DEPLOYER_TITLE = Util.getResourceString("FULL_DEPLOYER_TITLE", resourceBundle);
  public final static String SHORT_DEPLOYER_TITLE = Util.getResourceString("SHORT_DEPLOYER_TITLE", resourceBundle);

  // ---- Command-Line Strings ----
  public final static String COMMAND_LINE_HELP_FLAG = Util.getResourceString("COMMAND_LINE_HELP_FLAG", resourceBundle);
  public final static String COMMAND_LINE_HELP_FLAG_MESSAGE = Util.getResourceString("COMMAND_LINE_HELP_FLAG_MESSAGE", resourceBundle);

  public final static String COMMAND_LINE_LAF_OPTION = Util.getResourceString("COMMAND_LINE_LAF_OPTION", resourceBundle);
  /**
   * The option, its argument name and its help message are three separate keys, so changing one in
   * the bundle leaves the others as they are.
   */
  public final static String COMMAND_LINE_LAF_OPTION_NAME = Util.getResourceString("COMMAND_LINE_LAF_OPTION_NAME", resourceBundle);
  public final static String COMMAND_LINE_LAF_OPTION_MESSAGE = Util.getResourceString("COMMAND_LINE_LAF_OPTION_MESSAGE", resourceBundle);

  // ---- Frame Strings ----
  public final static String MESSAGES_LABEL = Util.getResourceString("MESSAGES_LABEL", resourceBundle);
  public final static String PROBLEMS_LABEL = Util.getResourceString("PROBLEMS_LABEL", resourceBundle);
  public final static String CONSOLE_LABEL = Util.getResourceString("CONSOLE_LABEL", resourceBundle);

  /**
   * Like every value here, these error texts are fixed once the interface is initialized, so later
   * edits to the bundle are not picked up by a running program.
   */
  public final static String SERVER_AUTH_ERROR_MESSAGE = Util.getResourceString("SERVER_AUTH_ERROR_MESSAGE", resourceBundle);
  public final static String SERVER_NAMING_ERROR_MESSAGE = Util.getResourceString("SERVER_NAMING_ERROR_MESSAGE", resourceBundle);

  public final static String DEPLOYMENT_SUCCEEDED_MESSAGE = Util.getResourceString("DEPLOYMENT_SUCCEEDED_MESSAGE", resourceBundle);
  public final static String DEPLOYMENT_FAILED_MESSAGE = Util.getResourceString("DEPLOYMENT_FAILED_MESSAGE", resourceBundle);

  // ---- Deployer Strings ----
  public final static String PROJECTS_LABEL = Util.getResourceString("PROJECTS_LABEL", resourceBundle);
  public final static String DEPLOYER_PROJECT_ROOT_LABEL = Util.getResourceString("DEPLOYER_PROJECT_ROOT_LABEL", resourceBundle);
  public final static String DEPLOYER_PROJECT_NEW_LABEL = Util.getResourceString("DEPLOYER_PROJECT_NEW_LABEL", resourceBundle);
  public final static String DEPLOYER_PROJECT_NEW_TIP = Util.getResourceString("DEPLOYER_PROJECT_NEW_TIP", resourceBundle);
  public final static String DEPLOYER_PROJECT_OPEN_TITLE = Util.getResourceString("DEPLOYER_PROJECT_OPEN_TITLE", resourceBundle);
  public final static String DEPLOYER_PROJECT_LOADING_MESSAGE = Util.getResourceString("DEPLOYER_PROJECT_LOADING_MESSAGE", resourceBundle);
  public final static String DEPLOYER_PROJECT_LOAD_FAILED_MESSAGE = Util.getResourceString("DEPLOYER_PROJECT_LOAD_FAILED_MESSAGE", resourceBundle);
  public final static String DEPLOYER_PROJECT_MODIFIED_MESSAGE = Util.getResourceString("DEPLOYER_PROJECT_MODIFIED_MESSAGE", resourceBundle);
  public final static String DEPLOYER_PROJECT_OPEN_LABEL = Util.getResourceString("DEPLOYER_PROJECT_OPEN_LABEL", resourceBundle);
  public final static String DEPLOYER_PROJECT_OPEN_TIP = Util.getResourceString("DEPLOYER_PROJECT_OPEN_TIP", resourceBundle);
  public final static String DEPLOYER_PROJECT_OVERWRITE_MODIFIED_MESSAGE = Util.getResourceString("DEPLOYER_PROJECT_OVERWRITE_MODIFIED_MESSAGE", resourceBundle);
  public final static String DEPLOYER_PROJECT_MODIFIED_QUERY_MESSAGE = Util.getResourceString("DEPLOYER_PROJECT_MODIFIED_QUERY_MESSAGE", resourceBundle);

  public final static String PROVIDER_PROJECT_ROOT_LABEL = Util.getResourceString("PROVIDER_PROJECT_ROOT_LABEL", resourceBundle);
  public final static String PROVIDER_PROJECT_LOADING_MESSAGE = Util.getResourceString("PROVIDER_PROJECT_LOADING_MESSAGE", resourceBundle);
  public final static String PROVIDER_PROJECT_LOAD_FAILED_MESSAGE = Util.getResourceString("PROVIDER_PROJECT_LOAD_FAILED_MESSAGE", resourceBundle);
  /**
   * Loading failures caused by a missing class definition get their own text, kept apart from the
   * general provider load failure message above.
   */
  public final static String PROVIDER_PROJECT_LOAD_FAILED_NO_CLASS_DEF_MESSAGE = Util.getResourceString("PROVIDER_PROJECT_LOAD_FAILED_NO_CLASS_DEF_MESSAGE", resourceBundle);

  public final static String SERVERS_LABEL = Util.getResourceString("SERVERS_LABEL", resourceBundle);
  public final static String ADD_SERVER_LABEL = Util.getResourceString("ADD_SERVER_LABEL", resourceBundle);
  public final static String ADD_SERVER_TIP = Util.getResourceString("ADD_SERVER_TIP", resourceBundle);
  /**
   * Mnemonics are read as single characters through Util.getResourceChar rather than as strings,
   * and each one belongs to the label and tip just above it.
   */
  public final static char ADD_SERVER_MNEMONIC = Util.getResourceChar("ADD_SERVER_MNEMONIC", resourceBundle);
  public final static String REMOVE_SERVER_LABEL = Util.getResourceString("REMOVE_SERVER_LABEL", resourceBundle);
  public final static String REMOVE_SERVER_TIP = Util.getResourceString("REMOVE_SERVER_TIP", resourceBundle);
  public final static char REMOVE_SERVER_MNEMONIC = Util.getResourceChar("REMOVE_SERVER_MNEMONIC", resourceBundle);
  public final static String CLONE_SERVER_LABEL = Util.getResourceString("CLONE_SERVER_LABEL", resourceBundle);
  public final static String CLONE_SERVER_TIP = Util.getResourceString("CLONE_SERVER_TIP", resourceBundle);
  public final static char CLONE_SERVER_MNEMONIC = Util.getResourceChar("CLONE_SERVER_MNEMONIC", resourceBundle);
  public final static String SERVER_HELP_LABEL = Util.getResourceString("SERVER_HELP_LABEL", resourceBundle);
  public final static String SERVER_HELP_TIP = Util.getResourceString("SERVER_HELP_TIP", resourceBundle);
  public final static char SERVER_HELP_MNEMONIC = Util.getResourceChar("SERVER_HELP_MNEMONIC", resourceBundle);

  /**
   * BASE_COMPILER_MESSAGE must be declared before the three messages below, because they append it
   * during initialization in textual order.
   */
  public final static String BASE_COMPILER_MESSAGE = Util.getResourceString("BASE_COMPILER_MESSAGE", resourceBundle);
  /**
   * Each compiler message is its own bundle text followed directly by the base text with no
   * separator; for example, a looked-up text of "A." and a base text of "B" would give "A.B", so
   * any spacing must be in the bundle values.
   */
  public final static String NONEXISTENT_COMPILER_MESSAGE = Util.getResourceString("NONEXISTENT_COMPILER_MESSAGE", resourceBundle) + BASE_COMPILER_MESSAGE;
  public final static String INVALID_COMPILER_MESSAGE = Util.getResourceString("INVALID_COMPILER_MESSAGE", resourceBundle) + BASE_COMPILER_MESSAGE;
  public final static String NO_COMPILER_MESSAGE = Util.getResourceString("NO_COMPILER_MESSAGE", resourceBundle) + BASE_COMPILER_MESSAGE;

  public final static String SERVER_SECURITY_ACCESS_MESSAGE = Util.getResourceString("SERVER_SECURITY_ACCESS_MESSAGE", resourceBundle);
  public final static String APPLICATION_ROLE_LABEL = Util.getResourceString("APPLICATION_ROLE_LABEL", resourceBundle);
  public final static String ADD_ROLE_LABEL = Util.getResourceString("ADD_ROLE_LABEL", resourceBundle);
  /**
   * Role mnemonics follow the same pattern as the server ones: a char lookup paired with the label
   * above it.
   */
  public final static char ADD_ROLE_MNEMONIC = Util.getResourceChar("ADD_ROLE_MNEMONIC", resourceBundle);
  public final static String REMOVE_ROLE_LABEL = Util.getResourceString("REMOVE_ROLE_LABEL", resourceBundle);
  public final static char REMOVE_ROLE_MNEMONIC = Util.getResourceChar("REMOVE_ROLE_MNEMONIC", resourceBundle);
  public final static String NEW_ROLE_MESSAGE = Util.getResourceString("NEW_ROLE_MESSAGE", resourceBundle);
  public final static String NEW_ROLE_TITLE = Util.getResourceString("NEW_ROLE_TITLE", resourceBundle);
  public final static String DUPLICATE_ROLE_NAME_MESSAGE = Util.getResourceString("DUPLICATE_ROLE_NAME_MESSAGE", resourceBundle);
  public final static String REMOVE_ROLE_MESSAGE = Util.getResourceString("REMOVE_ROLE_MESSAGE", resourceBundle);
  public final static String REMOVE_ROLE_TITLE = Util.getResourceString("REMOVE_ROLE_TITLE", resourceBundle);
  
  /**
   * These are the texts for choosing a jar and for reporting a jar that cannot be read or does not
   * exist.
   */
  public final static String SELECT_JAR_TITLE = Util.getResourceString("SELECT_JAR_TITLE", resourceBundle);
  public final static String NO_READ_PERMISSION_FOR_JAR = Util.getResourceString("NO_READ_PERMISSION_FOR_JAR", resourceBundle);
  public final static String NO_JAR_FILE = Util.getResourceString("NO_JAR_FILE", resourceBundle);
}
