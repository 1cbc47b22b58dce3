package weblogic.admin;

import weblogic.common.managedobject.ManagedObjectListener;
import weblogic.ui.def.ContainerDef;

/**
 * This interface is for defining new kinds of subcontainers.
 * It exposes the callbacks that the subcontainer framework
 * expects.
 */
public interface ManagedObjectSubContainerDef
    extends ContainerDef, ManagedObjectListener
{
    /**
     * Sets the console in which this object is running.
     *
     * @param console console instance
     */
    public void setConsole(ConsolePanel console);

    /**
     * Returns the console in which this object is running.
     * @return ConsolePanel the console on which this instance is displayed
     */
    public ConsolePanel getConsole();

    /**
     * Actually loads the subcontainer.
     *
     * @param node ManagedObjectNode to load from
     * @return boolean true - fully loaded, false - restarting load
     */
    public boolean populate(ManagedObjectNode node);

    /**
     * Updates this instance to represent new object values
     *
     * @param node ManagedObjectNode to perform the update from
     * @return boolean true - updated, false - could not update
     */
    public boolean update(ManagedObjectNode node);

    /**
     * Stop gathering.
     */
    public void stopGathering();
}
