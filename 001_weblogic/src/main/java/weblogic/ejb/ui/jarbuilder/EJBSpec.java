/*
 * Resolves an EJB's bean class and home interface through the jar spec, then walks reflection to
 * collect every reachable class and interface outside the "java"-prefixed packages. The
 * constructor runs the load first; only when it succeeds does it copy the remote interface name
 * into the bean entry and attach entity or session details, chosen by whether the bean class
 * implements EntityBean. getDD later turns the bean entry and those details into a deployment
 * descriptor, and the class and interface getters return copies of the arrays built during the
 * load. checkConsistency retries a failed load.
 */
package weblogic.ejb.ui.jarbuilder;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.EntityBean;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.deployment.dd.EntityBeanDescriptor;
import weblogic.ejb.deployment.dd.SessionBeanDescriptor;
import weblogic.ejb.ui.common.DebugManager;

public class EJBSpec {

    private static final boolean debug = DebugManager.get("EJBSpec.debug");
    
    private transient Class                        myBean;
    private transient Class                        myHome;
    /**
     * Filled by completeClassesAndInterfaces, which splits the reachable types by isInterface into
     * this array and myInterfaces.
     */
    private transient Class[]                      myClasses;
    private transient Class[]                      myInterfaces;

    private transient Map                 myClassToFileMap;

    /**
     * Set to true only after both the bean and home lookups succeed.
     */
    private transient boolean                      myValid;
    
    /**
     * An EntityEntry for entity beans, otherwise a SessionEntry; it stays null when the
     * constructor's load failed.
     */
    private transient EntitySessionEntry	myEntitySessionInfo;
    private BeanEntry		    myBeanInfo;

    private EJBJarSpec		    myJarSpec;
    
    public EJBSpec(BeanEntry beanInfo, EJBJarSpec jarSpec) {
	if (debug) {
	    System.err.println("EJBSpec");
	    System.err.println("  beanInfo=" + beanInfo);
	}
	myBeanInfo = beanInfo;
	myJarSpec = jarSpec;
	myClasses = null;
	myInterfaces = null;

	// A lookup failure is swallowed here, so construction goes on without the remote and
	// entity or session details; myValid stays false and checkConsistency retries the load.
	try {
	    loadClasses();
	} catch (ClassNotFoundException e) {
	    if (debug) {
		e.printStackTrace();
	    }
	} 
	if (myValid) {
	completeRemoteInterface();
	if (EntityBean.class.isAssignableFrom(myBean)) {
	    myEntitySessionInfo = completeEntityBean();
	} else {
	    myEntitySessionInfo = completeSessionBean();
	}
	}
    }

    public void checkConsistency() throws ClassNotFoundException {
        if (!myValid) {
	    loadClasses();
	}
    }
    
    private void loadClasses() throws ClassNotFoundException {
	if (debug) {
	    System.err.println("EJBSpec.loadClasses");
	    System.err.println("  myBeanInfo=" + myBeanInfo);
	}
	
	// Cleared first so that a lookup failure leaves the spec marked invalid.
	myValid = false;

	ClassNotFoundException exception = null;

	try {
	    // If the bean lookup throws, the home lookup is skipped and myHome keeps its earlier
	    // value, which is null on the first load.
	    myBean = myJarSpec.getClass(myBeanInfo.getName());
	    myHome = myJarSpec.getClass(myBeanInfo.getHomeName());
	} catch (ClassNotFoundException e) {
	    exception = e;
	}

	// Runs even after a failed lookup, so the class and interface arrays cover whatever did
	// resolve; the saved exception is thrown only afterwards.
	completeClassesAndInterfaces();

	if (exception != null) {
	    throw exception;
	}

	myValid = true;
    }

    public Class getBeanClass() {
	return myBean;
    }

    public Class getBeanHome() {
	return myHome;
    }

    /**
     * Takes the return type of the first "create" method the home itself declares; inherited
     * methods are not searched, and null comes back when there is none.
     */
    public Class getBeanRemote() {
	Class result = null;
	
	Method[] methods = myHome.getDeclaredMethods();
	for (int i = 0; i < methods.length; i++) {
	    Method method = methods[i];
	    if (method.getName().equals("create")) {
		result = method.getReturnType();
		break;
	    }
	}

	return result;
    }

