/*
 * Builds an RDBMSBean for one converted bean from a default table name, a data source, an
 * isolation level, object links and finders, and writes it to outFile through BeanWriter. It then
 * records the written file in the persistence descriptor under the type WebLogic_CMP_RDBMS,
 * version 5.1.0. Notes about the isolation level and finder parse errors are added to the
 * passed-in col collection and processing goes on. An InvalidFinderException, an IOException or a
 * NoClassDefFoundError ends the call with a new DDConverterCollectionException.
 */
package weblogic.cmp.rdbms;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.cmp.rdbms.finders.Finder;
import weblogic.cmp.rdbms.finders.InvalidFinderException;
import weblogic.ejb.deployment.dd.PersistenceDescriptor;
import weblogic.ejb.utils.DDConverterCollectionException;
import weblogic.ejb.utils.DDConverterException;
import weblogic.ejb.utils.DDConverterUtility;
import weblogic.ejb.utils.EJB10MethodDescriptorStructure;
import weblogic.ejb.utils.FinderParser;
import weblogic.utils.localization.Localizer;

/**
 * Writes the WebLogic CMP RDBMS descriptor for a converted bean and
 * registers it in the persistence descriptor.
 */
public class DDConverterUtilityClass implements DDConverterUtility
{
  public static final boolean debug = false;

  private static Localizer localizer = new Localizer("weblogic.ejb.utils.DDConverterBundle");

  //
  // =======  Constructor  ============================================================
  //

  public DDConverterUtilityClass()
  {
    super();
  }

  //
  // =======  Methods (the real work happens here)  ============================================================
  //
  
