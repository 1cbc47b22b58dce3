package weblogic.ejb.ejbc;

import weblogic.utils.Getopt2;

/**
 * Makes the EJB compiler for a set of options.
 */
public class EJBCFactory {

  static Getopt2 newOpts() {
    Getopt2 g = new Getopt2();
    g.addOption("d", "dir", "Directory to write the generated classes to");
    g.addFlag("keepgenerated", "Keep the generated .java files");
    g.addOption("compiler", "javac", "Java compiler to compile the generated files with");
    g.addFlag("noexit", "Do not exit the VM when done");
    return g;
  }

  public static EJBC createEJBC(Getopt2 opts) throws EJBCException {
    return new EJBCompiler(opts);
  }
}
