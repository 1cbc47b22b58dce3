/*
 * Prints AWT component trees to standard error for debugging: dumpHierarchy walks down from a
 * component, printing name, class, size, preferred size, location, grid cell and layout manager,
 * and dumpAncestors prints the chain from the root down to a component. Both share the static
 * _indent counter, which indents output two spaces per level.
 */
package weblogic.ui.impl;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.util.Vector;

/**
 * A class that encapsulates methods to debug AWT components.
 * 
 */

public 
class AWTDebug {

    private static int _indent = 0;
    private static String _blanks = "                                                          ";
    

    public static void dumpHierarchy(Component cmp) {
    
	dumpHierarchy(cmp, 0);
    }

    public static void dumpHierarchy(Component cmp, int levels) {
	// _indent is zero only on the outermost call, so the header prints once per dump; each call
	// increments it on entry and decrements it on exit.
	if (_indent == 0) {
	    System.err.println("Object Hierarchy:");
	}
	_indent++;
	String str;
	int cnt;
	int idx;
	Component child;
	// Zero means no limit. Otherwise levels counts this component too: levels 1 prints only cmp
	// and levels 2 adds its direct children, since children are dumped only while the decremented
	// count stays above zero.
	if (levels == 0) {
	    levels = Integer.MAX_VALUE;
	}
	levels--;

	str = _blanks.substring(0, _indent*2);

	System.err.println(str+"cmp="+cmp.getName());
	System.err.println(str+"class="+cmp.getClass().getName());
	System.err.println(str+"size="+cmp.getSize());
	System.err.println(str+"prefSize="+cmp.getPreferredSize());
	System.err.println(str+"loc="+cmp.getLocation());
	
	Container parent = cmp.getParent();
	if (parent != null) {
	    LayoutManager lm = parent.getLayout();
	    // The grid position is shown only when the parent lays out with GridBagLayout.
	    if (lm != null && lm != null && lm instanceof GridBagLayout) {
		GridBagConstraints gbc = ((GridBagLayout)lm).getConstraints(cmp);
		System.err.println(str+"gridx,y="+gbc.gridx+","+gbc.gridy);
	    }
	}
	if (cmp instanceof Container) {
	    LayoutManager lm = ((Container)cmp).getLayout();
	    if (lm != null) {
		System.err.println(str+"lm="+lm);
	    }
	    
	    cnt = ((Container)cmp).getComponentCount();
	    for (idx=0; idx<cnt; idx++) {
		child = ((Container)cmp).getComponent(idx);
		if (levels > 0) {
		    dumpHierarchy(child, levels);
		}
	    }
	} 
	_indent--;
    }

    public static void dumpAncestors(Component cmp) {
	    
	System.err.println("Ancestors");
	Vector ancestors = new Vector(10);

	int index= 0;
	do {
	    ancestors.addElement(cmp);
	    cmp = cmp.getParent();
	    index++;
	} while (cmp != null);

	// Printing starts at the root. _indent is reset to zero once printing is done.
	_indent = 0;
	// Ancestors were collected leaf first, so indexing down from the end prints the root first
	// with no indent and the starting component last, most indented.
	while (--index >=0) {
	    cmp = (Component)ancestors.elementAt(index);
	    
	    String str = _blanks.substring(0, _indent*2);
	    
	    System.err.println(str+"cmp="+cmp.getName());
	    System.err.println(str+"class="+cmp.getClass().getName());
	    System.err.println(str+"loc="+cmp.getLocation());
	    System.err.println(str+"size="+cmp.getSize());
	    System.err.println(str+"prefSize="+cmp.getPreferredSize());
	    System.err.println(str+"font="+cmp.getFont().toString());
	    _indent++;
	}
	_indent = 0;
    }
}
