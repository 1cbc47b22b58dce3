/*
 * Supplies the deployer tool's English user-interface text as a list-based resource bundle, a
 * table of key/text pairs that ListResourceBundle reads once and then serves by key. Titles,
 * labels, tips, mnemonics and messages all live in the one static table below, grouped by the
 * screen or feature they belong to. Values containing {0} or {1} are patterns written in
 * java.text.MessageFormat syntax, where a doubled apostrophe, as in "you''d", stands for a single
 * one. The rows are only text; this class does not fill in the placeholders.
 */
package weblogic.ejb.ui.deployer;

import java.util.ListResourceBundle;

/**
 * <p>
 * This is the Deployer bundle. It provides English-specific names for
 * messages and buttons used in this Deployer.
 *
 * <p>
 * This class is a Resource Bundle designed to
 * allow all terminology to be localized to a given language. To add
 * translations to a new language, simply cut and paste these contents
 * into and _XX.java for the given locale ("_" followed by a two letter
 * language code). Then substitute each string in your new file
 * for the English traslation.
 *
 */

public class DeployerBundle extends ListResourceBundle {
	/**
	 * ListResourceBundle calls this method when it builds its lookup table. Every row must be a
	 * two-element array with the String key first and the text second. A null key or a null value
	 * makes that load fail with a NullPointerException.
	 */
	public Object[][] getContents() {
		// Hands back the shared static array itself rather than a copy. Changing an element of it
		// would change the text seen by every later lookup that rebuilds from it.
		return contents;
	}

