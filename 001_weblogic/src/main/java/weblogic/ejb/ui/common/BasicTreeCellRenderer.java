/*
 * Delegates each tree cell to the renderer a BasicTreeNode carries, falling back to one shared
 * BasicTreeNodeRenderer for other values or nodes with no renderer set, so one tree can mix
 * per-node renderers.
 */
package weblogic.ejb.ui.common;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

public class BasicTreeCellRenderer
  implements TreeCellRenderer
{
  private BasicTreeNodeRenderer defaultRenderer = new BasicTreeNodeRenderer();

  public Component getTreeCellRendererComponent(JTree tree, Object value,
      boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
  {
    TreeCellRenderer renderer = null;
    if(value instanceof BasicTreeNode)
    {
      renderer = ((BasicTreeNode)value).getRenderer();
    }
    if(renderer == null)
    {
      renderer = defaultRenderer;
    }
    return renderer.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
  }
}
