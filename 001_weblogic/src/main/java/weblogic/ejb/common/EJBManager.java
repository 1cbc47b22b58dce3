package weblogic.ejb.common;

import java.io.File;
import java.net.URL;

import weblogic.rmi.Remote;

/**
 * The remote interface of the server's EJB container, bound in JNDI as
 * "weblogic.ejb.EJBManager": deploys, updates and undeploys EJB jars.
 */
public interface EJBManager extends Remote {
  boolean removeListener(EJBDeploymentListener l) throws java.rmi.RemoteException;
  EJBDeploymentInfo[] getDeploymentInfos() throws java.rmi.RemoteException;
  void addListener(EJBDeploymentListener l) throws java.rmi.RemoteException;
  void deploy(String name) throws DeploymentException, java.rmi.RemoteException;
  void deploy(String name, File f) throws DeploymentException, java.rmi.RemoteException;
  void deploy(String name, URL url) throws DeploymentException, java.rmi.RemoteException;
  void undeploy(String name) throws DeploymentException, java.rmi.RemoteException;
  void update(String name) throws DeploymentException, java.rmi.RemoteException;
  void update(String name, File f) throws DeploymentException, java.rmi.RemoteException;
  void update(String name, URL url) throws DeploymentException, java.rmi.RemoteException;
}
