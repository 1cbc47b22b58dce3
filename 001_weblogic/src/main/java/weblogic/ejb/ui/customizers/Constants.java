/*
 * Loads one resource bundle and turns it into the strings and mnemonic characters that the EJB
 * customizer screens show, each resolved once when the interface is first initialized. Apart from
 * the bundle name and the bundle itself, every constant gets its value through Util with a lookup
 * key spelled exactly like the field name. Text comes from getResourceString and single characters
 * from getResourceChar. The bundle field must be set before any lookup runs, and the textual order
 * of the initializers guarantees this. Code in this package reads the values through the interface
 * name or by implementing it.
 */
package weblogic.ejb.ui.customizers;

import java.util.ResourceBundle;

import weblogic.ejb.ui.common.Util;

/**
 * Class to hold the localized strings used by the EJB customizers.
 */
interface Constants
{
    /**
     * A compile-time constant, so reading it is inlined by the compiler and does not by itself
     * trigger loading of the bundle below.
     */
    static final String BUNDLE_CLASS = "weblogic.ejb.ui.customizers.Bundle";
    /**
     * Resolved with the JVM's default locale at the moment the interface is initialized. Later
     * locale changes do not reach any constant here because all are static finals. If the bundle
     * cannot be found, getBundle throws MissingResourceException, the interface's initialization
     * fails, and every later access to these constants fails as well. This declaration must stay
     * above all the lookups, since the compiler rejects an initializer that uses it by simple name
     * before it is declared.
     */
    static final ResourceBundle resourceBundle = ResourceBundle.getBundle(BUNDLE_CLASS);

    /**
     * Each key equals the field name, so renaming a constant here also means renaming its entry in
     * the bundle's properties, or the lookup will no longer match.
     */
    static final String ENTITY_BEAN_LABEL = Util.getResourceString(
            "ENTITY_BEAN_LABEL", resourceBundle);
    static final String SESSION_BEAN_LABEL = Util.getResourceString(
            "SESSION_BEAN_LABEL", resourceBundle);
    static final String CLUSTER_PROPERTIES_LABEL = Util.getResourceString(
            "CLUSTER_PROPERTIES_LABEL", resourceBundle);
    static final String CLUSTER_PROPERTIES_TIP = Util.getResourceString(
            "CLUSTER_PROPERTIES_TIP", resourceBundle);
    static final String HOME_CALL_ROUTER_CLASSNAME_LABEL = Util.getResourceString(
            "HOME_CALL_ROUTER_CLASSNAME_LABEL", resourceBundle);
    static final String HOME_CALL_ROUTER_CLASSNAME_TIP = Util.getResourceString(
            "HOME_CALL_ROUTER_CLASSNAME_TIP", resourceBundle);
    /**
     * Validation messages are kept beside the label and tip of the field they check, so one
     * property has its label, tip and error text next to each other in the bundle.
     */
    static final String HOME_CALL_ROUTER_CLASSNAME_VALIDATION_MESSAGE = Util.getResourceString(
            "HOME_CALL_ROUTER_CLASSNAME_VALIDATION_MESSAGE", resourceBundle);
    static final String HOME_IS_CLUSTERABLE_LABEL = Util.getResourceString(
            "HOME_IS_CLUSTERABLE_LABEL", resourceBundle);
    static final String HOME_IS_CLUSTERABLE_TIP = Util.getResourceString(
            "HOME_IS_CLUSTERABLE_TIP", resourceBundle);
    static final String HOME_LOAD_ALGORITHM_LABEL = Util.getResourceString(
            "HOME_LOAD_ALGORITHM_LABEL", resourceBundle);
    static final String HOME_LOAD_ALGORITHM_TIP = Util.getResourceString(
            "HOME_LOAD_ALGORITHM_TIP", resourceBundle);
    /**
     * Unlike the HOME_* entries above, the STATELESS_* group has its own keys. The two sets of
     * cluster settings can therefore carry different wording even though their shape is the same.
     */
    static final String STATELESS_SESSION_CLUSTER_PROPERTIES_LABEL =
            Util.getResourceString(
            "STATELESS_SESSION_CLUSTER_PROPERTIES_LABEL", resourceBundle);
    /**
     * The call router, clusterable and load-algorithm trio repeats the home-interface set above
     * but under stateless-bean keys.
     */
    static final String STATELESS_BEAN_CALL_ROUTER_CLASSNAME_LABEL = Util.getResourceString(
        "STATELESS_BEAN_CALL_ROUTER_CLASSNAME_LABEL", resourceBundle);
    static final String STATELESS_BEAN_CALL_ROUTER_CLASSNAME_TIP = Util.getResourceString(
        "STATELESS_BEAN_CALL_ROUTER_CLASSNAME_TIP", resourceBundle);
    static final String STATELESS_BEAN_CALL_ROUTER_CLASSNAME_VALIDATION_MESSAGE = Util.getResourceString(
            "STATELESS_BEAN_CALL_ROUTER_CLASSNAME_VALIDATION_MESSAGE", resourceBundle);
    static final String STATELESS_BEAN_IS_CLUSTERABLE_LABEL = Util.getResourceString(
            "STATELESS_BEAN_IS_CLUSTERABLE_LABEL", resourceBundle);
    static final String STATELESS_BEAN_IS_CLUSTERABLE_TIP = Util.getResourceString(
            "STATELESS_BEAN_IS_CLUSTERABLE_TIP", resourceBundle);
    static final String STATELESS_BEAN_LOAD_ALGORITHM_LABEL = Util.getResourceString(
            "STATELESS_BEAN_LOAD_ALGORITHM_LABEL", resourceBundle);
    static final String STATELESS_BEAN_LOAD_ALGORITHM_TIP = Util.getResourceString(
            "STATELESS_BEAN_LOAD_ALGORITHM_TIP", resourceBundle);
    static final String STATELESS_BEAN_METHODS_ARE_IDEMPOTENT_LABEL = Util.getResourceString(
            "STATELESS_BEAN_METHODS_ARE_IDEMPOTENT_LABEL", resourceBundle);
    static final String STATELESS_BEAN_METHODS_ARE_IDEMPOTENT_TIP = Util.getResourceString(
            "STATELESS_BEAN_METHODS_ARE_IDEMPOTENT_TIP", resourceBundle);
    /**
     * Only a label is read for the environment entries group. The per-property name and value
     * strings appear further down.
     */
    static final String ENVIRONMENT_ENTRIES_LABEL = Util.getResourceString(
            "ENVIRONMENT_ENTRIES_LABEL", resourceBundle);

