package weblogic.ejb.ui.deployer;

import weblogic.ejb.ejbc.CompilerOpts;

/** Interface for Deployer's use of EJBCompiler to generate a container
 * for an ejbjar.
 */
public interface ContainerGenerator {
    /** call ejbc on a proposed EJBjar
     */
    public void generateContainer(CompilerOpts copts);
}
