package weblogic.ejb.deployment.dd;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.deployment.descriptors.EJBReference;
import weblogic.deployment.descriptors.EnvironmentEntry;
import weblogic.deployment.descriptors.ResourceReference;
import weblogic.xml.dom.DOMParser;
import weblogic.xml.dom.DOMParserException;
import weblogic.xml.dom.DOMProcessingException;
import weblogic.xml.dom.DOMUtils;

/**
 * Reads the deployment descriptors of an ejb-jar, META-INF/ejb-jar.xml and
 * the optional META-INF/weblogic-ejb-jar.xml, from a jar or from two files,
 * into a DeploymentUnit.
 */
public final class DescriptorLoader
{
	public static final String EJB_JAR_XML = "META-INF/ejb-jar.xml";
	public static final String WL_EJB_JAR_XML = "META-INF/weblogic-ejb-jar.xml";

	private ZipFile jar;
	private File ejbJarFile;
	private File wlEjbJarFile;

	public DescriptorLoader(ZipFile jar) {
		this.jar = jar;
	}

	/**
	 * wlEjbJarFile may be null.
	 */
	public DescriptorLoader(File ejbJarFile, File wlEjbJarFile) {
		this.ejbJarFile = ejbJarFile;
		this.wlEjbJarFile = wlEjbJarFile;
	}

	private Reader open(String entry, File f) throws IOException, DDProcessingException {
		if (jar == null) return f == null ? null : new FileReader(f);
		ZipEntry ze = jar.getEntry(entry);
		if (ze == null) {
			if (entry == EJB_JAR_XML) throw new DDProcessingException(jar.getName() + " has no " + entry);
			return null;
		}
		return new InputStreamReader(jar.getInputStream(ze), "UTF-8");
	}

	private Element parse(Reader r) throws DOMParserException, IOException {
		try {
			DOMParser parser = DeploymentUtils.getDOMParser();
			Document doc = parser.getDocument(r);
			return doc.getDocumentElement();
		} finally {
			r.close();
		}
	}

	public DeploymentUnit createDeploymentUnit()
		throws DOMParserException, DDProcessingException, IOException
	{
		DeploymentUnit du = new DeploymentUnit();
		if (jar != null) du.setJarFileName(jar.getName());
		try {
			readEjbJar(du, parse(open(EJB_JAR_XML, ejbJarFile)));
			Reader wl = open(WL_EJB_JAR_XML, wlEjbJarFile);
			if (wl != null) readWeblogicEjbJar(du, parse(wl));
		} catch (DOMProcessingException e) {
			throw new DDProcessingException("Error reading deployment descriptor", e);
		} catch (DuplicateDescriptorException e) {
			throw new DDProcessingException("Error reading deployment descriptor", e);
		}
		return du;
	}