    /**
     * From here on, several controls get a LABEL, TIP and VALIDATION_MESSAGE triple. Some also get
     * a MNEMONIC char, which is read with getResourceChar instead of getResourceString.
     */
    static final String EJB_CLASS_LABEL = Util.getResourceString(
            "EJB_CLASS_LABEL", resourceBundle);
    static final String EJB_CLASS_TIP = Util.getResourceString(
            "EJB_CLASS_TIP", resourceBundle);
    static final String EJB_CLASS_VALIDATION_MESSAGE = Util.getResourceString(
            "EJB_CLASS_VALIDATION_MESSAGE", resourceBundle);
    static final String HOME_INTERFACE_CLASS_LABEL = Util.getResourceString(
            "HOME_INTERFACE_CLASS_LABEL", resourceBundle);
    /**
     * A char, not a String. The bundle entry is reduced to a single character by
     * Util.getResourceChar, so what it yields for an empty or longer value depends on that method.
     */
    static final char HOME_INTERFACE_CLASS_MNEMONIC = Util.getResourceChar(
            "HOME_INTERFACE_CLASS_MNEMONIC", resourceBundle);
    static final String HOME_INTERFACE_CLASS_TIP = Util.getResourceString(
            "HOME_INTERFACE_CLASS_TIP", resourceBundle);
    static final String HOME_INTERFACE_CLASS_VALIDATION_MESSAGE = Util.getResourceString(
            "HOME_INTERFACE_CLASS_VALIDATION_MESSAGE", resourceBundle);
    static final String REMOTE_INTERFACE_CLASS_LABEL = Util.getResourceString(
            "REMOTE_INTERFACE_CLASS_LABEL", resourceBundle);
    static final char REMOTE_INTERFACE_CLASS_MNEMONIC = Util.getResourceChar(
            "REMOTE_INTERFACE_CLASS_MNEMONIC", resourceBundle);
    static final String REMOTE_INTERFACE_CLASS_TIP = Util.getResourceString(
            "REMOTE_INTERFACE_CLASS_TIP", resourceBundle);
    static final String REMOTE_INTERFACE_CLASS_VALIDATION_MESSAGE = Util.getResourceString(
            "REMOTE_INTERFACE_CLASS_VALIDATION_MESSAGE", resourceBundle);
    static final String EJB_HOME_NAME_LABEL = Util.getResourceString(
            "EJB_HOME_NAME_LABEL", resourceBundle);
    static final char EJB_HOME_NAME_MNEMONIC = Util.getResourceChar(
            "EJB_HOME_NAME_MNEMONIC", resourceBundle);
    static final String EJB_HOME_NAME_TIP = Util.getResourceString(
            "EJB_HOME_NAME_TIP", resourceBundle);
    static final String EJB_HOME_NAME_VALIDATION_MESSAGE = Util.getResourceString(
            "EJB_HOME_NAME_VALIDATION_MESSAGE", resourceBundle);

