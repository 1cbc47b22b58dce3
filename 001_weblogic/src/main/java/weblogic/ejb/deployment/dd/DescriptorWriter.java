package weblogic.ejb.deployment.dd;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;

import java.io.IOException;
import java.io.Writer;

import javax.naming.InvalidNameException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import weblogic.deployment.descriptors.EJBReference;
import weblogic.deployment.descriptors.EnvironmentEntry;
import weblogic.deployment.descriptors.ResourceReference;
import weblogic.xml.dom.SunXMLWriter;

/**
 * Holds no state of its own beyond the unit and the two documents with their factories, so one
 * instance can rebuild both descriptors any number of times; each rebuild replaces the previous
 * document and factory.
 */
public final class DescriptorWriter {

  // Static Data
  // ==========================================================================
  private static final boolean debug = false;

  
  // Instance Data
  // ==========================================================================
  
  /**
   *  Keep track of the deployment objects so the DOM can be constructed.
   */
  private DeploymentUnit deploymentUnit;
  
  /**
   * Document produced by the latest ejbJarToDOM call, replaced on every call; the same object is
   * returned to the caller.
   */
  private Document ejbJarXml;
  /**
   * Document produced by the latest wlEjbJarToDOM call, replaced on every call.
   */
  private Document wlEjbJarXml;
  /**
   * Factory for ejb-jar elements, bound to ejbJarXml; every standard-descriptor helper,
   * getMethodElements included, creates its nodes through it.
   */
  private EJBWriteDOM domWriter;
  /**
   * Factory for weblogic-ejb-jar elements, bound to wlEjbJarXml; used by getWLBeanElement and the
   * caching, persistence, clustering and reference helpers.
   */
  private WLEJBWriteDOM wlDomWriter;


  // Constructors
  // ==========================================================================

  public DescriptorWriter(DeploymentUnit deploymentUnit) {
    this.deploymentUnit = deploymentUnit;
  }

  // Instance Methods
  // ==========================================================================
  
  public Document ejbJarToDOM() {
    // Create new DOM document.
    ejbJarXml = DeploymentUtils.getNewDOMDocument(
        "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN", 
        "http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd");

    // A new factory is made for each new document because DOM only lets a node be appended inside
    // the document that created it; reusing an older factory would fail with WRONG_DOCUMENT_ERR.
    domWriter = new EJBWriteDOM(ejbJarXml);
    
    // Create ejb-jar element.
    Node ejbJarElem = ejbJarXml.createElement("ejb-jar");
    // The root goes in first; every later step appends under it, so child order follows the order
    // of these steps.
    ejbJarXml.appendChild(ejbJarElem);
    
    // Append any description if it exists.
    String desc = deploymentUnit.getDescription();
    // Only null skips an optional element; an empty string still produces an empty description
    // element, and the same holds for display-name and both icons below.
    if(desc != null) {
      ejbJarElem.appendChild(domWriter.getDescriptionElement(desc));
    }
    
    // Append the display-name if it exists.
    String value = deploymentUnit.getDisplayName();
    if(value != null) {
      ejbJarElem.appendChild(domWriter.getDisplayNameElement(value));
    }
    
    // Append the small-icon if it exists.
    value = deploymentUnit.getSmallIconFileName();
    if(value != null) {
      ejbJarElem.appendChild(domWriter.getSmallIconElement(value));
    }
    
    // Append the large-icon if it exists.
    String largeIcon = deploymentUnit.getLargeIconFileName();
    if(largeIcon != null) {
      ejbJarElem.appendChild(domWriter.getLargeIconElement(largeIcon));
    }
    
    // Append all beans.
    Element enterpriseBeans = ejbJarXml.createElement("enterprise-beans");
    ejbJarElem.appendChild(enterpriseBeans);
    // Beans are written in the collection's iteration order, which is also the order wlEjbJarToDOM
    // uses for its bean elements.
    appendEJBs(enterpriseBeans, deploymentUnit.getAllBeanDescriptors() );
    
    // Append the assembly descriptor; an empty one gets an empty text node.
    Element assemblyDescriptor = ejbJarXml.createElement(
        "assembly-descriptor");
    
    // The three appenders run in this order so the children come out as security-role, then
    // method-permission, then container-transaction elements.
    appendSecurityRoles(assemblyDescriptor, deploymentUnit.getAllRoleDescriptors());
    appendMethodPermissions(assemblyDescriptor, deploymentUnit.getAllMethodPermissions());
    appendContainerTransactions(assemblyDescriptor, deploymentUnit.getAllContainerTransactions());
    // The child count is taken after all three appenders have run, so one role, permission or
    // transaction is enough to leave out the empty text node.
    if(assemblyDescriptor.getChildNodes().getLength() == 0)
        assemblyDescriptor.appendChild(ejbJarXml.createTextNode(""));
    // Unlike the optional elements above, assembly-descriptor is always appended, even when it
    // holds nothing but the empty text node.
    ejbJarElem.appendChild(assemblyDescriptor);

    // Append the EJB client jar-file if it exists.
    String ejbClientFileName = deploymentUnit.getClientJarName();
    if(ejbClientFileName != null) {
      ejbJarElem.appendChild(domWriter.getEjbClientJarElement(ejbClientFileName));
    }
    
    // The caller receives the same object now held in ejbJarXml; a later call builds a separate
    // document and leaves this one untouched.
    return ejbJarXml;
  }