	private void readEjbJar(DeploymentUnit du, Element root)
		throws DOMProcessingException, DuplicateDescriptorException, DDProcessingException
	{
		du.setDescription(EJBReadDOM.getDescriptionValue(root));
		du.setDisplayName(EJBReadDOM.getDisplayNameValue(root));
		du.setSmallIconFileName(EJBReadDOM.getSmallIconValue(root));
		du.setLargeIconFileName(EJBReadDOM.getLargeIconValue(root));
		du.setClientJarName(EJBReadDOM.getEjbClientJarValue(root));

		Element beans = EJBReadDOM.getEnterpriseBeansElement(root);
		for (Iterator i = EJBReadDOM.getEntityElements(beans).iterator(); i.hasNext(); ) {
			Element e = (Element) i.next();
			EntityBeanDescriptor bd = new EntityBeanDescriptor();
			readBean(bd, e);
			bd.setBeanManagedPersistence(!"Container".equalsIgnoreCase(EJBReadDOM.getPersistenceTypeValue(e)));
			bd.setPrimaryKeyClassName(EJBReadDOM.getPrimkeyClassValue(e));
			bd.setReentrant("True".equalsIgnoreCase(EJBReadDOM.getReentrantValue(e)));
			bd.setCMPrimaryKeyFieldName(EJBReadDOM.getPrimkeyFieldValue(e));
			for (Iterator f = EJBReadDOM.getCmpFieldElements(e).iterator(); f.hasNext(); ) {
				Element fe = (Element) f.next();
				FieldDescriptor fd = new FieldDescriptor(EJBReadDOM.getFieldNameValue(fe));
				fd.setDescription(EJBReadDOM.getDescriptionValue(fe));
				bd.addContainerManagedField(fd);
			}
			du.addBeanDescriptor(bd);
		}
		for (Iterator i = EJBReadDOM.getSessionElements(beans).iterator(); i.hasNext(); ) {
			Element e = (Element) i.next();
			SessionBeanDescriptor bd = new SessionBeanDescriptor();
			readBean(bd, e);
			bd.setStateful("Stateful".equalsIgnoreCase(EJBReadDOM.getSessionTypeValue(e)));
			bd.setBeanManagedTx("Bean".equalsIgnoreCase(EJBReadDOM.getTransactionTypeValue(e)));
			du.addBeanDescriptor(bd);
		}

		Element assembly = EJBReadDOM.getAssemblyDescriptorElement(root);
		if (assembly == null) return;
		for (Iterator i = EJBReadDOM.getSecurityRoleElements(assembly).iterator(); i.hasNext(); ) {
			Element e = (Element) i.next();
			du.addRoleDescriptor(new RoleDescriptor(EJBReadDOM.getRoleNameValue(e),
				EJBReadDOM.getDescriptionValue(e)));
		}
		for (Iterator i = EJBReadDOM.getMethodPermissionElements(assembly).iterator(); i.hasNext(); ) {
			Element e = (Element) i.next();
			MethodPermission mp = new MethodPermission();
			mp.setDescription(EJBReadDOM.getDescriptionValue(e));
			for (Iterator r = EJBReadDOM.getRoleNameValues(e).iterator(); r.hasNext(); )
				mp.addRoleName((String) r.next());
			for (Iterator m = readMethods(e).iterator(); m.hasNext(); )
				mp.addMethodDescriptor((MethodDescriptor) m.next());
			du.addMethodPermission(mp);
		}
		for (Iterator i = EJBReadDOM.getContainerTransactionElements(assembly).iterator(); i.hasNext(); ) {
			Element e = (Element) i.next();
			ContainerTransaction ct = new ContainerTransaction();
			ct.setDescription(EJBReadDOM.getDescriptionValue(e));
			ct.setTransactionAttribute(EJBReadDOM.getTransAttributeValue(e));
			for (Iterator m = readMethods(e).iterator(); m.hasNext(); )
				ct.addMethodDescriptor((MethodDescriptor) m.next());
			du.addContainerTransaction(ct);
		}
	}

	private List readMethods(Element parent) throws DOMProcessingException {
		List l = new ArrayList();
		for (Iterator i = EJBReadDOM.getMethodElements(parent).iterator(); i.hasNext(); ) {
			Element m = (Element) i.next();
			String[] params = null;
			Element pe = EJBReadDOM.getMethodParamsElement(m);
			if (pe != null) {
				List pl = EJBReadDOM.getMethodParamValues(pe);
				params = (String[]) pl.toArray(new String[pl.size()]);
			}
			MethodDescriptor md = new MethodDescriptor(EJBReadDOM.getEjbNameValue(m),
				EJBReadDOM.getMethodIntfValue(m), EJBReadDOM.getMethodNameValue(m), params);
			md.setDescription(EJBReadDOM.getDescriptionValue(m));
			l.add(md);
		}
		return l;
	}

