package weblogic.admin;

import weblogic.ui.def.ContainerDef;
import weblogic.utils.ObjectNotFoundException;

/**
 * One displayed managed-object node. A ManagedObjectCollectionDef holds these as its
 * subcomponents.
 */
public interface ManagedObjectContainerDef 
	extends ContainerDef {
	
	public ManagedObjectNode getManagedObjectNode(); 
	
	/**
	 * populate takes a ManagedObjectNode with some 
	 * initialized, but also some  properties more
	 * likely than not, and populates the display in
	 * a manner determined by the component designer.
	 *
	 * @param aMONode is the node to display
	 */
	public void populate(ManagedObjectNode aMONode);
	
	void rePopulate();
	
	public void setConsole(ConsolePanel aConsolePanel);
	
	public ConsolePanel getConsole();
	
	/**
	 * emphasizeTemporarily displays this container in a manner
	 * distinct from other ManagedObjectContainerDefs. The intended effect
	 * is to allow the user to identify to this ManagedObjectContainer.
	 */
	public void emphasizeTemporarily();
	
	public void stopGathering();
	
	public PropertiesContainerDef getPropertiesDisplay();
	
	/**
	 * Callers must handle ObjectNotFoundException when the requested focus target is not found.
	 */
	public void setUserFocus(String focusOnThis) 
		throws ObjectNotFoundException;
}
