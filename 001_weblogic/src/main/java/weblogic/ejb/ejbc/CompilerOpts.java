package weblogic.ejb.ejbc;

import java.util.Vector;

import weblogic.utils.Getopt2;

/**
 * The options of a run of the EJB compiler, given as settings and handed to
 * the compiler as the command line it would have been given.
 */
public class CompilerOpts {

  private String destDir;
  private Boolean keepGenerated;
  private String compiler;
  private boolean noExit;

  public CompilerOpts(String destDir) {
    this.destDir = destDir;
  }

  public void setKeepGenerated(Boolean keepGenerated) { this.keepGenerated = keepGenerated; }
  public void setCompiler(String compiler) { this.compiler = compiler; }
  public void setNoExit(boolean noExit) { this.noExit = noExit; }

  public Getopt2 getOpts() {
    Getopt2 g = EJBCFactory.newOpts();
    Vector v = new Vector();
    v.addElement("-d");
    v.addElement(destDir);
    if (keepGenerated != null && keepGenerated.booleanValue()) v.addElement("-keepgenerated");
    if (compiler != null) {
      v.addElement("-compiler");
      v.addElement(compiler);
    }
    if (noExit) v.addElement("-noexit");
    String[] args = new String[v.size()];
    v.copyInto(args);
    return g.grok(args);
  }
}