	private void readBean(BeanDescriptor bd, Element e) throws DOMProcessingException {
		bd.setDescription(EJBReadDOM.getDescriptionValue(e));
		bd.setDisplayName(EJBReadDOM.getDisplayNameValue(e));
		bd.setSmallIconFileName(EJBReadDOM.getSmallIconValue(e));
		bd.setLargeIconFileName(EJBReadDOM.getLargeIconValue(e));
		bd.setEJBName(EJBReadDOM.getEjbNameValue(e));
		bd.setHomeInterfaceName(EJBReadDOM.getHomeValue(e));
		bd.setRemoteInterfaceName(EJBReadDOM.getRemoteValue(e));
		bd.setBeanClassName(EJBReadDOM.getEjbClassValue(e));
		for (Iterator i = EJBReadDOM.getEnvEntryElements(e).iterator(); i.hasNext(); ) {
			Element x = (Element) i.next();
			bd.addEnvironmentEntry(new EnvironmentEntry(EJBReadDOM.getDescriptionValue(x),
				EJBReadDOM.getEnvEntryNameValue(x), EJBReadDOM.getEnvEntryTypeValue(x),
				EJBReadDOM.getEnvEntryValueValue(x)));
		}
		for (Iterator i = EJBReadDOM.getEjbRefElements(e).iterator(); i.hasNext(); ) {
			Element x = (Element) i.next();
			EJBReference ref = new EJBReference(EJBReadDOM.getDescriptionValue(x),
				EJBReadDOM.getEjbRefNameValue(x), EJBReadDOM.getEjbRefTypeValue(x),
				EJBReadDOM.getHomeValue(x), EJBReadDOM.getRemoteValue(x), null);
			ref.setLinkedEjbName(EJBReadDOM.getEjbLinkValue(x));
			bd.addEJBReference(ref);
		}
		for (Iterator i = EJBReadDOM.getResourceRefElements(e).iterator(); i.hasNext(); ) {
			Element x = (Element) i.next();
			bd.addResourceReference(new ResourceReference(EJBReadDOM.getDescriptionValue(x),
				EJBReadDOM.getResRefNameValue(x), EJBReadDOM.getResTypeValue(x),
				EJBReadDOM.getResAuthValue(x)));
		}
		for (Iterator i = EJBReadDOM.getSecurityRoleRefElements(e).iterator(); i.hasNext(); ) {
			Element x = (Element) i.next();
			String roleName = EJBReadDOM.getRoleNameValue(x);
			String link = EJBReadDOM.getRoleLinkValue(x);
			bd.addSecurityRoleReference(new SecurityRoleReference(EJBReadDOM.getDescriptionValue(x),
				roleName, new RoleDescriptor(link == null ? roleName : link)));
		}
	}

	private static String value(Element e, String tag) throws DOMProcessingException {
		return e == null ? null : DOMUtils.getOptionalValueByTagName(e, tag);
	}

	private static Element child(Element e, String tag) throws DOMProcessingException {
		return e == null ? null : DOMUtils.getOptionalElementByTagName(e, tag);
	}

