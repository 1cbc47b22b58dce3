package weblogic.ejb.ui.deployer;

import weblogic.ejb.ui.common.DeployerTreeNode;

/**
 * The hidden root of the deployer tree: the deployable jars (deployer
 * projects), the jars being built (provider projects) and the servers.
 */
public class DeployerRootNode extends DeployerTreeNode {

    private DeployerProjectRootNode deployerProjectRootNode;
    private ProviderProjectRootNode providerProjectRootNode;
    private ServerRootNode serverRootNode;

    public DeployerRootNode(DeployerFrame deployerFrame, DeployerTree deployerTree) {
        super(deployerFrame, deployerTree);
        add(deployerProjectRootNode = new DeployerProjectRootNode(deployerFrame, deployerTree));
        add(providerProjectRootNode = new ProviderProjectRootNode(deployerFrame, deployerTree));
        add(serverRootNode = new ServerRootNode(deployerFrame, deployerTree));
    }

    DeployerProjectRootNode getDeployerProjectRootNode() { return deployerProjectRootNode; }
    ProviderProjectRootNode getProviderProjectRootNode() { return providerProjectRootNode; }
    ServerRootNode getServerRootNode() { return serverRootNode; }
}
