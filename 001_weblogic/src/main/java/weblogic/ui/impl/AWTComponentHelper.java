/*
 * Static helpers that let ComponentDef and NamingDef objects, which are AWT components underneath,
 * be named, looked up and walked through the component tree. Names are stored interned, so the
 * name lookups other than getChildIndex compare them by reference. Tree walks run inside the AWT
 * tree lock, and the recursive path search can take that lock again at each level because Java
 * monitors are reentrant. Event helpers pass show and hide events to direct children that are
 * ContainerDefs, and setCursor applies a cursor to a whole subtree.
 */
package weblogic.ui.impl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ComponentEvent;
import java.util.Vector;

import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ContainerDef;
import weblogic.ui.def.NamingDef;
import weblogic.utils.ObjectNotFoundException;

/**
 * A class that encapsulates methods that can be applied
 * to Java AWT components.
 * 
 */

public class AWTComponentHelper {
    private static final boolean debug = false;
    private static final boolean debugVerify = true;

    /**
     * Interned so descendant can compare it by reference with an interned path segment.
     */
    private static String myIThreeDots = "...".intern();
    
    public static String getFullName(ComponentDef def) {

	Component component = (Component)def;
	synchronized(component.getTreeLock()) {
	    Vector list = new Vector(20);
	    // Names are gathered from the component up to the root, then appended in reverse with
	    // slashes between, so a component c inside b inside root a yields "a/b/c".
	    list.addElement(component.getName());
	    while ((component = component.getParent()) != null) {
		list.addElement(component.getName());
	    }
	    int cnt = list.size();
	    StringBuffer buf = new StringBuffer(128);
	    while (--cnt >=0) {
		buf.append(list.elementAt(cnt));
		if (cnt > 0) {
		    buf.append("/");
		}
	    }
	    return buf.toString();
	}
    }
    
    public static void	setInternedName(ComponentDef def, String name) {

	((Component)def).setName(name);
    }
    
    /**
     * Interning matters because getChildByName, descendant and getAncestorByName compare names
     * with ==; a name stored without interning may not match those lookups.
     */
    public static String setNameAndIntern(ComponentDef def, String name) {

	// return the interned String which is really supposed to be used
	String is = name.intern();
	setInternedName(def, is);
	return is;
    }
    
    public static NamingDef getChildByName(ComponentDef def, String name) 
					    throws ObjectNotFoundException 
    {
	// assume the name is NOT interned
	
	if (def instanceof Container) {
	    Container container = (Container)def;
	    synchronized(container.getTreeLock()) {
		// The argument is interned so that == against the stored, interned child names works as an
		// equality test; the first matching child wins, and a def that is not a Container always
		// throws.
		name = name.intern();
		int cnt = container.getComponentCount();

		Component[] components = container.getComponents();
		
		for (int i=0; i<cnt; i++) {
		    if (components[i].getName() == name) {
			return (NamingDef)components[i];
		    }
		}
	    }
	}
	throw new ObjectNotFoundException("ChildNotFound", 
		      "No child with the name \"{0}\" exists", new Object[] {name});
    }
    
    public static int getChildIndex(ComponentDef def, String name) 
					    throws ObjectNotFoundException 
    {
	// assume the name is NOT interned
	
	if (def instanceof Container) {
	    Container container = (Container)def;
	    synchronized(container.getTreeLock()) {
		int cnt = container.getComponentCount();

		Component[] components = container.getComponents();
		
		for (int i=0; i<cnt; i++) {
		    // Compares with equals, so the name need not be interned; the index of the first child
		    // with that name is returned.
		    if (components[i].getName().equals(name)) {
			return i;
		    }
		}
	    }
	}
	throw new ObjectNotFoundException("ChildNotFound", 
		      "No child with the name \"{0}\" exists", new Object[] {name});
    }
    
    public static int getChildCount(ComponentDef def) {
	
	int cnt = 0;
	
	if (def instanceof Container) {
	    cnt = ((Container)def).getComponentCount();
	}
	return cnt;
    }
    
    /**
     * Return the descendant with the given '/'-separated path name.
     * A path element of "..." matches any number of levels.
     */
    public static NamingDef getDescendantByName(ComponentDef def, String name)
				    throws ObjectNotFoundException 
    {
	synchronized (((Component)def).getTreeLock()) {	
	    NamingDef node = descendant((Component)def, name);
	    if (node == null) {
		throw new ObjectNotFoundException("DescendantNotFound",
			      "Descendant \"{0}\" not found for \"{1}\"", 
			      new Object[] { name, def.getFullName() });
	    }
	    return node;
	}
    }
    