    /**
     * Searches all public home methods, inherited ones included; for findByPrimaryKey(Long) the
     * result is Long. A findByPrimaryKey without exactly one parameter is passed over, and if the
     * loop runs to the end, i equals methods.length and the entity error is thrown.
     */
    public Class getPrimaryKeyClass() throws WrongBeanTypeException {
	Class result = null;
	
	if (EntityBean.class.isAssignableFrom(myBean)) {
	    Method[] methods = myHome.getMethods();
	    int i = 0;
	    for (i = 0; i < methods.length; i++) {
		if (methods[i].getName().equals("findByPrimaryKey")) {
		    Class[] parameters = methods[i].getParameterTypes();
		    if (parameters.length == 1) {
			result = parameters[0];
			break;
		    }
		}
	    }
	    if (i == methods.length) {
		throw new WrongBeanTypeException(EJBJarBuilderI18nKey.NOT_ENTITY_BEAN_NO_FIND_BY_PRIMARY_KEY,
                                                 new Object[] { myBean.getName() });
	    }
	} else {	// we have a Session Bean
	    throw new WrongBeanTypeException(EJBJarBuilderI18nKey.NOT_ENTITY_BEAN,
                                             new Object[] { myBean.getName() });
	}

	return result;
    }

    /**
     * Only public fields are examined; a field is kept if its type is primitive, Serializable, an
     * EJBObject or an EJBHome, so an int or String field stays.
     */
    public Field[] getPossibleContainerManagedFields() {
	if (debug) {
	    System.err.println("EJBSpec.getPossibleContainerManagedFields");
	}
	ArrayList list = new ArrayList();
	Field[] allFields = myBean.getFields();
	for (int i = 0; i < allFields.length; i++) {
	    Field field = allFields[i];
	    Class cls = field.getType();

	    if (cls.isPrimitive()) {
		list.add(field);
	    }
	    else if (Serializable.class.isAssignableFrom(cls)) {
		list.add(field);
	    }
	    else if (EJBObject.class.isAssignableFrom(cls)) {
		list.add(field);
	    }
	    else if (EJBHome.class.isAssignableFrom(cls)) {
		list.add(field);
	    }
	}
	Field[] possibleFields = new Field[list.size()];
	list.toArray(possibleFields);
	if (debug) {
	    System.err.println("  possibleFields:");
	    for (int i = 0; i < possibleFields.length; i++) {
		System.err.println("    " + possibleFields[i].getName());
	    }
	}
	return possibleFields;
    }
    
    /**
     * Keeps only public fields of primitive type.
     */
    public Field[] getPossiblePrimaryKeyFields() {
	if (debug) {
	    System.err.println("EJBSpec.getPossiblePrimaryKeyFields");
	}
	ArrayList list = new ArrayList();
	Field[] allFields = myBean.getFields();
	for (int i = 0; i < allFields.length; i++) {
	    Field field = allFields[i];
	    Class cls = field.getType();
	    if (cls.isPrimitive()) {
		list.add(field);
	    }
	}
	Field[] possibleFields = new Field[list.size()];
	list.toArray(possibleFields);
	if (debug) {
	    System.err.println("  possibleFields:");
	    for (int i = 0; i < possibleFields.length; i++) {
		System.err.println("    " + possibleFields[i].getName());
	    }
	}
	return possibleFields;
    }

    /**
     * Breadth-first closure: each round walks the classes found in the previous round and collects
     * newly referenced types for the next one. Any name starting with "java" (which includes
     * javax) is never walked, so the EJB API types stay out. The loop ends because finalStuff only
     * grows and addIfNew never queues a type already in it.
     */
    private void completeClassesAndInterfaces() {
	if (debug) {
	    System.err.println("EJBSpec.completeClassesAndInterfaces");
	    System.err.println("  myBean=" + myBean);
	    System.err.println("  myHome=" + myHome);
	}
	Collection newStuff = new HashSet();

	if (myBean != null) {
	    newStuff.add(myBean);
	}
	if (myHome != null) {
	    newStuff.add(myHome);
	}

	Collection finalStuff = new HashSet();
	Collection graduatingStuff;
	while (newStuff.size() > 0) {
	    graduatingStuff = new HashSet();
	    Iterator iterator = newStuff.iterator();
	    while (iterator.hasNext()) {
		Class cls = (Class)iterator.next();
		if (debug) {
		    System.err.println("  processing:" + cls.getName());
		}
		// Needed because a type queued for the next round may be walked later in this same round;
		// the check prevents walking it twice.
		if (!finalStuff.contains(cls) && !cls.getName().startsWith("java")) {
		    finalStuff.add(cls);
		    walkClassOrInterface(cls, finalStuff, graduatingStuff);
		}
	    }

	    newStuff = graduatingStuff;
	}

	ArrayList interfaces = new ArrayList();
	ArrayList classes = new ArrayList();
	Iterator iterator = finalStuff.iterator();
	while (iterator.hasNext()) {
	    Class cls = (Class)iterator.next();
	    if (cls.isInterface()) {
		interfaces.add(cls);
	    } else {
		classes.add(cls);
	    }
	}

	myClasses = new Class[classes.size()];
	classes.toArray(myClasses);
	myInterfaces = new Class[interfaces.size()];
	interfaces.toArray(myInterfaces);
	if (debug) {
	    System.err.println("  Full set of classes:");
	    for (int i = 0; i < myClasses.length; i++) {
		System.err.println("    " + myClasses[i].getName());
	    }
	    System.err.println("  Full set of interfaces:");
	    for (int i = 0; i < myInterfaces.length; i++) {
		System.err.println("    " + myInterfaces[i].getName());
	    }
	}
    }