    /**
     * Reentrant transactions has a label, mnemonic and tip but no validation message, unlike the
     * class-name fields above.
     */
    static final String REENTRANT_TRANSACTIONS_LABEL = Util.getResourceString(
            "REENTRANT_TRANSACTIONS_LABEL", resourceBundle);
    static final char REENTRANT_TRANSACTIONS_MNEMONIC = Util.getResourceChar(
            "REENTRANT_TRANSACTIONS_MNEMONIC", resourceBundle);
    static final String REENTRANT_TRANSACTIONS_TIP = Util.getResourceString(
            "REENTRANT_TRANSACTIONS_TIP", resourceBundle);


    // Control Descriptor button strings
    static final String ADD_CONTROL_DESCRIPTOR_LABEL = Util.getResourceString(
            "ADD_CONTROL_DESCRIPTOR_LABEL", resourceBundle);
    /**
     * Within each add/remove pair the mnemonics come from separate keys, and nothing here checks
     * that two buttons on the same panel get different characters.
     */
    static final char ADD_CONTROL_DESCRIPTOR_MNEMONIC = Util.getResourceChar(
            "ADD_CONTROL_DESCRIPTOR_MNEMONIC", resourceBundle);
    static final String ADD_CONTROL_DESCRIPTOR_TIP = Util.getResourceString(
            "ADD_CONTROL_DESCRIPTOR_TIP", resourceBundle);

    static final String REMOVE_CONTROL_DESCRIPTOR_LABEL = Util.getResourceString(
            "REMOVE_CONTROL_DESCRIPTOR_LABEL", resourceBundle);
    static final String REMOVE_CONTROL_DESCRIPTOR_TIP = Util.getResourceString(
            "REMOVE_CONTROL_DESCRIPTOR_TIP", resourceBundle);
    /**
     * Here the mnemonic is declared after the tip rather than before it. Order does not matter
     * among these lookups because each depends only on resourceBundle.
     */
    static final char REMOVE_CONTROL_DESCRIPTOR_MNEMONIC = Util.getResourceChar(
            "REMOVE_CONTROL_DESCRIPTOR_MNEMONIC", resourceBundle);
    /**
     * Access control buttons follow the same label, mnemonic and tip pattern as the
     * control-descriptor buttons.
     */
    static final String ADD_ACCESS_CONTROL_LABEL = Util.getResourceString(
        "ADD_ACCESS_CONTROL_LABEL", resourceBundle);
    static final char ADD_ACCESS_CONTROL_MNEMONIC = Util.getResourceChar(
        "ADD_ACCESS_CONTROL_MNEMONIC", resourceBundle);
    static final String ADD_ACCESS_CONTROL_TIP = Util.getResourceString(
        "ADD_ACCESS_CONTROL_TIP", resourceBundle);

    // "Remove" button in access control panel
    static final String REMOVE_ACCESS_CONTROL_LABEL = Util.getResourceString(
        "REMOVE_ACCESS_CONTROL_LABEL", resourceBundle);
    static final char REMOVE_ACCESS_CONTROL_MNEMONIC = Util.getResourceChar(
        "REMOVE_ACCESS_CONTROL_MNEMONIC", resourceBundle);
    static final String REMOVE_ACCESS_CONTROL_TIP = Util.getResourceString(
        "REMOVE_ACCESS_CONTROL_TIP", resourceBundle);

    /**
     * Name and value strings for single environment properties, as opposed to the group label
     * declared earlier.
     */
    static final String ENVIRONMENT_PROPERTY_NAME_LABEL = Util.getResourceString(
            "ENVIRONMENT_PROPERTY_NAME_LABEL", resourceBundle);
    static final String ENVIRONMENT_PROPERTY_NAME_TIP = Util.getResourceString(
            "ENVIRONMENT_PROPERTY_NAME_TIP", resourceBundle);
    /**
     * Read as a prefix rather than a complete label. Whatever text the bundle holds is used
     * exactly as given, with no trimming or formatting here.
     */
    static final String DEFAULT_ENVIRONMENT_PROPERTY_NAME_PREFIX = Util.getResourceString(
            "DEFAULT_ENVIRONMENT_PROPERTY_NAME_PREFIX", resourceBundle);