	/**
	 * Each row pairs a lookup key with its English text. Keys should stay distinct, because when
	 * rows repeat a key one text silently replaces the other. Asking the bundle for a key missing
	 * from this table makes getString throw MissingResourceException rather than return null. The
	 * *_MNEMONIC entries hold exactly one letter each. For example, "A" is shared by the Add
	 * server and Add role buttons, and these only clash if both buttons share one window. In
	 * "Loading {0}", the {0} is replaced by the first argument passed when the pattern is
	 * formatted.
	 */
	static final Object[][] contents = {

//--------------------------------------- Names

		{"FULL_DEPLOYER_TITLE",			"WebLogic EJB DeployerTool"},
		{"SHORT_DEPLOYER_TITLE",		"EJB DeployerTool"},

		{"COMMAND_LINE_HELP_FLAG",      "help"},
		{"COMMAND_LINE_HELP_FLAG_MESSAGE", "Print this help message"},

		{"COMMAND_LINE_LAF_OPTION",     "laf"},
		{"COMMAND_LINE_LAF_OPTION_NAME", "laf-name"},
        {"COMMAND_LINE_LAF_OPTION_MESSAGE",
					"Specifies Look&Feel [basic|metal|motif|win]; " +
					"defaults to system-native"},

//--------------------------------------- View names

		{"MESSAGES_LABEL",				"Messages"},
		{"PROBLEMS_LABEL",				"Problems"},
		{"CONSOLE_LABEL",				"Console"},

//--------------------------------------- Messages

		{"SERVER_AUTH_ERROR_MESSAGE",
			"While attempting to connect to {0} we were unable to " +
			"authenticate the system user. Please be sure that the " +
			"system user password, specified in the default server " +
			"profile, is consistent with that specified in the " +
			"weblogic.properties file for {0}.'"},

		{"SERVER_NAMING_ERROR_MESSAGE",
			"While attempting to connect to {0}, we were unable to create " +
			"an InitialContext for the url {1}. This usually indicates " +
			"that there is no server listening at that host/port. Please " +
			"make sure that there is a server at the location specified " +
			"by the default server profile."},

		{"DEPLOYMENT_SUCCEEDED_MESSAGE",
			"Deployment succeeded."},
		{"DEPLOYMENT_FAILED_MESSAGE",
			"Deployment failed."},

//--------------------------------------- Projects

		{"PROJECTS_LABEL", "Projects"},

//--------------------------------------- DeployerProject

		{"DEPLOYER_PROJECT_ROOT_LABEL", "Deployer"},

		{"DEPLOYER_PROJECT_NEW_LABEL", "Deployer project..."},
        {"DEPLOYER_PROJECT_NEW_TIP", "Create a new bean-deployer project"},
		{"DEPLOYER_PROJECT_OPEN_LABEL", "Open..."},
		{"DEPLOYER_PROJECT_OPEN_TIP", "Open an EJB-JAR file as a bean-deployer project"},
		{"DEPLOYER_PROJECT_OPEN_TITLE", "Open EJB-JAR file"},
		{"DEPLOYER_PROJECT_LOADING_MESSAGE", "Loading {0}"},
		{"DEPLOYER_PROJECT_LOAD_FAILED_MESSAGE", "Failed to load {0}"},
		{"DEPLOYER_PROJECT_MODIFIED_MESSAGE", "{0} has been modified.\n\n" +
		  "Would you like to save the changes?"},
		{"DEPLOYER_PROJECT_OVERWRITE_MODIFIED_MESSAGE", "{0} has changed " +
			"on disk.\n\nAre you sure you''d like to overwrite these changes?"},
		{"DEPLOYER_PROJECT_MODIFIED_QUERY_MESSAGE", "{0} has changed " +
			"on disk; really modify?"},

//--------------------------------------- ProviderProject

		{"PROVIDER_PROJECT_ROOT_LABEL", "Developer"},

		{"PROVIDER_PROJECT_LOADING_MESSAGE", "Loading {0}"},
		{"PROVIDER_PROJECT_LOAD_FAILED_MESSAGE", "Failed to load {0}"},
		{"PROVIDER_PROJECT_LOAD_FAILED_NO_CLASS_DEF_MESSAGE",
			"Failed to load {0}, missing dependent class {1}"},

//--------------------------------------- Servers

		{"SERVERS_LABEL", "Servers"},

		{"ADD_SERVER_LABEL", "Add"},
		{"ADD_SERVER_TIP", "Add a new server"},
		{"ADD_SERVER_MNEMONIC", "A"},

		{"REMOVE_SERVER_LABEL", "Remove"},
		{"REMOVE_SERVER_TIP", "Remove the selected server"},
		{"REMOVE_SERVER_MNEMONIC", "R"},

		{"CLONE_SERVER_LABEL", "Clone"},
		{"CLONE_SERVER_TIP", "Clone the selected server"},
		{"CLONE_SERVER_MNEMONIC", "C"},

		{"SERVER_HELP_LABEL", "Help"},
		{"SERVER_HELP_TIP", "Get help on servers"},
		{"SERVER_HELP_MNEMONIC", "H"},

//--------------------------------------- Compiler

		{"BASE_COMPILER_MESSAGE",
		 "Please use Tools|Preferences... to specify a valid Java source " +
		 "compiler for use by the EJB compiler, ejbc."},

		{"NONEXISTENT_COMPILER_MESSAGE", "The specified Java compiler " +
		 "(\"{0}\") cannot be found. "},

		{"INVALID_COMPILER_MESSAGE", "Unable to invoke the specified " +
		 "Java compiler (\"{0}\"). "},

		{"NO_COMPILER_MESSAGE", "No Java compiler has been specified. "},

//--------------------------------------- Role

        {"SERVER_SECURITY_ACCESS_MESSAGE", "Unable to access the server's " +
                "configuration information. Please be sure the property " +
                "'weblogic.allow.read.managedObject=system' is set in the " +
                "server's properties file."},

        {"APPLICATION_ROLE_LABEL", "Application role"},

        {"ADD_ROLE_LABEL", "Add"},
        {"ADD_ROLE_MNEMONIC", "A"},

        {"REMOVE_ROLE_LABEL", "Remove"},
        {"REMOVE_ROLE_MNEMONIC", "R"},

        {"NEW_ROLE_MESSAGE", "Please enter the new role name"},
        {"NEW_ROLE_TITLE", "New role"},

        {"DUPLICATE_ROLE_NAME_MESSAGE", "The role {0} already exists."},

        {"REMOVE_ROLE_MESSAGE", "Remove role {0}?"},
        {"REMOVE_ROLE_TITLE", "Confirm role removal"},

//--------------------------------------- jar

        {"SELECT_JAR_TITLE", "Select Jar File"},

        {"NO_READ_PERMISSION_FOR_JAR", 
        "The jar file\n    \" {0} \"\ncannot be read.\nPlease check the file permissions."},
        {"NO_JAR_FILE", 
        "The jar file\n    \" {0} \"\nno longer exists.\nThe reference has been deleted from the history."},
	};

}