    private void walkClassOrInterface(Class cls, Collection finalStuff, Collection newStuff) {
	if (debug) {
	    System.err.println("EJBSpec.walkClassOrInterface");
	    System.err.println("  cls=" + cls.getName());
	}
	// Interfaces have no superclass to follow, so only classes queue theirs.
	if (!cls.isInterface()) {
	    addIfNew(cls.getSuperclass(), finalStuff, newStuff);
	}
 
	Class[] interfaces = cls.getInterfaces();
	for (int i = 0; i < interfaces.length; i++) {
	    addIfNew(interfaces[i], finalStuff, newStuff);
	}

	// Only public constructors, methods and fields are followed, with their parameter, return,
	// exception and field types.
	Constructor[] constructors = cls.getConstructors();
	if (constructors != null) {
	    for (int i = 0; i < constructors.length; i++) {
		addIfNew(constructors[i], finalStuff, newStuff);
	    }
	}

	Method[] methods = cls.getMethods();
	for (int i = 0; i < methods.length; i++) {
	    addIfNew(methods[i], finalStuff, newStuff);
	}

	Field[] fields = cls.getFields();
	for (int i = 0; i < fields.length; i++) {
	    addIfNew(fields[i], finalStuff, newStuff);
	}
    }

    private void addIfNew(Class cls, Collection finalStuff, Collection newStuff) {
	if (debug) {
	    System.err.println("EJBSpec.addIfNew");
	    System.err.println("  cls=" + cls.getName());
	}
	// Primitive types, which include void return types, are dropped here along with
	// "java"-prefixed names.
	if (!cls.getName().startsWith("java") &&!cls.isPrimitive() &&
	    !finalStuff.contains(cls) && !newStuff.contains(cls)) {
	    newStuff.add(cls);
	    if (debug) {
		System.err.println("    added to newStuff");
	    }
	}
    }

    private void addIfNew(Constructor constructor, Collection finalStuff, Collection newStuff) {
	if (debug) {
	    System.err.println("EJBSpec.addIfNew");
	    System.err.println("  constructor=" + constructor.getName());
	}
	Class[] params = constructor.getParameterTypes();
	for (int i = 0; i < params.length; i++) {
	    addIfNew(params[i], finalStuff, newStuff);
	}

	Class[] exceptions = constructor.getExceptionTypes();
	for (int i = 0; i < exceptions.length; i++) {
	    addIfNew(exceptions[i], finalStuff, newStuff);
	}
    }

    private void addIfNew(Method method, Collection finalStuff, Collection newStuff) {
	if (debug) {
	    System.err.println("EJBSpec.addIfNew");
	    System.err.println("  method=" + method.getName());
	}
	Class cls = method.getReturnType();
	addIfNew(cls, finalStuff, newStuff);

	Class[] params = method.getParameterTypes();
	for (int i = 0; i < params.length; i++) {
	    addIfNew(params[i], finalStuff, newStuff);
	}

	Class[] exceptions = method.getExceptionTypes();
	for (int i = 0; i < exceptions.length; i++) {
	    addIfNew(exceptions[i], finalStuff, newStuff);
	}
    }

    private void addIfNew(Field field, Collection finalStuff, Collection newStuff) {
	if (debug) {
	    System.err.println("EJBSpec.addIfNew");
	    System.err.println("  field=" + field.getName());
	}
	Class cls = field.getType();
	addIfNew(cls, finalStuff, newStuff);
    }

