package weblogic.ejb.internal;

import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.List;
import com.sun.java.util.collections.Map;
import com.sun.java.util.collections.Set;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import weblogic.ejb.common.DeploymentException;
import weblogic.ejb.common.UpdatableDeployment;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.jndi.Environment;
import weblogic.logging.LogOutputStream;
import weblogic.utils.Debug;
import weblogic.utils.FileUtils;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.io.TempFile;
import weblogic.utils.jar.JarFile;
import weblogic.utils.jar.JarUtils;
import weblogic.utils.jars.JarFileObject;

/**
 * An implementation of the EJBDeployment that reads and uses a
 * .jar file defined by a URL or a file.
 *
 */
class EJBJarDeployment 
	extends EJBDeploymentImpl
	implements UpdatableDeployment  {

    private final static boolean debug=false;

    private final static boolean verbose=false;

    private final static String DEPLOYMENT_NAME = "WebLogic-EJB-Deployment-Name";
	
	private URL url;
	
	private JarFile jar;
	
	private File tempFile;

	private boolean isRedeployment = false;
	
	public EJBJarDeployment(String name, URL url) throws DeploymentException {
		this(name, url, null);
	}

	/**
	 * With a previous deployment, construction fails unless this jar's excluded class set covers
	 * everything the previous one excluded.
	 */
	public EJBJarDeployment(String name, URL url, EJBDeploymentImpl oldDeployment) throws DeploymentException {
		super(name, url, new LogOutputStream( new StringBuffer("EJB JAR deployment, url: ").append(url).toString()));
		if (oldDeployment!=null) {
			checkRedeployment(oldDeployment);
		}
	}
	
	public EJBJarDeployment(String name, File file) throws DeploymentException {
		this(name, file, null);
	}

	public EJBJarDeployment(String name, File file, EJBDeploymentImpl oldDeployment) throws DeploymentException {
		super(name, file, new LogOutputStream(new StringBuffer("EJB JAR deployment ").append(name).toString()));
		if (oldDeployment!=null) {
			checkRedeployment(oldDeployment);
		}
	}

	/**
	 * Tests whether new deployment adheres to constraints posed by old
	 * deployment. Throws DeploymentException if this is not case.
	 */
	private void checkRedeployment(EJBDeploymentImpl oldDeployment) throws DeploymentException {
		try {
			// Set before the check so that deploy() later hands true to the superclass for a
			// replacement deployment.
			isRedeployment = true;
			((EJBJarLoader) getClassLoader()).checkAgainstPreviousLoader(
				(EJBJarLoader) oldDeployment.getClassLoader()
			);
		} catch (Throwable x) {
			// Any Throwable becomes a DeploymentException naming this deployment and its source,
			// including a ClassCastException when either loader is not an EJBJarLoader.
			throw new DeploymentException(new StringBuffer("Problem creating deployment ").append(getName()).append(" from ").append(getSource()).toString(),x);
		}
	}

	public URL getURL() {
		return url;
	}
	
	public String getSourceInfo() {
		return  new StringBuffer("EJB JAR deployment ").append(url).toString();
	}

	/**
	 * Dispatches on the source type given to the superclass: File, URL or JarFile; any other type
	 * is rejected.
	 */
	protected String setup() throws DeploymentException {

		Object source = getSource();
		if(source instanceof File) {
			return setup((File) source);
		} else if(source instanceof URL) {
			return setup((URL) source);
		} else if(source instanceof JarFile) {
			return setup((JarFile) source);
		} else {
			throw new DeploymentException(new StringBuffer("Invalid EJB JAR source type: ").append(source.getClass()).toString());
		}
	}

	/**
	 * A missing file is rejected before a temp copy is made.
	 */
	private String setup(File file) throws DeploymentException {
        if (!file.exists()) {
            throw new DeploymentException(new StringBuffer("EJB JAR ").append(file).append(" not found").toString());
        }
        return setup(initializeJarFile(file));
	}
	
	private String setup(URL url) throws DeploymentException {
        // Recorded first so that setup(JarFile) keeps this URL rather than deriving one from the
        // temp copy's path.
        this.url = url;
        if (url == null) {
            throw new DeploymentException("Null URL for EJB JAR deployment");
        }
        return setup(initializeJarFile(url));
	}

	private String setup(JarFile jar) throws DeploymentException {
		if(jar == null) {
			throw new DeploymentException("Null EJB JAR file");
		} else {
			this.jar = jar;
			// The URL is null when the deployment is not initialized
			// with a URL, but we actually want to keep the url of the
			// original .jar file
			if (url == null) {
				url = fileToURL(new File(jar.getName()));	
			}
		}

		// Name resolution order: the explicit name, then the WebLogic-EJB-Deployment-Name manifest
		// attribute, then the JAR file's own path.
		String deploymentName = getName();
		
		try {
			if (deploymentName == null) {
				deploymentName = jar.getManifest().getMainAttributes().getValue(EJBJarDeployment.DEPLOYMENT_NAME);
			}
			
			if (deploymentName == null) {
				deploymentName = jar.getName();
			}
				
			// Reads the descriptors and installs the bean classloader; an IOException here is
			// reported with its stack trace folded into the message.
			setupJar(jar);
		} catch(IOException e) {
			throw new DeploymentException(new StringBuffer("could not read JAR file '").append(jar.getName()).append("'").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString());
		}
		return deploymentName;
	}

	protected void cleanup() throws DeploymentException {
		try {
			cleanup(false);
		} catch(Exception e) {
			getLog().error("error cleaning up deployment", e);
			throw new DeploymentException("error cleaning up", e);
		}
	}

	public void deploy() throws DeploymentException {
		super.deploy(isRedeployment);
	}

	/**
	 * Synchronized so two updates cannot interleave redeploying the same bean homes.
	 */
	public synchronized void update() {
        Map beanInfos = getBeanInfos();
        for(Iterator i = beanInfos.keySet().iterator(); i.hasNext();) {
            Object key = i.next();
            BeanInfo beanInfo = (BeanInfo) beanInfos.get(key);
            ((EJBHomeImpl) beanInfo.getBeanHome()).redeploy();
 		}
	}

	protected void finalize() throws Exception {
		cleanup(true);
	}

	/**
	 * Relies on setup() having set url and on the classloader being a GenericClassLoader;
	 * publishes the JAR URL and every excluded class name.
	 */
	protected Environment updateEnvironment(Environment env) {
		Set exclude = ((GenericClassLoader) getClassLoader()).getExclude();
		String[] jarClasses = (String[]) exclude.toArray(new String[exclude.size()]);
		env.setProperty("weblogic.jndi.internal.jarUrl", url.toString());
		env.setProperty("weblogic.jndi.internal.jarClasses", jarClasses);
		return env;
	}

	private void cleanup(boolean doingFinalization) throws Exception {
	}

	/**
	 * Initialize from a JAR file or directory.
	 */
	private JarFile initializeJarFile(File file) throws DeploymentException {
		// A plain JAR file is read through its URL, so it is copied to a temp file just like a
		// remote source.
		if (JarUtils.isJar(file)) {
			return initializeJarFile(fileToURL(file));
		}

            //  We can read a directory.  If we have a directory
            //  then we will jam it into a jar for the classloader.
            //  But it isn't a ".jar" sort of file so we
            //  won't do anything else with it.
        Debug.assert_(file.isDirectory());
        try {
            tempFile = TempFile.createTempFile("ejbjar#.jar", EJBManagerImpl.getTempDir());
            String jarName = tempFile.getCanonicalPath();
            
            // write the classes directory into a jar ------------------
            JarFileObject jfo = JarFileObject.makeJar(jarName, file );
            jfo.save();
            return new JarFile(jarName);
        } catch (IOException ie) {
            throw new DeploymentException(new StringBuffer("could not write Directory to temp jar").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(ie)).toString());
        }
	}

    private JarFile initializeJarFile(URL url) throws DeploymentException {
        // -- write the URL data somewhere that jarfile can handle.
        InputStream in = null;
        OutputStream out = null;
        try {
            // JarFile needs a local path, so the URL content is first copied into a temp file.
            tempFile = TempFile.createTempFile("ejbjar#.jar", EJBManagerImpl.getTempDir());

            in = url.openStream();
            out = new FileOutputStream(tempFile);
            
            // write the data to a file ----------------------------------
            byte[] readBytes = new byte[8192];
            int readLen = 0;
            while (true) {
                // Copies in 8192-byte chunks until read returns -1; a 20000-byte stream takes
                // reads of 8192, 8192 and 3616 bytes.
                readLen = in.read(readBytes);
                if (readLen == -1) {
                    break;
                }
                out.write(readBytes, 0, readLen);
            }
            // Closed before opening the JarFile so that all written bytes are flushed to disk.
            out.close();
            in.close();
            
            return new JarFile(tempFile.getCanonicalPath());
            
        } catch (IOException ie) {
            // in is still null if the failure came from creating the temp file or opening the
            // stream.
            String exceptionString = in==null ? "could not open URL stream" : "could not write URL to temp file";
            try {
                // Errors from this close are dropped so the original failure is the one reported.
                if (out!=null) {
                    out.close();
                }
            } catch (IOException io) {
            }
            try {
                if (in!=null) {
                    in.close();
                }
            } catch (IOException io) {
            }
            throw new DeploymentException(new StringBuffer(String.valueOf(exceptionString)).append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(ie)).toString());
        }
	}

	private void setupJar(JarFile jar) throws DeploymentException {

	    EJBJarLoader jarLoader = (EJBJarLoader) getClassLoader();

		EJBJarLoader beanJarLoader = null;
		
		try {
			// A DeploymentException passes through unchanged; other I/O failures are wrapped.
			beanJarLoader = new EJBJarLoader(jar);
		} catch(DeploymentException e) {
			throw e;
		} catch(IOException e) {
			throw new DeploymentException(new StringBuffer("Unable to create bean classloader:").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(e)).toString(), e);
		}

        //  Now that we have successfully loaded and parsed all the descriptors we may
        //  add the security roles that are declared in the JAR
        setSecurityRoles(beanJarLoader.getSecurityRoles());
        List deploymentNodes = beanJarLoader.getDescriptors();

		// A JAR with no bean descriptors is rejected before any bean is registered.
		if (deploymentNodes.size() == 0) {
			String noBeansMsg = new StringBuffer("No beans were found in jar file ").append(jar.getName()).append(". Please make sure that the manifest of the JAR file contains an ").append(".SER file with the 'Enterprise-Bean: true' attribute").toString();
			throw new DeploymentException(noBeansMsg);
		}

		for (Iterator i = deploymentNodes.iterator(); i.hasNext();) {
            
			BeanDescriptor deploymentNode = (BeanDescriptor) i.next();
            BeanInfo beanInfo = new BeanInfo(deploymentNode);

            //  Save the JAR file for future use
            beanInfo.setSourceJarFile(jar);
            
            Map beanInfos = getBeanInfos();
            // Keyed by JNDI name, so a later bean with the same JNDI name replaces an earlier one.
            beanInfos.put(beanInfo.getBeanJNDIName().toString(), beanInfo);
        }
		
		//  Now that we've found all the beans in this JAR, set the classloader
		setClassLoader(beanJarLoader);
		beanJarLoader.deploy( );

        //  Now that we have the classloader we can use method info from
        //  implementation classes
        beanJarLoader.initializeMethodInfos();
	}
	
	/**
	 * Convert a file to a URL.
	 * @param file
	 * @return the URL constructed from the file
	 * @throws DeploymentException thrown if the URL could not be created
	 */
	private static URL fileToURL(File file) throws DeploymentException{
		try {
			return FileUtils.toURL(file);
		} catch(IOException e) {
			throw new DeploymentException("Unexpected IOException trying to deploy EJB JAR from "+file+". Translation to URL failed.", e);
		}
	}

	private static void verbose(String s) {
	}
}
