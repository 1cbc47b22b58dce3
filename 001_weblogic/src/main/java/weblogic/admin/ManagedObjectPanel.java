package weblogic.admin;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;

import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.impl.Spacer;
import weblogic.ui.jfc.JfcPanel;
import weblogic.ui.layout.WLGridBagLayout;

/**
 * Stacks container boxes in a grid. A vertical spacer is kept as the last child so the boxes stay
 * packed at the top.
 */
public class ManagedObjectPanel 
    extends JfcPanel
	implements ManagedObjectCollectionDef
{
	private static final boolean myDebug = false;
	private static final boolean myDebugValidate = false;
	private ComponentDef myTail;
    private int myNCol = 1;

/**
 * Construct a ManagedObjectPanel.
 */
public ManagedObjectPanel()
{
	super();

	// set up the layout manager
	setLayout(new WLGridBagLayout(this));
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.insets = new Insets(0,0,0,0);

	// add a bottom spacer to take up any blank space in the panel
	myTail = new Spacer();
	myTail.setNameAndIntern("BottomVerticalSpacer");
	gbc.gridx = 0;
	gbc.gridy = 0;
	gbc.fill = GridBagConstraints.VERTICAL;
	gbc.anchor = GridBagConstraints.SOUTH;
	gbc.weightx = 0.0;
	gbc.weighty = 1.0;
	// Only the spacer has weighty 1.0, so it takes all spare height.
	add(myTail, gbc);
}


/**
 * Get the number of ManagedObjectContainer children.
 *
 * @return the number of ManagedObjectContainer children.
 */
public int getManagedObjectCount()
{
	// Counts only container children, so the tail spacer and any other child are skipped.
	int nChildren = getChildCount();
	int mocCount = 0;

	for (int i = 0; i < nChildren; i++) 
	{
		if (getChildByIndex(i) instanceof ManagedObjectContainerDef)
		{
			mocCount++;
		}
	}

	return mocCount;
}


/**
 * Get the nodes of the ManagedObjectContainer children.
 *
 * @return an enumeration of ManagedObjectNode's
 */
public ManagedObjectNodeEnumeration getManagedObjects()
{
	ManagedObjectNodeEnumeration nodeEnum = new ManagedObjectNodeEnumeration();

	int nChildren = getChildCount();

	for (int i = 0; i < nChildren; i++) 
	{
		NamingDef child = getChildByIndex( i );
		if (child instanceof ManagedObjectContainerDef) {
			nodeEnum.append( ((ManagedObjectContainerDef)child).getManagedObjectNode() );
		}
	}

	return nodeEnum;
}


/**
 * Stop gathering for all ManagedObjectContainerDef children.
 */
public void stopGathering()
{
	synchronized (getTreeLock())
	{
		int nChildren = getChildCount();

		for (int i = 0; i < nChildren; i++) 
		{
			NamingDef child = getChildByIndex( i );
			if (child instanceof ManagedObjectContainerDef) {
				((ManagedObjectContainerDef)child).stopGathering();
			}
		}
	}
}


/**
 * Add a MBean beans configuration box to our panel of managed objects.
 *
 * @param moDef ManagedObjectContainerDef to add
 */
public void addManagedObjectBox(ManagedObjectContainerDef moDef)
{
	synchronized (getTreeLock())
	{
		// remove tail spacer
		remove(myTail);

		// The spacer was removed first, so this count is the index of the new box. With myNCol 1
		// and three boxes, the new box goes to row 3, column 0. With myNCol 2, index 3 goes to row
		// 1, column 1.
		int gridy = getChildCount();

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridy = gridy / myNCol;
		gbc.gridx = gridy - (gbc.gridy * myNCol);
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		add(moDef, gbc);

		// Make sure that the tail remains at the end
		++gbc.gridy;
		gbc.fill = GridBagConstraints.VERTICAL;
		gbc.anchor = GridBagConstraints.SOUTH;
		gbc.weightx = 0.0;
		gbc.weighty = 1.0;
		add(myTail, gbc);
		if (isShowing())
		{
			// The panel is resized and laid out only while on screen.
			setSize(getPreferredSize());
			validate();
		}
	}
}


/**
 * Remove a managed object box from our panel of managed objects.
 *
 * @param moDef ManagedObjectContainerDef to remove
 */
public void removeManagedObjectBox(ManagedObjectContainerDef moDef)
{
    // The top panel is notified and gathering is stopped before the tree lock is taken.
    T3Cnsl.getDefaultConsole().getConsoleTopPanel().displayRemoved(moDef.getManagedObjectNode());

	moDef.stopGathering();

	synchronized (getTreeLock())
	{
		// Get the index of the box so we can update the row constraints
		WLGridBagLayout gbl = (WLGridBagLayout)getLayout();
		// The constraints and the top collection are read while the box is still in the panel.
		GridBagConstraints gbc = gbl.getConstraints((Component)moDef);
		ConsolePanel consolePanel = T3Cnsl.getDefaultConsole().getConsoleTopPanel();
		ManagedObjectCollectionDef toRevalidate = consolePanel.getTopCollection(moDef);

		// Get rid of it
		remove(moDef);

		// Adjust the row constraints
		gbl.adjustRowConstraints(gbc.gridy, -1);

		setSize(getPreferredSize());
		// Swing components get a deferred revalidate; other collections are validated at once.
		if (toRevalidate instanceof JComponent)
		{
			((JComponent)toRevalidate).revalidate();
		}
		else
		{
			toRevalidate.validate();
		}
		toRevalidate.repaint();
	}
}


/**
 * Get my ManagedObjectContainer panel for the specified node.
 *
 * @param node ManagedObjectNode to get the panel for
 * @return the ManagedObjectContainer panel for the specified node
 */
public ManagedObjectContainerDef getManagedObjectContainer(ManagedObjectNode node)
{
	ManagedObjectContainerDef moDef = null;
	int i, nChildren = getChildCount();

	ComponentDef cDef;
	for (i = 0; i < nChildren; i++) 
	{
		cDef = (ComponentDef) getChildByIndex(i);
		if (cDef instanceof ManagedObjectContainerDef)
		{
			if (((ManagedObjectContainerDef)cDef).getManagedObjectNode() == node)
			{
				moDef = (ManagedObjectContainerDef)cDef;
				// Setting i to nChildren ends the loop at the first box whose node is the same
				// instance.
				i = nChildren;
			}
		}
	}
	return moDef;
}

 
/**
 * Emphasize the child node temporarily.
 *
 * @param moDef ManagedObjectContainerDef that now has user focus.
 */
public void emphasizeTemporarily(ManagedObjectContainerDef moDef)
{
	if (isDescendant(moDef))
	{
		moDef.emphasizeTemporarily();
	}
}

 
/**
 * Set the users focus to the specified node.
 *
 * @param node ManagedObjectNode to locate
 * @return boolean true - successful setting the users focus, false - could not set user focus
 */
public boolean setUserFocus(ManagedObjectNode node)
{
	ManagedObjectContainerDef moContainer = getManagedObjectContainer(node);

	if (moContainer != null)
	{
		ConsolePanel cp = T3Cnsl.getDefaultConsole().getConsoleTopPanel();
		// Emphasis is applied only when there is more than one box here and more than one
		// collection in the console.
		if (getManagedObjectCount() > 1 && cp.getManagedObjectCollectionCount() > 1) {
			moContainer.emphasizeTemporarily();
		}
	}

	return (moContainer != null ? true: false);
}


/**
 * Get the place mode.
 *
 * @return the PlaceMode
 */
public PlaceMode getPlaceMode()
{
	// Always adds to the current collection; setPlaceMode below ignores its argument.
	return PlaceMode.addToCurrent;
}


/**
 * Set the place mode.
 *
 * @param placeMode PlaceMode to set
 */
public void setPlaceMode(PlaceMode placeMode)
{}


/**
 * Visit the node of each ManagedObjectContainerDef child.
 * @param visitor object that will visit each node
 * @param arg Object to be passed to the visitor
 */
public void traverseManagedObjects(ManagedObjectVisitor visitor, Object arg)
{
	int i, nChildren = getChildCount();

	NamingDef child;
	for (i = 0; i < nChildren; i++) 
	{
		child = getChildByIndex(i);
		if (child instanceof ManagedObjectContainerDef)
		{
			visitor.visitManagedObject(((ManagedObjectContainerDef)child).getManagedObjectNode(),
										arg);
		}
	}
}
}