  /**
   *  Turn a collection of EJB descriptors into a collection of Elements.
   */
  public void appendEJBs(Element enterpriseBeans, Collection beans) {
    // Each entry has to be an EntityBeanDescriptor or a SessionBeanDescriptor; anything else
    // reaches the session cast and throws ClassCastException.
    Iterator it = beans.iterator();

    while( it.hasNext() ) {
      Object arg = it.next();
      // Instance of Entity or Session Bean
      if (arg instanceof EntityBeanDescriptor) {
        appendEntity(enterpriseBeans, (EntityBeanDescriptor) arg);
      } else { // Not an instance of Entity Bean
        appendSession(enterpriseBeans, (SessionBeanDescriptor) arg);
      } 
    }
  }

  /**
   *  Turn a collection of method lists and bean names into a
   *  collection of Elements.
   */
  public void appendMethodPermissions(Element root, Collection allPerms) {

    Iterator perms = allPerms.iterator();
    while (perms.hasNext()) {

      // Both element lists are built before the emptiness check, so a permission that is then
      // skipped still had its method and role-name elements created and discarded.
      MethodPermission mp = (MethodPermission) perms.next();
      Collection methods = getMethodElements(mp.getAllMethodDescriptors());
      Collection roles = getRoleNameElements(mp.getAllRoleNames());

      // Permissions without methods or without roles are not written.
      if(methods.size()==0 || roles.size() == 0)
          continue;
      
      // Example: a permission with roles "admin" and "user" and one method descriptor yields one
      // method-permission element with two role-name elements; the same permission with no methods
      // yields nothing.
      Element method = domWriter.getMethodPermissionElement(mp.getDescription(),
          roles, methods);
      
      root.appendChild(method);      
    }
  }

  /**
   * Append container transaction info to the assemblyDescriptor
   * @param assemblyDescriptor the ejb-jar/assembly-descriptor Element
   * @param allContainerTrans all ContainerTransaction
   */
  public void appendContainerTransactions(Element assemblyDescriptor,
      Collection allContainerTrans) {

    // Process each container transaction.
    for (Iterator I = allContainerTrans.iterator();
        I.hasNext(); ) {
      // Unlike method permissions, a container transaction is written even when its method list is
      // empty; the transaction attribute is passed as the descriptor's string form.
      ContainerTransaction ctRef = (ContainerTransaction)I.next();

      // Add the containter transaction element.
      List containerTransMethodDesc = getMethodElements(ctRef.getAllMethodDescriptors());
      assemblyDescriptor.appendChild(
          domWriter.getContainerTransactionElement(
              ctRef.getDescription(),
              ctRef.getTransactionAttributeString(),
              containerTransMethodDesc));
    }
    
  }
  
