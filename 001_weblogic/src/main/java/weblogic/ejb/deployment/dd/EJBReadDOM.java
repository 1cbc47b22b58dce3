/*
 * Reads an EJB deployment descriptor that has already been parsed into a DOM tree. Each static
 * method takes a parent Element, looks up one tag name from the constants below, and hands the
 * lookup to DOMUtils. The result is a List of child elements, a single child Element, or the
 * String text of a child. The two methods ending in Values chain an element lookup into
 * DOMUtils.getTextDataValues. The class holds no state, so calls may come in any order, but every
 * lookup is relative to the Element passed in, so the caller walks down the tree itself.
 */
package weblogic.ejb.deployment.dd;

import com.sun.java.util.collections.List;

import org.w3c.dom.Element;

import weblogic.xml.dom.DOMProcessingException;
import weblogic.xml.dom.DOMUtils;

final class EJBReadDOM
{
	public static final boolean debug = false;

	/*
	 * Tag names of the deployment descriptor
	 */
    public static final String ASSEMBLY_DESCRIPTOR = "assembly-descriptor";
    /**
     * EJBWriteDOM writes these same tag names as string literals rather than through these
     * constants. Renaming a tag here alone would make the reader stop finding what the writer
     * produces, so change both together.
     */
    public static final String CMP_FIELD = "cmp-field";
    public static final String CONTAINER_TRANSACTION = "container-transaction";
    public static final String DESCRIPTION = "description";
    public static final String DISPLAY_NAME = "display-name";
    public static final String EJB_CLASS = "ejb-class";
    public static final String EJB_CLIENT_JAR = "ejb-client-jar";
    public static final String EJB_JAR = "ejb-jar";
    public static final String EJB_LINK = "ejb-link";
    public static final String EJB_NAME = "ejb-name";
    public static final String EJB_REF = "ejb-ref";
    public static final String EJB_REF_NAME = "ejb-ref-name";
    public static final String EJB_REF_TYPE = "ejb-ref-type";
    public static final String ENTERPRISE_BEANS = "enterprise-beans";
    public static final String ENTITY = "entity";
    public static final String ENV_ENTRY = "env-entry";
    public static final String ENV_ENTRY_NAME = "env-entry-name";
    public static final String ENV_ENTRY_TYPE = "env-entry-type";
    public static final String ENV_ENTRY_VALUE = "env-entry-value";
    public static final String FIELD_NAME = "field-name";
    public static final String HOME = "home";
    public static final String LARGE_ICON = "large-icon";
    public static final String METHOD = "method";
    public static final String METHOD_INTF = "method-intf";
    public static final String METHOD_NAME = "method-name";
    public static final String METHOD_PARAM = "method-param";
    public static final String METHOD_PARAMS = "method-params";
    public static final String METHOD_PERMISSION = "method-permission";
    public static final String PERSISTENCE_TYPE = "persistence-type";
    public static final String PRIM_KEY_CLASS = "prim-key-class";
    public static final String PRIMKEY_FIELD = "primkey-field";
    public static final String REENTRANT = "reentrant";
    public static final String REMOTE = "remote";
    public static final String RES_TYPE = "res-type";
    public static final String RES_AUTH = "res-auth";
    public static final String RES_REF_NAME = "res-ref-name";
    public static final String RESOURCE_REF = "resource-ref";
    public static final String ROLE_LINK = "role-link";
    public static final String ROLE_NAME = "role-name";
    public static final String SECURITY_ROLE = "security-role";
    public static final String SECURITY_ROLE_REF = "security-role-ref";
    public static final String SESSION = "session";
    public static final String SESSION_TYPE = "session-type";
    public static final String SMALL_ICON = "small-icon";
    public static final String TEXT_NODE = "text-node";
    public static final String TRANS_ATTRIBUTE = "trans-attribute";
    public static final String TRANSACTION_TYPE = "transaction-type";

    /**
     * Repeated tags are returned as Lists. Most use the Optional helper, and those lists are what
     * EJBWriteDOM fills from collections that may be empty.
     */
    public static List getSecurityRoleElements(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalElementsByTagName(parent, SECURITY_ROLE);
    }

    public static List getMethodPermissionElements(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalElementsByTagName(parent, METHOD_PERMISSION);
    }

    /**
     * Unlike its neighbours, this uses the plain getElementsByTagName helper. It is the same
     * helper used for role-name, so method and role-name are the two list lookups read with the
     * non-optional variant.
     */
    public static List getMethodElements(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getElementsByTagName(parent, METHOD);
    }

    /**
     * Returns the single method-params child. EJBWriteDOM writes it only when a parameter array
     * was given. A zero-length array still produces the element, holding one empty text node and
     * no method-param children.
     */
    public static Element getMethodParamsElement(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalElementByTagName(parent, METHOD_PARAMS);
    }

    public static List getMethodParamElements(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalElementsByTagName(parent, METHOD_PARAM);
    }

    /**
     * Two steps: it finds the method-param elements under parent, then DOMUtils.getTextDataValues
     * turns them into a list of their texts. Pass the method-params Element from
     * getMethodParamsElement, not the method element. For params written from {"int",
     * "java.lang.String"}, the list holds those two type names.
     */
    public static List getMethodParamValues(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getTextDataValues(getMethodParamElements(parent));
    }

    /**
     * The assembly-descriptor lookup uses the Optional helper, while enterprise-beans below uses
     * the plain one.
     */
    public static Element getAssemblyDescriptorElement(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalElementByTagName(parent, ASSEMBLY_DESCRIPTOR);
    }

    public static Element getEnterpriseBeansElement(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getElementByTagName(parent, ENTERPRISE_BEANS);
    }

