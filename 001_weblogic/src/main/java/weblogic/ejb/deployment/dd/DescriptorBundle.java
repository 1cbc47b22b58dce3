/*
 * Supplies English message patterns for descriptor validation errors through the standard
 * ResourceBundle lookup. Each public constant is a key whose text equals its own name, and the
 * static contents table pairs each of those keys with one message. ListResourceBundle calls
 * getContents to build its lookup table, so callers fetch text with getString(KEY) on the bundle
 * loaded for this class. Patterns with numbered placeholders such as {0} come back exactly as
 * stored, and the caller fills them in.
 */
package weblogic.ejb.deployment.dd;

import java.util.ListResourceBundle;

/**
 * The resource bundle for the classes in weblogic.ejb.deployment.dd.
 *
 */
public final class DescriptorBundle extends ListResourceBundle {
    /**
     * The contents rows use these constants rather than repeated literals, so a key's text and its
     * row cannot drift apart inside this class.
     */
    public static final String NO_BEANS_SET = "NO_BEANS_SET";
    public static final String NO_CLASSLOADER_SET = "NO_CLASSLOADER_SET";

    /**
     * Four of these five messages take the bean name as {0}; NO_HOME_EJB_NAME_SET takes no
     * argument.
     */
    public static final String NO_HOME_CLASS_NAME_SET = "NO_HOME_CLASS_NAME_SET";
    public static final String NO_REMOTE_INTERFACE_SET = "NO_REMOTE_INTERFACE_SET";
    public static final String NO_BEAN_CLASS_NAME_SET = "NO_BEAN_CLASS_NAME_SET";
    public static final String NO_HOME_INTERFACE_NAME_SET = "NO_HOME_INTERFACE_NAME_SET";
    public static final String NO_HOME_EJB_NAME_SET = "NO_HOME_EJB_NAME_SET";

    /**
     * Both NO_PRIM_KEY_CLASS_NAME_SET and NO_CMP_FIELDS_SET take the bean name as {0}.
     */
    public static final String NO_PRIM_KEY_CLASS_NAME_SET = "NO_PRIM_KEY_CLASS_NAME_SET";
    public static final String NO_CMP_FIELDS_SET = "NO_CMP_FIELDS_SET";
    /**
     * This is the reverse of the key above: its message reports container managed fields present
     * on a BMP bean, not missing from a CMP bean.
     */
    public static final String CMP_FIELDS_SET = "CMP_FIELDS_SET";

    public static final String NO_FIELD_NAME_SET = "NO_FIELD_NAME_SET";

    public static final String NO_METHOD_NAME_SET = "NO_METHOD_NAME_SET";
    /**
     * NO_METHODS_SET and NO_ROLES_SET are declared here, but their rows sit in the deployment
     * manager section of contents. Row order has no effect on lookup.
     */
    public static final String NO_METHODS_SET = "NO_METHODS_SET";
    public static final String NO_ROLES_SET = "NO_ROLES_SET";
    public static final String NO_METHOD_PARAMS_SET = "NO_METHOD_PARAMS_SET";

    public static final String NO_ENV_ENTRY_VALUE_SET = "NO_ENV_ENTRY_VALUE_SET";
    public static final String NO_ENV_ENTRY_NAME_SET = "NO_ENV_ENTRY_NAME_SET";
    /**
     * {0} is the rejected type text, e.g. "Long2" gives "Long2 is not a valid environment type".
     */
    public static final String INVALID_ENV_TYPE = "INVALID_ENV_TYPE";
    /**
     * Takes two arguments, value first and target type second: "abc" and "java.lang.Integer" give
     * "abc cannot be converted to type java.lang.Integer".
     */
    public static final String ENV_VALUE_NOT_OF_TYPE = "ENV_VALUE_NOT_OF_TYPE";

    public static final String NO_EJB_REF_TYPE_SET = "NO_EJB_REF_TYPE_SET";
    /**
     * Its message has no placeholder, so the rejected type value is not shown to the user.
     */
    public static final String INVALID_EJB_REF_TYPE = "INVALID_EJB_REF_TYPE";
    public static final String NO_EJB_REF_NAME_SET = "NO_EJB_REF_NAME_SET";
    public static final String NO_EJB_REF_HOME_SET = "NO_EJB_REF_HOME_SET";
    public static final String NO_EJB_REF_REMOTE_SET = "NO_EJB_REF_REMOTE_SET";
    /**
     * Unlike the other EJB reference messages, this one speaks of the referenced EJB rather than
     * "this EJBReference".
     */
    public static final String NO_EJB_REF_JNDI_NAME_SET = "NO_EJB_REF_JNDI_NAME_SET";