  /**
   *  Turn an entity name and EntityBeanDescriptors into the
   *  Entity specific Document Element.
   */
  public void appendEntity(Element root, EntityBeanDescriptor bean) {
    // An entity needs one more list than a session bean: its container-managed fields.
    List fields, envs, ejbs, roles, resRefs;
    
    fields = getCmpFieldElements(bean.getAllContainerManagedFields());

    envs = getEnvEntryElements(bean.getAllEnvironmentEntries());
    ejbs = getEjbRefElements(bean.getAllEJBReferences());
    roles = getSecurityRoleRefElements(bean.getAllSecurityRoleReferences());
    resRefs = getResRefElements(bean.getAllResourceReferences());

    // The arguments follow getEntityElement's parameter order; nulls such as a missing primary-key
    // field name are passed through, and that factory method decides what to omit.
    root.appendChild( domWriter.getEntityElement(bean.getDescription(),
      bean.getDisplayName(), bean.getSmallIconFileName(), 
      bean.getLargeIconFileName(), bean.getEJBName(), bean.getHomeInterfaceName(),
      bean.getRemoteInterfaceName(), bean.getBeanClassName(),
      bean.isBeanManagedPersistence(), bean.getPrimaryKeyClassName(),
      bean.isReentrant(), fields, bean.getCMPrimaryKeyFieldName(), envs, ejbs,
      roles, resRefs
    ));    
        
  }

  /**
   * Produces one cmp-field element per FieldDescriptor, in iteration order, using only its name
   * and description; an empty collection gives an empty list.
   */
  public List getCmpFieldElements( Collection fields) {
    List l = new ArrayList();    
    Iterator it = fields.iterator();
    
    while (it.hasNext()) {
      FieldDescriptor fd = (FieldDescriptor) it.next();
      l.add(domWriter.getCmpFieldElement(
          fd.getName(), fd.getDescription()));
    }    
    return l;
  }

  /**
   * Each entry has to be an EnvironmentEntry; its type and value go to the factory as strings.
   */
  public List getEnvEntryElements( Collection envs ) {
    List l = new ArrayList();
    Iterator it = envs.iterator();
    
    while (it.hasNext()) {
      EnvironmentEntry ee = (EnvironmentEntry) it.next();
      l.add( domWriter.getEnvEntryElement(ee.getName(),
          ee.getType(), ee.getDescription(), ee.getValueString()) );
    }   
    return l;
  }
  
  /**
   * Each entry has to be an EJBReference; the reference type is passed as its string form,
   * together with the home and remote interface names and the linked bean name.
   */
  public List getEjbRefElements(Collection ejbs) {
    List l = new ArrayList();
    Iterator it = ejbs.iterator();
    
    while (it.hasNext()) {
      EJBReference ejb = (EJBReference) it.next();
      
      l.add( domWriter.getEjbRefElement(ejb.getName(), 
          ejb.getRefTypeString(), ejb.getDescription(), ejb.getHomeInterfaceName(),
          ejb.getRemoteInterfaceName(), ejb.getLinkedEjbName()) );
    }      
    return l;
  }
  
  /**
   * Builds security-role-ref elements, deriving the role link. Example: roleName "admin"
   * referencing role "manager" links to "manager"; referencing role "admin" passes null as the
   * link; with no referenced role the link is "". roleName has to be non-null, because equals is
   * called on it.
   */
  public List getSecurityRoleRefElements( Collection roleRefs ) {
    List l = new ArrayList();
    Iterator it = roleRefs.iterator();
    
    while (it.hasNext()) {
      SecurityRoleReference sr = (SecurityRoleReference) it.next();
      String roleName = sr.getRoleName();
      RoleDescriptor rd = sr.getReferencedRole();
      // The empty-string default means that a reference with no RoleDescriptor still gets an empty
      // link, unless its own name is "" too, in which case the equality check below turns the link
      // into null.
      String referencedRoleName = "";
      if (rd != null) {
        referencedRoleName = rd.getName();
      }
      // If referencedRoleName == roleName, must set it to null

      if(roleName.equals(referencedRoleName)) {
        referencedRoleName = null;
      }

      l.add( domWriter.getSecurityRoleRefElement(roleName, 
            sr.getDescription(), referencedRoleName) );
    }
    return l;
  }