    static final String ENVIRONMENT_PROPERTY_VALUE_LABEL = Util.getResourceString(
            "ENVIRONMENT_PROPERTY_VALUE_LABEL", resourceBundle);
    static final String ENVIRONMENT_PROPERTY_VALUE_TIP = Util.getResourceString(
            "ENVIRONMENT_PROPERTY_VALUE_TIP", resourceBundle);
    /**
     * The add and remove environment-property buttons each carry a mnemonic, which the tables'
     * column labels above do not.
     */
    static final String ADD_ENVIRONMENT_PROPERTY_LABEL = Util.getResourceString(
            "ADD_ENVIRONMENT_PROPERTY_LABEL", resourceBundle);
    static final char ADD_ENVIRONMENT_PROPERTY_MNEMONIC = Util.getResourceChar(
            "ADD_ENVIRONMENT_PROPERTY_MNEMONIC", resourceBundle);
    static final String ADD_ENVIRONMENT_PROPERTY_TIP = Util.getResourceString(
            "ADD_ENVIRONMENT_PROPERTY_TIP", resourceBundle);
    static final String REMOVE_ENVIRONMENT_PROPERTY_LABEL = Util.getResourceString(
            "REMOVE_ENVIRONMENT_PROPERTY_LABEL", resourceBundle);
    static final char REMOVE_ENVIRONMENT_PROPERTY_MNEMONIC = Util.getResourceChar(
            "REMOVE_ENVIRONMENT_PROPERTY_MNEMONIC", resourceBundle);
    static final String REMOVE_ENVIRONMENT_PROPERTY_TIP = Util.getResourceString(
            "REMOVE_ENVIRONMENT_PROPERTY_TIP", resourceBundle);
    /**
     * A lone group label with no tip or buttons defined in this interface.
     */
    static final String RESOURCE_FACTORY_REFERENCES_LABEL = Util.getResourceString(
            "RESOURCE_FACTORY_REFERENCES_LABEL", resourceBundle);
    static final String METHODS_LABEL = Util.getResourceString(
            "METHODS_LABEL", resourceBundle);
    static final String METHOD_NAME_LABEL = Util.getResourceString(
            "METHOD_NAME_LABEL", resourceBundle);

