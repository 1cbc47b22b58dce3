package weblogic.ejb.ejbc;

import com.sun.java.util.collections.Iterator;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Vector;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.deployment.dd.EntityBeanDescriptor;
import weblogic.ejb.deployment.dd.PersistenceDescriptor;
import weblogic.ejb.ejbc.codegen.EJBCodeGenerator;
import weblogic.ejb.internal.NamingConvention;
import weblogic.ejb.persistence.InstalledPersistence;
import weblogic.ejb.persistence.PersistenceType;
import weblogic.ejb.persistence.spi.CMPDeployer;
import weblogic.ejb.persistence.spi.CMPStoreGenerator;
import weblogic.rmi.rmic.Remote2Java;
import weblogic.utils.Executable;
import weblogic.utils.Getopt2;

/**
 * The EJB compiler: for each bean of a deployment unit it generates the
 * home and EJBObject classes (EJBCodeGenerator) under the -d directory, and
 * for a container-managed entity the store that the persistence type it
 * uses (installed under the server's home) generates, and compiles them
 * there with the -compiler (javac unless given), against the unit's jar
 * and this VM's class path; then the RMI stubs and skeletons of the home
 * and EJBObject classes (Remote2Java), compiled the same way. The sources are deleted unless -keepgenerated
 * is given.
 */
public class EJBCompiler implements EJBC {

  private Getopt2 opts;
  private DeploymentUnit du;
  private InstalledPersistence installed;

  public EJBCompiler(Getopt2 opts) {
    this.opts = opts;
  }

  public void setupEJB(DeploymentUnit du) throws Exception {
    this.du = du;
  }

  public void compileEJB() throws Exception {
    if (du == null) throw new EJBCException("No deployment unit to compile");
    String dir = opts.getOption("d", ".");
    Vector files = new Vector();
    EJBCodeGenerator gen = new EJBCodeGenerator(opts);
    for (Iterator i = du.getAllBeanDescriptors().iterator(); i.hasNext(); ) {
      BeanDescriptor bd = (BeanDescriptor) i.next();
      files.addAll(gen.generate(new Object[] {bd}));
      if (bd instanceof EntityBeanDescriptor && !((EntityBeanDescriptor) bd).isBeanManagedPersistence())
        files.addAll(generateStore((EntityBeanDescriptor) bd, dir));
    }
    if (files.size() == 0) return;
    String cp = dir + File.pathSeparator
      + (du.getJarFileName() == null ? "" : du.getJarFileName() + File.pathSeparator)
      + System.getProperty("java.class.path");
    compile(files, dir, cp);
    compile(generateStubs(dir), dir, cp);
  }

  /**
   * The RMI stubs and skeletons of the home and EJBObject classes just
   * compiled into dir, which the server exports them through.
   */
  private Vector generateStubs(String dir) throws Exception {
    URLClassLoader cl = new URLClassLoader(new URL[] {new File(dir).toURI().toURL(),
      new File(du.getJarFileName() == null ? dir : du.getJarFileName()).toURI().toURL()}, getClass().getClassLoader());
    try {
      Vector remotes = new Vector();
      for (Iterator i = du.getAllBeanDescriptors().iterator(); i.hasNext(); ) {
        BeanDescriptor bd = (BeanDescriptor) i.next();
        NamingConvention nc = new NamingConvention(bd.getBeanClassName(), bd.getRemoteInterfaceName(), bd.getHomeInterfaceName());
        remotes.addElement(cl.loadClass(nc.getHomeClassName()));
        remotes.addElement(cl.loadClass(nc.getEJBObjectClassName()));
      }
      return new Remote2Java(opts).generate(remotes.toArray());
    } finally {
      cl.close();
    }
  }

  private void compile(Vector files, String dir, String cp) throws Exception {
    if (files.size() == 0) return;
    String[] args = new String[5 + files.size()];
    args[0] = opts.getOption("compiler", "javac");
    args[1] = "-d";
    args[2] = dir;
    args[3] = "-classpath";
    args[4] = cp;
    for (int i = 0; i < files.size(); i++) args[5 + i] = (String) files.elementAt(i);
    boolean ok = new Executable().exec(args);
    if (!opts.hasOption("keepgenerated")) {
      for (int i = 0; i < files.size(); i++) new File((String) files.elementAt(i)).delete();
    }
    if (!ok) throw new EJBCException("Compiling the generated container classes failed: " + args[0]);
  }

  /**
   * The store of a container-managed entity: the type named by its
   * persistence-use sets up its deployer on the bean, whose data the type's
   * store generator writes the store class from.
   */
  private Vector generateStore(EntityBeanDescriptor ebd, String dir) throws Exception {
    PersistenceDescriptor.PersistenceTypeUse use = ebd.getPersistenceDescriptor().getPersistenceUse();
    if (use == null) throw new EJBCException("Bean " + ebd.getEJBName() + " names no persistence type to use");
    if (installed == null) installed = new InstalledPersistence();
    PersistenceType type = installed.getInstalledType(use.getIdentifier(), use.getVersion());
    if (type == null)
      throw new EJBCException("Persistence type " + use.getIdentifier() + " " + use.getVersion() + " is not installed");
    CMPDeployer deployer = type.setupDeployer(ebd, new File(du.getJarFileName() == null ? dir : du.getJarFileName()), new File(dir));
    CMPStoreGenerator sg = (CMPStoreGenerator) type.getClassFactory().getClassForName("store-generator-class")
      .getConstructor(new Class[] {Getopt2.class}).newInstance(new Object[] {opts});
    sg.setupFromDeployer(deployer);
    return sg.generate(new Object[] {ebd, new NamingConvention(ebd).getEjbStoreClassName(type.getIdentifier())});
  }
}