    /**
     * Neither security role reference message takes an argument.
     */
    public static final String NO_SEC_ROLE_REF_NAME = "NO_SEC_ROLE_REF_NAME";
    public static final String NO_SEC_ROLE_REF_ROLE = "NO_SEC_ROLE_REF_ROLE";

    /**
     * The three resource reference messages take no arguments and name no resource.
     */
    public static final String NO_RES_REF_NAME_SET = "NO_RES_REF_NAME_SET";
    public static final String NO_RES_REF_TYPE_SET = "NO_RES_REF_TYPE_SET";
    public static final String NO_RES_AUTH_SET = "NO_RES_AUTH_SET";

    public static final String NO_ROLE_NAME_SET = "NO_ROLE_NAME_SET";
    /**
     * These two messages differ only in naming HomeDescriptor or BeanDescriptor.
     */
    public static final String NO_HOME_DEFAULT_MD_SET = "NO_HOME_DEFAULT_MD_SET";
    public static final String NO_BEAN_DEFAULT_MD_SET = "NO_BEAN_DEFAULT_MD_SET";

    public static final String NO_RES_JNDI_NAME = "NO_RES_JNDI_NAME";
    public static final String INVALID_RES_JNDI_NAME = "INVALID_RES_JNDI_NAME";
    /**
     * Its message holds an embedded newline after the second type name, so it prints on two lines
     * listing javax.sql.DataSource and two javax.jms factory types.
     */
    public static final String INVALID_RES_TYPE = "INVALID_RES_TYPE";
    /**
     * The message names "Container" and "Application" as the accepted authorization values.
     */
    public static final String INVALID_RES_AUTH = "INVALID_RES_AUTH";
    /**
     * Takes the bean name as {0}; INVALID_BEAN_JNDI_NAME below takes no argument.
     */
    public static final String NO_BEAN_JNDI_NAME = "NO_BEAN_JNDI_NAME";
    public static final String INVALID_BEAN_JNDI_NAME = "INVALID_BEAN_JNDI_NAME";
    /**
     * For this key and INVALID_INTEGER_SETTING, {0} names the setting whose value was rejected.
     */
    public static final String INVALID_BOOLEAN_SETTING = "INVALID_BOOLEAN_SETTING";
    public static final String INVALID_INTEGER_SETTING = "INVALID_INTEGER_SETTING";
    /**
     * The transaction, cache and passivation messages each take the unrecognized value as {0}.
     */
    public static final String INVALID_TX_ATTRIBUTE = "INVALID_TX_ATTRIBUTE";
    public static final String INVALID_CACHE_STRATEGY = "INVALID_CACHE_STRATEGY";
    public static final String INVALID_PASSIVATION_STRATEGY = "INVALID_PASSIVATION_STRATEGY";
    /**
     * Takes the bad value as {0} and the setting name as {1}: "fastest" and "x" give "Invalid
     * setting (fastest) of x; it must be "round-robin", "random", or "weight-based"".
     */
    public static final String INVALID_LOAD_ALGORITHM = "INVALID_LOAD_ALGORITHM";
    /**
     * {0} is the role name that has no principal mappings.
     */
    public static final String NO_PRINCIPALS_SET = "NO_PRINCIPALS_SET";
    /**
     * Takes three arguments: element value, method name, EJB name. "Local", "create", "Account"
     * give "Invalid method-intf element (Local) in method create of EJB Account; it must be
     * "Remote" or "Home"".
     */
    public static final String INVALID_METHOD_INTF = "INVALID_METHOD_INTF";

