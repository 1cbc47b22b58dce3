/*
 * Describes one remote class for the RMI code generator. It derives the package and the short stub
 * and skeleton names from the class names held by the base descriptor. It collects and checks the
 * remote methods to generate, and it carries deployment settings such as factory, primary key,
 * transaction, persistence, affinity and statistics values. getRemoteMethods walks every remote
 * interface, drops overrides of Object methods, enforces the oneway and async rules, and returns
 * the methods sorted by key, caching both the array and a method-to-interface map. The short names
 * cached by the getters are rebuilt by mangle, so call it after the base class names change.
 */
package weblogic.rmi.rmic;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Name;

import weblogic.common.internal.QuickSort;
import weblogic.ejb.ejbc.PersistenceDescriptor;
import weblogic.ejb.pstore.PersistentStore;
import weblogic.rmi.extensions.Descriptor;
import weblogic.rmi.extensions.MethodDefinitionException;
import weblogic.rmi.extensions.NonRemoteClassException;
import weblogic.utils.reflect.MethodKey;

public class BasicCodegenDescriptor
  extends weblogic.rmi.extensions.BasicDescriptor
  implements java.io.Serializable
{

    //static
    private static final boolean debug = false;

    //fields
    private String m_proxyPkgName;
    
    /**
     * Sorted result of getRemoteMethods. It is transient, so a deserialized descriptor rebuilds it
     * on the next call.
     */
    private transient  Method[] m_remoteMethods;

    /**
     * Unqualified skeleton and stub names. The getters fill them lazily and mangle overwrites
     * them.
     */
    private String skeletonName; 
    private String stubName; 

    /**
     * Stub short name with its generator prefix or suffix removed. getRootProxyName computes it
     * once and mangle does not reset it.
     */
    private String rootProxyName; 

    /**
     * Default returned by getDescriptorClassName until setDescriptorClassName replaces it.
     */
    String descriptorClassName = "weblogic.rmi.extensions.BasicRuntimeDescriptor";

    String activationIdentifierClassName;
    String activationHelperClassName;
    String activatedRemoteReferenceClassName;

    /**
     * Maps each collected Method to the remote interface it was read from. It is transient, so it
     * is null after deserialization, which is why getRemoteMethods and getRemoteInterface test it
     * for null.
     */
    transient Hashtable methodInterfaces = new Hashtable();
    
    private Name   remoteFactoryName;
    private String remoteFactoryClassName;
    private String primaryKey;
    private String primaryKeyFactoryClassName;
    private String primaryKeyClassName;
    
    private Properties props;

    private int transactionAttribute;

    private PersistenceDescriptor persistenceDescriptor;
    
    /**
     * Fields handed to the persistent store. A non-empty array selects the file or configured
     * store path in getPersistentStore, while null or empty selects jndi.
     */
    private Field []managedFields;
    
    /**
     * Store built once by getPersistentStore and returned on later calls.
     */
    private PersistentStore pStore;
    
    private int protocolAffinity;
    
    private int  enableStatistics;
    
    private String fullDescriptorName;
    protected String fullStubBaseClassName;
    String fullStubClassName;
/** 
 *  Cached Class lookups
 **/

  public static Class objectClass;
  /**
   * Lazily filled class caches shared by all instances. classForName fills them on first use.
   */
  static Class asyncResultClass;
  static Class onewayClass;

  public BasicCodegenDescriptor(String remoteClassName) 
    throws  NonRemoteClassException, ClassNotFoundException
  { 
    super(remoteClassName);
    // initName reads getStubClassName, so it runs only after the base constructor has finished.
    initName(remoteClassName);
  }

  protected   BasicCodegenDescriptor(Class remoteClass, boolean useLPRT) 
    throws  NonRemoteClassException
  {
    super(remoteClass,false);
    initName(remoteClass.getName());

  }


 /**
  * Sets the stub package to everything before the last dot of the stub class name, e.g.
  * "a.b.Foo_WLStub" gives "a.b". A name with no dot gives null, meaning the default package.
  */
 private void initName(String remoteClassName)
  {
    // get the subpackage of the stub class name

      int index = getStubClassName().lastIndexOf('.');
      
      // if there is a subpackage structure
      if (index != -1) {
        
        m_proxyPkgName =  getStubClassName().substring(0,index);

      } else { // else there is no package
        m_proxyPkgName = null;
      }
  }
  
  public BasicCodegenDescriptor(Descriptor descriptor) 
    throws NonRemoteClassException,ClassNotFoundException
  {
    // Only the other descriptor's remote class name is used; none of its other settings are
    // carried over.
    this(descriptor.getRemoteClassName());

  }

  public BasicCodegenDescriptor(Class remote_class)
    throws  NonRemoteClassException, ClassNotFoundException
  {
    this(remote_class,false);
  }




  
  /**
   * The no-argument constructor leaves every name unset, so m_proxyPkgName stays null until mangle
   * runs.
   */
  BasicCodegenDescriptor(){}



    /**
     * The base mangle step may change the class names, so the package and both short names are
     * derived again here. Without this, getStubName and getSkeletonName would keep returning names
     * cached before the change.
     */
    public void mangle()
    {
      super.mangle();

    int index = getStubClassName().lastIndexOf('.');
      
      // if there is a subpackage structure
      if (index != -1) {
        
        m_proxyPkgName =  getStubClassName().substring(0,index);

      } else { // else there is no package
        m_proxyPkgName = null;
      }

    if (index == -1) {
      skeletonName = getSkeletonClassName();
    } else {
      skeletonName = getSkeletonClassName().substring(index + 1);
    }
    
    if (index == -1) {
      stubName = getStubClassName();
    } else {
      stubName = getStubClassName().substring(index + 1);
    }

    }

  /**
   * Derives the common root of generated names from the stub short name. A leading "WLStub" (6
   * characters) is stripped, e.g. "WLStubFoo" gives "Foo". Otherwise the last 7 characters are
   * dropped, e.g. "Foo_WLStub" (10 characters) gives "Foo", so such names need at least 7
   * characters. The result is cached after the first call.
   */
  public String getRootProxyName()
    {
      if (rootProxyName == null)
      {
        String stubClassName;
        int index = getStubClassName().lastIndexOf('.');
      
      if (index == -1) {
        stubClassName = getStubClassName();
      } else {
        stubClassName = getStubClassName().substring(index + 1);
      }
      
      if(stubClassName.startsWith("WLStub"))
        {
          rootProxyName = stubClassName.substring(6);
        }
      else
        {
        rootProxyName = stubClassName.substring(0,stubClassName.length() -7);
        }
      }
      return rootProxyName;
      }

  /**
   * Computed once from the text after the last dot and kept until mangle replaces it.
   */
  public String getSkeletonName() 
    {
      if (skeletonName == null)
	{
	  int index = getSkeletonClassName().lastIndexOf('.');
	    if (index == -1) {
		skeletonName = getSkeletonClassName();
	    } else {
		skeletonName = getSkeletonClassName().substring(index + 1);
	    }
	}

    return skeletonName;
    }

  public String getStubName() 
    {
      if (stubName == null)
	{
	  int index = getStubClassName().lastIndexOf('.');
	    if (index == -1) {
		stubName = getStubClassName();
	    } else {
		stubName = getStubClassName().substring(index + 1);
	    }
	}
    return stubName;
    }

  /**
   * Null when the stub lives in the default package.
   */
  public String getPackageName()
  {
    return m_proxyPkgName; 
  }
  public void setRemoteObjectReferenceClassName(String remoteObjectReferenceClassName )
    {
      super.setRemoteObjectReferenceClassName(remoteObjectReferenceClassName);
    }

  public void setRequestDispatcherClassName(String requestDispatcherClassName )
    {
      super.setRequestDispatcherClassName(requestDispatcherClassName);
    }
  
  /***************** Strategy methods to get/set class names
                     for components of the deployed system ********************/
  
  public void setDescriptorClassName(String name) {
    descriptorClassName =  name;
  }

  public String getDescriptorClassName() {
    return descriptorClassName;
  }

  public void setActivationIdentifierClassName(String name) {
    activationIdentifierClassName =  name;
  }

  public String getActivationIdentifierClassName() {
    return (activationIdentifierClassName);
  }

  public void setActivationHelperClassName(String name) {
    activationHelperClassName =  name;
  }

  public String getActivationHelperClassName() {
  
    return (activationHelperClassName);
  }

  public void setActivatedRemoteObjectReferenceClassName(String name) {
    activatedRemoteReferenceClassName =  name;
  }

  public String getActivatedRemoteObjectReferenceClassName() {
    return (activatedRemoteReferenceClassName);
  }

  /**
   * Here the interfaces and the remote interfaces are the same set, and getValueTypeInterfaces
   * always returns an empty array.
   */
  public Class [] getInterfaces()
  {
    return getRemoteInterfaces();
  }

  public Class [] getRemoteInterfaces()
  {
    return initRemoteInterfaces();
  }

  public Class [] getValueTypeInterfaces()
  {
    return new Class [0];
  }

  public Method [] getClassMethods() throws MethodDefinitionException
  {
    return getRemoteMethods();
  }

  /**
   * Builds the method list once and caches it. For each remote interface it skips Object
   * overrides, rejects methods that break the oneway or async rules by throwing
   * MethodDefinitionException, and then sorts what remains by its MethodKey string.
   */
  public Method[] getRemoteMethods() throws MethodDefinitionException
  {

    if (m_remoteMethods != null)
      return m_remoteMethods;

    Class[] remote_interfaces = initRemoteInterfaces();
    Hashtable mvector = new Hashtable();
    if (methodInterfaces == null)
      methodInterfaces = new Hashtable();
    
    // we have the remote interfaces, so get all the methods. 
    for (int i = 0; i < remote_interfaces.length; i++) {
      Class cls = remote_interfaces[i];
      
      // is it a Oneway interface
      boolean oneway_intf =  isAOneway(cls);

      // getMethods includes public methods inherited from superinterfaces, so those are collected
      // too.
      Method[] ms = cls.getMethods();
      
      if (ms == null)
	    return new Method[0];
      
      for (int j = 0; j < ms.length; j++) {
	
	Method mth = ms[j];
	if (mth.getName().equals("<clinit>")) {
	      continue;
	  }
	
	// Make sure that it trying to overwrite the equals method in Object
	
	if ((mth.getName().equals("equals")) &&
	    (( (mth.getParameterTypes().length == 1) &&
	     ((mth.getParameterTypes()[0]) == (objectClass!=null?objectClass:(objectClass = classForName("java.lang.Object"))))
	       ) )) {
	  // Only equals(Object) is rejected; an equals taking another parameter type passes through as
	  // an ordinary remote method.
	  System.err.println("Can not generated remote methods that override java.lang.Object.equals: method ignored");
	  continue;
	}
	
      // Each of these Object methods is matched by name and an empty parameter list. A match is
      // reported on stderr and the method is left out instead of stopping the build.
      if ((mth.getName().equals("finalize")) &&
   	  ((mth.getParameterTypes()).length == 0))
	{
	  System.err.println("Can not generated remote methods that override java.lang.Object.finalize: code generation failed.");
	  continue;
	} else if ((mth.getName().equals("getClass")) &&
   		   ((mth.getParameterTypes()).length == 0)) {
	  // Donot throw this error for getClass
	  System.err.println("Can not generated remote methods that override java.lang.Object.getClass");
	  continue;
	}
	else if ((mth.getName().equals("hashCode")) &&
	    ((mth.getParameterTypes()).length == 0)) {
	  System.err.println("Can not generated remote methods that override java.lang.Object.hashCode: method ignored");
	  continue;
	}
	else if ((mth.getName().equals("notify")) &&
   		 ((mth.getParameterTypes()).length == 0)) {
	  System.err.println("Can not generated remote methods that override java.lang.Object.notify: method ignored");
	  continue;
	}
	else if ((mth.getName().equals("notifyAll")) &&
   		 ((mth.getParameterTypes()).length == 0)) {
	  System.err.println("Can not generated remote methods that override java.lang.Object.notifyAll: method ignored");
	  continue;
	}
	else if ((mth.getName().equals("toString")) &&
   		 ((mth.getParameterTypes()).length == 0)) {
	  System.err.println("Can not generated remote methods that override java.lang.Object.toString: method ignored");
	  continue;
	}
	
      /* Overrides of Object.wait() or its overloads are skipped */
	else if ((mth.getName().equals("wait")) &&
		 ( ((mth.getParameterTypes()).length == 0 ) || 
		   ( ((mth.getParameterTypes()).length == 1) &&
		     (((mth.getParameterTypes()[0])) == Long.TYPE )) || 
		   ( ((mth.getParameterTypes()).length == 2) &&
		     (((mth.getParameterTypes()[0])) == Long.TYPE ) &&
		     (((mth.getParameterTypes()[1])) == Integer.TYPE ) )) ) {
	  
	  // Exactly the three wait overloads are matched: (), (long) and (long, int).
	  System.err.println("Can not generated remote methods that override java.lang.Object.wait: method ignored");
	  continue;
	    }
	
	// IMPLEMENT ONEWAY INTERFACE
	// For oneway interfaces, the rules are (1) it can only contain void
	// methods. (2) It cannot contain any methods that declare
	// exceptions
	
	Class rtn_typ = mth.getReturnType();
	// A violation throws at once, which leaves m_remoteMethods unset, so the next call starts the
	// whole scan again.
	if (oneway_intf) {
	  
	  // make sure there are no exceptions declared in the meth
	  if ((mth.getExceptionTypes()).length != 0) {
	    throw new MethodDefinitionException("Oneway interfaces must not contain methods that throw exceptions.");
	  }
	  
	  // make sure it returns only a void type
	  if (!(rtn_typ.equals(Void.TYPE))) {
	    throw new MethodDefinitionException("Oneway interfaces must not contain methods that return values.");
	  }
	}
	
	// IMPLEMENT ASYNC METHODS
	// A method taking a weblogic.rmi.extensions.AsyncResult parameter
	// must return void or an object that implements AsyncResult.
	Class[] param_types = mth.getParameterTypes();
	
	// on OpenVMS the parameter classes are reloaded by name
	if (System.getProperty("os.name").compareTo("OpenVMS") == 0)
	{
	  // On OpenVMS each parameter class is looked up again by name before the async test. A
	  // parameter whose class cannot be found is passed over.
	  for (int l = 0; l < param_types.length; l++) {
	    try {
	      if (isAAsyncResult(Class.forName(param_types[l].getName())) &&
		  !(isAVoid(rtn_typ)) && !(isAAsyncResult(rtn_typ))) {
		throw new MethodDefinitionException("Async methods must return void or a valid async type.");
	      }
	    } catch (ClassNotFoundException cfne) {}
	  }
	}
	else
	{
	  // Any parameter assignable to AsyncResult requires a void or AsyncResult return type. For
	  // example, doIt(AsyncResult) returning String is rejected.
	  for (int l = 0; l < param_types.length; l++) {
	    if (isAAsyncResult(param_types[l]) &&
		!(isAVoid(rtn_typ)) && !(isAAsyncResult(rtn_typ))) {
	      throw new MethodDefinitionException("Async methods must return void or a valid async type.");
	    }
	  }
	}
  	
	// Entries are keyed by the MethodKey string, so a method with the same key found in a later
	// interface replaces the earlier one and appears once in the result. methodInterfaces still
	// records both Method objects.
	mvector.put(new MethodKey(mth).toString(),mth);
	methodInterfaces.put(mth, cls);
      }
    }
    
    // now we've got all the remote methods to generate, lets
    // sort them:

    Enumeration enumeration = mvector.keys();
    String[] keys = new String[mvector.size()];
    int i = 0;
    while ( enumeration.hasMoreElements() ){
	keys[i++] =  (String)enumeration.nextElement();
    }
    
    // Sorting the keys gives a fixed method order that depends on neither Hashtable iteration nor
    // interface order.
    QuickSort.sort( keys );
    m_remoteMethods = new Method[ mvector.size()];
    for(int j = 0; j < keys.length; j++ ) 
      m_remoteMethods[j] = (Method)mvector.get( keys[j] );
    
    return m_remoteMethods;
  }

  /**
   * Returns null for a method that getRemoteMethods did not collect, and also after
   * deserialization until getRemoteMethods runs again.
   */
  public Class getRemoteInterface(Method method)
  {
    if (methodInterfaces == null)
      return null;
    return (Class)methodInterfaces.get(method);
  }
  // utilitity methods

  public String getDescriptorName()
  {
    // A name given through setDescriptorName wins; otherwise the runtime class name of this object
    // is used, which may be a subclass.
    if (fullDescriptorName != null)
      return fullDescriptorName;
    return getClass().getName();
  }
  
  
  
  /**
   * The logical name of the deployed object to which this descriptor is associated.
   */
  public Name getRemoteFactoryName()
  {
    return remoteFactoryName;
  }
  
  public void setRemoteFactoryName(Name logicalName)
  {
    remoteFactoryName = logicalName;
  }
  

  /**
   * The qualified name (fully qualified) of the factory interface
   * implemented for this class
   */
  public String getRemoteFactoryClassName()
  {
    return remoteFactoryClassName;
  }
  
  public void setRemoteFactoryClassName(String className)
  {
    remoteFactoryClassName = className;
  }
  
  
  public String getPrimaryKey()
  {
    return primaryKey;
  }
  
  public void setPrimaryKey(String key)
  {
    primaryKey = key;
  }
  
  
  /**
   * The qualified name (fully qualified) of the factory interface
   * implemented for this class
   */
  public String getPrimaryKeyFactoryClassName()
  {
    return primaryKeyFactoryClassName;
  }
  
  public void setPrimaryKeyFactoryClassName(String v)
  {
    primaryKeyFactoryClassName = v;
  }
  
  /**
   * The qualified name (fully qualified) of the primary key class associated
   * with the deployed object.
   */
  public String getPrimaryKeyClassName()
  {
    return primaryKeyClassName;
  }
  
  public void setPrimaryKeyClassName(String v)
  {
    primaryKeyClassName = v;
  }
  
  
  /**
   * A bean has a set of environment properties
   */
  public Properties getEnvironmentProperties()
  {
    return props;
  }
  
  public void setEnvironmentProperties(Properties prop)
  {
    props = prop;
  }

  public int getTransactionAttribute(){
    return transactionAttribute;
  }
    
  public void setTransactionAttribute(int attr)
  {
    transactionAttribute = attr;
  }

  public PersistenceDescriptor getPersistenceDescriptor()
  {
    return persistenceDescriptor;
  }

  public void setManagedFields(Field [] fields)
  {
    managedFields = fields;
  }

  public Field [] getManagedFields()
  {
    return managedFields;
  }
  
  /**
   * Maps the three known store types to their implementation class names. The comparison is
   * case-sensitive.
   */
  private String getPStoreClassName(String psType){
    if(psType.equals("file"))
      return "weblogic.ejb.pstore.PSFile";
    if(psType.equals("jdbc"))
      return "weblogic.ejb.pstore.PSJdbc";
    if(psType.equals("jndi"))
      return "weblogic.ejb.pstore.PSJndi";
    return "";
    
  }
  
  public void setPersistenceDescriptor(PersistenceDescriptor pd) 
  {
    persistenceDescriptor = pd;
  }
  
  /**
   * Chooses and builds the persistent store on first call. With managed fields, the
   * "persistentStoreProperties" table supplies the type (default "file") and an optional class
   * name. Without managed fields, the type is "jndi".
   */
  public PersistentStore getPersistentStore()
  {
    if(pStore != null)
      return pStore;
    
    // Properties is a Hashtable, so nested tables stored under keys can be read from it.
    Hashtable prop = getEnvironmentProperties();
    Field [] fields = getManagedFields();
    Hashtable sub = null;
    String className = null;
    String psType = null;
      
    if(fields != null && fields.length > 0){
      sub = (Hashtable) prop.get("persistentStoreProperties");
      if(sub != null){
        psType = (String) sub.get("persistentStoreType");
        className = (String) sub.get("persistentStoreClassName");
        if(psType == null)
          psType = "file";
      }else{
        psType = "file";
      }
    }else{
      psType = "jndi";
    }
      
    // An explicit persistentStoreClassName overrides the class chosen from the type. For example,
    // type "jdbc" with no class name loads PSJdbc.
    if(className == null)
      className = getPStoreClassName(psType);

    // prepare the persistent store properties  
    if(sub != null)
      sub = (Hashtable) sub.get(psType);
      
    // setup receives the nested table stored under the type key, e.g. the entry under "file". When
    // there is no properties table, setup receives null.
    try{
      pStore = (PersistentStore) loadClass(className).newInstance();
      pStore.setup(getRemoteClass(), fields, sub);
    }catch(Exception e){
      // Errors are printed rather than thrown. If creating the instance fails, pStore stays null
      // and null is returned.
      System.err.println("Error setting up persistence class '" + className +
                         "' for bean ' " + getRemoteClassName() + "(psType = '" + psType  + "') : \n " + e );
      e.printStackTrace();
    }
      
    return pStore;
  }
  
  
  public int getProtocolAffinity()

  {
    return protocolAffinity;
  }
    
  public void setProtocolAffinity(int protocolAffinity)

  {
    this.protocolAffinity = protocolAffinity;
  }
  
  public int getEnableStatistics()

  {
    return enableStatistics;
  }

    
  public void setEnableStatistics(int enableStatistics)
  {
    this.enableStatistics = enableStatistics;
  }
  
  public void setDescriptorName(String clsName)
  {
    this.fullDescriptorName = clsName;
  }
  // end utilitity methods

  public String getStubBaseClassName() {
    // Falls back to weblogic.rmi.extensions.Stub and keeps that value for later calls.
    if(fullStubBaseClassName == null)
      fullStubBaseClassName = "weblogic.rmi.extensions.Stub";
    
    return fullStubBaseClassName;
  }

  public void setStubBaseClassName(String stubBaseClassName) {
    fullStubBaseClassName = stubBaseClassName;
  }

  //Wrappers

  public boolean isAVoid(Class klass)
    {
      // True only for the primitive void type.
      return (Void.TYPE).equals(klass);
    }

  public boolean isAAsyncResult(Class klass)
    {
      // On OpenVMS, AsyncResult is looked up again on every call and the answer is false if the
      // class is missing. Elsewhere the class is cached, and a missing class raises
      // NoClassDefFoundError through classForName.
      if (System.getProperty("os.name").compareTo("OpenVMS") == 0)
      {
	try {
	  Class c = Class.forName("weblogic.rmi.extensions.AsyncResult");
	  return c.isAssignableFrom(klass);
	} catch (ClassNotFoundException cfne) {
	  return false;
	}
      }
      else 
      return (asyncResultClass!=null?asyncResultClass:(asyncResultClass = classForName("weblogic.rmi.extensions.AsyncResult"))).isAssignableFrom(klass);
    }

  private boolean isAOneway(Class klass)
    {
      // True when the interface is assignable to weblogic.rmi.extensions.Oneway, which turns on
      // the void-only, no-exception checks in getRemoteMethods.
      return (onewayClass!=null?onewayClass:(onewayClass = classForName("weblogic.rmi.extensions.Oneway"))).isAssignableFrom(klass);
    }

  public  boolean isARemote(Class klass) 
    { 
      return weblogic.rmi.internal.Utilities.isARemote(klass);
    }

  public boolean isAOtherRemote(Class klass) 
    { 
      return weblogic.rmi.internal.Utilities.isAOtherRemote(klass);
    }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy cache lookups
   * can sit inside expressions without a try block.
   */
  static Class classForName(String klassname)
  {
    try {
      return Class.forName(klassname);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
