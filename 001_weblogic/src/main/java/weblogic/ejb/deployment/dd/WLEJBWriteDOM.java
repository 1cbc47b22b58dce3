package weblogic.ejb.deployment.dd;

import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds the elements of the weblogic-ejb-jar deployment descriptor, as
 * EJBWriteDOM does for ejb-jar. Single-value builders wrap their value in a
 * text node; composite builders append the children they are given in
 * argument order and skip those that are null.
 */
final class WLEJBWriteDOM
{
    private Document doc;

    public WLEJBWriteDOM(Document doc)
    {
        this.doc = doc;
    }

    private Element text(String tag, String value)
    {
        Element e = doc.createElement(tag);
        e.appendChild(doc.createTextNode(value));
        return e;
    }

    private Element compose(String tag, Element[] children)
    {
        Element e = doc.createElement(tag);
        for (int i = 0; i < children.length; i++) {
            if (children[i] != null) e.appendChild(children[i]);
        }
        return e;
    }

    private void appendAll(Element e, List children)
    {
        for (Iterator i = children.iterator(); i.hasNext(); ) {
            e.appendChild((Element) i.next());
        }
    }

    public Element getDescriptionElement(String v) { return text("description", v); }
    public Element getWeblogicVersionElement(String v) { return text("weblogic-version", v); }
    public Element getEjbNameElement(String v) { return text("ejb-name", v); }
    public Element getJndiNameElement(String v) { return text("jndi-name", v); }
    public Element getRoleNameElement(String v) { return text("role-name", v); }
    public Element getPrincipalNameElement(String v) { return text("principal-name", v); }
    public Element getResRefNameElement(String v) { return text("res-ref-name", v); }
    public Element getEjbRefNameElement(String v) { return text("ejb-ref-name", v); }
    public Element getTransTimeoutSecondsElement(String v) { return text("trans-timeout-seconds", v); }
    public Element getEnableCallByReferenceElement(String v) { return text("enable-call-by-reference", v); }
    public Element getHomeIsClusterableElement(String v) { return text("home-is-clusterable", v); }
    public Element getHomeLoadAlgorithmElement(String v) { return text("home-load-algorithm", v); }
    public Element getHomeCallRouterClassNameElement(String v) { return text("home-call-router-class-name", v); }
    public Element getStatelessBeanIsClusterableElement(String v) { return text("stateless-bean-is-clusterable", v); }
    public Element getStatelessBeanLoadAlgorithmElement(String v) { return text("stateless-bean-load-algorithm", v); }
    public Element getStatelessBeanCallRouterClassNameElement(String v) { return text("stateless-bean-call-router-class-name", v); }
    public Element getStatelessBeanMethodsAreIdempotentElement(String v) { return text("stateless-bean-methods-are-idempotent", v); }
    public Element getInitialBeansInFreePoolElement(String v) { return text("initial-beans-in-free-pool", v); }
    public Element getMaxBeansInFreePoolElement(String v) { return text("max-beans-in-free-pool", v); }
    public Element getMaxBeansInCacheElement(String v) { return text("max-beans-in-cache", v); }
    public Element getIdleTimeoutSecondsElement(String v) { return text("idle-timeout-seconds", v); }
    public Element getReadTimeoutSecondsElement(String v) { return text("read-timeout-seconds", v); }
    public Element getCacheStrategyElement(String v) { return text("cache-strategy", v); }
    public Element getPassivationStrategyElement(String v) { return text("passivation-strategy", v); }
    public Element getIsModifiedMethodNameElement(String v) { return text("is-modified-method-name", v); }
    public Element getDelayUpdatesUntilEndOfTxElement(String v) { return text("delay-updates-until-end-of-tx", v); }
    public Element getFindersCallEjbLoadElement(String v) { return text("finders-call-ejbload", v); }
    public Element getDbIsSharedElement(String v) { return text("db-is-shared", v); }
    public Element getStatefulSessionPersistentStoreDirElement(String v) { return text("stateful-session-persistent-store-dir", v); }
    public Element getTypeIdentifierElement(String v) { return text("type-identifier", v); }
    public Element getTypeVersionElement(String v) { return text("type-version", v); }
    public Element getTypeStorageElement(String v) { return text("type-storage", v); }

    public Element getSecurityRoleAssignmentElement(Element roleName, List principals)
    {
        Element e = compose("security-role-assignment", new Element[] {roleName});
        appendAll(e, principals);
        return e;
    }

    public Element getTransactionDescriptorElement(Element transTimeoutSeconds)
    {
        return compose("transaction-descriptor", new Element[] {transTimeoutSeconds});
    }

    public Element getResourceDescriptionElement(Element resRefName, Element jndiName)
    {
        return compose("resource-description", new Element[] {resRefName, jndiName});
    }

    public Element getEjbReferenceDescriptionElement(Element ejbRefName, Element jndiName)
    {
        return compose("ejb-reference-description", new Element[] {ejbRefName, jndiName});
    }

    public Element getReferenceDescriptorElement(List resourceDescriptions, List ejbReferenceDescriptions)
    {
        Element e = doc.createElement("reference-descriptor");
        appendAll(e, resourceDescriptions);
        appendAll(e, ejbReferenceDescriptions);
        return e;
    }

    public Element getClusteringDescriptorElement(Element e1, Element e2, Element e3,
        Element e4, Element e5, Element e6, Element e7)
    {
        return compose("clustering-descriptor", new Element[] {e1, e2, e3, e4, e5, e6, e7});
    }

    public Element getCachingDescriptorElement(Element e1, Element e2, Element e3,
        Element e4, Element e5, Element e6, Element e7)
    {
        return compose("caching-descriptor", new Element[] {e1, e2, e3, e4, e5, e6, e7});
    }

    public Element getPersistenceTypeElement(Element identifier, Element version, Element storage)
    {
        return compose("persistence-type", new Element[] {identifier, version, storage});
    }

    public Element getPersistenceUseElement(Element identifier, Element version)
    {
        return compose("persistence-use", new Element[] {identifier, version});
    }

    public Element getPersistenceDescriptorElement(Element isModifiedMethodName,
        Element delayUpdatesUntilEndOfTx, Element dbIsShared, Element storeDir,
        Element findersCallEjbLoad, List persistenceTypes, Element persistenceUse)
    {
        Element e = compose("persistence-descriptor", new Element[] {isModifiedMethodName,
            delayUpdatesUntilEndOfTx, dbIsShared, storeDir, findersCallEjbLoad});
        appendAll(e, persistenceTypes);
        if (persistenceUse != null) e.appendChild(persistenceUse);
        return e;
    }

    public Element getWeblogicEnterpriseBeanElement(Element ejbName, Element cachingDescriptor,
        Element persistenceDescriptor, Element clusteringDescriptor, Element transactionDescriptor,
        Element referenceDescriptor, Element enableCallByReference, Element jndiName)
    {
        return compose("weblogic-enterprise-bean", new Element[] {ejbName, cachingDescriptor,
            persistenceDescriptor, clusteringDescriptor, transactionDescriptor, referenceDescriptor,
            enableCallByReference, jndiName});
    }
}
