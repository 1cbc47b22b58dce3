package weblogic.drp.admin;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Enumeration;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import weblogic.gui.StandardWizardPane;
import weblogic.osd.CodeBase;
import weblogic.osd.Dependency;
import weblogic.osd.Pakage;
import weblogic.xml.parser.ParseException;

//
// Pane for selecting dependencies
// from the server package tree.
//
class DependPane extends StandardWizardPane
{
  private PackageTreeModel serverTreeModel;
  private PackageTree      serverTree;

  private JButton add;
  private JButton remove;


  /**
   * Both arrays are filled by the other component's focusGained handler, just before it clears
   * this selection; the focusLost handlers do nothing.
   */
  private int      serverRows[]; // remember selected rows when losing focus
  private int      depsRows[];   // -- ditto ---

  protected JList depsList;
  protected Pakage p;
  protected PackageDescriptor pd;

  class AddListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Only a selected package node with a URL can be added; anything else is ignored.
      PackageTreeNode node = (PackageTreeNode)serverTree.getLastSelectedPathComponent();
      if (node == null || !node.isPackage()) return;
      PackageTreeNode xnode = (PackageTreeNode)node.getParent();
      String url = node.getURL();
      if (url == null)
	return;
      DefaultListModel model = (DefaultListModel)depsList.getModel();
      // The list holds URLs, so the same URL is never added twice and the list stays in step with
      // the package's dependencies.
      if (model.contains(url)) return;
      model.addElement(url);
      Dependency dep = new Dependency(1);
      dep.setCodeBase(new CodeBase(dep, -1, url, null));
      p.addDependency(dep);
    }
  }

  /**
   * Rebuilds the list from the package's dependencies only when given a PackageDescriptor; any
   * other value just goes to the superclass. Each dependency's HREF attribute is cast to String.
   */
  public void setValue(Object value)
  {
    if (value instanceof PackageDescriptor) {
      pd = (PackageDescriptor)value;
      p  = pd.getPackage();
      Enumeration dependencies = p.getDependencies().elements();
      DefaultListModel model = (DefaultListModel)depsList.getModel();
      model.clear();
      while (dependencies.hasMoreElements()) {
	Dependency dependency = (Dependency) dependencies.nextElement();
	CodeBase codeBase = dependency.getCodeBase();
	Object value_ = codeBase.getAttribute("HREF");
	String attribute = (String) value_;
	model.addElement(attribute);
      }
    }
    super.setValue(value);
  }

  class RemoveListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      try {
	// The package is updated first; if it throws ParseException, the list is left unchanged.
	p.removeDependency((String)depsList.getSelectedValue());
	DefaultListModel model = (DefaultListModel)depsList.getModel();
	// True when the selected row is the last one; after removal the selection then moves to the
	// new last row, so Remove stays enabled.
	boolean isEmpty = depsList.getSelectedIndex() == (model.getSize()-1) ?
	  true : false;
	model.removeElement(depsList.getSelectedValue());

	// Clearing the selection on an empty list lets the list selection listener disable Remove.
	if (model.getSize() == 0)
	  depsList.clearSelection();
	else if (isEmpty)
	  depsList.setSelectedIndex(model.getSize()-1);
	depsList.repaint();
      } catch (ParseException ex) {
	ex.printStackTrace();
      }
    }
  }


  public DependPane(PackageDescriptor pd, PackageTreeModel serverTreeModel)
  {
    super();
    setPaneName("Depend");
    this.pd = pd;
    this.serverTreeModel = serverTreeModel;

    p = pd.getPackage();
    //
    // Dependencies pane consists of 3 parts: server jar panel,
    // buttons panel, and current deps panel. All contained in
    // gridbag to help with layout.
    //
    JPanel panel = new JPanel(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridy      = 0;
    gbc.gridx      = 0;
    // The tree spans every remaining row.
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.fill       = GridBagConstraints.BOTH;
    gbc.weightx    = 1.0;
    gbc.weighty    = 1.0;

    //
    // Server jar pane
    //
    // Create and instantiate the server tree
    serverTree = new PackageTree(serverTreeModel);

    // Create the scroll pane and add the tree to it,
    // with a preferred size for the scroll pane.
    JScrollPane scrollPane = new JScrollPane(serverTree) {
	public Dimension getPreferredSize()
	{
	  // A preferred width of 0 lets the column weights, not the tree contents, share out the width
	  // between tree and list.
	  return new Dimension(0, 50);
	}
      };

    // Add the server tree panel to a stand-alone panel
    JPanel sp = new JPanel(new GridBagLayout());
    sp.add(scrollPane, gbc);
    // A zero minimum size lets GridBag shrink this panel when the pane is smaller than preferred.
    sp.setMinimumSize(new Dimension(0,0));

    // add server tree panel to dependency panel
    panel.add(sp, gbc);

    //
    // Button pane
    //
    gbc.insets = StandardWizardPane.standardInsets;
    // The buttons go in column 1 with zero weights, so they keep their natural size while the tree
    // and list grow.
    gbc.gridx++;

    // Add button
    add = new JButton("Add ->");
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    panel.add(add, gbc);

    //Remove button
    gbc.gridy++;
    remove = new JButton("<- Remove");
    panel.add(remove, gbc);

    //
    // Dependency Pane
    //

    // Create the list that shows the current dependencies
    depsList = new JList();
    depsList.setBorder(new BevelBorder(BevelBorder.LOWERED));
    // The list goes in column 2, starting at row 0 and spanning the remaining rows, level with the
    // tree.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.gridx++;
    gbc.gridy = 0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;

    // fill the list model
    DefaultListModel model = new DefaultListModel();
    Enumeration dependencies = p.getDependencies().elements();
    while (dependencies.hasMoreElements()) {
      Dependency dependency = (Dependency) dependencies.nextElement();
      CodeBase codeBase = dependency.getCodeBase();
      Object value = codeBase.getAttribute("HREF");
      String attribute = (String) value;
      model.addElement(attribute);
    }
    depsList.setModel(model);
    // This drops the bevel border set above; the scroll pane draws the frame.
    depsList.setBorder(null);
    // wrap it in a scrollpane
    JScrollPane sp2 = new JScrollPane() {
	public Dimension getPreferredSize()
	{
	  return new Dimension(0, 50);
	}
      };
    sp2.setViewportView(depsList);
    // embed this into the final dependencies pane
    panel.add(sp2, gbc);

    // add dependency panel to this pane
    setContent(panel);

    // add an action listener to the buttons
    add.addActionListener(new AddListener());
    remove.addActionListener(new RemoveListener());

    // Lot of stuff to take care of keeping empty *selections* from
    // reaching the buttons

    // user can't add or remove anything at the beginning...
    add.setEnabled(false);
    remove.setEnabled(false);

    //server tree selection enables add button...
    serverTree.getSelectionModel().
      addTreeSelectionListener(new TreeSelectionListener() {
	public void valueChanged(TreeSelectionEvent e)
	{
	  // Matches AddListener's check: Add is enabled only for a package node.
	  int [] indices = serverTree.getSelectionRows();
	  if (indices == null ||
	      indices.length == 0) {
	    add.setEnabled(false);
	    return;
	  }
	  PackageTreeNode node =
	    (PackageTreeNode)serverTree.getLastSelectedPathComponent();
	  add.setEnabled((node != null && node.isPackage()));
	}
      });

    // server tree focus...
    serverTree.addFocusListener(new FocusListener() {
      public void focusGained(FocusEvent e)
	{
	  // we gained the focus; restore the stored server tree
	  // selection if there is one
	  if (serverTree.isSelectionEmpty()) {
	    // Restores the rows saved when the list took focus; otherwise row 1 if the tree has more
	    // than one row, else row 0.
	    if (serverRows != null)
	      serverTree.setSelectionRows(serverRows);
	    else
	      // just default to first jar file (if there)...
	      serverTree.setSelectionRow(serverTree.getRowCount() > 1 ? 1 : 0);
	  }
	  // clear deps selection...
	  if (!depsList.isSelectionEmpty()) {
	    // Saved so the list's focus handler can restore this selection later.
	    depsRows = depsList.getSelectedIndices();
	    depsList.clearSelection();
	  }
	}
      public void focusLost(FocusEvent e) {}
    });


    // dependencies list selection enables remove button
    depsList.getSelectionModel().
      addListSelectionListener(new ListSelectionListener() {
	public void valueChanged(ListSelectionEvent e)
	{
	  // Remove is enabled exactly while the list has a selection.
	  remove.setEnabled(!depsList.isSelectionEmpty());
	}
      });

    // dependencies focus...
    depsList.addFocusListener(new FocusListener() {
      public void focusGained(FocusEvent e)
      {
	// we gained the focus; restore the stored deps
	// selection if there is one
	if (depsList.isSelectionEmpty()) {
	  if (depsRows != null)
	    depsList.setSelectedIndices(depsRows);
	  else
	    if (depsList.getModel().getSize() > 0)
	      depsList.setSelectedIndex(0); // non-empty lists
					    // select first element
	}
	// clear server tree
	if (!serverTree.isSelectionEmpty()) {
	  // Saved so the tree's focus handler can restore this selection later.
	  serverRows = serverTree.getSelectionRows();
	  serverTree.clearSelection();
	}
      }
      public void focusLost(FocusEvent e) {}
    });

  }
}
