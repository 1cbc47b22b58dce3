package weblogic.ejb.internal;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;
import com.sun.java.util.collections.Set;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;

import weblogic.Server;
import weblogic.boot.ServerClassLoader;
import weblogic.ejb.common.DeploymentException;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.deployment.dd.DDProcessingException;
import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.deployment.dd.DescriptorLoader;
import weblogic.ejb.deployment.dd.EntityBeanDescriptor;
import weblogic.logging.LogOutputStream;
import weblogic.utils.classfile.BadBytecodesException;
import weblogic.utils.classfile.CP_Class;
import weblogic.utils.classfile.ClassFile;
import weblogic.utils.classfile.Descriptor;
import weblogic.utils.classfile.method_info;
import weblogic.utils.collections.EnumerationIterator;
import weblogic.utils.jar.JarFile;
import weblogic.utils.jars.JarLoader;
import weblogic.xml.dom.DOMParserException;

/**
 * A ClassLoader that loads EJB classes from a JAR file.
 *
 * @see weblogic.utils.jars.JarLoader
 */
public class EJBJarLoader extends JarLoader {

    //  record whether verbose debugging is ON
    private final static boolean verbose = false;
    private final static boolean warning = false;

    //  logging stream
    private LogOutputStream log;

    //  bean descriptors read from the JAR
    private List descriptors;

    //  deployment desc.
    private DeploymentUnit deploymentUnit;

	public EJBJarLoader(JarFile jar) throws IOException {
        // The parent is the server's loader, to which deploy() hands the excluded classes (the
        // interfaces, stubs and skeletons) that this loader leaves to its parent.
        super(jar, Server.getLoader());
        if (getJarFile() == null) {
            throw new DeploymentException("JAR file can't be null");
        }
        log = new LogOutputStream(new StringBuffer("EJB Jar Loader, ").append(getJarFile().getName()).toString());
		// Runs after log is assigned; parses descriptors and fixes the exclude set for the life of
		// this loader.
		initialize();
	}

	public Class loadClass (String classname) throws ClassNotFoundException {
		try {
			// IncompatibleClassChangeError is logged with a packaging hint and then rethrown
			// unchanged.
			return super.loadClass(classname);
		} catch (IncompatibleClassChangeError ex) {
			println(new StringBuffer("Incompatible class change error for class ").append(classname).append(". This MAY mean that there is a mismatch between ").append("an interface that the class implements and the class ").append("itself. Make sure that an up-to-date interface is packaged ").append("with the class in the JAR file, AND that there are the ").append("interface is NOT either in the Weblogic classpath or in ").append("the system (Java) classpath.").toString());
			throw ex;
		}
	}

	private void initialize() throws DeploymentException, IOException {
		JarFile jar = getJarFile();
		
		try {
		    DescriptorLoader dl = new DescriptorLoader(jar);
		    this.deploymentUnit = dl.createDeploymentUnit();
		} catch (DOMParserException ex) {
		    // Both parse failures are wrapped with the JAR name so the caller sees one exception
		    // type.
		    throw new DeploymentException(new StringBuffer("Failed to parse ").append(jar.getName()).toString(), ex);
		} catch (DDProcessingException ex) {
		    throw new DeploymentException(new StringBuffer("Failed to parse ").append(jar.getName()).toString(), ex);
		}
		// Copies the descriptors into a new list owned by this loader.
		this.descriptors = new ArrayList(this.deploymentUnit.getAllBeanDescriptors());
		
		//  compute the list of classes which will need to be excluded
		//  when we create the new classloader
		setExclude(computeExclude());
	}

    public void initializeMethodInfos() throws DeploymentException {
        this.deploymentUnit.initializeMethodInfos();
    }