	private void readWeblogicEjbJar(DeploymentUnit du, Element root)
		throws DOMProcessingException, DDProcessingException
	{
		du.setWLDescription(value(root, "description"));
		du.setWeblogicVersion(value(root, "weblogic-version"));
		for (Iterator i = DOMUtils.getOptionalElementsByTagName(root, "weblogic-enterprise-bean").iterator(); i.hasNext(); ) {
			Element e = (Element) i.next();
			String ejbName = DOMUtils.getValueByTagName(e, "ejb-name");
			BeanDescriptor bd = du.getBeanDescriptor(ejbName);
			if (bd == null) throw new DDProcessingException("weblogic-ejb-jar.xml names unknown bean " + ejbName);
			bd.setJNDIName(value(e, "jndi-name"));
			bd.setCallByReference(value(e, "enable-call-by-reference"));
			bd.setTransactionTimeoutSeconds(value(child(e, "transaction-descriptor"), "trans-timeout-seconds"));

			Element c = child(e, "caching-descriptor");
			if (c != null) {
				CacheDescriptor cd = bd.getCacheDescriptor();
				cd.setInitialBeansInFreePool(value(c, "initial-beans-in-free-pool"));
				cd.setMaxBeansInFreePool(value(c, "max-beans-in-free-pool"));
				cd.setMaxBeansInCache(value(c, "max-beans-in-cache"));
				cd.setIdleTimeoutSeconds(value(c, "idle-timeout-seconds"));
				cd.setCacheStrategy(value(c, "cache-strategy"));
				cd.setPassivationStrategy(value(c, "passivation-strategy"));
				cd.setReadTimeoutSeconds(value(c, "read-timeout-seconds"));
			}

			Element p = child(e, "persistence-descriptor");
			if (p != null) {
				PersistenceDescriptor pd = bd.getPersistenceDescriptor();
				pd.setIsModifiedMethodName(value(p, "is-modified-method-name"));
				pd.setDelayUpdatesUntilEndOfTx(value(p, "delay-updates-until-end-of-tx"));
				pd.setDbIsShared(value(p, "db-is-shared"));
				pd.setStatefulSessionPersistentStoreDir(value(p, "stateful-session-persistent-store-dir"));
				pd.setFindersCallEjbLoad(value(p, "finders-call-ejbload"));
				for (Iterator t = DOMUtils.getOptionalElementsByTagName(p, "persistence-type").iterator(); t.hasNext(); ) {
					Element te = (Element) t.next();
					pd.addPersistenceTypeAnnotation(new PersistenceDescriptor.PersistenceTypeInfo(
						value(te, "type-identifier"), value(te, "type-version"), value(te, "type-storage")));
				}
				Element use = child(p, "persistence-use");
				if (use != null) {
					pd.setPersistenceUse(new PersistenceDescriptor.PersistenceTypeUse(
						value(use, "type-identifier"), value(use, "type-version")));
				}
			}

			Element cl = child(e, "clustering-descriptor");
			if (cl != null) {
				ClusteringDescriptor cld = bd.getClusteringDescriptor();
				cld.setHomeIsClusterable(value(cl, "home-is-clusterable"));
				cld.setHomeLoadAlgorithm(value(cl, "home-load-algorithm"));
				cld.setHomeCallRouterClassName(value(cl, "home-call-router-class-name"));
				cld.setStatelessBeanIsClusterable(value(cl, "stateless-bean-is-clusterable"));
				cld.setStatelessBeanLoadAlgorithm(value(cl, "stateless-bean-load-algorithm"));
				cld.setStatelessBeanCallRouterClassName(value(cl, "stateless-bean-call-router-class-name"));
				cld.setStatelessBeanMethodsAreIdempotent(value(cl, "stateless-bean-methods-are-idempotent"));
			}

			Element rd = child(e, "reference-descriptor");
			if (rd != null) {
				for (Iterator r = DOMUtils.getOptionalElementsByTagName(rd, "resource-description").iterator(); r.hasNext(); ) {
					Element re = (Element) r.next();
					ResourceReference ref = bd.getResourceReference(value(re, "res-ref-name"));
					if (ref != null) ref.setJNDIName(value(re, "jndi-name"));
				}
				for (Iterator r = DOMUtils.getOptionalElementsByTagName(rd, "ejb-reference-description").iterator(); r.hasNext(); ) {
					Element re = (Element) r.next();
					EJBReference ref = bd.getEJBReference(value(re, "ejb-ref-name"));
					if (ref != null) ref.setJNDIName(value(re, "jndi-name"));
				}
			}
		}
		for (Iterator i = DOMUtils.getOptionalElementsByTagName(root, "security-role-assignment").iterator(); i.hasNext(); ) {
			Element e = (Element) i.next();
			String roleName = DOMUtils.getValueByTagName(e, "role-name");
			RoleDescriptor role = du.getRoleDescriptor(roleName);
			if (role == null) {
				role = new RoleDescriptor(roleName);
				du.addRoleDescriptor(role);
			}
			for (Iterator p = DOMUtils.getTextDataValues(DOMUtils.getOptionalElementsByTagName(e, "principal-name")).iterator(); p.hasNext(); )
				role.addSecurityPrincipal((String) p.next());
		}
	}
}
