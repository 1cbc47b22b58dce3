/*
 * Holds the deployment data for one EJB bean. It wraps a BeanDescriptor, passes name lookups
 * through to it, and derives the generated home, EJBObject, stub and skeleton class names from a
 * NamingConvention built from that descriptor. Callers fill in the rest as deployment proceeds:
 * the source jar, the bound home and the deployed flag.
 */
package weblogic.ejb.internal;

import com.sun.java.util.collections.List;

import javax.ejb.EJBHome;
import javax.naming.CompositeName;
import javax.naming.InvalidNameException;
import javax.naming.Name;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.utils.jar.JarFile;

/**
 * BeanInfo is an object that holds information about an EJB bean.
 *
 */
final class BeanInfo {
    private String beanHomeClassName;
    private EJBHome beanHome;
    private String beanClassName;
    private String remoteInterfaceName;
    private BeanDescriptor beanDescriptor;
    private JarFile sourceJarFile;
    private boolean customHome = false;
    private NamingConvention nc;
    private boolean deployed;
    private List exceptions;

    public BeanInfo(BeanDescriptor beanDescriptor) {
	this.beanDescriptor = beanDescriptor;
	// The NamingConvention is built from the same descriptor, so the home class name cached on the
	// next line agrees with the stub and skeleton names derived later.
	this.nc = new NamingConvention(beanDescriptor);
	this.beanHomeClassName = nc.getHomeClassName();
    }

    public void setSourceJarFile(JarFile sourceJarFile) {
        this.sourceJarFile = sourceJarFile;
    }

    public JarFile getSourceJarFile() {
        return sourceJarFile;
    }

    public String getBeanHomeClassName() {
	return this.beanHomeClassName;
    }	

    /**
     * Parses the descriptor's JNDI name as a composite name; an InvalidNameException becomes an
     * unchecked AssertionError, so callers need no checked handler.
     */
    public Name getBeanJNDIName() {
      try {
	return new CompositeName(this.beanDescriptor.getJNDIName());
      } catch (InvalidNameException e) {
	// should never happen
	throw new weblogic.utils.AssertionError(e);
      }
    }

    public String getEJBName() {
        return this.beanDescriptor.getEJBName();
    }

    public String getBeanClassName() {
        return this.beanDescriptor.getBeanClassName();
    }

    public String getRemoteInterfaceName() {
        return this.beanDescriptor.getRemoteInterfaceName();
    }

    public String getHomeInterfaceName() {
        return this.beanDescriptor.getHomeInterfaceName();
    }

    /**
     * The home class name plus a suffix; a home class "FooHome" gives "FooHome_WLStub". The
     * getters below apply the same suffixes to the home or EJBObject class name.
     */
    public String getHomeStubName() {
	return this.nc.getHomeClassName()+"_WLStub";
    }

    public String getHomeServiceStubName() {
	return this.nc.getHomeClassName()+"_ServiceStub";
    }

    public String getHomeSkelName() {
	return this.nc.getHomeClassName()+"_WLSkel";
    }

    public String getEJBObjectStubName() {
	return this.nc.getEJBObjectClassName()+"_WLStub";
    }

    public String getEJBObjectServiceStubName() {
	return this.nc.getEJBObjectClassName()+"_ServiceStub";
    }

    public String getEJBObjectSkelName() {
	return this.nc.getEJBObjectClassName()+"_WLSkel";
    }

    public String getPrimaryKeyClassName() {
	return this.nc.getPrimaryKeyClassName();
    }

    public BeanDescriptor getBeanDescriptor() {
	return beanDescriptor;
    }

    public boolean customHome() {
	return this.customHome;
    }

    /**
     * False until setDeployed(true) is called.
     */
    public boolean isDeployed() {
	return this.deployed;
    }

    public void setDeployed(boolean x) {
	this.deployed=x;
    }

    /**
     * Null until setBeanHome is called.
     */
    public EJBHome getBeanHome() {
	return this.beanHome;
    }

    public void setBeanHome(EJBHome home) {
	this.beanHome = home;
    }
}
