/*
 * Maps the public identifier of the persistence type DTD to a .dtd resource under the spi package
 * path, loaded relative to this class.
 */
package weblogic.ejb.persistence;

import weblogic.xml.dom.ResourceEntityResolver;

public final class CMPEntityResolver
	extends ResourceEntityResolver
{

	public CMPEntityResolver() 
	{
		addEntityResource(
			"-//BEA Systems, Inc.//DTD WebLogic Persistence Type 1.0//EN",
			"/weblogic/ejb/persistence/spi/" +
			PersistenceDOMReader.WEBLOGIC_PERSISTENCE_TYPE_JAR +
			".dtd",
			this.getClass());
	}

}