    public static List getContainerTransactionElements(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalElementsByTagName(parent,
                                                     CONTAINER_TRANSACTION);
    }

    /**
     * Entity and session beans are both read as lists from the same parent. The writer places them
     * as entity and session elements, each with its own fixed child order.
     */
    public static List getEntityElements(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalElementsByTagName(parent, ENTITY);
    }

    public static List getSessionElements(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalElementsByTagName(parent, SESSION);
    }

    public static List getEnvEntryElements(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalElementsByTagName(parent, ENV_ENTRY);
    }

    public static List getEjbRefElements(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalElementsByTagName(parent, EJB_REF);
    }

    public static List getResourceRefElements(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalElementsByTagName(parent, RESOURCE_REF);
    }

    public static List getSecurityRoleRefElements(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalElementsByTagName(parent, SECURITY_ROLE_REF);
    }

    /**
     * ejb-name is written under entity, session and method elements alike, so this one accessor
     * serves all three parents.
     */
    public static String getEjbNameValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, EJB_NAME);
    }

    public static String getEjbClassValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, EJB_CLASS);
    }

    public static String getEjbRefNameValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, EJB_REF_NAME);
    }

    public static String getEjbRefTypeValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, EJB_REF_TYPE);
    }

    /**
     * Uses the Optional helper. EJBWriteDOM writes ejb-link only when a link string is given,
     * while the other ejb-ref children are always written.
     */
    public static String getEjbLinkValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalValueByTagName(parent, EJB_LINK);
    }

    /**
     * Every composite element built by EJBWriteDOM may start with an optional description, so this
     * works on any of them.
     */
    public static String getDescriptionValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalValueByTagName(parent, DESCRIPTION);
    }

    /**
     * home and remote appear both in entity and session elements and inside ejb-ref, so either
     * kind of parent can be passed here.
     */
    public static String getHomeValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, HOME);
    }

    public static String getRemoteValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, REMOTE);
    }

    public static String getSmallIconValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalValueByTagName(parent, SMALL_ICON);
    }

    public static String getEjbClientJarValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalValueByTagName(parent, EJB_CLIENT_JAR);
    }

    public static String getLargeIconValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalValueByTagName(parent, LARGE_ICON);
    }

    public static String getDisplayNameValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalValueByTagName(parent, DISPLAY_NAME);
    }

    /**
     * Reads the one role-name under a security-role or security-role-ref. For the repeated
     * role-names of a method-permission, use getRoleNameValues instead.
     */
    public static String getRoleNameValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, ROLE_NAME);
    }

    /**
     * role-link is optional, matching the writer, which adds it only for a non-null link.
     */
    public static String getRoleLinkValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalValueByTagName(parent, ROLE_LINK);
    }

    public static String getTransAttributeValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, TRANS_ATTRIBUTE);
    }

    public static String getEnvEntryNameValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, ENV_ENTRY_NAME);
    }

    public static String getEnvEntryTypeValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, ENV_ENTRY_TYPE);
    }

    /**
     * Only env-entry-value is read with the Optional helper; env-entry-name and env-entry-type use
     * the plain one. This matches the writer, which always emits name and type but emits value
     * only when non-null.
     */
    public static String getEnvEntryValueValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalValueByTagName(parent, ENV_ENTRY_VALUE);
    }

    public static String getResRefNameValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, RES_REF_NAME);
    }

    public static String getResTypeValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, RES_TYPE);
    }

    public static String getResAuthValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, RES_AUTH);
    }

    /**
     * The plain helper is used here. A method-permission holds one role-name per role, so the
     * result is a list.
     */
    public static List getRoleNameElements(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getElementsByTagName(parent, ROLE_NAME);
    }

    /**
     * Same two-step pattern as getMethodParamValues: it gets the role-name elements, then their
     * texts. A method-permission with role-names admin and user yields those two strings.
     */
    public static List getRoleNameValues(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getTextDataValues(getRoleNameElements(parent));
    }

    /**
     * Returns the raw text with no conversion. As written by EJBWriteDOM it is "Bean" or
     * "Container", so callers compare strings.
     */
    public static String getPersistenceTypeValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, PERSISTENCE_TYPE);
    }

    /**
     * Raw text again: the writer emits "True" or "False" with a capital first letter, so any
     * parsing must expect that spelling.
     */
    public static String getReentrantValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, REENTRANT);
    }

    /**
     * The writer emits "Stateful" or "Stateless"; the text is returned unchanged.
     */
    public static String getSessionTypeValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, SESSION_TYPE);
    }

    /**
     * Session transaction type as text, "Bean" or "Container" in the writer's output.
     */
    public static String getTransactionTypeValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, TRANSACTION_TYPE);
    }

    /**
     * method-intf is optional under method, since the writer omits it when the interface argument
     * is null.
     */
    public static String getMethodIntfValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalValueByTagName(parent, METHOD_INTF);
    }

    public static String getMethodNameValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, METHOD_NAME);
    }

    /**
     * primkey-field is optional, but prim-key-class below is read with the plain helper. The
     * writer always emits prim-key-class and emits primkey-field only when given.
     */
    public static String getPrimkeyFieldValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalValueByTagName(parent, PRIMKEY_FIELD);
    }

    public static String getPrimkeyClassValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, PRIM_KEY_CLASS);
    }

    /**
     * Each cmp-field element holds a field-name, read per element with getFieldNameValue.
     */
    public static List getCmpFieldElements(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getOptionalElementsByTagName(parent, CMP_FIELD);
    }

    public static String getFieldNameValue(Element parent)
        throws DOMProcessingException
    {
        return DOMUtils.getValueByTagName(parent, FIELD_NAME);
    }
}
