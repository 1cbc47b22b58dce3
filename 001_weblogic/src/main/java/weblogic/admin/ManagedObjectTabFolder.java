/*
 * Shows collections of managed-object boxes as tabs, one card per tab, and answers the collection
 * interface by looping over the cards and delegating to each. The place mode decides whether a new
 * box gets a fresh tab or joins the selected card. A tab is labelled with the localized name of
 * the first node in its card, and removing a card's last box removes the whole tab. Tab selection
 * changes and focus gains pass the selected card's first node to the console's top panel as the
 * user focus. Class objects used for ancestor lookups are loaded on first use and cached in static
 * fields.
 */
package weblogic.admin;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import weblogic.common.managedobject.HelpInfoDef;
import weblogic.common.managedobject.HelpSetDef;
import weblogic.rmi.RemoteException;
import weblogic.ui.Factory;
import weblogic.ui.FactoryNameMapException;
import weblogic.ui.jfc.JfcTabbedPane;
import weblogic.utils.ObjectNotFoundException;

public class ManagedObjectTabFolder 
    extends JfcTabbedPane
    implements
    ManagedObjectCollectionDef,
    ChangeListener,
    HelpInfoDef,
    FocusListener
{
private static final boolean debug = false;
/**
 * Shared by every instance and only changed through getNewCardId, so card names stay unique within
 * the process.
 */
private static int myCardId = 0;

/**
 * Starts as newTab in the constructor; addManagedObjectBox reads it on each call.
 */
private PlaceMode myPlaceMode;

private final boolean verbose = true;

    public
    ManagedObjectTabFolder()
    {
	myPlaceMode = PlaceMode.newTab;
	// Listening to itself makes stateChanged run whenever the selected tab changes.
	addChangeListener(this);
	addFocusListener(this);
    }

    private static final synchronized int
    getNewCardId()
    {
	// Pre-increment, so the first id handed out is 1 and the first card is named "moCard1".
	return ++myCardId;
    }

    public int
    getManagedObjectCount()
    {
	// Every card must implement ManagedObjectCollectionDef or the casts in this class throw
	// ClassCastException; an empty folder yields 0.
	int count = 0;
	int mx = getTabCount();
	for (int i = 0; i < mx; i++)
	{
	    ManagedObjectCollectionDef mocd = (ManagedObjectCollectionDef)getCard(i);
	    count += mocd.getManagedObjectCount();
	}
	return count;
    }

    public ManagedObjectNodeEnumeration
    getManagedObjects()
    {
	// Appends each card's nodes in tab order, so the result lists the first tab's nodes first.
	ManagedObjectNodeEnumeration nodes = 
	    new ManagedObjectNodeEnumeration();
	int mx = getTabCount();
	for (int i = 0; i < mx; i++)
	{
	    ManagedObjectCollectionDef mocd = (ManagedObjectCollectionDef)getCard(i);
	    nodes.append(mocd.getManagedObjects());
	}
	return nodes;
    }

    public void
    stopGathering()
    {
	int mx = getTabCount();
	for (int i = 0; i < mx; i++)
	{
	    ManagedObjectCollectionDef panel = 
		(ManagedObjectCollectionDef)getCard(i);
	    panel.stopGathering();
	}
    }

    public void
    addManagedObjectBox(ManagedObjectContainerDef addee)
    {
	T3Cnsl c = T3Cnsl.getDefaultConsole();
	Factory f = c.getFactory();
	c.getConsoleTopPanel();
	int selectedIndex = getSelectedIndex();
	ManagedObjectCollectionDef scrollMOCollection;
	// Names must be unique because removeCard and setSelectedCard find cards by name; for example,
	// the third card created in a run is named "moCard3".
	String aName = "moCard" + getNewCardId(); 
	if (myPlaceMode == PlaceMode.newTab)
	{
	    try
	    {
		scrollMOCollection = (ManagedObjectCollectionDef)f.createObject("ManagedObjectScrollPane", aName);
		scrollMOCollection.addManagedObjectBox(addee);
		addCard(addee.getManagedObjectNode().
		    getLocalizedInstanceName(), scrollMOCollection);
		// The new card was appended, so it sits at the last index.
		setSelectedIndex(getTabCount() - 1);
		return;
	    }
	    catch (FactoryNameMapException e)
	    {
		e.printStackTrace();
		return;
	    }
	}
	else
	if (myPlaceMode == PlaceMode.addToCurrent ||
	    myPlaceMode == PlaceMode.replaceCurrent)
	{
	    // With no tabs there is no current card to add to, so a first tab is created at index 0.
	    if (getTabCount() == 0)
	    {
		try
		{
		    scrollMOCollection = (ManagedObjectCollectionDef)f.createObject("ManagedObjectScrollPane", aName);
		    scrollMOCollection.addManagedObjectBox(addee);
		    addCard(addee.getManagedObjectNode().
			getLocalizedInstanceName(), scrollMOCollection);
		    setSelectedIndex(0);
		    return;
		}
		catch (FactoryNameMapException e)
		{
		    e.printStackTrace();
		    return;
		}
	    }
	    // selectedIndex was read at the start of the method, before any card was added.
	    ManagedObjectCollectionDef current = 
		(ManagedObjectCollectionDef)getCard(selectedIndex);
	    current.addManagedObjectBox(addee);
	    this.validate();
	}
    }

    public void
    removeManagedObjectBox(ManagedObjectContainerDef removee)
    {
	// Runs under the AWT tree lock while it walks and changes the component hierarchy.
	synchronized(getTreeLock())
	{
	    try
	    {	
		// Looks up the ManagedObjectPanel that encloses the box. The conditional caches the Class
		// object in a static field on first use.
		ManagedObjectCollectionDef current = 
		    (ManagedObjectCollectionDef)removee.
			getAncestorDerivedFrom((managedObjectPanelClass != null) ? managedObjectPanelClass : (managedObjectPanelClass = loadClass("weblogic.admin.ManagedObjectPanel")));
		
		if (current.getManagedObjectCount() > 1)
		{
		    ManagedObjectNode nextToDisplay = null;
		    ManagedObjectNodeEnumeration mone = 
			current.getManagedObjects();
		    // Reads the first node. The tab label is only changed when the removed node was first,
		    // because tabs are labelled after their first node.
		    if (mone.nextElement() == removee.getManagedObjectNode())
		    {
			if (mone.hasMoreElements())
			    nextToDisplay = (ManagedObjectNode)mone.nextElement();
		    }
		    // The next node is taken before removal, while the enumeration still reflects the
		    // panel's earlier contents.
		    current.removeManagedObjectBox(removee);
		    if (nextToDisplay != null)
		    {
			String nameToShow = nextToDisplay.getLocalizedInstanceName();
			// Relabels the tab of the enclosing ManagedObjectScrollPane. A null name keeps the old
			// label.
			if (nameToShow != null)
			    setTabLabel(getIndexForCard((ManagedObjectCollectionDef)current.getAncestorDerivedFrom((managedObjectScrollPaneClass != null) ? managedObjectScrollPaneClass : (managedObjectScrollPaneClass = loadClass("weblogic.admin.ManagedObjectScrollPane")))), nameToShow);
		    }
		}
		else
		{
		    current.removeManagedObjectBox(removee);
		    // remove the whole tab too:
		    ManagedObjectCollectionDef whereemoIs = (ManagedObjectCollectionDef)current.getAncestorDerivedFrom((managedObjectScrollPaneClass != null) ? managedObjectScrollPaneClass : (managedObjectScrollPaneClass = loadClass("weblogic.admin.ManagedObjectScrollPane")));
		    // Removes the tab by the name the card was given in addManagedObjectBox.
		    removeCard(whereemoIs.getName());
		}
		this.validate();
	    }
	    catch (ObjectNotFoundException e)
	    {
		e.printStackTrace();
	    }
	}
    }

    public ManagedObjectContainerDef
    getManagedObjectContainer(ManagedObjectNode node)
    {
	// Returns the first match in tab order, or null when no card holds the node.
	ManagedObjectContainerDef mocd = null;
	int mx = getTabCount();
	for (int i = 0; i < mx; i++)
	{
	    ManagedObjectCollectionDef panel = 
		(ManagedObjectCollectionDef)getCard(i);
	    mocd = panel.getManagedObjectContainer(node);
	    if (mocd != null)
		break;
	}
	return mocd;
    }

    public void
    emphasizeTemporarily(ManagedObjectContainerDef mocd)
    {
	// Only boxes inside this folder are handled.
	if (isDescendant(mocd))
	{
	    try
	    {
		ManagedObjectCollectionDef me = 
		    (ManagedObjectCollectionDef)mocd
			.getAncestorDerivedFrom((managedObjectCollectionDefClass != null) ? managedObjectCollectionDefClass : (managedObjectCollectionDefClass = loadClass("weblogic.admin.ManagedObjectCollectionDef")));
		try
		{
		    // Used only as a membership test; it throws when the nearest collection is not one of
		    // this folder's cards.
		    getIndexForCard(me);
		}
		catch (ObjectNotFoundException e)
		{
		    // Not one of our cards: use the next collection further up
		    me = (ManagedObjectCollectionDef)me
			.getAncestorDerivedFrom((managedObjectCollectionDefClass != null) ? managedObjectCollectionDefClass : (managedObjectCollectionDefClass = loadClass("weblogic.admin.ManagedObjectCollectionDef")));
		}
		me.isShowing();
		me.emphasizeTemporarily(mocd);
	    }
	    catch (ObjectNotFoundException e)
	    {
		e.printStackTrace();
	    }
	}
    }

    public boolean
    setUserFocus(ManagedObjectNode moNode)
    {
	ManagedObjectContainerDef container = getManagedObjectContainer(moNode);
	if (container != null)
	{
	    try
	    {
		ManagedObjectCollectionDef scrollMOCollection =
		    (ManagedObjectCollectionDef)container.getAncestorDerivedFrom((managedObjectScrollPaneClass != null) ? managedObjectScrollPaneClass : (managedObjectScrollPaneClass = loadClass("weblogic.admin.ManagedObjectScrollPane")));
		setSelectedCard(scrollMOCollection.getName());
		scrollMOCollection.setUserFocus(moNode);
	    }
	    catch (ObjectNotFoundException e)
	    {
		e.printStackTrace();
	    }
	}
	return(container != null);
    }

    public PlaceMode
    getPlaceMode()
    {
	return myPlaceMode;
    }

    public void
    setPlaceMode(PlaceMode pm)
    {
	myPlaceMode = pm;
    }

    public void
    traverseManagedObjects(ManagedObjectVisitor visitor, Object arg)
    {
	int mx = getTabCount();
	for (int i = 0; i < mx; i++)
	{
	    ManagedObjectCollectionDef panel = (ManagedObjectCollectionDef)getCard(i);
	    panel.traverseManagedObjects(visitor, arg);
	}
    }

    public Dimension
    getMinimumSize()
    {
	// The minimum width is fixed at 100 pixels; the height comes from the superclass.
	return new Dimension(100, super.getMinimumSize().height);
    }

    public Dimension
    getPreferredSize()
    {
	Dimension preferred;
	ConsolePanel me = T3Cnsl.getDefaultConsole()
	    .getConsoleTopPanel();
	if (me == null)
	{
	    // Falls back to 400 by 300 when the console has no top panel.
	    preferred = new Dimension(400, 300);
	}
	else
	{
	    preferred = new Dimension(me.getPreferredScrollMOCollectionWidth(),
		me.getPreferredScrollMOCollectionHeight());
	}
	return preferred;
    }

    void
    nameChange(ManagedObjectNode node)
    {
	synchronized (getTreeLock())
	{
	    int mx = getTabCount();
	    for (int i = 0; i < mx; i++)
	    {
		ManagedObjectCollectionDef panel = 
		    (ManagedObjectCollectionDef)getCard(i);
		ManagedObjectContainerDef mocd = panel.getManagedObjectContainer(node);
		if (mocd == null)
		    continue;
		else
		{
		    ManagedObjectNode first = 
			(ManagedObjectNode)panel.getManagedObjects().nextElement();
		    if (first == node)
		    {
			String name = node.getLocalizedInstanceName();
			if (name != null)
			    setTabLabel(i, name);
		    }
		    break;
		}
	    }
	}
    }


    public void
    stateChanged(ChangeEvent e)
    {
	ManagedObjectNode source = null;
	int ix = getSelectedIndex();
	if (ix >= 0)
	{
	    ManagedObjectCollectionDef panel = 
		(ManagedObjectCollectionDef)getCard(ix);
	    if (panel != null)
	    {
		ManagedObjectNodeEnumeration nodes = panel.getManagedObjects();
		if (nodes.hasMoreElements())
		{
		    source =  (ManagedObjectNode)nodes.nextElement();
		    ConsolePanel me = T3Cnsl.getDefaultConsole()
			.getConsoleTopPanel();
		    me.newUserFocus(source);
		}
	    }
	}
    }

    public void
    focusGained(FocusEvent fe)
    {
	stateChanged(null);
    }

    public void
    focusLost(FocusEvent fe)
    {
    }

	public HelpSetDef getHelpSet()
	 throws RemoteException
	{
	  HelpSetDef h = T3Cnsl.getDefaultConsole().getConsoleTopPanel().getHelpSet();
	  return h;
	}

	public String getHelpId(Object target)
	 throws RemoteException
	{
	  String defaultHelpIdForThisClass = getClass().getName();
	  // Only a null target gets the class name as its help id; any other target gets null.
	  return (target == null) ? defaultHelpIdForThisClass : null;
	}

    private static Class managedObjectPanelClass;
    private static Class managedObjectScrollPaneClass;
    private static Class managedObjectCollectionDefClass;

      static Class
      loadClass(String className)
      {
        try
	{
	  return Class.forName(className);
        }
        catch (ClassNotFoundException e)
	{
	  throw new NoClassDefFoundError(e.getMessage());
        }
      }

}
