package weblogic.ui.jfc;

import java.awt.Component;
import java.awt.event.ComponentEvent;

import javax.swing.JToolBar;

import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ContainerDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;

/**
 * A <code>JToolBar</code> that implements weblogic.ui.def.ContainerDef.
 * The naming and listener methods delegate to AWTComponentHelper.
 */
public class JfcToolBar extends JToolBar implements ContainerDef
{
    
    private static final boolean debug = false;

  

    // XXX - Interface methods
    /**
     * Return the full name, which compisit from  getMyParent().getFullName() and this.getName().
     * @return full name of this
     */
    public String
    getFullName()
    {
        // The full name is built in the helper from the parent chain.
        return AWTComponentHelper.getFullName (this);
    }

    

    /**
	 * Set this.getName(), and intern it.
	 * @param newName new name of this
	 */
    public void
    setInternedName (String newName)
    {
        AWTComponentHelper.setInternedName (this, newName);
    }
    
	/**
	 * Set this.getName(), and intern it.
	 * @param newName new name of this
	 * @return new name
	 */
	public String
	setNameAndIntern (String newName)
	{
	    return AWTComponentHelper.setNameAndIntern (this, newName);
	}

    /**
     * Return the child with this name.
     * @param name name of the child
     * @return child
     * @exception ObjectNotFoundException
     */
    public NamingDef
    getChildByName (String name)
	throws ObjectNotFoundException
    {
        // Lookup is done by the helper; its ObjectNotFoundException reaches the caller unchanged.
        return AWTComponentHelper.getChildByName (this, name);
    }

    /**
     * Return the specified child.
     * @param i index of the child
     * @return child
     */
    public NamingDef
    getChildByIndex (int i)
    {
        // Container.getComponent throws ArrayIndexOutOfBoundsException for an index outside 0 to
        // count-1. A child that is not a ComponentDef fails here with ClassCastException.
        return (ComponentDef)this.getComponent (i);
    }

    
    /**
     * Return the number of children.
     * @return count of the children
     */
    public int
    getChildCount ()
    {
        return AWTComponentHelper.getChildCount (this);
    }

    /**
     * Return a decendent with this name.
     * @param name name of the decendent
     * @return decendent
     * @exception ObjectNotFoundException on failure to find the object
     */
    public NamingDef
    getDescendantByName (String name)
	throws ObjectNotFoundException
    {
        return AWTComponentHelper.getDescendantByName (this, name);
    }

   


    /**
     * Get the parent of this.
     * @return the parent; null, if it has none
     */
    public NamingDef
    getMyParent ()
    {
        return AWTComponentHelper.getMyParent (this);
    }

  

    /**
     * Find ancestor containing 'name'.
     * @param name name of the ancestor
     * @return the ancestor
     * @exception ObjectNotFoundException if none found
     */
    public NamingDef
    getAncestorByName (String name)
	throws ObjectNotFoundException
    {
        return AWTComponentHelper.getAncestorByName (this, name);
    }

   

    /**
     * Find ancestor derived from class.
     * @param cn name of the class
     * @return the ancestor
     * @exception ObjectNotFoundException if none found
     */
    public NamingDef
    getAncestorDerivedFrom (String cn)
	throws ClassNotFoundException, ObjectNotFoundException
    {
        // Unlike the Class overload, this one also declares ClassNotFoundException, so callers
        // must handle both.
        return AWTComponentHelper.getAncestorDerivedFrom (this, cn);
    }

  

    /**
     * Find ancestor derrived from class.
     * @param cn
     * @return the ancestor
     * @exception ObjectNotFoundException if none found
     */
    public NamingDef
    getAncestorDerivedFrom (Class cn)
	throws ObjectNotFoundException
    {
        return AWTComponentHelper.getAncestorDerivedFrom (this, cn);
    }

   
  

    /**
     * Check for ancestorship.
     * @param cd
     * @return true if this is a descendant of cd
     */
    public boolean
    isDescendant (NamingDef cd)
    {
        return AWTComponentHelper.isDescendant (this, cd);
    }

   
  


	/**
	 * Add a child to this.
	 */
	public void
    add (ComponentDef child, Object constraints)
    {
        // The cast makes this call Container.add(Component, Object) rather than this method again.
        // The child must also be a Component.
        this.add ((Component)child, constraints);
    }

    /**
	 * Remove a child from this container.
	 */
    public void
    remove (ComponentDef child)
    {
        // The cast makes this call Container.remove(Component) rather than this method again.
        this.remove ((Component)child);
   
    }
	
    

	/**
	 * Ignored; no popup menu is attached.
	 */
	synchronized public void setPopupMenu (PopupMenuDef pmenu) {
		
	}

    // Listeners

    public void
    componentShown (ComponentEvent evt)
    {
        // Each listener method forwards the event with this toolbar as the component.
        AWTComponentHelper.componentShown (this, evt);

    }

    public void
    componentHidden (ComponentEvent evt)
    {
        AWTComponentHelper.componentHidden (this, evt);

    }

    public void
    componentMoved (ComponentEvent evt)
    {
        AWTComponentHelper.componentMoved (this, evt);

    }

    public void
    componentResized (ComponentEvent evt)
    {
        AWTComponentHelper.componentResized (this, evt);

    }

}
