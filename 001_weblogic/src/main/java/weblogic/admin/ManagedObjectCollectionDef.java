package weblogic.admin;

import weblogic.ui.def.ContainerDef;

/**
 * <code>ManagedObjectCollectionDef</code> is a
 * <code>ContainerDef</code> whose subcomponents
 * are instances of <code>ManagedObjectContainerDef</code>.
 */
public interface ManagedObjectCollectionDef 
	extends ContainerDef {
	/**
	 * Looks up the displayed container for a node; ManagedObjectFrame passes the call straight to
	 * its scroll pane.
	 */
	public ManagedObjectContainerDef getManagedObjectContainer(ManagedObjectNode aManagedObjectNode);
	
	/**
	 * getManagedObjects returns an enumeration over the 
	 * ManagedObjectNodes represented in this ManagedObjectCollection
	 *
	 * @return an  enumeration over the sub-ManagedObjectnodes
	 */
	public ManagedObjectNodeEnumeration getManagedObjects();
	
	/**
	 * emphasizeTemporarily believes this coll
	 * def will have a direct decendant of
	 * mcd displayed. It expects to be able to cast
	 * the mcd object to ComponentDef.
	 *
	 * @param mcd the containerdef whose display we want to highlight.
	 */
	public void emphasizeTemporarily(ManagedObjectContainerDef mcd);
	
	/**
	 * Returns whether focus could be set; ManagedObjectFrame brings itself to the front only when
	 * this is true.
	 */
	public boolean setUserFocus(ManagedObjectNode aManagedObjectNode);
	
	/**
	 * @return an integer representing the number of direct descendants
	 * of aManagedObjectContainerDef.
	 */
	public int getManagedObjectCount();
	
	/**
	 * addManagedObjectBox places an instance of ManagedObjectContainerDef
	 * into the component hierarchy. It is expected that the subclass of
	 * ManagedObjectCollectionDef places the node within the
	 * ComponentDef component hierarchy within the context of the
	 * specific presentation style. For example, if aManagedObjectNode
	 * is to be placed in an expandable Splitter, ManagedObjectCollection's
	 * implementor expects to be able to cast aManagedObjectNode to
	 * a ComponentDef and add it to the expandabled splitter.
	 *
	 * @param aManagedObjectNode is the  to be placed into the hierarchy
	 */
	public void addManagedObjectBox(ManagedObjectContainerDef aManagedObjectNode);
	
	public void removeManagedObjectBox(ManagedObjectContainerDef aManagedObjectNode);
	
	/**
	 * ManagedObjectFrame always returns PlaceMode.newFrame from this and ignores setPlaceMode.
	 */
	public PlaceMode getPlaceMode();
	
	public void setPlaceMode(PlaceMode aPlaceMode);
	
	/**
	 * Implementations stop gathering for every contained container.
	 */
	public void stopGathering();
	
	/**
	 * For each of the contained nodes, invoke the given visitor.
	 *
	 * @param aVisitor -- the visitor to invoke on each node
	 */
	public void traverseManagedObjects(ManagedObjectVisitor aVisitor, Object ambience);
}
