/*
 * Supplies the English message text for the deployment descriptor converter as a
 * ListResourceBundle. Each public string constant is both its Java name and its lookup key, so a
 * caller passes a constant to getString and receives the message paired with it in the contents
 * table. Several messages carry numbered placeholders such as {0} and {1}, for the caller to fill
 * with the method, property, role or file involved before showing the text.
 */
package weblogic.ejb.utils;

import java.util.ListResourceBundle;

public final class DDConverterBundle extends ListResourceBundle {

	private final static boolean debug = false;

	private final static boolean verbose = false;

	/**
	 * Each key's value equals its own name, so a key found in no row of contents makes getString
	 * throw MissingResourceException.
	 */
	public final static String INVALID_DD_FILE = "INVALID_DD_FILE";

	public final static String NO_CUSTOM_EJB_OBJECT_CLASS = "NO_CUSTOM_EJB_OBJECT_CLASS";

	public final static String NO_CUSTOM_EJB_HOME_CLASS = "NO_CUSTOM_EJB_HOME_CLASS";

	public final static String NO_CUSTOM_PSTORE_CLASS = "NO_CUSTOM_PSTORE_CLASS";;

	public final static String NO_FILE_PERSISTENCE = "NO_FILE_PERSISTENCE";

	/**
	 * The message for this key, and the one for NO_RUN_AS_IDENTITY, takes the affected method name
	 * as {0}.
	 */
	public final static String NO_RUN_AS_MODE = "NO_RUN_AS_MODE";

	public final static String NO_RUN_AS_IDENTITY = "NO_RUN_AS_IDENTITY";

	public final static String USER_PROPS_READ_IN_AS_STRING = "USER_PROPS_READ_IN_AS_STRING";

	public final static String EJB_NAME_SET_TO_JNDI = "EJB_NAME_SET_TO_JNDI";

	public final static String INVALID_TARGETDIR = "INVALID_TARGETDIR";

	public final static String FILE_NOT_FOUND = "FILE_NOT_FOUND";

	public final static String WARNING_MESSAGE = "WARNING_MESSAGE";

	public final static String ERROR_MESSAGE = "ERROR_MESSAGE";

	/**
	 * The message takes two arguments in order: the transaction attribute as {0} and the method as
	 * {1}.
	 */
	public final static String NO_BEAN_MANAGED_FOR_ENTITY_BEANS = "NO_BEAN_MANAGED_FOR_ENTITY_BEANS";

	public final static String UNEXPECTED_ERROR_TX_NOT_SET = "UNEXPECTED_ERROR_TX_NOT_SET";

	public final static String UNEXPECTED_ERROR = "UNEXPECTED_ERROR";

	public final static String INVALID_PSTORE_TYPE = "INVALID_PSTORE_TYPE";

	/**
	 * The message takes the finder parameter type as {0} and the finder method name as {1}.
	 */
	public final static String TYPES_NOT_FULLY_QUALIFIED = "TYPES_NOT_FULLY_QUALIFIED";

	public final static String NO_WL_CMP_IN_CLASSPATH = "NO_WL_CMP_IN_CLASSPATH";

	/**
	 * The message takes the role name as {0} and the principal that was chosen as {1}.
	 */
	public final static String SECURITY_PRINCIPAL_ARBITRARILY_SET = "SECURITY_PRINCIPAL_ARBITRARILY_SET";

	public final static String STAR_NOT_SUPPORTED_FOR_CMP_FIELDS = "STAR_NOT_SUPPORTED_FOR_CMP_FIELDS";

	/**
	 * ListResourceBundle calls this when the bundle is first queried and indexes each row by its
	 * first element, so lookups depend on the keys and not on the order of rows.
	 */
	public Object [][] getContents ()
	{
		return contents;
	}

	/**
	 * Each row pairs a key constant with the text returned for it; WARNING_MESSAGE ends in a
	 * newline so that text printed after it starts on its own line.
	 */
	static final Object [][] contents =	
	{
		{INVALID_DD_FILE, 						
			"File did not contain a valid Session or Entity Bean Descriptor."},
	
		{NO_CUSTOM_EJB_OBJECT_CLASS,
			"Setting a custom EJBObject Class is no longer supported in WebLogic EJB 1.1. Property is not being set."},

		{NO_CUSTOM_EJB_HOME_CLASS,
			"Setting a custom Home Class is no longer supported in WebLogic EJB 1.1. Property is not being set."},

		{NO_CUSTOM_PSTORE_CLASS,
			"Setting a custom Persistent Store Class is no longer supported in WebLogic EJB 1.1. Property is not being set."},

		{NO_FILE_PERSISTENCE,
			"File persistence is no longer supported. CMP Entity Beans must use JDBC persistence, or another third party persistence type."},

		{NO_RUN_AS_MODE,
			"runAsMode is no longer supported. Property is not being set for method: {0}"},

		{NO_RUN_AS_IDENTITY,
			"runAsIdentity is no longer supported. Property is not being set for method: {0}"},

		{USER_PROPS_READ_IN_AS_STRING,
			"User defined <env-entry> property: {0} was set to String. You will need to manually change the type as necessary."},

		{EJB_NAME_SET_TO_JNDI,
			"Required tag <ejb-name> was set arbitrarily to the JNDI name for the bean: {0}. You should manually change the tag."},

		{ INVALID_TARGETDIR, "Target output directory does not exist, or is not a directory."},

		{ FILE_NOT_FOUND,	"File not found: {0}"},

		{ WARNING_MESSAGE,
			"The following non-fatal errors were detected. A logfile is being generated. Output files were generated, but some properties may need to be modified before the bean can be deployed.\n"},

		{ ERROR_MESSAGE,"Fatal error detected. Cannot proceed. No output files were generated."},

		{ NO_BEAN_MANAGED_FOR_ENTITY_BEANS,
			"EJB 1.1 forbids entity beans from using Bean Managed Transactions. A transaction attribute of {0} has been set for method: {1}. You will need to manually change the tag. "},

		{UNEXPECTED_ERROR_TX_NOT_SET,
			"An unexpected error occurred. Transaction attribute {0} for method {1} was set to NotSet. You will need to manually change the tag."},

		{UNEXPECTED_ERROR,
			"An unexpected error occurred. Cannot proceed."},

		{INVALID_PSTORE_TYPE,
			"PStore type: {0} was invalid. No PStore tags are being generated."},
		
		{TYPES_NOT_FULLY_QUALIFIED,
			"The following finder method parameter may not be a fully qualified class: <{0}> in finder: {1}"},

		{NO_WL_CMP_IN_CLASSPATH,
			"Could not find WebLogic RDBMS CMP in classpath. Please add the following to your classpath: <weblogic install direcotry>/lib/persistence/WebLogic_RDBMS.jar"},

		{SECURITY_PRINCIPAL_ARBITRARILY_SET,
			"Security Principal for Role: {0} was arbitrarily set to: {1}. You will need to change it manually."},

		{STAR_NOT_SUPPORTED_FOR_CMP_FIELDS,
			"The 1.0 * operator (for specifying that all fields are container managed) is not supported in 1.1. Generating template <cmp-field> tags with the names specified in the database mapping.  You may need to adjust the <cmp-field> tags."},
	};
}
