/*
 * Builds the same deployment-descriptor elements that EJBReadDOM reads, in the opposite direction.
 * Each method creates new nodes in the Document given to the constructor and returns the built
 * element without attaching it; the caller places it in the tree. Leaf builders wrap one string in
 * one tag. Composite builders append a description and other children in a fixed order, skip
 * optional parts passed as null, and append whole Collections of elements built earlier. Callers
 * therefore build children first, then pass them into entity, session, method-permission or
 * container-transaction builders.
 */
package weblogic.ejb.deployment.dd;

import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

class EJBWriteDOM
{
    /**
     * Owner of every node this object creates. Elements passed in through Collections must come
     * from this same Document; under DOM rules, appending a node from another document fails.
     */
    private Document doc;
    private static final boolean debug = false;

    public EJBWriteDOM(Document doc)
    {
        this.doc = doc;
    }

    /**
     * Shared by all composite builders for their optional leading description, so when present it
     * is always the first child.
     */
    public Element getDescriptionElement(String value)
    {
		Element descr = doc.createElement("description");
		descr.appendChild(doc.createTextNode(value));
		return descr;
    }

    /**
     * Reused by getEntityElement, getSessionElement and getMethodElement, which all need an
     * ejb-name child.
     */
    public Element getEjbNameElement(String value)
    {
		Element ejbName = doc.createElement("ejb-name");
		ejbName.appendChild(doc.createTextNode(value));
		return ejbName;
    }

    public Element getHomeElement(String value)
    {
		Element home = doc.createElement("home");
		home.appendChild(doc.createTextNode(value));
		return home;
    }

    public Element getMethodNameElement(String value)
    {
		Element methodName = doc.createElement("method-name");
		methodName.appendChild(doc.createTextNode(value));
		return methodName;
    }

    public Element getMethodIntfElement(String value)
    {
		Element methodIntf = doc.createElement("method-intf");
		methodIntf.appendChild(doc.createTextNode(value));
		return methodIntf;
    }

    public Element getRemoteElement(String value)
    {
		Element remote = doc.createElement("remote");
		remote.appendChild(doc.createTextNode(value));
		return remote;
    }

    public Element getEjbClassElement(String value)
    {
		Element ejbClass = doc.createElement("ejb-class");
		ejbClass.appendChild(doc.createTextNode(value));
		return ejbClass;
    }

    public Element getDisplayNameElement(String value)
    {
		Element displayName = doc.createElement("display-name");
		displayName.appendChild(doc.createTextNode(value));
		return displayName;
    }

    public Element getSmallIconElement(String value)
    {
		Element smallIcon = doc.createElement("small-icon");
		smallIcon.appendChild(doc.createTextNode(value));
		return smallIcon;
    }

    public Element getLargeIconElement(String value)
    {
		Element largeIcon = doc.createElement("large-icon");
		largeIcon.appendChild(doc.createTextNode(value));
		return largeIcon;
    }

    public Element getEjbClientJarElement(String value)
    {
		Element ejbClientJar = doc.createElement("ejb-client-jar");
		ejbClientJar.appendChild(doc.createTextNode(value));
		return ejbClientJar;
    }

    /**
     * Order is description (only when non-null) and then role-name. Only the description is
     * null-checked; roleName goes straight into a text node.
     */
    public Element getSecurityRoleElement(String roleName, String description)
    {
		Element role = doc.createElement("security-role");

		if (description != null)
		{
		    Element descr = getDescriptionElement(description);
		    role.appendChild(descr);
		}

		Node roleNm = doc.createElement("role-name");
		roleNm.appendChild(doc.createTextNode(roleName));
		role.appendChild(roleNm);
		return role;
    }

    /**
     * Same shape as getSecurityRoleElement: optional description, then field-name. The result is
     * the kind of element getEntityElement expects in cmpFields.
     */
    public Element getCmpFieldElement(String fieldName, String description)
    {
		Element field = doc.createElement("cmp-field");

		if (description != null)
		{
		    Element descr = getDescriptionElement(description);
		    field.appendChild(descr);
		}

		Node fieldNm = doc.createElement("field-name");
		fieldNm.appendChild(doc.createTextNode(fieldName));
		field.appendChild(fieldNm);
		return field;
    }

