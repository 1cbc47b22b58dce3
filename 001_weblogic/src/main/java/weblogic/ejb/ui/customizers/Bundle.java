/*
 * Supplies the default, locale-independent text for the bean customizer screens as a
 * java.util.ListResourceBundle, keyed by uppercase string constants. Callers look up a key and get
 * the label, tooltip, mnemonic or message stored against it. ResourceBundle.getBundle falls back
 * to this base class when no locale-specific variant named Bundle_<locale> supplies a key. The
 * values follow a few patterns by key suffix: _LABEL for display text, _TIP for tooltips that may
 * contain line breaks, _MNEMONIC for a single character, and _MESSAGE for text that may carry
 * {0}-style placeholders and HTML list markup.
 */
package weblogic.ejb.ui.customizers;

import java.util.ListResourceBundle;

/**
 * This class encapsulates all the locale-sensitive resources for the
 * Customizer pages -- i.e. strings that are displayed to the user,
 * or text used for mnemonics, etc.
 */
public class Bundle extends ListResourceBundle {


    /**
     * Returns the shared static key/value table. ListResourceBundle reads this table when a key is
     * first looked up and caches what it reads, so changing the array later does not change
     * lookups already served. ListResourceBundle declares this method protected; here it is
     * public, which lets other code read the raw table directly. Every value in the table is a
     * String, so getString and getObject return the same text for any key. Looking up a key that
     * is absent here, and absent from any locale variant, makes getString throw
     * MissingResourceException rather than return null.
     */
    public Object[][] getContents() {
        // The array itself is returned, not a copy, so a caller that writes into it alters the
        // table this bundle serves.
        return contents;
    }