  /**
   * Generate a weblogic-cmp-rdbms-jar.xml file
   * 
   * @param outFile  The weblogic-cmp-rdbms-jar.xml file to write.
   */
  public void doCMPJDBCProperties(String defaultTableName, String defaultDataSource,
    Hashtable objectLinks, Hashtable finders, Hashtable methodDescriptors, File outFile, 
    PersistenceDescriptor ejbJarAppDD, String isModifiedMethodName, DDConverterCollectionException col)
    throws DDConverterCollectionException
  {
  	try {
	    // This is set before any step that can fail, so it stays on the descriptor even if the
	    // conversion later throws.
	    ejbJarAppDD.setIsModifiedMethodName(isModifiedMethodName);
	    
	    //  Compose rdbms bean with data passed in
	    
	    RDBMSBean rdbmsBean = new RDBMSBean();
	    rdbmsBean.setTableName(defaultTableName);
	    rdbmsBean.setPoolName(defaultDataSource);

	    // Look for a property in the EJB 1.0 container descriptor to set the EJB 1.1 bean-level isolation level.
	    EJB10MethodDescriptorStructure ejb10MethodDescr = 
	      (EJB10MethodDescriptorStructure) methodDescriptors.get("DEFAULT");
	    Integer iIsolationLevel = null;
	    String strIsolationLevel = null;
	
	    // Only the "DEFAULT" method descriptor is looked at. If it is missing, no isolation level
	    // is set and no message is added to col.
	    if (ejb10MethodDescr != null) {
	      strIsolationLevel = ejb10MethodDescr.getIsolationLevel();
	      
	      if (strIsolationLevel !=null) {
	        // translate it and write it to the xml file
	        rdbmsBean.setTransactionIsolation(new Integer(RDBMSUtils.isolationLevelToInt(strIsolationLevel)));
	        col.add( new DDConverterException( "Isolation Level set at the bean level to the bean's default: "+strIsolationLevel));
	      } else {
	        col.add( new DDConverterException( "Bean did not have a default isolation level. Isolation level is not being set."));
	      }
	    }
	
	    // Fill in Object Links
	
	    RDBMSBean.ObjectLink objLink;
	
	    // objectLinks is not null-checked, unlike finders. Each key/value pair becomes one
	    // ObjectLink, and both are cast to String. Hashtable enumeration order is unspecified, so
	    // the links are added in hash order.
	    Enumeration objLinkKeys = objectLinks.keys();
	    while (objLinkKeys.hasMoreElements()) {
	      String key = (String) objLinkKeys.nextElement();
	      objLink = new RDBMSBean.ObjectLink(key, (String) objectLinks.get(key));
	      rdbmsBean.addObjectLink(objLink);
	    }
	
	    if (finders != null) {
	      Enumeration finderKeys = finders.keys();
	
	      Finder finder = null;
	      // These starting values are replaced on the first pass and are never read.
	      String key = new String();
	      String value = new String();
	
	      while (finderKeys.hasMoreElements()) {
	        key = (String) finderKeys.nextElement();
	        value = (String) finders.get(key);
	
	        FinderParser fp = new FinderParser(key, value);
	        // Parse errors are merged into col instead of being thrown, so a Finder is still built
	        // from whatever the parser produced.
	        try {
	          fp.parseFinder();
	        }
			catch (DDConverterCollectionException e) {
				col.addCollection( e );
			}
	
	        try {
	          finder = new Finder(fp.getNewMethod(), fp.getNewQuery());
	          Vector paramTypes = fp.getParamTypes();
	          for (int i = 0; i < paramTypes.size(); i++) {
	            finder.addParameterType((String) paramTypes.elementAt(i));
	          }
	          rdbmsBean.addFinder(finder);
	        }
	        catch (InvalidFinderException e) {
	          e.printStackTrace();
	          String msg = localizer.getFormattedMsg("UNEXPECTED_ERROR");
	          // A bad finder stops the loop, so no file is written and the descriptor is not
	          // updated. The exception is new and does not carry the entries already gathered in
	          // col.
	          throw new DDConverterCollectionException(new DDConverterException(msg, e));
	        }
	      }
	    }
	
	    
	    //  Write out rdbms bean to file
	    
	    BeanWriter rdbmsBeanWriter;
	    FileOutputStream rdbmsStream = null;
	
	    try {
	      // This creates outFile or truncates an existing one before the bean is written to it.
	      rdbmsStream = new FileOutputStream(outFile);
	      rdbmsBeanWriter = new BeanWriter();
	      rdbmsBeanWriter.putRDBMSBean(rdbmsBean, rdbmsStream);
	    }
	    catch (IOException e) {
	      String msg = localizer.getFormattedMsg("UNEXPECTED_ERROR");
	      throw new DDConverterCollectionException(new DDConverterException(msg, e));
	    }
	    finally {
	      // rdbmsStream is null when opening the file failed. A failed close is ignored, so it
	      // never replaces an exception already being thrown.
	      if (rdbmsStream != null) {
	        try {
	          rdbmsStream.close();
	        }
	        catch (IOException ignore) {
	        }
	      }
	    }

        // Put the new weblogic-cmp-rdbms-jar.xml file name and WebLogic_CMP_RDBMS version 
        // into the ejbJarAppDD
        String fileName = new StringBuffer().append("META-INF/").append(outFile.getName()).toString();
        
	    // fileName uses only outFile's base name under META-INF/. For example,
	    // /tmp/out/weblogic-cmp-rdbms-jar.xml becomes META-INF/weblogic-cmp-rdbms-jar.xml. The use
	    // entry and the type-info entry carry the same type and version, and only the type-info
	    // entry also carries the path.
	    PersistenceDescriptor.PersistenceTypeUse ptu = 
	      new PersistenceDescriptor.PersistenceTypeUse("WebLogic_CMP_RDBMS", "5.1.0");
	    PersistenceDescriptor.PersistenceTypeInfo pti = 
	      new PersistenceDescriptor.PersistenceTypeInfo("WebLogic_CMP_RDBMS", "5.1.0", fileName);
        ejbJarAppDD.setPersistenceUse( ptu );
        ejbJarAppDD.addPersistenceTypeAnnotation( pti );

  	}	// try
  	catch( NoClassDefFoundError nce ) {
      // The catch covers the whole body, so a missing class at any step above is reported as the
      // CMP classes being absent from the classpath.
      throw new DDConverterCollectionException(
          	new DDConverterException( localizer.getFormattedMsg("NO_WL_CMP_IN_CLASSPATH" )) ); 
  	}

  }	// method doCMPJDBCProperties
   
}	// class DDConverterUtilityClass