  /**
   * Each entry has to be a ResourceReference; resource type and auth mode are passed as strings,
   * and the JNDI name is not used here but in getReferenceDescriptorElement.
   */
  public List getResRefElements( Collection resRefs ) {
    List l = new ArrayList();
    Iterator it = resRefs.iterator();
    
    while (it.hasNext()) {
      ResourceReference r = (ResourceReference) it.next();
      
      l.add( domWriter.getResourceRefElement(r.getName(),
            r.getDescription(), r.getResourceTypeString(), r.getResourceAuthModeString()) );
    }
    return l;
  }
  
  /**
   * Each entry has to be a String; any other type throws ClassCastException at the cast.
   */
  public List getRoleNameElements( Collection roleNames ) {
    List l = new ArrayList();
    Iterator it = roleNames.iterator();
    
    while (it.hasNext()) {
      String rn = (String) it.next();
      l.add( domWriter.getRoleNameElement(rn) );
    }
    return l;
  }
  

  /**
   * Same shape as appendEntity, but without CMP fields, persistence type, primary key or
   * reentrancy; it passes the stateful and bean-managed-transaction flags instead.
   */
  public void appendSession(Element root, SessionBeanDescriptor bean) {
    List envs, ejbs, roles, resRefs;
    
    envs = getEnvEntryElements(bean.getAllEnvironmentEntries());
    ejbs = getEjbRefElements(bean.getAllEJBReferences());
    roles = getSecurityRoleRefElements(bean.getAllSecurityRoleReferences());
    resRefs = getResRefElements(bean.getAllResourceReferences());

    root.appendChild( domWriter.getSessionElement(bean.getDescription(),
      bean.getDisplayName(), bean.getSmallIconFileName(), 
      bean.getLargeIconFileName(), bean.getEJBName(), bean.getHomeInterfaceName(),
      bean.getRemoteInterfaceName(), bean.getBeanClassName(), bean.isStateful(),
      bean.usesBeanManagedTx(), envs, ejbs, roles, resRefs
    ));
  }

 /**
  *  Turn a collection of SecurityRoleBeans into a collection
  *  of Elements for the Document.
  */
  public void appendSecurityRoles(Element assemblyDescriptor,
      Collection allRoles) {
    
    // Writes only each role's name and description; the principals mapped to a role go into the
    // WebLogic document as security-role-assignment elements.
    Iterator roles = allRoles.iterator();
    while( roles.hasNext() ) {
      RoleDescriptor sr = (RoleDescriptor)roles.next();
      assemblyDescriptor.appendChild(
          domWriter.getSecurityRoleElement(sr.getName(), sr.getDescription()));
    }
  }
  
  /**
   * Rebuilds the DOM on every call, replacing ejbJarXml and domWriter, then serializes it; any
   * IOException from the writer reaches the caller.
   */
  public void ejbJarToXML(Writer writer) throws IOException {
    Document ejbJarDOM = ejbJarToDOM();
    SunXMLWriter xmlWriter = new SunXMLWriter(ejbJarDOM);
    xmlWriter.toXML(writer);
  }

  /**
   * Rebuilds the WebLogic DOM on every call, replacing wlEjbJarXml and wlDomWriter, then
   * serializes it through the same writer class.
   */
  public void wlEjbJarToXML(Writer writer) throws IOException {
    Document wlEjbJarDOM = wlEjbJarToDOM();
    SunXMLWriter xmlWriter = new SunXMLWriter(wlEjbJarDOM);
    xmlWriter.toXML(writer);
  }
  
