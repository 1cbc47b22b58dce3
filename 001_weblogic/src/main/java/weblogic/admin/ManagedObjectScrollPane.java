package weblogic.admin;

import weblogic.ui.Factory;
import weblogic.ui.FactoryNameMapException;
import weblogic.ui.jfc.JfcScrollPane;

/**
 * Wraps one collection panel made by the factory; every collection method delegates to it.
 */
public class ManagedObjectScrollPane extends JfcScrollPane
    implements ManagedObjectCollectionDef
{
    private static final boolean myClassDebug = false;
    private static final int UNIT_INCREMENT = 30;
    ManagedObjectCollectionDef myMOPanel;

    /**
     * Construct a ManagedObjectScrollPane.
     */
    public ManagedObjectScrollPane()
    {
        super();

        // The default console must already exist, because it supplies the factory and the size.
        T3Cnsl defaultConsole = T3Cnsl.getDefaultConsole();
        Factory factory = defaultConsole.getFactory();
        ConsolePanel consolePanel = defaultConsole.getConsoleTopPanel();

        try 
        {
            // If the factory has no mapping, the trace is printed and myMOPanel stays null, so the
            // delegating methods below cannot reach a panel.
            myMOPanel = (ManagedObjectCollectionDef)factory.createObject("ManagedObjectPanel",
                                                                         "moPanel");
            setScrolledObject(myMOPanel);
        }
        catch (FactoryNameMapException fnme)
        {
            fnme.printStackTrace();
        }

        setSize(consolePanel.getPreferredScrollMOCollectionWidth(), 
                consolePanel.getPreferredScrollMOCollectionHeight());
        // Both scroll bars move 30 units per arrow step.
        getHorizontalScrollBar().setUnitIncrement(UNIT_INCREMENT);
        getVerticalScrollBar().setUnitIncrement(UNIT_INCREMENT);
    }


    /**
     * Get my ManagedObjectPanel.
     *
     * @return the ManagedObjectPanel.
     */
    public ManagedObjectCollectionDef getManagedObjectPanel()
    {
        return myMOPanel;
    }


    /**
     * Get the number of ManagedObjectContainer children.
     *
     * @return the number of ManagedObjectContainer children.
     */
    public int getManagedObjectCount()
    {
        return myMOPanel.getManagedObjectCount();
    }


    /**
     * Get the nodes of the ManagedObjectContainer children.
     *
     * @return an enumeration of ManagedObjectNode's
     */
    public ManagedObjectNodeEnumeration getManagedObjects()
    {
        return myMOPanel.getManagedObjects();
    }


    /**
     * Stop gathering for all ManagedObjectContainerDef children.
     */
    public void stopGathering()
    {
        myMOPanel.stopGathering();
    }


    /**
     * Add a MBean beans configuration box to our panel of managed objects.
     *
     * @param moDef ManagedObjectContainerDef to add
     */
    public void addManagedObjectBox(ManagedObjectContainerDef moDef)
    {
        myMOPanel.addManagedObjectBox(moDef);
    }


    /**
     * Remove a managed object box from our panel of managed objects.
     *
     * @param moDef ManagedObjectContainerDef to remove
     */
    public void removeManagedObjectBox(ManagedObjectContainerDef moDef)
    {
        myMOPanel.removeManagedObjectBox(moDef);
    }


    /**
     * Get my ManagedObjectContainer panel for the specified node.
     *
     * @param node ManagedObjectNode to get the panel for
     * @return the ManagedObjectContainer panel for the specified node
     */
    public ManagedObjectContainerDef getManagedObjectContainer(ManagedObjectNode node)
    {
        return myMOPanel.getManagedObjectContainer(node);
    }


    /**
     * Set the users focus to the specified node.
     *
     * @param node ManagedObjectNode to locate
     */
    public boolean setUserFocus(ManagedObjectNode node)
    {
        // This lookup only decides the return value. The panel repeats it and applies its own
        // rules for emphasis.
        ManagedObjectContainerDef moContainer = getManagedObjectContainer(node);

        if (moContainer != null)
        {
            myMOPanel.setUserFocus(node); 
        }

        return (moContainer != null ? true: false);
    }

 
    /**
     * Emphasize a child node temporarily.
     *
     * @param moDef ManagedObjectContainerDef that now has user focus.
     */
    public void emphasizeTemporarily(ManagedObjectContainerDef moDef)
    {
        // Only boxes inside this pane are emphasized; any other box is ignored.
        if (isDescendant(moDef))
        {
            moDef.emphasizeTemporarily();
        }
    }


    /**
     * Get the place mode.
     *
     * @return the PlaceMode
     */
    public PlaceMode getPlaceMode()
    {
        return myMOPanel.getPlaceMode();
    }


    /**
     * Set the place mode.
     *
     * @param placeMode PlaceMode to set
     */
    public void setPlaceMode(PlaceMode placeMode)
    {
        myMOPanel.setPlaceMode(placeMode);
    }


    /**
     * Traverse my ManagedObjects.
     * @param visitor object that will visit each ManagedObjectContainerDef in my tree
     * @param arg Object to be passed to the visitor
     */
    public void traverseManagedObjects(ManagedObjectVisitor visitor, Object arg)
    {
        myMOPanel.traverseManagedObjects(visitor, arg);
    }
}