	private Set computeExclude() throws DeploymentException {
		JarFile jar = getJarFile();

		//  find the set of classes which we won't load. this is
		//	really an estimate -- if the customer forgets to include
		//	a class here, ClassCastException's occur later 
		//  We exclude *every* class that implements any portion of
		//  the deployed user interface.
		Set exclude = new HashSet();

		// Per bean, the remote and home interfaces, their stubs and skeletons are excluded; entity
		// beans also exclude the primary key class.
		for (Iterator i = descriptors.iterator(); i.hasNext(); ) {
            //  Loop over all bean descriptors
            BeanDescriptor beanDescriptor = (BeanDescriptor) i.next();
            BeanInfo beanInfo = new BeanInfo(beanDescriptor);
            
		    //  Remote interface and other EJBObject classes
            exclude.add(checkIsInJar(beanInfo.getRemoteInterfaceName()));
            if(beanDescriptor instanceof EntityBeanDescriptor) {
                exclude.add(checkIsInJar(beanInfo.getPrimaryKeyClassName()));
            }
            
		    //  Home interface, stubs and skeletons
            exclude.add(checkIsInJar(beanInfo.getHomeInterfaceName()));
            exclude.add(checkIsInJar(beanInfo.getHomeStubName()));
            exclude.add(checkIsInJar(beanInfo.getHomeSkelName()));
            exclude.add(beanInfo.getHomeServiceStubName());
            exclude.add(checkIsInJar(beanInfo.getEJBObjectStubName()));
            exclude.add(checkIsInJar(beanInfo.getEJBObjectSkelName()));
            exclude.add(beanInfo.getEJBObjectServiceStubName());

		    //  Exceptions used in the bean methods
            addExceptions(beanInfo.getHomeInterfaceName(), exclude);
            addExceptionsAndReturnTypes(beanInfo.getRemoteInterfaceName(), exclude);
        }

		//
		// Add all the interfaces to the excluded list
		// 
		for (Iterator e=new EnumerationIterator(jar.entries()); e.hasNext();) {
			try {
				ZipEntry entry = (ZipEntry) e.next();
				String name = entry.getName();
				
				// Only interfaces are excluded; "com/x/Foo.class" becomes "com.x.Foo", the last 6
				// characters being ".class".
				if (name.toLowerCase().endsWith(".class")) {
					BufferedInputStream is = new BufferedInputStream(jar.getInputStream(entry));	
					ClassFile cf;
					try {
						cf = new ClassFile(is);
					} finally {
						is.close();
					}
			
					if (cf.isInterface()) {
						String className = name.replace('/', '.');

						if (className.toLowerCase().endsWith(".class")) {
							className = className.substring(0, className.length() - 6);
						}
						exclude.add(className);
					}
				}
			} catch (IOException ioe) {
				// One unreadable or malformed entry fails the whole deployment.
				throw new DeploymentException(new StringBuffer("loading EJB JAR ").append(jar.getName()).toString(), ioe);
			} catch (BadBytecodesException bbe) {
				throw new DeploymentException(new StringBuffer("loading EJB JAR ").append(jar.getName()).toString(), bbe);
			}
		}
		return exclude;
	}

    private String checkIsInJar(String classname) {
        getJarFile().getEntry(new StringBuffer(String.valueOf(classname.replace('.', '/'))).append(".class").toString());
        return classname;
    }


	void deploy() throws DeploymentException {
		deploy(getExclude());
	}

	private void deploy(Set exclude) throws DeploymentException {	

		//
		//  Find the ServerClassLoader of the server -- we may need to deploy to it
		//	To the same JAR that was used to load these classes.
		//
		ClassLoader serverLoader = Server.getLoader();
		// Only a ServerClassLoader receives the JAR; with any other server loader this does
		// nothing.
		if (serverLoader instanceof ServerClassLoader) {
			//
			//  convert the set of exclude classes to a vector for
			//	ServerClassLoader.deploy
			//
			ServerClassLoader sl = (ServerClassLoader) serverLoader;
			Iterator it = exclude.iterator();
			Vector excludeClasses = new Vector();
			while (it.hasNext()) {
				excludeClasses.addElement(it.next());
			}
			sl.deploy(getJarFile(), excludeClasses);
		}
	}	