    /**
     * Child order is description (optional), env-entry-name, env-entry-type, env-entry-value
     * (optional, last). The reader treats only description and value as optional, so name and type
     * must always be supplied.
     */
    public Element getEnvEntryElement(String envEntryName,
									  String envEntryType,
									  String description,
									  String envEntryValue)
    {
		Element envEntry = doc.createElement("env-entry");

		// Add description
		if (description != null)
		{
		    Element descr = getDescriptionElement(description);
		    envEntry.appendChild(descr);
		}

		// Add name
		Element envEntryeNm = doc.createElement("env-entry-name");
		envEntryeNm.appendChild(doc.createTextNode(envEntryName));
		envEntry.appendChild(envEntryeNm);

		// Add type
		Element envEntryTp = doc.createElement("env-entry-type");
		envEntryTp.appendChild(doc.createTextNode(envEntryType));
		envEntry.appendChild(envEntryTp);

		// Add optional value
		if (envEntryValue != null)
		{
		    Element envEntryVal = doc.createElement("env-entry-value");
		    envEntryVal.appendChild(doc.createTextNode(envEntryValue));
		    envEntry.appendChild(envEntryVal);
		}

		return envEntry;
    }

    /**
     * Child order is description, ejb-ref-name, ejb-ref-type, home, remote, then ejb-link. Only
     * the description and link are skipped on null; home and remote reuse the leaf builders and
     * are always written.
     */
    public Element getEjbRefElement(String refName, String refType,
									String refDescr, String home, String remote,
									String link)
    {
		Element ejbRef = doc.createElement("ejb-ref");

		// Add description
		if (refDescr != null)
		{
		    Element descr = getDescriptionElement(refDescr);
		    ejbRef.appendChild(descr);
		}

		// Add reference name
		Element refNameElt = doc.createElement("ejb-ref-name");
		refNameElt.appendChild(doc.createTextNode(refName));
		ejbRef.appendChild(refNameElt);

		// Add reference type
		Element refTypeElt = doc.createElement("ejb-ref-type");
		refTypeElt.appendChild(doc.createTextNode(refType));
		ejbRef.appendChild(refTypeElt);

		// Add home
		Element homeElt = getHomeElement(home);
		ejbRef.appendChild(homeElt);

		// Add remote
		Element remoteElt = getRemoteElement(remote);
		ejbRef.appendChild(remoteElt);

		// Add optional EJB Link
		if (link != null)
		{
		    Element linkElt = doc.createElement("ejb-link");
		    linkElt.appendChild(doc.createTextNode(link));
		    ejbRef.appendChild(linkElt);
		}

		return ejbRef;
    }

    /**
     * Single role-name leaf. It is used for security-role-ref below and suits the roleNames
     * collection of getMethodPermissionElement.
     */
    public Element getRoleNameElement(String roleName)
    {
		Element role = doc.createElement("role-name");
		role.appendChild(doc.createTextNode(roleName));
		return role;
    }

    /**
     * The role-name is always written between the optional description and the optional role-link.
     */
    public Element getSecurityRoleRefElement(String roleName, String description,
											 String linkRef)
    {
		Element securityRole = doc.createElement("security-role-ref");

		// Add description
		if (description != null)
		{
		    Element descr = getDescriptionElement(description);
		    securityRole.appendChild(descr);
		}

		// Add mandatory role name element
		Element roleNameElt = getRoleNameElement(roleName);
		securityRole.appendChild(roleNameElt);

		// Add optional role link element
		if (linkRef != null)
		{
		    Element roleRef = doc.createElement("role-link");
		    roleRef.appendChild(doc.createTextNode(linkRef));
		    securityRole.appendChild(roleRef);
		}

		return securityRole;
    }

    /**
     * Apart from the description, all three children are always written, in the order
     * res-ref-name, res-type, res-auth.
     */
    public Element getResourceRefElement(String resRefName,
										 String descr,
										 String resType,
										 String resAuth)
    {
		Element resourceRef = doc.createElement("resource-ref");

		// Add description
		if (descr != null)
		{
		    Element dscr = getDescriptionElement(descr);
		    resourceRef.appendChild(dscr);
		}

		// Add reference name
		Element nameRef = doc.createElement("res-ref-name");
		nameRef.appendChild(doc.createTextNode(resRefName));
		resourceRef.appendChild(nameRef);

		// Add reference type
		Element nameType = doc.createElement("res-type");
		nameType.appendChild(doc.createTextNode(resType));
		resourceRef.appendChild(nameType);

		// Add reference auth
		Element auth = doc.createElement("res-auth");
		auth.appendChild(doc.createTextNode(resAuth));
		resourceRef.appendChild(auth);

		return resourceRef;
    }