    /**
     * Each row is a two-element pair: the lookup key first, then its text. Values with {0} or {1}
     * placeholders are in java.text.MessageFormat pattern form. For example, formatting
     * EJB_REFERENCE_PANEL_TITLE with "Account" and "Entity" gives "Account (Entity bean
     * reference)". Because MessageFormat treats a single quote as an escape, any apostrophe added
     * to a placeholder message must be written twice. Each _VALIDATION_MESSAGE is a complete
     * <ul><li>…</li></ul> fragment on its own, so several can be appended back to back and the
     * HTML stays well formed. Tooltip text uses \n to split the hint over lines.
     */
    static final Object[][] contents =
        {

            // Bean type labels
            {"SESSION_BEAN_LABEL",                                "Session"},
            {"ENTITY_BEAN_LABEL",                                 "Entity"},

            // Clustering attributes
            {"CLUSTER_PROPERTIES_LABEL",                         "Clustering"},
            {"CLUSTER_PROPERTIES_TIP",                           "Clustering properties"},
            {"HOME_CALL_ROUTER_CLASSNAME_LABEL",                  "Home call router class"},
            {"HOME_CALL_ROUTER_CLASSNAME_TIP",                    "Class implementing weblogic.rmi.extensions.CallRouter\nused for routing method calls to bean instances on particular\nservers"},
            {"HOME_CALL_ROUTER_CLASSNAME_VALIDATION_MESSAGE",
             "<ul>" +
             "<li><i>{0}</i> is not an accessible class " +
                 "or does not implement the interface weblogic.rmi.extensions.CallRouter</li>" +
             "</ul>"},
            {"HOME_IS_CLUSTERABLE_LABEL",                         "Home is clusterable"},
            {"HOME_IS_CLUSTERABLE_TIP",                           "Can this bean be deployed from multiple\nservers in a cluster"},
            {"HOME_LOAD_ALGORITHM_LABEL",                         "Home load algorithm"},
            {"HOME_LOAD_ALGORITHM_TIP",                           "Specifies the algorithm to be used for load balancing\nbetween replicas of this home"},
            {"STATELESS_SESSION_CLUSTER_PROPERTIES_LABEL",        "Stateless session"},
            {"STATELESS_BEAN_CALL_ROUTER_CLASSNAME_LABEL",        "Call router class"},
            {"STATELESS_BEAN_CALL_ROUTER_CLASSNAME_TIP",          "Class implementing weblogic.rmi.extensions.CallRouter\nused for routing method calls to bean instances on particular\nservers"},
            {"STATELESS_BEAN_CALL_ROUTER_CLASSNAME_VALIDATION_MESSAGE",
             "<ul>" +
             "<li><i>{0}</i> is not an accessible class " +
                 "or does not implement the interface weblogic.rmi.extensions.CallRouter</li>" +
             "</ul>"},
            {"STATELESS_BEAN_IS_CLUSTERABLE_LABEL",               "Bean is clusterable"},
            {"STATELESS_BEAN_IS_CLUSTERABLE_TIP",                 "Each call to the bean stub will be load-balanced between\nthe servers that are hosting the bean"},
            {"STATELESS_BEAN_LOAD_ALGORITHM_LABEL",               "Load algorithm"},
            {"STATELESS_BEAN_LOAD_ALGORITHM_TIP",                 "Algorithm to be used for load balancing between\nreplicas of this bean"},
            {"STATELESS_BEAN_METHODS_ARE_IDEMPOTENT_LABEL",       "Bean methods are idempotent"},
            {"STATELESS_BEAN_METHODS_ARE_IDEMPOTENT_TIP",         "True only if the bean is written such that repeated calls\nto the same method with the same arguments has exactly the\nsame effect as a single call. This allows the failover handler\nto retry a failed call without knowing whether the call\nactually completed on the failed server"},

            // Environment attributes
            {"ENVIRONMENT_ENTRIES_LABEL",                         "Environment entries"},

            {"ERROR_DIALOG_TITLE",                                "Configuration errors"},

            // Overview properties
            {"EJB_CLASS_LABEL",                                   "Bean class"},
            {"EJB_CLASS_MNEMONIC",                                "B"},
            {"EJB_CLASS_TIP",                                     "Full package-name of bean's class"},
            {"EJB_CLASS_VALIDATION_MESSAGE",                      "<ul><li>EJBean class <i>{0}</i> not found or does not implement javax.ejb.EntityBean or javax.ejb.SessionBean</li></ul>"},

            {"HOME_INTERFACE_CLASS_LABEL",                        "Home interface class"},
            {"HOME_INTERFACE_CLASS_MNEMONIC",                     "H"},
            {"HOME_INTERFACE_CLASS_TIP",                          "Full package-name of bean's\nhome interface class"},
            {"HOME_INTERFACE_CLASS_VALIDATION_MESSAGE",           "<ul><li>Home interface class <i>{0}</i> not found.</li></ul>"},

            {"REMOTE_INTERFACE_CLASS_LABEL",                      "Remote interface class"},
            {"REMOTE_INTERFACE_CLASS_MNEMONIC",                   "R"},
            {"REMOTE_INTERFACE_CLASS_TIP",                        "Full package-name of bean's\nremote interface class"},
            {"REMOTE_INTERFACE_CLASS_VALIDATION_MESSAGE",         "<ul><li>Remote interface class <i>{0}</i> not found.</li></ul>"},

            {"EJB_HOME_NAME_LABEL",                               "EJB home name"},
            {"EJB_HOME_NAME_MNEMONIC",                            "o"},
            {"EJB_HOME_NAME_TIP",                                 "Location of bean's home interface\nin JNDI tree"},
            {"EJB_HOME_NAME_VALIDATION_MESSAGE",                  "<ul><li>Bean home <i>{0}</i> not a valid JNDI name.</li></ul>"},

            {"REENTRANT_TRANSACTIONS_LABEL",                      "Reentrant transactions"},
            {"REENTRANT_TRANSACTIONS_TIP",                        "Can bean's methods be called recursively?"},
            {"REENTRANT_TRANSACTIONS_MNEMONIC",                   "E"},

            {"ADD_CONTROL_DESCRIPTOR_LABEL",                      "Add"},
            {"ADD_CONTROL_DESCRIPTOR_TIP",                        "Create new control descriptor"},
            {"ADD_CONTROL_DESCRIPTOR_MNEMONIC",                   "A"},
            {"REMOVE_CONTROL_DESCRIPTOR_LABEL",                   "Remove"},
            {"REMOVE_CONTROL_DESCRIPTOR_TIP",                     "Remove selected control descriptor"},
            {"REMOVE_CONTROL_DESCRIPTOR_MNEMONIC",                "R"},

            {"ADD_ACCESS_CONTROL_LABEL",                          "Add"},
            {"ADD_ACCESS_CONTROL_TIP",                            "Create new access control entry"},
            {"ADD_ACCESS_CONTROL_MNEMONIC",                       "A"},
            {"REMOVE_ACCESS_CONTROL_LABEL",                       "Remove"},
            {"REMOVE_ACCESS_CONTROL_TIP",                         "Remove selected access control entry"},
            {"REMOVE_ACCESS_CONTROL_MNEMONIC",                    "R"},

            {"ENVIRONMENT_PROPERTY_NAME_LABEL",                   "Name"},
            {"ENVIRONMENT_PROPERTY_NAME_TIP",                     "Environment property name"},
            {"ENVIRONMENT_PROPERTY_VALUE_LABEL",                  "Value"},
            {"ENVIRONMENT_PROPERTY_VALUE_TIP",                    "Environment property value"},
            {"DEFAULT_ENVIRONMENT_PROPERTY_NAME_PREFIX",          "new"},
            {"ADD_ENVIRONMENT_PROPERTY_LABEL",                    "Add"},
            {"ADD_ENVIRONMENT_PROPERTY_MNEMONIC",                 "A"},
            {"ADD_ENVIRONMENT_PROPERTY_TIP",                      "Create new environment property"},
            {"REMOVE_ENVIRONMENT_PROPERTY_LABEL",                 "Remove"},
            {"REMOVE_ENVIRONMENT_PROPERTY_MNEMONIC",              "R"},
            {"REMOVE_ENVIRONMENT_PROPERTY_TIP",                   "Remove selected environment property"},

            {"SELECT_PERSISTENT_DIRECTORY_ROOT_MNEMONIC",         "B"},

            {"NEW_METHOD_ATTRIBUTE_LABEL",                        "New"},
            {"NEW_METHOD_ATTRIBUTE_MNEMONIC",                     "N"},
            {"DELETE_METHOD_ATTRIBUTE_LABEL",                     "Delete"},
            {"DELETE_METHOD_ATTRIBUTE_MNEMONIC",                  "D"},
            {"TRANSACTION_ISOLATION_LEVEL",                       "Transaction isolation level:"},
            {"TRANSACTION_ATTRIBUTE",                             "Transaction Attribute:"},
            {"RUN_AS_MODE",                                       "Run-as mode:"},
            {"RUN_AS_IDENTITY",                                   "Run-as identity:"},
            {"ALLOWED_IDENTITIES",                                "Allowed identities:"},

            {"METHODS_LABEL",                                     "Methods"},
            {"METHODS_MNEMONIC",                                  "M"},

            {"ENVIRONMENTTABLE_NAME",                             "Name"},
            {"ENVIRONMENTTABLE_VALUE",                            "Value"},

            // State
            {"STATE_BORDER_LABEL",                            "State"},

            {"ENTITY_LABEL",                                  "Entity"},
            {"ENTITY_TIP",                                    "Entity Attributes"},
            {"METHOD_LABEL",                                  "Method Attributes"},
            {"METHOD_ATTRIBUTES_TIP",                         "Method Attributes"},
            {"SESSION_LABEL",                                 "Session"},
            {"SESSION_TIP",                                   "Session Attributes"},

            {"ENVIRONMENT_VARIABLES_LABEL",                       "Environment variables"},
            // Bean Label
            {"EJB_TYPE_LABEL",                                     "EJB type"},
            {"EJB_TYPE_TIP",                                       "Type of bean"},

            {"RESOURCE_FACTORY_REFERENCES_LABEL",                  "Resource factory references"},

            {"METHODS_LABEL",                                      "Methods"},
            {"METHOD_NAME_LABEL",                                  "Name"},

            {"EJB_REFERENCES_LABEL",                               "EJB references"},

            {"ADD_EJB_REFERENCE_LABEL",                            "Add"},
            {"ADD_EJB_REFERENCE_MNEMONIC",                         "A"},
            {"REMOVE_EJB_REFERENCE_LABEL",                         "Remove"},
            {"REMOVE_EJB_REFERENCE_MNEMONIC",                      "R"},

            {"NEW_EJB_REFERENCE_MESSAGE",                          "Enter the JNDI name for the new EJB reference"},
            {"NEW_EJB_REFERENCE_TITLE",                            "New EJB reference"},
            {"EMPTY_EJB_REFERENCE_NAME_MESSAGE",                   "The new EJB reference name cannot be empty."},
            {"DUPLICATE_EJB_REFERENCE_NAME_MESSAGE",               "An EJB reference named {0} already exists. Please enter a unique name."},

            {"EJB_REFERENCE_INSTALLED_LABEL",                      "(Installed bean)"},
            {"EJB_REFERENCE_PANEL_TITLE",                          "{0} ({1} bean reference)"},
            {"EJB_REFERENCE_TYPE_LABEL",                           "Referenced bean type"},
            {"EJB_REFERENCE_HOME_INTERFACE_LABEL",                 "Home interface class"},
            {"EJB_REFERENCE_REMOTE_INTERFACE_LABEL",               "Remote interface class"},
            {"EJB_REFERENCE_LINK_LABEL",                           "EJB link"},
            {"EJB_REFERENCE_LINKED_JNDI_NAME_LABEL",               "Linked bean JNDI name"},
            {"EJB_REFERENCE_DANGLING_LINK_MESSAGE",                "EJB link {0} refers to an unknown bean"},

            {"PERSISTENCE_LABEL",                                 "Persistence"},
            {"BACKING_STORES_LABEL",                              "Backing stores"},
            {"BACKING_STORE_NAME_LABEL",                          "Store name"},
            {"CMP_VERSION_LABEL",                                 "Version"},
            {"CMP_USE_TYPE_LABEL",                                "Use-type"},
            {"CMP_VENDOR_ACCESS_ERROR_MESSAGE",                   "Persistence type {0} {1} could not be initialized. Please report this problem to the vendor."},
            {"CMP_VENDORS_ACCESS_ERROR_MESSAGE",                  "Unable to access installed container-managed persistence support:"},

            {"JNDI_NAME_LABEL",                                   "JNDI name"},
            {"FIELDS_LABEL",                                      "Fields"},
            {"PRIMARY_KEY_TYPE_LABEL",                            "Primary key type"},
            {"PRIMARY_KEY_FIELD_LABEL",                           "Primary key field"},
            {"FIELD_NAME_LABEL",                                  "Name"},
            {"FIELD_TYPE_LABEL",                                  "Type"},

            {"CONTAINER_MANAGED_LABEL",                           "Container-managed"},
        };
}