    /**
     * ListResourceBundle calls this when a key is first looked up and copies the pairs into its
     * own table. A key absent here and from any parent bundle makes getString throw
     * MissingResourceException.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is {key, message}. ListResourceBundle needs both to be non-null and the key to be a
     * String. If a key appeared twice, the later row would win. No pattern contains an apostrophe,
     * which java.text.MessageFormat would read as a quote character.
     */
    static final Object[][] contents = {
            // GENERAL
            { NO_BEANS_SET, "No valid beans are specified for deployment" },
            { NO_CLASSLOADER_SET, "A classloader was not set for the deployment" },
            
            // COMMON (home, remote, basicBean)
            { NO_HOME_CLASS_NAME_SET, "A valid home class name was not set for bean {0}" },
            { NO_REMOTE_INTERFACE_SET, "A valid remote interface was not set for bean {0}" },
            { NO_BEAN_CLASS_NAME_SET, "A valid class name was not set for bean {0}" },
            { NO_HOME_INTERFACE_NAME_SET, "A valid home interface was not set for bean {0}" },
            { NO_HOME_EJB_NAME_SET, "An ejb-name was not set for the bean" },
            
            // ENTITY
            { NO_PRIM_KEY_CLASS_NAME_SET , "A primary key class name was not set for bean {0}" },
            { NO_CMP_FIELDS_SET, "No container managed fields were set for CMP bean {0}" },
            { CMP_FIELDS_SET, "Container managed fields were set for BMP bean {0}" },
            
            // FIELD
            { NO_FIELD_NAME_SET, "A field name was not set on this field descriptor" },
            
            // METHOD
            { NO_METHOD_NAME_SET, "A method name was not set on this method descriptor" },
            { NO_METHOD_PARAMS_SET, "Method parameters were not set on this method descriptor" },
            
            // ENVIRONMENT ENTRY
            { NO_ENV_ENTRY_VALUE_SET, "A value was not set for this EnvironmentEntry" },
            { NO_ENV_ENTRY_NAME_SET, "A name was not set for this EnvironmentEntry" },
            { INVALID_ENV_TYPE, "{0} is not a valid environment type" },
            { ENV_VALUE_NOT_OF_TYPE, "{0} cannot be converted to type {1}" },
            
            // EJB REFERENCE
            { NO_EJB_REF_TYPE_SET, "A type was not set for this EJBReference" },
            { INVALID_EJB_REF_TYPE, "Invalid EJB Reference type" },
            { NO_EJB_REF_NAME_SET, "A name was not set for this EJBReference" },
            { NO_EJB_REF_HOME_SET, "A home interface name was not set for this EJBReference" },
            { NO_EJB_REF_REMOTE_SET, "A remote interface name was not set for this EJBReference" },
            { NO_EJB_REF_JNDI_NAME_SET, "No JNDI name set for the referenced EJB" },
            
            // SECURITY ROLE REF
            { NO_SEC_ROLE_REF_NAME, "A name was not set for this SecurityRoleReference" },
            { NO_SEC_ROLE_REF_ROLE, "A referenced role was not set for this SecurityRoleReference" },
            
            // RESOURCE REFERENCE
            { NO_RES_REF_NAME_SET, "A name was not set for this ResourceReference" },
            { NO_RES_REF_TYPE_SET, "A resource type was not set for this ResourceReference" },
            { NO_RES_AUTH_SET, "A resource authorization was not set for this ResourceReference" },
            
            // ROLE DESCRIPTOR
            { NO_ROLE_NAME_SET, "A role name was not set for this RoleDescriptor" },
            
            // DESCRIPTORS (Home, Bean)
            { NO_HOME_DEFAULT_MD_SET, "A default method descriptor was not set for this HomeDescriptor" },
            { NO_BEAN_DEFAULT_MD_SET, "A default method descriptor was not set for this BeanDescriptor" },
            
            // RESOURCE FACTORY
            { NO_RES_JNDI_NAME, "No JNDI name set for the referenced resource factory" },
            { INVALID_RES_JNDI_NAME, "The JNDI name for the referenced resource factory is not a valid composite name" },
            { INVALID_RES_TYPE,	"The referenced resource factory type was not one of \"javax.sql.DataSource,\"\n"
            + "\"javax.jms.QueueConnectionFactory,\" or \"javax.jms.TopicConnectionFactory\"" },
            { INVALID_RES_AUTH, "The resource authorization was not \"Container\" or \"Application\"" },
            
            // DEPLOYMENT MANAGER
            { NO_BEAN_JNDI_NAME, "The JNDI name of bean {0} was not set" },
            { INVALID_BEAN_JNDI_NAME, "The JNDI name of a server resource was not a valid composite name" },
            { INVALID_BOOLEAN_SETTING, "The setting of {0} must be \"True\" or \"False\"" },
            { INVALID_INTEGER_SETTING, "The setting of {0} must be a valid integer" },
            { INVALID_TX_ATTRIBUTE, "Unrecognized setting of transaction attribute {0} in container-transaction" },
            { INVALID_CACHE_STRATEGY, "Unrecognized setting of cache strategy {0} in cache-strategy" },
            { INVALID_PASSIVATION_STRATEGY, "Unrecognized setting of passivation strategy {0} in passivation-strategy" },
            { NO_PRINCIPALS_SET, "No principal mappings were defined for the role {0}" },
            { NO_METHODS_SET, "The {0} has no methods associated with it" },
            { NO_ROLES_SET, "The method-permission has no roles associated with it" },
            { INVALID_LOAD_ALGORITHM, "Invalid setting ({0}) of {1}; it must be \"round-robin\", \"random\", or \"weight-based\"" },
            { INVALID_METHOD_INTF, "Invalid method-intf element ({0}) in method {1} of EJB {2}; it must be \"Remote\" or \"Home\""}
            };
    }