  public Document wlEjbJarToDOM() {
    // Create a new DOM document.
    wlEjbJarXml = DeploymentUtils.getNewDOMDocument( 
        "-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB//EN", 
        "http://www.bea.com/servers/wls510/dtd/weblogic-ejb-jar.dtd");
    // Bound to the new document before any element is made; every WebLogic helper method below
    // depends on this field.
    wlDomWriter = new WLEJBWriteDOM(wlEjbJarXml);

    // Create weblogic-ejb-jar element.
    Node wlEjbJarElem = wlEjbJarXml.createElement("weblogic-ejb-jar");
    wlEjbJarXml.appendChild(wlEjbJarElem);

    // Append any description if it exists.
    String desc = deploymentUnit.getWLDescription();
    if (desc != null) {
      wlEjbJarElem.appendChild(wlDomWriter.getDescriptionElement(desc));
    }

    // Append the wls version if it exists.
    String weblogicVersion = deploymentUnit.getWeblogicVersion();
    if (weblogicVersion != null) {
      wlEjbJarElem.appendChild(wlDomWriter.getWeblogicVersionElement(weblogicVersion));
    }

    // Append all beans.
    Iterator it = deploymentUnit.getAllBeanDescriptors().iterator();
    // Produces one weblogic-enterprise-bean element per bean, in the same order as the
    // enterprise-beans section of the ejb-jar document.
    while(it.hasNext()) {
      BeanDescriptor bean = (BeanDescriptor) it.next();
      wlEjbJarElem.appendChild(getWLBeanElement(bean));
    }

    // append any security-role-assignemnts
    it = deploymentUnit.getAllRoleDescriptors().iterator();
    while(it.hasNext()) {
      RoleDescriptor role = (RoleDescriptor) it.next();
      String roleName = role.getName();
      // A role with no name gets an empty role-name rather than a null passed to the factory.
      if(roleName == null)
        roleName = new String("");
      Element roleNameElement =  wlDomWriter.getRoleNameElement(roleName);

      Collection principals = role.getAllSecurityPrincipals();
      Iterator iterPrincipals = principals.iterator();
      List principalElements = new ArrayList();

      // Each principal has to be a String; every one becomes a principal-name element, in
      // iteration order.
      while(iterPrincipals.hasNext()) {
        String principal = (String) iterPrincipals.next();
        principalElements.add(wlDomWriter.getPrincipalNameElement(principal));
      }
      // Example: role "admin" with principals "a" and "b" yields one assignment holding two
      // principal-name elements; a role with no principals yields none, and its role-name element
      // is discarded.
      if(principalElements.size() > 0)
        wlEjbJarElem.appendChild( wlDomWriter.getSecurityRoleAssignmentElement(roleNameElement, principalElements) );
    }

    return wlEjbJarXml;
  }

  /**
   * Each optional sub-descriptor (caching, persistence, clustering, transaction timeout,
   * call-by-reference) becomes null when its source is null, and that null is passed straight to
   * getWeblogicEnterpriseBeanElement.
   */
  public Element getWLBeanElement(BeanDescriptor bean) {
    Element cd = null;
    CacheDescriptor cachingDescriptor = bean.getCacheDescriptor();
    if (cachingDescriptor != null) {
      cd = getCachingDescriptorElement(
              cachingDescriptor.getInitialBeansInFreePoolString(),
              cachingDescriptor.getMaxBeansInFreePoolString(),
              cachingDescriptor.getMaxBeansInCacheString(),
              cachingDescriptor.getIdleTimeoutSecondsString(),
              cachingDescriptor.getCacheStrategyString(),
              cachingDescriptor.getPassivationStrategyString(),
              cachingDescriptor.getReadTimeoutSecondsString()
            );
    }

    Element pd = null;
    PersistenceDescriptor persistenceDescriptor =
      bean.getPersistenceDescriptor();
    if(persistenceDescriptor != null) {
      pd = getPersistenceDescriptorElement(
              persistenceDescriptor.getIsModifiedMethodName(),
              persistenceDescriptor.getDelayUpdatesUntilEndOfTxString(),
              persistenceDescriptor.getDbIsSharedString(),
              persistenceDescriptor.getStatefulSessionPersistentStoreDir(),
              persistenceDescriptor.getFindersCallEjbLoadString(),
              persistenceDescriptor.getPersistenceTypeAnnotations(),
              persistenceDescriptor.getPersistenceUse()
            );
    }

    Element cld = null;
    ClusteringDescriptor  clusteringDescriptor = bean.getClusteringDescriptor();
    if(clusteringDescriptor != null) {
      cld = getClusteringDescriptorElement(
              clusteringDescriptor.getHomeIsClusterableString(),
              clusteringDescriptor.getHomeLoadAlgorithmString(),
              clusteringDescriptor.getHomeCallRouterClassName(),
              clusteringDescriptor.getStatelessBeanIsClusterableString(),
              clusteringDescriptor.getStatelessBeanLoadAlgorithmString(),
              clusteringDescriptor.getStatelessBeanCallRouterClassName(),
              clusteringDescriptor.getStatelessBeanMethodsAreIdempotentString()
            );
    }

    Element txtd = null;
    String transactionTimeoutSeconds = bean.getTransactionTimeoutSecondsString();
    if(transactionTimeoutSeconds != null) {
      txtd = wlDomWriter.getTransactionDescriptorElement( wlDomWriter.getTransTimeoutSecondsElement(transactionTimeoutSeconds) );
    }

    Element rd = null;
    // Unlike the other parts, the reference descriptor is always built, even when the bean has no
    // resource or EJB references and both lists come out empty.
    rd = getReferenceDescriptorElement( bean.getAllResourceReferences(), bean.getAllEJBReferences());


    Element enableCallByReference = null;
    String callByReference = bean.getCallByReferenceString();
    if(callByReference != null) {
      enableCallByReference = wlDomWriter.getEnableCallByReferenceElement( callByReference );
    }

    String jndiName;
    // A name that getJNDIName rejects with InvalidNameException and a null name both become "", so
    // every bean element gets a jndi-name element.
    try {
      jndiName = bean.getJNDIName();
    } catch (InvalidNameException nx) {
      jndiName = new String();
    }
    if(jndiName == null)
      jndiName  = new String();

    return wlDomWriter.getWeblogicEnterpriseBeanElement(
      wlDomWriter.getEjbNameElement(bean.getEJBName()),
      cd, pd, cld, txtd, rd, enableCallByReference, wlDomWriter.getJndiNameElement(jndiName)
    );
  }