    /**
     * EJB reference strings cover the group label, the add/remove buttons, the prompt for a new
     * reference, its errors, and the column or field labels of the reference panel.
     */
    static final String EJB_REFERENCES_LABEL = Util.getResourceString(
            "EJB_REFERENCES_LABEL", resourceBundle);
    static final String ADD_EJB_REFERENCE_LABEL = Util.getResourceString(
            "ADD_EJB_REFERENCE_LABEL", resourceBundle);
    static final char ADD_EJB_REFERENCE_MNEMONIC = Util.getResourceChar(
            "ADD_EJB_REFERENCE_MNEMONIC", resourceBundle);
    static final String REMOVE_EJB_REFERENCE_LABEL = Util.getResourceString(
            "REMOVE_EJB_REFERENCE_LABEL", resourceBundle);
    static final char REMOVE_EJB_REFERENCE_MNEMONIC = Util.getResourceChar(
            "REMOVE_EJB_REFERENCE_MNEMONIC", resourceBundle);
    /**
     * The message and title are separate keys, so a prompt's body text and its window title can be
     * translated independently.
     */
    static final String NEW_EJB_REFERENCE_MESSAGE = Util.getResourceString(
            "NEW_EJB_REFERENCE_MESSAGE", resourceBundle);
    static final String NEW_EJB_REFERENCE_TITLE = Util.getResourceString(
            "NEW_EJB_REFERENCE_TITLE", resourceBundle);
    /**
     * Separate texts for an empty reference name and for a duplicate one let the caller report
     * which of the two checks failed.
     */
    static final String EMPTY_EJB_REFERENCE_NAME_MESSAGE = Util.getResourceString(
            "EMPTY_EJB_REFERENCE_NAME_MESSAGE",  resourceBundle);
    /**
     * The extra space before resourceBundle has no effect. The key is still the exact field name.
     */
    static final String DUPLICATE_EJB_REFERENCE_NAME_MESSAGE = Util.getResourceString(
            "DUPLICATE_EJB_REFERENCE_NAME_MESSAGE",  resourceBundle);
    static final String EJB_REFERENCE_INSTALLED_LABEL = Util.getResourceString(
            "EJB_REFERENCE_INSTALLED_LABEL", resourceBundle);
    static final String EJB_REFERENCE_PANEL_TITLE = Util.getResourceString(
            "EJB_REFERENCE_PANEL_TITLE", resourceBundle);
    static final String EJB_REFERENCE_TYPE_LABEL = Util.getResourceString(
            "EJB_REFERENCE_TYPE_LABEL", resourceBundle);
    static final String EJB_REFERENCE_HOME_INTERFACE_LABEL = Util.getResourceString(
            "EJB_REFERENCE_HOME_INTERFACE_LABEL", resourceBundle);
    static final String EJB_REFERENCE_REMOTE_INTERFACE_LABEL = Util.getResourceString(
            "EJB_REFERENCE_REMOTE_INTERFACE_LABEL", resourceBundle);
    static final String EJB_REFERENCE_LINK_LABEL = Util.getResourceString(
            "EJB_REFERENCE_LINK_LABEL", resourceBundle);
    static final String EJB_REFERENCE_LINKED_JNDI_NAME_LABEL = Util.getResourceString(
            "EJB_REFERENCE_LINKED_JNDI_NAME_LABEL", resourceBundle);
    /**
     * Like every other value here, this message is fixed at initialization. Any detail about a
     * particular reference has to be added by whoever displays it.
     */
    static final String EJB_REFERENCE_DANGLING_LINK_MESSAGE = Util.getResourceString(
            "EJB_REFERENCE_DANGLING_LINK_MESSAGE", resourceBundle);

    // Entity Bean Persistence
    static final String PERSISTENCE_LABEL = Util.getResourceString(
            "PERSISTENCE_LABEL", resourceBundle);
    /**
     * Persistence strings continue the same pattern: one bundle, and a key that matches the field
     * name.
     */
    static final String BACKING_STORES_LABEL = Util.getResourceString(
            "BACKING_STORES_LABEL", resourceBundle);
    static final String BACKING_STORE_NAME_LABEL = Util.getResourceString(
            "BACKING_STORE_NAME_LABEL", resourceBundle);
    static final String CMP_VERSION_LABEL = Util.getResourceString(
            "CMP_VERSION_LABEL", resourceBundle);
    static final String CMP_USE_TYPE_LABEL = Util.getResourceString(
            "CMP_USE_TYPE_LABEL", resourceBundle);
    /**
     * The singular and plural vendor-access messages are distinct keys, so the bundle must define
     * both if both are displayed.
     */
    static final String CMP_VENDOR_ACCESS_ERROR_MESSAGE = Util.getResourceString(
            "CMP_VENDOR_ACCESS_ERROR_MESSAGE", resourceBundle);
    static final String CMP_VENDORS_ACCESS_ERROR_MESSAGE = Util.getResourceString(
            "CMP_VENDORS_ACCESS_ERROR_MESSAGE", resourceBundle);
    static final String JNDI_NAME_LABEL = Util.getResourceString(
            "JNDI_NAME_LABEL", resourceBundle);
    static final String FIELDS_LABEL = Util.getResourceString(
            "FIELDS_LABEL", resourceBundle);

    /**
     * Primary key and field labels have no tips or mnemonics, only display text.
     */
    static final String PRIMARY_KEY_TYPE_LABEL = Util.getResourceString(
            "PRIMARY_KEY_TYPE_LABEL", resourceBundle);
    static final String PRIMARY_KEY_FIELD_LABEL = Util.getResourceString(
            "PRIMARY_KEY_FIELD_LABEL", resourceBundle);
    static final String FIELD_NAME_LABEL = Util.getResourceString(
            "FIELD_NAME_LABEL", resourceBundle);
    static final String FIELD_TYPE_LABEL = Util.getResourceString(
            "FIELD_TYPE_LABEL", resourceBundle);
    /**
     * Last lookup in the interface. It also runs during the single initialization, so a bad entry
     * for any key in this interface affects all of them at once.
     */
    static final String CONTAINER_MANAGED_LABEL = Util.getResourceString(
            "CONTAINER_MANAGED_LABEL", resourceBundle);
}
