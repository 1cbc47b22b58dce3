package weblogic.ui.jfc;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.NamingDef;
import weblogic.ui.def.PopupMenuDef;
import weblogic.ui.def.ScrollPaneDef;
import weblogic.ui.impl.AWTComponentHelper;
import weblogic.utils.ObjectNotFoundException;

/**
 * Implementation of a jfc scroll pane that matches the weblogic toolkit
 * model.
 */
public class JfcScrollPane extends JScrollPane implements ScrollPaneDef {

    /**
     * Never read in the code shown.
     */
    private final static boolean debug = false;
    
    /**
     * Maximum preferred size for the view area.
     */
    private int myMaxPrefWid = 500;
    /**
     * A cap of zero or less turns off limiting on that axis (see getPreferredSize). Both axes
     * default to 500.
     */
    private int myMaxPrefHt = 500;
	
	/**
	 * Default constructor
	 */
	public JfcScrollPane() {
		super();
	}

    /**
     * Create a scroll pane with the given vertical and horizontal policies.
     */
    public JfcScrollPane(int verticalPolicy,
                         int horizontalPolicy) {
        super(verticalPolicy, horizontalPolicy);                                
    }
    
    /**
     * Set the object that is scrolled with by this component.
     */
    public void setScrolledObject(ComponentDef scrolledObject) {
        // scrolledObject must be a java.awt.Component, or the cast throws ClassCastException. It
        // replaces any earlier view.
        getViewport().setView((Component)scrolledObject);                
    }
    
    /**
     * Get the object that is scrolled by this component.
     */
    public ComponentDef getScrolledObject() {
        // Throws ClassCastException if the viewport's view does not implement ComponentDef. A null
        // view returns null.
        return (ComponentDef)getViewport().getView();
    }

    /**
     * Set the maximum preferred size for the view area.
     */
    public void setMaxPreferredSize(int myMaxPrefWid, int myMaxPrefHt) {
        // No checks and no revalidate. Zero or negative values turn the cap off, and the new
        // limits apply on the next layout pass.
        this.myMaxPrefWid = myMaxPrefWid;
        this.myMaxPrefHt = myMaxPrefHt;        
    }

    /**
     * Get the maximum preferred size for the view area.
     */
    public Dimension getMaxPreferredSize() {
        // Returns the stored caps as given, including non-positive ones that are not being
        // enforced.
        return new Dimension(myMaxPrefWid, myMaxPrefHt);
    }
    
    
   /**
     * Get the prefered size of this component, bound by the maximum preffered
     * size
     */
    public Dimension getPreferredSize() {
        // The cap only shrinks, never grows. With a superclass preference of 800x300 and caps of
        // 500x500, the result is 500x300.
        Dimension parentSize = super.getPreferredSize();
        int w = parentSize.width;
        int h = parentSize.height;

        // Adjust to max
        if ((myMaxPrefWid > 0) && (w > myMaxPrefWid)) {
            w = myMaxPrefWid;
        }
        if ((myMaxPrefHt > 0) && (h > myMaxPrefHt)) {
            h = myMaxPrefHt;
        }            

        return new Dimension(w, h);
    }

    /**
     * Get the vertical position of the scroll bar.
     */
    public int getVerticalPosition() {
        return getVerticalScrollBar().getValue();
    }
    
    /**
     * Get the horizontal position of the scroll bar.
     */
    public int getHorizontalPosition() {
        return getHorizontalScrollBar().getValue();
    }
    
    /**
     * Set the vertical and horizontal position of the scroll bar.
     */
    public void setPosition(int verticalPos, int horizontalPos) {
        // The vertical and horizontal axes are handled independently. A rejected value on one axis
        // does not stop the other from being set.
        if (getVerticalPosition() != verticalPos) {
            JScrollBar vert = getVerticalScrollBar();
            // Values outside 0 to getMaximum() are ignored silently. Inside that range, the scroll
            // bar model clamps to getMaximum() minus the visible amount. For example, with maximum
            // 1000 and visible 200, a request for 900 lands at 800.
            if ((verticalPos <= vert.getMaximum()) && (verticalPos >= 0)) {
                vert.setValue(verticalPos);
            }
        }
        
        if (getHorizontalPosition() != horizontalPos) {
            JScrollBar horz = getHorizontalScrollBar();
            if ((horizontalPos <= horz.getMaximum()) && (horizontalPos >= 0)) {            
                horz.setValue(horizontalPos);
            }
        }                
    }
    
    /**
     * Add a component to this scrollpane.
     */
    public void add(ComponentDef cd, Object constraints) {              
        // cd must be a java.awt.Component. The constraints are passed through to the scroll pane's
        // layout unchanged.
        add((Component)cd, constraints);
    }

    /**
     * Remove the given component from this pane.
     */
    public void remove(ComponentDef cd) {
        // cd must be a java.awt.Component, or the cast throws ClassCastException.
        remove((Component)cd);
    }        

    /**
     * Pop up menus are not supported on this component.
     */
    public synchronized void setPopupMenu(PopupMenuDef popup) {
    }

    /**
     * Returns the full name of this object, this object's name will be at
     * the beginning followed by the name of its ancestors followed by a dot.
     */
    public String getFullName() {
        return AWTComponentHelper.getFullName(this);
    }
    
    /**
     * Set name to an interned string.<br>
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
     * Set the name and return the newly interned value e.g. 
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
     * Invoked when the component has been made visible.
     */
    public void componentShown(ComponentEvent ev) {
        AWTComponentHelper.componentShown(this, ev);
    }
    
    /**
     * Invoked when the component has been made invisible.
     */
    public void componentHidden(ComponentEvent ev) {
        AWTComponentHelper.componentHidden(this, ev);
    }
    
    /**
     * Invoked when the component's position changes.
     */
    public void componentMoved(ComponentEvent ev) {
        AWTComponentHelper.componentMoved(this, ev);
    }
    
    /**
     * Invoked when the component's size changes.
     */
    public void componentResized(ComponentEvent ev) {
        AWTComponentHelper.componentResized(this, ev);
    }
}