  /**
   * Pairs each resource reference and then each EJB reference with its JNDI name; both lists keep
   * iteration order, and a missing name is written as an empty one.
   */
  public Element getReferenceDescriptorElement(
        Collection resRefs, Collection ejbRefs) {
    
    List resDescrs = new ArrayList();    
    Iterator it = resRefs.iterator();
    
    while (it.hasNext()) {
      ResourceReference r = (ResourceReference)it.next();

      String jndiName = r.getJNDINameString();
      if (jndiName == null) {
        // A missing JNDI name is written as an empty one.
        jndiName = new String();
      }
      
      Element e = wlDomWriter.getResourceDescriptionElement(
          wlDomWriter.getResRefNameElement(r.getName()),
          wlDomWriter.getJndiNameElement(jndiName));
      resDescrs.add(e);      
    }

    List ejbDescrs = new ArrayList();
    Iterator it2 = ejbRefs.iterator();
    while (it2.hasNext()) {
      EJBReference ref = (EJBReference)it2.next();

      // EJB references read getJNDIName, while resource references read getJNDINameString; both
      // fall back to "" when the value is null.
      String jndiName = ref.getJNDIName();

      if(jndiName == null)
        jndiName = new String();

      Element e = wlDomWriter.getEjbReferenceDescriptionElement(
          wlDomWriter.getEjbRefNameElement(ref.getName()),
          wlDomWriter.getJndiNameElement(jndiName));
      ejbDescrs.add(e);
    }

    return wlDomWriter.getReferenceDescriptorElement(resDescrs, ejbDescrs);
  }

