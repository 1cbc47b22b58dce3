package weblogic.ejb.deployment.xml;

import weblogic.xml.dom.ResourceEntityResolver;

/**
 * Resolves the public identifiers of the ejb-jar and weblogic-ejb-jar DTDs
 * to the DTDs bundled beside this class, so that the descriptors of a jar are
 * validated without a network lookup.
 */
public final class EJBEntityResolver
	extends ResourceEntityResolver
{

	public EJBEntityResolver()
	{
		addEntityResource(
			"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN",
			"/weblogic/ejb/deployment/xml/ejb-jar.dtd",
			this.getClass());
		addEntityResource(
			"-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB//EN",
			"/weblogic/ejb/deployment/xml/weblogic-ejb-jar.dtd",
			this.getClass());
	}

}
