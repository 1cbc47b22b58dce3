/*
 * Declares what the deployer UI needs from a project: its root, home, name, deployment unit, jar
 * file and destination directory. It also holds modified, valid and deployable flags and file
 * lifecycle calls such as save, revert, backup, remove and close.
 */
package weblogic.ejb.ui.deployer;

import java.io.File;
import java.io.IOException;

import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.ui.common.DeploymentUnitAdapter;

public interface Project {

    public String getProjectRootName();
    public File getProjectRoot();
    public void setHome(File home);
    public File getHome();
    public void setName(String name);
    public String getName();
    public DeploymentUnitAdapter getDeploymentUnitAdapter();
    public DeploymentUnit getDeploymentUnit();
    public void setJarFile(File jarFile);
    public File getJarFile();
    public void setDestDir(File destDir);
    public File getDestDir();
    public void setModified(boolean modified);
    public boolean isModified();
    public void setValid(boolean valid);
    public boolean isValid();
    public void setDeployable(boolean deployable);
    public boolean isDeployable();
    /**
     * Callers in this package check it before each edit and drop the edit when it returns false.
     */
    public boolean testCanModify();
    public void revert();
    public void save() throws IOException;
    public void backup();
    public void remove() throws IOException;
    public void close() throws IOException;

}