    public List getDescriptors() {
        return this.descriptors;
    }

    public Collection getSecurityRoles() {
        if (this.deploymentUnit==null) {
            // deploymentUnit is set by initialize() during construction, so this holds for any
            // constructed loader.
            throw new weblogic.utils.AssertionError();
        }
        return this.deploymentUnit.getAllRoleDescriptors();
    }

	private void addExceptions(String className, Set exceptions)
		throws DeploymentException {
		addExceptionsAndOptionallyReturnTypes(className, false, exceptions);
	}

	private void addExceptionsAndReturnTypes(String className, Set exceptions)
		throws DeploymentException {
		addExceptionsAndOptionallyReturnTypes(className, true, exceptions);
	}

	//  add all exceptions used by a class to the Set 'excludes'
	private void addExceptionsAndOptionallyReturnTypes(String className, 
													   boolean addReturnTypes, 
													   Set excludes)
		throws DeploymentException {

		// find the class in the JAR file
		JarFile jar = getJarFile();

		String fileName = className.replace('.', '/');
		String classNameWithExtension = new StringBuffer( String.valueOf( fileName ) ).append( ".class" ).toString();
		ZipEntry entry = getJarFile().getEntry(classNameWithExtension);

		// A named interface class missing from the JAR fails the deployment.
		if (entry == null) {
			throw new DeploymentException(new StringBuffer("can't find class ").append(className).append(" in EJB JAR ").append(jar.getName()).toString());
		}

		try {	
			BufferedInputStream is = new BufferedInputStream(jar.getInputStream(entry));
			Enumeration e;
			try {
				e = new ClassFile(is).getMethods();
			} finally {
				is.close();
			}
			
			while (e.hasMoreElements()) {
				method_info info = (method_info) e.nextElement();
								
				// add all CP_Class entries in the exceptions
				// thrown by the method
				CP_Class[] exceptions = info.getExceptions();

				for (int i = 0; i < exceptions.length; i++) {
					String exceptionClassName = exceptions[i].getName();
					excludes.add(exceptionClassName);
				}
				if (addReturnTypes) {
					Descriptor desc = new Descriptor(info.getDescriptor());
					// The return type is taken from the method descriptor; the set drops
					// duplicates.
					excludes.add(desc.getReturnType());
				}
			}
		} catch (IOException ioe) {
			log.info("I/O error loading class from JAR", ioe);
			throw new DeploymentException(new StringBuffer("error reading class ").append(className).append(" from ").append(jar.getName()).toString(), ioe);
		} catch (BadBytecodesException bbe) {
			log.info("bad bytecodes loading class from JAR", bbe);
			throw new DeploymentException(new StringBuffer("bad bytecode reading ").append(className).append(" from ").append(jar.getName()).toString(), bbe);
		}
	}

	/**
	 * Every class the previous loader excluded must also be excluded here: previous {A,B}, new
	 * {A,B,C} passes; new {A,C} fails. A null previous loader always passes.
	 */
	void checkAgainstPreviousLoader(EJBJarLoader prevLoader) 
		throws DeploymentException {

		Set myExcludes = getExclude();

		if (prevLoader != null) {
			Set prevExcludes = prevLoader.getExclude();
			if (prevExcludes == null) {
				throw new DeploymentException("Previous loader contains no excludes, server is probably not using a Weblogic class loader.");
			}

			if (! myExcludes.containsAll(prevExcludes)) {
				throw new DeploymentException("new deployment does not contain a proper superset of the interface of the previous deployment");
			}
		}		

	}

	private void println(String s) {
		// log is null until the constructor assigns it, so early messages go to standard output.
		if (log != null) { 
			log.info(s); 
		} else { 
			System.out.println(s); 
		}
	}

	//  Resolves a class by name for the cached class reference below
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException ex) {
			// The checked ClassNotFoundException becomes an Error so the caller need not declare
			// it.
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}
	
	static Class ejbJarLoaderClass;
}