    /**
     * Fixed child order: description, display-name, small-icon, large-icon (each only if
     * non-null), then ejb-name, home, remote, ejb-class, persistence-type, prim-key-class and
     * reentrant. After those come cmp-fields, an optional primkey-field, env entries, ejb-refs,
     * resource-refs and security-role-refs. Unlike getSessionElement, resource refs come before
     * security-role refs here. Every Collection must be non-null, since appendChildren iterates it
     * without a check; pass an empty one for none.
     */
    public Element getEntityElement(String description,
									String displayName,
									String smallIcon,
									String largeIcon,
									String ejbName,
									String home,
									String remote,
									String ejbClass,
									boolean beanManaged,
									String primkeyClass,
									boolean reentrant,
									Collection cmpFields,
									String primkeyField,
									Collection envEntries,
									Collection ejbRefs,
									Collection resourceRefs,
									Collection securityRoleRefs)
    {
		Element entity = doc.createElement("entity");

		// Add description
		if (description != null)
		{
		    Element descr = getDescriptionElement(description);
		    entity.appendChild(descr);
		}

		// Add display name
		if (displayName != null)
		{
		    Element descr = getDisplayNameElement(displayName);
		    entity.appendChild(descr);
		}

		// Add small icon
		if (smallIcon != null)
		{
		    Element descr = getSmallIconElement(smallIcon);
		    entity.appendChild(descr);
		}

		// Add large icon
		if (largeIcon != null)
		{
		    Element descr = getLargeIconElement(largeIcon);
		    entity.appendChild(descr);
		}

		// Add ejbname
		entity.appendChild(getEjbNameElement(ejbName));

		// Add home
		entity.appendChild(getHomeElement(home));

		// Add remote
		entity.appendChild(getRemoteElement(remote));

		// Add ejbClass
		entity.appendChild(getEjbClassElement(ejbClass));

		// Add persistence type
		Element ptElt = doc.createElement("persistence-type");
		// A beanManaged value of true writes "Bean" and false writes "Container"; EJBReadDOM
		// returns this text unchanged.
		ptElt.appendChild(doc.createTextNode(beanManaged ? "Bean" : "Container"));
		entity.appendChild(ptElt);

		// Add primkeyClass
		Element pkcElt = doc.createElement("prim-key-class");
		pkcElt.appendChild(doc.createTextNode(primkeyClass));
		entity.appendChild(pkcElt);

		// Add reentrant
		Element reElt = doc.createElement("reentrant");
		// The flag becomes the capitalised text "True" or "False".
		if (reentrant) {
		    reElt.appendChild(doc.createTextNode("True"));
		} else {
		    reElt.appendChild(doc.createTextNode("False"));
		}
		entity.appendChild(reElt);

		// Add cmpfields
		appendChildren(entity, cmpFields);

		// Add primkey field
		if (primkeyField != null) {
		    Element pkfElt = doc.createElement("primkey-field");
		    pkfElt.appendChild(doc.createTextNode(primkeyField));
		    entity.appendChild(pkfElt);
		}

		// Add env entries
		appendChildren(entity, envEntries);

		// Add ejbRef
		appendChildren(entity, ejbRefs);

		// Add resource ref
		appendChildren(entity, resourceRefs);

		// Add security roles
		appendChildren(entity, securityRoleRefs);

		return entity;
    }

    /**
     * Shares the optional header and the ejb-name, home, remote, ejb-class run with
     * getEntityElement. It then adds session-type and transaction-type in place of the entity-only
     * children. The parameter order ends with securityRoleRefs before resourceRefs, and the
     * children are appended in that same order.
     */
    public Element getSessionElement(String description,
									 String displayName,
									 String smallIcon,
									 String largeIcon,
									 String ejbName,
									 String home,
									 String remote,
									 String ejbClass,
									 boolean stateful,
									 boolean beanManage,
									 Collection envEntries,
									 Collection ejbRefs,
									 Collection securityRoleRefs,
									 Collection resourceRefs)
    {
		Element session = doc.createElement("session");

		// Add description
		if (description != null)
		{
		    Element descr = getDescriptionElement(description);
		    session.appendChild(descr);
		}

		// Add display name
		if (displayName != null)
		{
		    Element descr = getDisplayNameElement(displayName);
		    session.appendChild(descr);
		}

		// Add small icon
		if (smallIcon != null)
		{
		    Element descr = getSmallIconElement(smallIcon);
		    session.appendChild(descr);
		}

		// Add large icon
		if (largeIcon != null)
		{
		    Element descr = getLargeIconElement(largeIcon);
		    session.appendChild(descr);
		}

		// Add ejbname
		session.appendChild(getEjbNameElement(ejbName));

		// Add home
		session.appendChild(getHomeElement(home));

		// Add remote
		session.appendChild(getRemoteElement(remote));

		// Add ejbClass
		session.appendChild(getEjbClassElement(ejbClass));

		// Add session type
		Element stElt = doc.createElement("session-type");
		// A stateful value of true writes "Stateful" and false writes "Stateless".
		if (stateful) {
		    stElt.appendChild(doc.createTextNode("Stateful"));
		} else {
		    stElt.appendChild(doc.createTextNode("Stateless"));
		}
		session.appendChild(stElt);

		// Add transaction type
		Element ttElt = doc.createElement("transaction-type");
		// A beanManage value of true writes "Bean" and false writes "Container", the same pair
		// used for persistence-type.
		if (beanManage) {
		    ttElt.appendChild(doc.createTextNode("Bean"));
		} else {
		    ttElt.appendChild(doc.createTextNode("Container"));
		}
		session.appendChild(ttElt);

		// Add env entries
		appendChildren(session, envEntries);

		// Add ejbRef
		appendChildren(session, ejbRefs);

		// Add security roles
		appendChildren(session, securityRoleRefs);

		// Add resource ref
		appendChildren(session, resourceRefs);

		return session;
    }