    public Class[] getInterfaces() {
	if (debug) {
	    System.err.println("EJBSpec.getInterfaces");
	    System.err.println("  bean.class=" + myBean.getName());
	}
	
	// Hands out a copy so callers cannot change the cached array.
	Class[] newArray = new Class[myInterfaces.length];
	System.arraycopy(myInterfaces, 0, newArray, 0, myInterfaces.length);
	return newArray;
    }

    public Class[] getClasses() {
	if (debug) {
	    System.err.println("EJBSpec.getClasses");
	    System.err.println("  bean.class=" + myBean.getName());
	}

	Class[] newArray = new Class[myClasses.length];
	System.arraycopy(myClasses, 0, newArray, 0, myClasses.length);
	return newArray;
    }

    /**
     * Chooses an EntityBeanDescriptor for EntityBean implementations, otherwise a
     * SessionBeanDescriptor, and copies each name from the bean entry, including the remote name
     * that completeRemoteInterface filled in.
     */
    public BeanDescriptor getDD() {
	if (debug) {
	    dump("EJBSpec.getDD");
	}

	BeanDescriptor beanDD = null;
	if (EntityBean.class.isAssignableFrom(myBean)) {
	    beanDD = new EntityBeanDescriptor();
	} else {
	    beanDD = new SessionBeanDescriptor();
	}
	if (myBean != null) {
	    beanDD.setClassLoader(myBean.getClassLoader());
	}
	beanDD.setBeanClassName(myBeanInfo.getName());
	beanDD.setHomeInterfaceName(myBeanInfo.getHomeName());
	beanDD.setEJBName(myBeanInfo.getEJBName());
	beanDD.setRemoteInterfaceName(myBeanInfo.getRemoteName());
	beanDD.setDisplayName(myBeanInfo.getDisplayName());
	beanDD.setSmallIconFileName(myBeanInfo.getSmallIcon());
	beanDD.setLargeIconFileName(myBeanInfo.getLargeIcon());
	beanDD.setDescription(myBeanInfo.getDescription());
	
	// Only entity details carry a primary key class name to copy.
	if (myEntitySessionInfo instanceof EntityEntry) {
	    String primKeyClassName = ((EntityEntry)myEntitySessionInfo).getPrimaryKeyClassName();
	    if (debug) {
		System.err.println("  primKeyClassName=" + primKeyClassName);
	    }

	    ((EntityBeanDescriptor)beanDD).setPrimaryKeyClassName(primKeyClassName);
	}
	if (debug) {
	    System.err.println("  beanDD=" + beanDD);
	}
	return beanDD;
    }

    public BeanEntry getBeanEntry() {
	return myBeanInfo;
    }

    public String getBeanClassName() {
        return myBeanInfo.getName();
    }

	


    // --- Private Methods ---
    private void completeRemoteInterface() {
	Class remote = getBeanRemote();
	// If the home declares no create method, the entry's remote name is left as it was.
	if (remote != null) {
	    myBeanInfo.setRemoteName(remote.getName());
	}
    }

    private EntityEntry completeEntityBean() {
	String primaryKey = completePrimaryKey();
	
	EntityEntry entry = new EntityEntry();
	entry.setPrimaryKeyClassName(primaryKey);

	return entry;
    }

    /**
     * Gives null when no primary key class is found; a WrongBeanTypeException is printed and not
     * passed on.
     */
    private String completePrimaryKey() {
	String primaryKey = null;
	try {
	    Class cls = getPrimaryKeyClass();
	    if (cls != null)  {
		primaryKey = cls.getName();
	    }
	} catch (WrongBeanTypeException e) {
	    e.printStackTrace();
	}

	return primaryKey;
    }

    private SessionEntry completeSessionBean() {
	return new SessionEntry();
    }

    /**
     * Prints the bean entry, the entity or session details, and each class name key in
     * myClassToFileMap together with its FileMap.
     */
    public void dump(String tag) {
	System.err.println(tag);

	myBeanInfo.dump();
	myEntitySessionInfo.dump();

	System.err.println("  myClassToFileMap=" + myClassToFileMap);
	if (myClassToFileMap != null) {
	    Iterator iterator = myClassToFileMap.keySet().iterator();
	    while (iterator.hasNext()) {
		String className = (String)iterator.next();
		System.err.println("    className=" + className);
		FileMap fileMap = (FileMap)myClassToFileMap.get(className);
		System.err.println("    fileMap=" + fileMap);
	    }
	}
    }
}
