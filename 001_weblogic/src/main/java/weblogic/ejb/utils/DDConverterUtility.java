/*
 * Contract for writing one bean's CMP JDBC settings from its field and finder mappings, taking a
 * DDConverterCollectionException both as an argument and as its thrown type.
 */
package weblogic.ejb.utils;

import java.io.File;
import java.util.Hashtable;

import weblogic.ejb.deployment.dd.PersistenceDescriptor;

public interface DDConverterUtility
{
	void doCMPJDBCProperties (	String ejbName, String sourceDir,
				Hashtable mappedBeanFields,	Hashtable	mappedFinderFields,
				Hashtable	extraEjbJarProps, File targetDir, PersistenceDescriptor	pesistenceDescriptor,
				String pkClassName,
				DDConverterCollectionException	exceptions)
			throws DDConverterCollectionException;
}