    /**
     * Child order is description (optional), ejb-name, method-intf (optional), method-name,
     * method-params (optional). A null methodParams leaves out method-params entirely, while an
     * empty array still writes it (see getMethodParamsElement). A caller can therefore use null
     * when no parameter list is given and an empty array for a method without parameters.
     */
    public Element getMethodElement(String ejbName, String description,
									String methodIntf, String methodName,
									String[] methodParams)
    {
		Element method = doc.createElement("method");

		// Add description
		if (description != null) {
		    Element descr = getDescriptionElement(description);
		    method.appendChild(descr);
		}

		// Add mandatory ejb name
		method.appendChild(getEjbNameElement(ejbName));

		// Add optional method intf
		if (methodIntf != null) {
		    Element mElt = getMethodIntfElement(methodIntf);
		    method.appendChild(mElt);
		}

		// Add mandatory method name
		method.appendChild(getMethodNameElement(methodName));

		// Add optional method params
		if (methodParams != null) {
		    Element pElt = getMethodParamsElement(methodParams);
		    method.appendChild(pElt);
		}

		return method;
    }

    public Element getTransAttributeElement(String transAttr)
    {
		Element attr = doc.createElement("trans-attribute");
		attr.appendChild(doc.createTextNode(transAttr));
		return attr;
    }

    /**
     * Writes one method-param per array entry, in array order. For {"int", "java.lang.String"} the
     * result has two method-param children. A null array would throw NullPointerException on
     * length; getMethodElement calls this only for non-null arrays.
     */
    public Element getMethodParamsElement(String [] methodParams)
    {
		Element mps = doc.createElement("method-params");
		for(int i = 0 ; i < methodParams.length ; i++)
		{
		    Element mpe = doc.createElement("method-param");
		    mpe.appendChild(doc.createTextNode(methodParams[i]));
		    mps.appendChild(mpe);
		}

		// Without params, add an empty text node
		if (mps.getChildNodes ().getLength() == 0)
		{
		    mps.appendChild(doc.createTextNode(""));
		}

		return mps;
    }

    /**
     * Child order is the optional description, then every element of roleNames, then every element
     * of methods, each in iteration order. Both Collections must be non-null.
     */
    public Element getMethodPermissionElement(String description, //optional
											  Collection roleNames,
											  Collection methods)
    {
		Element mp = doc.createElement("method-permission");

		// Add description
		if (description != null)
		{
		    Element descr = getDescriptionElement(description);
		    mp.appendChild(descr);
		}

		appendChildren(mp, roleNames);

		appendChildren(mp, methods);

		return mp;
    }

    /**
     * The method elements come before trans-attribute, which is always the last child. Changing
     * the order of these two append steps changes the document layout the reader walks.
     */
    public Element getContainerTransactionElement(String description, //optional
												  String transAttribute,
												  Collection methods)
    {
		Element ct = doc.createElement("container-transaction");

		// Add description
		if (description != null)
		{
		    Element descr = getDescriptionElement(description);
		    ct.appendChild(descr);
		}

		appendChildren(ct, methods);

		Element attr = getTransAttributeElement(transAttribute);
		ct.appendChild(attr);

		return ct;
    }

    /**
     * Casts each item to Element. A non-Element item throws ClassCastException partway through,
     * leaving the earlier items already appended to parent. A null collection throws
     * NullPointerException before anything is appended.
     */
    private static void appendChildren(Element parent, Collection children)
    {
		for (Iterator it = children.iterator(); it.hasNext(); ) {
		    Element e = (Element)it.next();
		    parent.appendChild(e);
		}
    }
}