    /**
     * Returns null rather than throwing when nothing matches, so callers can go on to the next
     * sibling. A name without a slash matches a direct child; otherwise the first segment picks
     * children and the rest is searched below each in turn until one succeeds, so same-named
     * siblings are all tried.
     */
    private static NamingDef descendant(Component cmp, String name)
    {
	
	    NamingDef result = null;
	    if (cmp instanceof Container) {
		Container cont = (Container)cmp;
		synchronized(cont.getTreeLock()) {
		    int cnt = cont.getComponentCount();
		    Component comp;
		    Component[] components = cont.getComponents();
		
		    int firstSlash = name.indexOf('/');
		    if (firstSlash < 0) {
			String sname = name.intern();
			
			for (int i=0; i<cnt; i++) {
			    comp = components[i];
			    if (comp.getName() == sname) {
				result = (NamingDef)comp;
				break;
			    }
			}
		    } else {
			String first = name.substring(0, firstSlash).intern();
			String rest = name.substring(firstSlash+1);
			
			// first is interned above, so this reference test compares it with "..."; a bare "..."
			// with no slash never reaches here and is treated as an ordinary child name.
			if (first != myIThreeDots) {
			    
			    for (int i=0; i<cnt; i++) {
				comp = components[i];
				if (comp.getName() == first &&
				    comp instanceof ComponentDef)
				{
				    
				    result = descendant(comp, rest);
				    if (result != null) {
					break;
				    }
				}
			    }
			} else {    // the search string starts with "..."
			    
			    // Searching the rest at cmp itself lets "..." match zero levels: for "a/.../c", c
			    // is looked for among a's direct children before any deeper level.
			    result = descendant(cmp, rest); // hit the parent, first
			    if (result == null) {
				// keep the "..." prefix so the search continues at any depth
				for (int i=0; i<cnt; i++) {
				    result = descendant(components[i], name);
				    if (result != null) {
					break;
				    }
				}
			    }
			}
		    }
		}
	    }		
	    return result;
    }
    
    /**
     * Returns null when there is no parent; a parent that is not a ComponentDef has its
     * ClassCastException printed and also yields null.
     */
    public static NamingDef getMyParent(ComponentDef comp) {
	Component cmp = (Component)comp;
	Container cont = cmp.getParent();
	ComponentDef def = null;
	
	try {
	    def = (ComponentDef)cont;
	} catch (ClassCastException cce) {
	    cce.printStackTrace();
	}	    
	return (NamingDef)def;
    }
    
    public static NamingDef getAncestorByName(ComponentDef comp, String name) 
				throws ObjectNotFoundException 
    {
	Component cmp = (Component)comp;
	
	synchronized(cmp.getTreeLock()) {
	    name = name.intern();
	    cmp = cmp.getParent();
	    // Starts at the parent, so the component's own name is never matched; reaching the root
	    // without a match returns null instead of throwing.
	    while (cmp != null && cmp.getName() != name) {
		cmp = cmp.getParent();
	    }
	    return (ComponentDef)cmp;
	}
    }
    
    public static NamingDef getAncestorDerivedFrom(ComponentDef comp, 
					String classname) 
			throws ClassNotFoundException, ObjectNotFoundException 
    {
	// Loads the class by name; a ClassNotFoundException from Class.forName passes to the caller.
	return getAncestorDerivedFrom(comp, Class.forName(classname));
    }
    
    public static NamingDef getAncestorDerivedFrom(ComponentDef comp, Class tc) 
				    throws ObjectNotFoundException 
    {
	Component cmp = (Component)comp;
	
	synchronized(cmp.getTreeLock()) {
	    cmp = cmp.getParent();
	    // Starts at the parent, so the component itself is skipped; if no ancestor is an instance
	    // of tc, the exception below is thrown.
	    while (cmp != null && !tc.isInstance(cmp)) {
		cmp = cmp.getParent();
	    }
	}
	if (cmp == null) {
	    throw new ObjectNotFoundException("AncestorNotFound", 
		      "No ancestor of class \"{0}\" exists for object \"{1}\"",
		      new Object[] {tc.getName(), comp.getFullName() });
	}
	return (NamingDef)cmp;
    }
    
    public static boolean isDescendant(ComponentDef parent, NamingDef node) {
	
	Component target = (Component)node;
	boolean result = false;
	synchronized(target.getTreeLock()) {
	    // Walks up from node, so a node counts as its own descendant: isDescendant(x, x) is true.
	    while (target != null) {
		if (target == parent) {
		    result = true;
		    break;
		}
		target = target.getParent();
	    }
	}
	return result;
    }
    
    // ------------------------------------------------------------
    // Event Handling
    // ------------------------------------------------------------
    
    public static void componentShown(ComponentDef def, ComponentEvent event) {

	// Only direct children are told here; the count comes from getChildCount, which for a
	// Container equals its component count.
	int cnt = def.getChildCount();
	Component[] components = ((Container)def).getComponents();
	for (int i=0; i<cnt; i++) {
	    if (components[i] instanceof ContainerDef) {
		((ContainerDef) components[i]).componentShown(event);
	    }
	}
    }
    
    public static void componentHidden(ComponentDef def, ComponentEvent event) {

	int cnt = def.getChildCount();
	Component[] components = ((Container)def).getComponents();
	for (int i=0; i<cnt; i++) {
	    if (components[i] instanceof ContainerDef) {
		((ContainerDef) components[i]).componentHidden(event);
	    }
	}
    }
    
    public static void componentMoved(ComponentDef comp, ComponentEvent event) {
	
	// No default behavior.
    }
    
    public static void componentResized(ComponentDef comp, ComponentEvent event) {
	
	// No default behavior.
    }

    public static void setCursor(Cursor cursor, Component component) {

	// Sets the cursor on the component first, then recurses through every child, so the whole
	// subtree ends up with the same cursor.
	component.setCursor(cursor);

	if (component instanceof Container) {
	    Component[] components = ((Container)component).getComponents(); 
            for (int i = 0; i < components.length; i++) {
		setCursor(cursor, components[i]);
	    }
	} else {
	    return;
	}
    }
    
}