  /**
   * Turns each non-null string into its element and leaves the rest null; all seven slots are
   * always passed, so the factory sees which settings are absent.
   */
  public Element getClusteringDescriptorElement(
          String homeIsClusterable, String homeLoadAlgorithm, String homeCallRouterClassName,
          String statelessBeanIsClusterable, String statelessBeanLoadAlgorithm,
          String statelessBeanCallRouterClassName, String statelessBeanMethodsAreIdempotent
      ) {
    Element isClusterableElt = null;
    if(homeIsClusterable != null)
        isClusterableElt = wlDomWriter.getHomeIsClusterableElement(homeIsClusterable);
    Element homeLoadAlgorithmElt = null;
    if(homeLoadAlgorithm != null)
        homeLoadAlgorithmElt = wlDomWriter.getHomeLoadAlgorithmElement(homeLoadAlgorithm);
    Element homeCallRouterClassNameElt = null;
    if(homeCallRouterClassName != null)
        homeCallRouterClassNameElt = wlDomWriter.getHomeCallRouterClassNameElement(homeCallRouterClassName);
    Element statelessIsClusterableElt = null;
    if(statelessBeanIsClusterable != null)
        statelessIsClusterableElt = wlDomWriter.getStatelessBeanIsClusterableElement(statelessBeanIsClusterable);
    Element statelessBeanLoadAlgorithmElt = null;
    if(statelessBeanLoadAlgorithm != null)
        statelessBeanLoadAlgorithmElt = wlDomWriter.getStatelessBeanLoadAlgorithmElement(statelessBeanLoadAlgorithm);
    Element statelessBeanCallRouterClassNameElt = null;
    if(statelessBeanCallRouterClassName != null)
        statelessBeanCallRouterClassNameElt = wlDomWriter.getStatelessBeanCallRouterClassNameElement(statelessBeanCallRouterClassName);
    Element statelessBeanMethodsAreIdempotentElt = null;
    if(statelessBeanMethodsAreIdempotent != null)
        statelessBeanMethodsAreIdempotentElt = wlDomWriter.getStatelessBeanMethodsAreIdempotentElement(statelessBeanMethodsAreIdempotent);


    return wlDomWriter.getClusteringDescriptorElement(isClusterableElt,
             homeLoadAlgorithmElt, homeCallRouterClassNameElt,
             statelessIsClusterableElt, statelessBeanLoadAlgorithmElt,
             statelessBeanCallRouterClassNameElt, statelessBeanMethodsAreIdempotentElt
           );
  }


  /**
   * The elements are created in a different order than they are passed; the call below restores
   * the parameter order, so cacheStrategy and passivationStrategy come before readTimeoutSeconds.
   */
  public Element getCachingDescriptorElement(
          String initialBeansInFreePool, String maxBeansInFreePool, String maxBeansInCache,
          String idleTimeoutSeconds, String cacheStrategy,
          String passivationStrategy, String readTimeoutsSeconds
      ) {
    Element initialBeansInFreePoolElt = null;
    if(initialBeansInFreePool != null)
      initialBeansInFreePoolElt = wlDomWriter.getInitialBeansInFreePoolElement(initialBeansInFreePool);
    Element maxBeansInFreePoolElt = null;
    if(maxBeansInFreePool != null)
      maxBeansInFreePoolElt = wlDomWriter.getMaxBeansInFreePoolElement(maxBeansInFreePool);
    Element maxBeansInCacheElt = null;
    if(maxBeansInCache != null)
      maxBeansInCacheElt = wlDomWriter.getMaxBeansInCacheElement(maxBeansInCache);
    Element idleTimeoutSecondsElt = null;
    if(idleTimeoutSeconds != null)
      idleTimeoutSecondsElt = wlDomWriter.getIdleTimeoutSecondsElement(idleTimeoutSeconds);
    Element readTimeoutSecondsElt = null;
    if(readTimeoutsSeconds != null) {
      readTimeoutSecondsElt = wlDomWriter.getReadTimeoutSecondsElement(readTimeoutsSeconds);
    }
    Element cacheStrategyElt = null;
    if(cacheStrategy != null) {
      cacheStrategyElt = wlDomWriter.getCacheStrategyElement(cacheStrategy);
    }
    Element passivationStrategyElt = null;
    if(passivationStrategy != null) {
      passivationStrategyElt = wlDomWriter.getPassivationStrategyElement(passivationStrategy);
    }

    return wlDomWriter.getCachingDescriptorElement( initialBeansInFreePoolElt, maxBeansInFreePoolElt, maxBeansInCacheElt,
              idleTimeoutSecondsElt, cacheStrategyElt, passivationStrategyElt, readTimeoutSecondsElt
           );
  }

