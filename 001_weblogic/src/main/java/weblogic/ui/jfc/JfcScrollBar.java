package weblogic.ui.jfc;

import javax.swing.JScrollBar;

import weblogic.ui.Orientation;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.ScrollBarDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;

/**
 * Implementation of a jfc scroll bar that matches the weblogic toolkit
 * model.
 */
public class JfcScrollBar extends JScrollBar implements ScrollBarDef {
    /**
     * Never read in the code shown.
     */
    private final static boolean myDebug = false;
    
    
    /**
     * Default constructor
     */
    public JfcScrollBar() {
        super();
    }
    
    /**
     * Create a scroll bar with the given orientation.
     */
    public JfcScrollBar(int orientation) {
        // orientation must be HORIZONTAL or VERTICAL; JScrollBar throws IllegalArgumentException
        // for any other value.
        super(orientation);
    }            

     /**
      * Set the orientation of the scroll bar
      */
    public void setOrientation(Orientation la) {
        // Only Orientation.Horizontal, compared by identity, gives a horizontal bar. Every other
        // value, null included, falls through to vertical.
        if (la == Orientation.Horizontal) {
            setOrientation(HORIZONTAL);
        }
        else {
            setOrientation(VERTICAL);
        }
    }

    /**
     * Returns the full name of this object, this object's name will be at
     * the beginning followed by the name of its ancestors followed by a dot.
     */
    public String getFullName() {
        return AWTComponentHelper.getFullName(this);
    }

    /**
     * Set name to a <b>INTERNED</b> string. <b>BE CAREFUL USING THIS ROUTINE.</b><br>
     * This method is to be used whenever the name is extracted from a
     * resource bundle using the string as a unique identifier of the
     * component.<br>
     * <br>
     * For example:<br>
     * <br>
     * <code>pushButton.setInternedName("OK");</code><br>
     * <br>
     * The only reason it's used in the code above is because OK is a
     * fixed string and is used in other places to reference the
     * same component. 
     */
    public void setInternedName(String myName) {
        AWTComponentHelper.setInternedName(this, myName);
    }
    
    /**
     * Set the name and return the interned value e.g. 
     * setName("myButton") 
     */
    public String setNameAndIntern(String myName) {
        return AWTComponentHelper.setNameAndIntern(this, myName);
    }

    /**
     * Get the child with the given name.
     */
    public NamingDef getChildByName(String name)
        throws ObjectNotFoundException {
        return AWTComponentHelper.getChildByName(this, name);
    }
    
    /**
     * Children are not accessible by index; always throws
     * ArrayIndexOutOfBoundsException.
     */
    public NamingDef getChildByIndex(int idx) {
        // Throws whatever idx is, even when getChildCount reports entries.
        throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * Get the number of children this component has.
     */
    public int getChildCount() {
        return AWTComponentHelper.getChildCount(this);
    }

    /**
     * Get the child that matches the given name.
     */    
	public NamingDef getDescendantByName(String name)
	                                              throws ObjectNotFoundException
	{
	    return AWTComponentHelper.getDescendantByName(this, name);
    }

    /**
     * Gets my parent
     */
    public NamingDef getMyParent() {
        return AWTComponentHelper.getMyParent(this);
    }
    
    /**
     * Get my parent by class name, if this class does not have a
     * parent it's first ancestor, then it's parent's ancestor, etc.
     * until a component is found who's class name matches, if one is
     * not found an ObjectNotFoundException will be thrown.
     */
    public NamingDef getAncestorByName(String parentClassName)
        throws ObjectNotFoundException
    {
        return AWTComponentHelper.getAncestorByName(this, parentClassName);
    }
    
    /**
     * Get my parent by a class name, if my parent does
     * not match the class, then it's first ancestor, then it's
     * parent's ancestor, etc. until a component is found who's
     * class matches.
     */
    public NamingDef getAncestorDerivedFrom(String className) 
        throws ClassNotFoundException, ObjectNotFoundException {
        return AWTComponentHelper.getAncestorDerivedFrom(this, className);
    }
    
    /**
     * Get my parent by a class, if my parent does
     * not match the class, then it's first ancestor, then it's
     * parent's ancestor, etc. until a component is found who's
     * class matches, if one is not found an ObjectNotFoundException
     * will be thrown.
     */
    public NamingDef getAncestorDerivedFrom(Class base)
        throws ObjectNotFoundException {
        return AWTComponentHelper.getAncestorDerivedFrom(this, base);
    }
	

    /**
     * Is the given object an ancestor (parent, parent's parent, etc)
     * of the this object?
     */
    public boolean isDescendant(NamingDef possibleAncestor) {
        return AWTComponentHelper.isDescendant(this, possibleAncestor);
    }    
    
    /**
     * Pop up menus are not supported on this component.
     */
    public synchronized void setPopupMenu(PopupMenuDef popupMenu) {
    }

    /**
     * Ignore tool tip text for this component.
     */
    public void setToolTipText(String s) {
    }
}
