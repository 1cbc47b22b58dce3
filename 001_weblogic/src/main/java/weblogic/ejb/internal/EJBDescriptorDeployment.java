package weblogic.ejb.internal;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import javax.naming.InvalidNameException;

import weblogic.Server;
import weblogic.ejb.common.DeploymentException;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.logging.LogOutputStream;
import weblogic.utils.StackTraceUtils;

/**
 * This represents a deployment unit for the EJB container, created from a
 * bean deployment descriptor or from a file holding a serialized one.
 */
class EJBDescriptorDeployment extends EJBDeploymentImpl {

    private static final boolean verbose = false;

    // the file the descriptor was read from, when the source is a file
    private File file;

    /**
     * Sets up a deployment unit from the given bean deployment descriptor.
     * @param name name of the deployment
     * @param bds a bean deployment descriptor
     * @exception weblogic.ejb.common.DeploymentException failed to create deployment
     */
    public EJBDescriptorDeployment(String name, BeanDescriptor bds)
        throws DeploymentException {
        super(name, bds);
    }

    /**
     * Sets up a deployment unit from a file holding a serialized bean
     * deployment descriptor.  If no name is given, one is generated from
     * the file path.
     * @param name name of the deployment
     * @param di a serialized deployment descriptor file
     * @exception weblogic.ejb.common.DeploymentException failed to create deployment
     */
    public EJBDescriptorDeployment(String name, File di)
        throws DeploymentException
    {
        this(name, di, new LogOutputStream("EJB Deployment Descriptor, "
                                           + "file: " + di));
    }

    /**
     * Sets up a deployment unit from a file holding a serialized bean
     * deployment descriptor.  If no name is given, one is generated from
     * the file path.
     * @param name name of the deployment
     * @param di a serialized deployment descriptor file
     * @param log a log stream for this deployment
     * @exception weblogic.ejb.common.DeploymentException failed to create deployment
     */
	public EJBDescriptorDeployment(String name, File di, LogOutputStream log)
        throws DeploymentException
    {
        super(name, di, log);
        this.file = di;
    }

    public File getFile() {
        return file;
    }

    protected String setup() throws DeploymentException {
		Object source = getSource();
        BeanDescriptor bds = null;
		// check the arg to see what kind of dependency info we have
		if (source instanceof BeanDescriptor) {

			bds = (BeanDescriptor) source;

		} else {
            // otherwise it must be a file holding a serialized descriptor
            if (source instanceof File) {
                file = (File)source;

                if (!file.exists()) {
                    throw new DeploymentException("Deployment file "
                            + file + " not found");
                }

				try {
					InputStream bis =
						new BufferedInputStream(new FileInputStream(file));
					try {
						ObjectInputStream ois = new ObjectInputStream(bis);
						bds = (BeanDescriptor) ois.readObject();
					} finally {
                        // an IOException from close is handled by the
                        // catch below
                        bis.close();
					}
				} catch (FileNotFoundException fnfe) {
					throw new DeploymentException("File: '" +
												  file.getAbsolutePath()
												  + "' not found");
				} catch (ClassNotFoundException cnfe) {
					throw new DeploymentException("Deployment "
												  + "Descriptor class could not"
												  + "be found in ser file:"
												  + EOL
												  + StackTraceUtils
												  .throwable2StackTrace(cnfe));
				} catch (IOException ioe) {
					throw new DeploymentException("Deployment Descriptor could"
												  + " not be instantiated from "
												  + "ser file:" + EOL
												  + StackTraceUtils
												  .throwable2StackTrace(ioe));
				} catch (NoClassDefFoundError e) {
					throw new DeploymentException("Problem finding a class"
												  + EOL
												  + StackTraceUtils
												  .throwable2StackTrace(e));
				}
            } else {
                throw new DeploymentException("Invalid source: " + source);
            }
		}

        String deploymentName = getName();
        if (deploymentName == null) {
            deploymentName = generateName(file);
        }

        setup(bds);

        return deploymentName;
    }

    private void setup(BeanDescriptor bds)
    throws DeploymentException
    {
        // save classloader in case we need it later
        setClassLoader(Server.getLoader());

        // add a beaninfo for the descriptor to the list...
        BeanInfo bi = new BeanInfo(bds);
        getBeanInfos().put(bi.getBeanJNDIName().toString(), bi);
        try {
                getLog().info("Read EJB deployment descriptor for: \"" +
                              bds.getJNDIName() + "\" from " + file);
        } catch (InvalidNameException ine) {
            throw new weblogic.utils.AssertionError(ine);
        }
    }

    /**
    * Generate a deployment name from the file path: the name of the parent
    * directory and the file name without its extension, joined by '_'.
    */
    private static String generateName(File file)
    throws DeploymentException {

        String result = "";

        String absName;
        String shortName = "";
        String jarName = "";
        try {

            absName = file.getCanonicalPath();
        } catch (IOException e) {
            // we have to abort if this fails, because
            // we need the name
            throw new DeploymentException("Error generating deployment name"
                    + " for file \"" + file + "\"; file path is probably "
                    + "invalid.");
        }

        // remove the last four characters, taken to be the extension
        if ((absName != null) && (absName.length() >= 5)) {
            absName = absName.substring(0, absName.length()-4);
        } else {
            throw new DeploymentException("Error generating deployment name"
                    + " for file \"" + file + "\"; file path is probably "
                    + "invalid.");
        }

        int index = absName.lastIndexOf(java.io.File.separator);
        if (index > 0) {
            shortName = absName.substring(index+1, absName.length());
            jarName = absName.substring(0, index);
            index = jarName.lastIndexOf(java.io.File.separator);
            if (index > 0) {
                // keep only the name of the parent directory
                jarName = jarName.substring(index+1, jarName.length());
                result = jarName+"_"+shortName;
            } else {
                result = jarName+"_"+shortName;
            }
        } else {
            result = absName;
        }
        return result;
    }
}
