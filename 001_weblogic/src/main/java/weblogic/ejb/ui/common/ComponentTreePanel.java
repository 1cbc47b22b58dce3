package weblogic.ejb.ui.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Shows a tree on the left and, on the right, the component of whichever ComponentTreeNode is
 * selected.
 */
public class ComponentTreePanel extends JPanel implements TreeSelectionListener {
	public JTree tree;
	public SplitPane splitPane;
	private JScrollPane componentScrollPane;
	
	public ComponentTreePanel(JTree tree) {
		super(new BorderLayout());

		this.tree = tree;
		
		// Zero minimum sizes on both sides let the split pane divider be dragged fully to either
		// edge.
		final Dimension empty = new Dimension(0,0);
		
		// Create the component viewer portion
		componentScrollPane = new JScrollPane();
        componentScrollPane.setMinimumSize(empty);
        
        JComponent treeComponent = new JScrollPane(tree);
        treeComponent.setMinimumSize(empty);
        
        splitPane = new SplitPane(
				JSplitPane.HORIZONTAL_SPLIT, 
				treeComponent,
				componentScrollPane);
        
        // Place the split pane within this panel
        add(splitPane);

		// Register interest in selection events from the tree
		tree.addTreeSelectionListener(this);
		// The listener is registered before row 0 is selected, so the first node's component is
		// shown at start.
		tree.addSelectionRow(0);
		
		// Split evenly once the split pane has been given a size.
		splitPane.setDividerLocationWhenSized(0.5);
	}
	
	public JTree getTree() {
		return tree;
	}

	/**
	* Method from TreeSelectionListener - 
	* when selection has changed in tree, we want to change the component,
	* displayed in this panel.
	*/
	public void valueChanged( TreeSelectionEvent event ) {
		// Get path to selection
		TreePath newPath = event.getNewLeadSelectionPath();
		// Default component is nothing.
		JComponent newComponent = null;
		// Check we have safe path
		if(newPath != null) {
			int pathLength = newPath.getPathCount();
			if(pathLength > 0)
			{
				// The last path element is the node that was just selected.
				TreeNode node = (TreeNode)(newPath.getPathComponent( pathLength - 1 ));
		        
				// If this selection was added, and the tree node is
				// a ComponentTreeNode, then extract component to display.
				if(event.isAddedPath() && node instanceof ComponentTreeNode){
					newComponent = ((ComponentTreeNode)node).getComponent();
				}
				JViewport vp = componentScrollPane.getViewport();
				if(newComponent != null) {
					vp.setViewSize(newComponent.getPreferredSize());
				}
				// A null view empties the viewer, so deselecting or choosing a node without a
				// component clears the right side.
				vp.setView(newComponent);
			}
		}

	}
	
	/**
	* Get/set the location of the divider between the tree and the
	* components. 
	*/
	public void setDividerLocation(double proportion) {
		splitPane.setDividerLocation(proportion);
	}
	public double getRelativeDividerLocation() {
		return splitPane.getRelativeDividerLocation();
	}
	public String getRelativeDividerLocationAsString() {
		return splitPane.getRelativeDividerLocationAsString();
	}
	
    /**
     * Width is tree + divider + widest node component + insets. Height is the taller of the tree
     * and the tallest component, plus insets. Example: tree 150x300, divider 5, components 400x200
     * and 300x350, insets 2 all round: 150+5+400+4 = 559 wide and 350+4 = 354 high.
     */
    public Dimension getPreferredSize() {
        
        Insets insets = splitPane.getInsets();

        //Start with the preferred size of the tree.
        Dimension prefSize = tree.getPreferredSize();
        int w = prefSize.width;
        int h = prefSize.height;

        //Add width of the divider. 
        w += splitPane.getDividerSize();
                
        // Now check component preferred size
        Enumeration nodes = ((DefaultMutableTreeNode)tree.getModel().getRoot()).depthFirstEnumeration();
        
        Dimension maxComponentSize = new Dimension(0,0);
    	// Every node under the root, and the root itself, must be a DefaultMutableTreeNode, or the
    	// casts throw ClassCastException. Nodes with a null component are skipped.
    	while(nodes.hasMoreElements()) {
            // get next node in the tree
            DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)nodes.nextElement();

            if(treeNode instanceof ComponentTreeNode) {
            	Component comp = ((ComponentTreeNode)treeNode).getComponent();
            	if(comp != null) {
            		Dimension compPrefSize = comp.getPreferredSize();
            		maxComponentSize.width = Math.max(maxComponentSize.width, compPrefSize.width);
            		maxComponentSize.height = Math.max(maxComponentSize.height, compPrefSize.height);
            	}
            }
        }
        
        w += maxComponentSize.width; 
        h = Math.max(maxComponentSize.height, h);

        //Add space for the insets.
        if (insets != null) {
            w += insets.left + insets.right;
            h += insets.bottom + insets.top;
        }
        
        return new Dimension(w,h);
    }

}
