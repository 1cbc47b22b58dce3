package weblogic.ejb.ui.common;

import java.awt.Color;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

/**
 * A node class for the basic tree.
 * <p>
 * A simple extension to the default tree node wired up to support both
 * custom node menus and renderers.
 *
 * @see <code>DefaultMutableTreeNode</code>
 */
public class BasicTreeNode extends DefaultMutableTreeNode implements Cleanable
{
  public static final boolean debug =
    Boolean.getBoolean("BasicTreeNode.debug");

  /** Tree node rendered foreground color. */
  private Color fg;

  /** Tree node cell editor. */
  private DefaultCellEditor editor;

  /** Tree node tooltip. */
  private String tip;

  /** Tree node base icon. */
  private ImageIcon icon;

  /** Whether this node is marked as selected. */
  private boolean selected;

  /** Tree node cell renderer. */
  private TreeCellRenderer renderer;

  /** Node popup menu. */
  private PopupMenu popup;

  /** Creates a BasicTreeNode. */
  public BasicTreeNode()
  {
    super();
  }

  /** Creates a BasicTreeNode with a user object associated.*/
  public BasicTreeNode(Object userObject)
  {
    this();
    setUserObject(userObject);
  }

  /** Creates a BasicTreeNode with a user object and renderer associated.*/
  public BasicTreeNode(Object userObject, TreeCellRenderer renderer)
  {
    // This renderer takes the place of the default one in BasicTreeCellRenderer.
    this(userObject);
    this.renderer = renderer;
  }

  public TreeCellRenderer getRenderer()
  {
    return renderer;
  }

  public void setRenderer(TreeCellRenderer renderer)
  {
    this.renderer = renderer;
  }

  public void setForeground(Color fg)
  {
    this.fg = fg;
  }

  public Color getForeground()
  {
    return fg;
  }

  public DefaultCellEditor getEditor()
  {
    return editor;
  }

  public void setEditor(DefaultCellEditor editor)
  {
    this.editor = editor;
  }

  public String getTip()
  {
    return tip;
  }

  public void setTip(String tip)
  {
    this.tip = tip;
  }

  public void setImageIcon(ImageIcon icon)
  {
    this.icon = icon;
  }

  public ImageIcon getImageIcon()
  {
    return icon;
  }

  /**
   * Only stores the flag; BasicTree sets and clears it as the selection changes.
   */
  public void setSelected(boolean selected)
  {
    this.selected = selected;
  }

  public boolean isSelected()
  {
    return selected;
  }

  public void setMenu(PopupMenu popup)
  {
    this.popup = popup;
  }

  public PopupMenu getMenu()
  {
    return popup;
  }

  /**
   * Recursively remove descendants and associated data members.
   */
  public void cleanup()
  {
    if (debug)
    {
      System.out.println("BasicTreeNode.cleanup");
    }
    // Index 0 is removed each time because removal shifts the rest down. Each child is cleaned
    // before it is detached, so the whole subtree is cleared depth first.
    while(getChildCount() > 0)
    {
      // Every child must be a BasicTreeNode; any other child throws ClassCastException at this
      // cast.
      Cleanable node = (BasicTreeNode)getChildAt(0);
      if(node instanceof Cleanable)
      {
        node.cleanup();
      }
      remove(0);
    }
    // Drops every reference the node holds, so its menu, editor and user object can be freed.
    this.setUserObject(null);
    this.setRenderer(null);
    this.setForeground(null);
    this.setEditor(null);
    this.setTip(null);
    this.setImageIcon(null);
    this.setMenu(null);
  }
}