  /**
   * Same null-to-null pattern as the clustering and caching helpers, except for the annotation
   * list, which is never null, and persistence-use, which needs both an identifier and a version.
   */
  public Element getPersistenceDescriptorElement(String isModifiedMethodName,
                                                 String delayUpdatesUntilEndOfTx,
                                                 String dbIsShared,
                                                 String statefulSessionPersistentStoreDir,
                                                 String findersCallEjbLoad,
                                                 Collection persistenceTypeAnnotations,
                                                 PersistenceDescriptor.PersistenceTypeUse use) {

    Element isModifiedMethodNameElt = null;
    if(isModifiedMethodName != null) {
      isModifiedMethodNameElt = wlDomWriter.getIsModifiedMethodNameElement(isModifiedMethodName);
    }

    Element delayUpdatesUntilEndOfTxElt = null;
    if(delayUpdatesUntilEndOfTx != null) {
      delayUpdatesUntilEndOfTxElt = wlDomWriter.getDelayUpdatesUntilEndOfTxElement(delayUpdatesUntilEndOfTx);
    }

    Element findersCallEjbLoadElt = null;
    if(findersCallEjbLoad != null) {
      findersCallEjbLoadElt = wlDomWriter.getFindersCallEjbLoadElement(findersCallEjbLoad);
    }

    // A null annotation collection gives an empty list, so the factory always receives a list.
    List pta = getPersistenceTypeAnnotationElements(persistenceTypeAnnotations);

    Element dbIsSharedElt = null;
    if (dbIsShared != null) {
        dbIsSharedElt = wlDomWriter.getDbIsSharedElement(dbIsShared);
    }

    Element storeDir = null;
    if (statefulSessionPersistentStoreDir != null) {
        storeDir =  wlDomWriter.getStatefulSessionPersistentStoreDirElement(statefulSessionPersistentStoreDir);
    }

    Element persistenceUseElement = null;
    // persistence-use wraps a type-identifier and a type-version element taken from the same use
    // object.
    if (use != null) {
        persistenceUseElement = wlDomWriter.getPersistenceUseElement(
            wlDomWriter.getTypeIdentifierElement(use.getIdentifier()),
            wlDomWriter.getTypeVersionElement(use.getVersion()));
        
    }
    // dbIsShared and the store directory are built after the finders element but are passed third
    // and fourth, matching the factory's parameter order.
    return wlDomWriter.getPersistenceDescriptorElement(
             isModifiedMethodNameElt,
             delayUpdatesUntilEndOfTxElt,
             dbIsSharedElt,
             storeDir,
             findersCallEjbLoadElt,
             pta, persistenceUseElement
         );
  }

  /**
   * Each annotation becomes a persistence-type element holding identifier, version and storage,
   * with the storage text taken from the annotation's file name; null input yields an empty list.
   */
  public List getPersistenceTypeAnnotationElements(Collection typeAnnotations) {
    List l = new ArrayList();
    if(typeAnnotations != null) {
      Iterator it = typeAnnotations.iterator();
      while(it.hasNext()) {
        PersistenceDescriptor.PersistenceTypeInfo p = (PersistenceDescriptor.PersistenceTypeInfo)it.next();
        l.add( wlDomWriter.getPersistenceTypeElement(
                wlDomWriter.getTypeIdentifierElement( p.getIdentifier()),
                wlDomWriter.getTypeVersionElement(p.getVersion()),
                wlDomWriter.getTypeStorageElement(p.getFileName())));
      }
    }
    return l;
  }

  /**
   * Turn a collection of Method objects into a collection of Elements.
   * 
   * @param c The collection of method desciptors to be made into elements
   * @return A List of Element objects
   */
  private List getMethodElements(Collection c) {
    // Uses domWriter, so it serves only the ejb-jar document; each MethodDescriptor supplies the
    // bean name, description, method interface as a string, method name and parameters.
    List l = new ArrayList();
    
    Iterator it = c.iterator();
    while (it.hasNext()) {
      
      MethodDescriptor md = (MethodDescriptor) it.next();

      l.add( domWriter.getMethodElement(md.getEjbName(),
          md.getDescription(), md.getMethodIntfString(), 
          md.getMethodName(), md.getMethodParams())
      );      
    }
    
    return l;
  }

}
