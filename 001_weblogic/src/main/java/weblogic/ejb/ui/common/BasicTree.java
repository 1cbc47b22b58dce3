package weblogic.ejb.ui.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JPopupMenu;
import javax.swing.JToolTip;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import weblogic.gui.MultiLineToolTip;

/**
 * A base tree with selectable nodes, per-node popup menus and
 * multi-line tool tips.
 * <p>
 * The contains methods for returning and setting
 * the selected node of a GUI tree.
 *
 */
public class BasicTree extends JTree
  implements TreeSelectionListener, Cleanable
{
  /**
   * Turned on by the system property BasicTree.debug.
   */
  private static final boolean debug = Boolean.getBoolean("BasicTree.debug");

  private static final int MIN_WIDTH = 100;

  /** The currently selected tree node. */
  private BasicTreeNode selectedNode;

  private BasicTreeMouseAdapter mouseListener;

  static class BasicTreeMouseAdapter extends MouseAdapter
  {
    private BasicTree tree;

    /**
     * A mouse listener for the tree. Selects clicked nodes and shows
     * their popup menus.
     */
    BasicTreeMouseAdapter(BasicTree tree)
    {
      super();
      this.tree = tree;
    }

    /** Conditionally set the selected node. */
    public void mouseClicked(MouseEvent evt)
    {
      // A click that opened a popup leaves the selection unchanged; otherwise the node under the
      // pointer becomes selected.
      if (!testPopup(evt))
      {
        TreePath treePath = tree.getPathForLocation(evt.getX(), evt.getY());
        if (treePath != null)
        {
          tree.setSelectedPath(treePath);
        }
      }
    }

    /** Get the event tree node. */
    private BasicTreeNode getEventNode(MouseEvent evt)
    {
      TreePath treePath = tree.getPathForLocation(evt.getX(), evt.getY());
      if (treePath != null)
      {
        // Assumes every node in the model is a BasicTreeNode; any other node type throws
        // ClassCastException.
        return (BasicTreeNode) treePath.getLastPathComponent();
      }

      return null;
    }

    /**
     * Checked on both press and release, because isPopupTrigger() is true on press on some
     * platforms and on release on others.
     */
    public void mousePressed(MouseEvent evt)
    {
      testPopup(evt);
    }

    public void mouseReleased(MouseEvent evt)
    {
      testPopup(evt);
    }

    /** Lookup the popup menu associated with this tree node. */
    boolean testPopup(MouseEvent evt)
    {
      boolean ret = false;
      BasicTreeNode currNode = getEventNode(evt);
      JPopupMenu popup = (currNode != null) ? currNode.getMenu() : null;
      if ((popup != null) && evt.isPopupTrigger())
      {
        popup.show((Component)evt.getSource(), evt.getX(), evt.getY());
        ret = true;
      }
      return ret;
    }
  }

  public BasicTree()
  {
    super();
    // Registration is needed for the tree to show tool tips at all.
    ToolTipManager.sharedInstance().registerComponent(this);
    setCellRenderer(new BasicTreeCellRenderer());
    this.addTreeSelectionListener(this);
    // The listener is kept in a field so cleanup() can remove it.
    this.addMouseListener(mouseListener = new BasicTreeMouseAdapter(this));
    this.setVisibleRowCount(4);
  }

  /**
   * Installs the cell editor of a newly selected node and marks the
   * node as selected; otherwise clears the selection mark.
   */
  public void valueChanged(TreeSelectionEvent e)
  {
    // Only the first path of the event is tested; a removal clears the node's selected mark.
    if(e.isAddedPath())
    {
      TreePath treePath = e.getNewLeadSelectionPath();
      if(treePath != null)
      {
        BasicTreeNode treeNode = (BasicTreeNode)treePath.getLastPathComponent();
        DefaultCellEditor cellEditor = treeNode.getEditor();
        this.setCellEditor(cellEditor);
        // The tree is editable only while the selected node has an editor.
        this.setEditable(cellEditor != null);
        setSelectedPath(treePath);
      }
    }
    else
    {
      if(selectedNode != null) {
        selectedNode.setSelected(false);
        selectedNode = null;
      }
    }
  }

  /**
   * A private convenience method that sets the selected path to the tree node
   * associated with the tree path.
   */
  private void setSelectedPath(TreePath treePath)
  {
    TreeNode node = (TreeNode)treePath.getLastPathComponent();
    // Nodes that are not BasicTreeNode are ignored; instanceof already excludes null.
    if(node != null && node instanceof BasicTreeNode)
    {
      setSelectedNode((BasicTreeNode)node);
    }
  }

  public void setSelectedNode(BasicTreeNode node)
  {
    // node must not be null; the previous node is unmarked first.
    if (selectedNode!= null) selectedNode.setSelected(false);
    this.selectedNode = node;
    selectedNode.setSelected(true);
  }

  public BasicTreeNode getSelectedNode()
  {
    return selectedNode;
  }

  /**
   * Makes the node visible, selects it and scrolls it into view.
   */
  public void selectNode(final BasicTreeNode node)
  {
    TreePath treePath = new TreePath(node.getPath());
    // Expands the parents first so the path can be selected and scrolled to.
    makeVisible(treePath);
    setSelectionPath(treePath);
    scrollPathToVisible(treePath);
  }

  public void selectNodeLater(final BasicTreeNode node)
  {
    // Queued on the event thread so it runs after events already queued.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        selectNode(node);
      }
    });
  }

  public void openNode(final BasicTreeNode node)
  {
    TreePath treePath = new TreePath(node.getPath());
    makeVisible(treePath);
  }

  public void openNodeLater(final BasicTreeNode node)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        openNode(node);
      }
    });
  }

  public Dimension getPreferredSize()
  {
    Dimension dim = super.getPreferredSize();
    // At least 100 pixels wide; the height is unchanged.
    dim.width = Math.max(dim.width, MIN_WIDTH);
    return (dim);
  }

  public Dimension getPreferredScrollableViewportSize()
  {
    // Fixed at 100x100, so the visible row count set in the constructor does not affect the
    // viewport.
    return (new Dimension(MIN_WIDTH, MIN_WIDTH));
  }

  /**
   * Override the tool tip creator for multi-line tool tips...
   */
  public JToolTip createToolTip()
  {
    JToolTip tip = new MultiLineToolTip();
    tip.setComponent(this);
    return tip;
  }

  /**
   * Recursively remove descendants and associated data members.
   */
  public void cleanup()
  {
    // The model root must be a BasicTreeNode. Nodes are cleaned before the listeners are removed;
    // the tree is not meant for reuse after this.
    if (debug)
    {
      System.out.println("BasicTree.cleanup");
    }
    ((BasicTreeNode)getModel().getRoot()).cleanup();
    this.setCellRenderer(null);
    this.setToolTipText(null);
    this.removeTreeSelectionListener(this);
    this.removeMouseListener(mouseListener);
    this.selectedNode = null;
    this.mouseListener = null;
  }
}
