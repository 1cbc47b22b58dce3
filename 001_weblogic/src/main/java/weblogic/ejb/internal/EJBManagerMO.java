/*
 * A management folder node for the EJB manager. When built, it registers itself with the manager
 * as a deployment listener and creates two child folders, which it publishes as its managed
 * sub-objects. Each deployment event is forwarded to one or both children. Deploy events reach the
 * deployment folder first, while undeploy and update events reach the deployed-beans folder first.
 */
package weblogic.ejb.internal;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.Folder;
import weblogic.common.managedobject.MetaData;
import weblogic.ejb.common.EJBDeployment;
import weblogic.ejb.common.EJBDeploymentListener;
import weblogic.ejb.common.UpdatableDeployment;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;

public class EJBManagerMO extends Folder implements EJBDeploymentListener { 
    private final static boolean debug = false;
    private final static boolean verbose = false;
    
    /**
     * Shared by every instance: the display name and the folder icon.
     */
    private static MetaData metaData = 
        new MetaData( I18nString.create( "EJBServer", "EJB" ), 
                      "/weblogic/admin/images/beanFolder.gif",
                      null );

    private EJBManagerImpl theEJBManager;
    private DeploymentFolderMO deploymentFolder;
    private DeployedBeansFolderMO deployedBeansFolder;
    private BaseManagedObjectDef subObjs[]; 

    public EJBManagerMO( EJBManagerImpl theEJBManager ) { 
        super( "EJBManager", metaData );
        theEJBManager.addListener( this );
        this.theEJBManager = theEJBManager;
        this.deploymentFolder   = new DeploymentFolderMO( this.theEJBManager );
        this.deployedBeansFolder = new DeployedBeansFolderMO( this.theEJBManager );
        // Fixed order: index 0 is the deployment folder and index 1 the deployed-beans folder;
        // getManagedSubObjects returns this same array.
        this.subObjs = new BaseManagedObjectDef[ 2 ];
        this.subObjs[0] = deploymentFolder;
        this.subObjs[1] = deployedBeansFolder;
    }

    public void notifyAdd( EJBDeployment d ) {
        d.getName();
        // Only the deployment folder hears of an added deployment.
        deploymentFolder.notifyAdd( d ); 
    }
    public synchronized void notifyUndeployed(EJBDeployment d) {
        deployedBeansFolder.notifyUndeployed( d );
        deploymentFolder.notifyUndeployed( d );
    }
    public synchronized void notifyDeployed(EJBDeployment d) {
        deploymentFolder.notifyDeployed( d );
        deployedBeansFolder.notifyDeployed( d );
    }
    public synchronized void notifyUpdated(UpdatableDeployment d) {
        deployedBeansFolder.notifyUpdated( d );
        deploymentFolder.notifyUpdated( d );
    }
    /**
     * Deployment failed ( was not deployed )
     */
    synchronized void notifyNotDeployed( EJBDeployment d ) {
        // A failed deployment is passed only to the deployment folder.
        deploymentFolder.notifyNotDeployed( d );
    }


    public BaseManagedObjectDef[] getManagedSubObjects() throws RemoteException {
        return subObjs;
    }

    DeploymentFolderMO getDeploymentFolder() {
        return deploymentFolder;
    }
    
    DeployedBeansFolderMO getDeployedBeansFolder() {
        return deployedBeansFolder;
    }
    
}
