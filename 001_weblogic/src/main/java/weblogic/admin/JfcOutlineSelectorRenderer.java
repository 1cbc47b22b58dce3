/*
 * Renders each ManagedObjectNode row of a JTree with one shared label.
 * getTreeCellRendererComponent hands the node to configureTreeCellRenderer, which sets the text
 * and icon and remembers the node in myCurrentNode; paint later reads that node to fill a
 * highlight behind the text and to choose the text color. Highlight and text colors come from the
 * console's top panel and are read once, on the first paint. Because configure and paint share
 * myCurrentNode and myConsolePanel, a row must be configured before it is painted.
 */
package weblogic.admin;

import com.sun.java.util.collections.Iterator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

import weblogic.rmi.extensions.RemoteObjectHelperFactory;

class JfcOutlineSelectorRenderer extends JLabel
  implements TreeCellRenderer 
{
  private static final boolean debug = false;

  /**
   * Console panel that supplies colors, icons and focus state; it is set on the first paint, or in
   * configureTreeCellRenderer if a row is configured before any paint.
   */
  private ConsolePanel        myConsolePanel;
  private ManagedObjectNode   myCurrentNode;
  /**
   * Stays null until the first paint, so it doubles as the flag that the color fields below have
   * been loaded.
   */
  private Color               myNormalBkg = null;
  private Color               myMODisplayedClr;
  private Color               myMONotDisplayedClr;
  private Color               myMOCyclicRefClr;
  private Color               myMOSelectedBkgClr;
  private Color               myMOAncestorOfSelectedBkgClr;
  private Color               myMOAncestorOfMasterSelectedBkgClr;

  // ---------------------------------------------------------------------------
  
  public JfcOutlineSelectorRenderer () {}
    
  // ---------------------------------------------------------------------------
  public void configureTreeCellRenderer (
    JTree tree, Object value, boolean sel,
    boolean expanded, boolean leaf, int row)
  {
    // Use name instead of text description
    myCurrentNode = (ManagedObjectNode) value;
    String displayText = myCurrentNode.getLocalizedInstanceName();
    // myConsolePanel is looked up here when no paint() has assigned it yet, so rows configured
    // before any paint also show the debug ids.
    if (myConsolePanel == null)
      myConsolePanel = (T3Cnsl.getDefaultConsole()).getConsoleTopPanel();
    if (myConsolePanel != null && myConsolePanel.isDisplayMOIds())
    {
      // With ids on, a row reads like "name  [node=<hex>, prntRelId=<id>, mo=<hex>,
      // mo.hashCode=<hex>]"; identity hashes tell apart nodes and objects that share a name.
      displayText = displayText + "  [node=" 
                  + Integer.toHexString(System.identityHashCode(myCurrentNode))
                  + ", prntRelId=" + myCurrentNode.getParentRelativeId();
      displayText = displayText + ", mo=" + Integer.toHexString(System.identityHashCode(myCurrentNode.getManagedObject()));
      displayText = displayText + ", mo.hashCode=" + Integer.toHexString(myCurrentNode.getManagedObject().hashCode());
      // The mo.ror part is added only when the managed object is a remote stub.
      if (RemoteObjectHelperFactory.instanceOfStub(myCurrentNode.getManagedObject()))
        displayText = displayText + ", mo.ror=" + myCurrentNode.getManagedObject().toString();
      displayText = displayText + "]";
    }
    setText(displayText);

    // Use icon instead of image used for current node
    Icon icon = null;
    // A cyclic reference gets the panel's cyclic icon, never its own; other nodes fall back to the
    // default icon when they have none.
    if (!myCurrentNode.isCyclicReference())
    {
      icon = myCurrentNode.getIcon();
      if (icon == null && myConsolePanel != null)
        icon = myConsolePanel.getDefaultMOIcon();
    }
    else if (myConsolePanel != null)
      icon = myConsolePanel.getCyclicRefMOIcon();

    // A null icon clears the label's icon, so no row keeps the icon that the last row
    // rendered with this shared label set.
    setIcon(icon);
  }

  // ---------------------------------------------------------------------------
  public Component getTreeCellRendererComponent (
     JTree tree, Object value, boolean sel,
     boolean expanded, boolean leaf, int row,
     boolean hasFocus)
  {
    // Any other value returns the label unchanged, still showing the text and icon of the last
    // configured row.
    if ( value != null && value instanceof ManagedObjectNode )
      configureTreeCellRenderer(tree, value, sel, expanded, leaf, row);
      
    return this;
  }

  // ---------------------------------------------------------------------------
  public void paint (Graphics g)
  {
    // get highlight area
    getLocation();
    Dimension rect = getSize();
    // Shrinking by one pixel keeps the fill one pixel short of the right and bottom edges.
    rect.width--;
    rect.height--;

    if (myNormalBkg == null)
    {
      // get selected colors for MO's, first one only
      myConsolePanel = (T3Cnsl.getDefaultConsole()).getConsoleTopPanel();
      myMODisplayedClr = myConsolePanel.getMODisplayedColor();
      myMONotDisplayedClr  = myConsolePanel.getMONotDisplayedColor();
      myMOCyclicRefClr     = myConsolePanel.getMOCyclicRefColor();
      myMOSelectedBkgClr  = myConsolePanel.getMOSelectedBackgroundColor();
      myMOAncestorOfSelectedBkgClr = myConsolePanel.getMOAncestorOfSelectedBackgroundColor();
      myMOAncestorOfMasterSelectedBkgClr = myConsolePanel.getMOAncestorOfMasterSelectedBackgroundColor();
    }

    // Read again on every paint, so unhighlighted rows match the tree's current background.
    myNormalBkg = getParent().getBackground();

    Color highlightBkg;
    // Checked in this order: the focused node wins over the master's ancestor, which wins over an
    // ancestor of the focus.
    if (isUserFocus())
      highlightBkg = myMOSelectedBkgClr;
    else if (isLowestVisibleAncestorOfUserFocusMaster())
      highlightBkg = myMOAncestorOfMasterSelectedBkgClr;
    else if (isLowestVisibleAncestorOfUserFocus())
      highlightBkg = myMOAncestorOfSelectedBkgClr;
    else
      highlightBkg = myNormalBkg;

    Icon icon = getIcon();

    g.setColor(highlightBkg);

    int adj = 0;
    // With an icon 16 wide and a gap of 4, adj is 20, so the fill starts at x=20 and covers only
    // the text, leaving the icon area unpainted.
    if ( icon != null && getText() != null )
    {
      adj = icon.getIconWidth() + getIconTextGap();
      rect.width -= adj;
    }
    g.fillRect(adj, 0, rect.width, rect.height);

    // get selected fore colors for MO's and set foreground here

    if (myConsolePanel.isDisplayed(myCurrentNode))
      setForeground(myMODisplayedClr);
    else if (myCurrentNode.isCyclicReference())
      setForeground(myMOCyclicRefClr);
    else
      setForeground(myMONotDisplayedClr);
    
    super.paint(g);
  }

  // ---------------------------------------------------------------------------
  private boolean isUserFocus()
  {
    // Identity comparison: true only when the panel's focus master is this node's own master
    // reference object.
    return myConsolePanel.getUserFocusMaster()==myCurrentNode.getMasterReference();
  }

  // ---------------------------------------------------------------------------
  private boolean isLowestVisibleAncestorOfUserFocusMaster()
  {
    return myConsolePanel.getOutlineSelector().getUserFocusMasterAncestor()==myCurrentNode;
  }

  // ---------------------------------------------------------------------------
  private boolean isLowestVisibleAncestorOfUserFocus()
  {
    boolean result = false;

    // Linear scan by identity over the ancestors of the user focus; it stops at the first match.
    Iterator iter = myConsolePanel.getOutlineSelector().getUserFocusAncestors();
    while ( iter.hasNext() )
    {
      if ((ManagedObjectNode)iter.next() == myCurrentNode)
      {
        result = true;
        break;
      }
    }
    return result;
  }
}
