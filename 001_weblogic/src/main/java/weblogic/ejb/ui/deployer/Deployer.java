package weblogic.ejb.ui.deployer;

import java.io.File;
import java.util.Properties;

/**
 * This is the frame-level services that nodes and panels call back into: files under the home
 * directory, project persistence, messages and server listeners.
 */
public interface Deployer {

//----------------------------------------------------------------------------
//  method: getHome
//
//  get home directory of Deployer

    public File getHome();

//----------------------------------------------------------------------------
//  method: loadProperties, saveProperties
//
//  obtain, or store a properties on the file in home directory of Deployer

    public Properties loadProperties(File propFile);
    /**
     * The file is read and written relative to getHome.
     */
    public void saveProperties(File propFile, Properties p);

//----------------------------------------------------------------------------
//  method: loadProjects, storeProjects
//
//  load, or store the project nodes

    public void loadProjects();
    public void storeProjects();

//----------------------------------------------------------------------------
//  method: setErrors
//
//  is set to the errors associated with the current selection, whatever that
//  means.

    public void setErrors(String error);

//----------------------------------------------------------------------------
//  method: appendMessage, announceStatus, reportError
//
//  set last message, current status or last runtime error...

    public void appendMessage(String s);
    /**
     * Status replaces the current text, while appendMessage adds to it.
     */
    public void announceStatus(String s);
    /**
     * Takes the Throwable itself, so the implementation decides how to show it.
     */
    public void reportError(Throwable t);

//----------------------------------------------------------------------------
//  method: addServerListener, removeServerListener
//
//  manage server listeners

    public void addServerListener(ServerListener sl);
    public void removeServerListener(ServerListener sl);
}
