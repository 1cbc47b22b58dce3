package weblogic.ejb.ui.deployer;

import weblogic.ejb.ui.common.TreeNodeTable;
import weblogic.ejb.ui.customizers.NodeModel;

/**
 * The projects (jars) under a project root of the deployer tree, one row
 * each.
 */
public class JarTable extends TreeNodeTable {

    private static final String JAR_COLUMN_NAME = "Jar";

    public JarTable(DeployerFrame deployerFrame, DeployerTree deployerTree,
                    AbstractProjectRootNode root) {
        super(deployerFrame, deployerTree, root);
        setModel(new NodeModel(new String[] {JAR_COLUMN_NAME}, root));
    }
}
