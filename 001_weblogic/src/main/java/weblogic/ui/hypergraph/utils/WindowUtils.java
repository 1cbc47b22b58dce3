/*
 * Helpers for AWT windows and GridBagLayout placement: one finds the Frame that encloses a
 * component, and a family of constrain overloads fills in defaults and funnels into the full
 * fourteen-argument version, which fills one shared constraints object and adds the component to
 * its container.
 */
package weblogic.ui.hypergraph.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

public 
class WindowUtils {
    
    
    /**
     * Get the enclosing main window frame for this Component
     * 
     * @param comp the Component
     */
    public static Frame getMainWindow(Component comp) {
	
	// Climbs parents until it reaches a Frame or a component with no parent; if that top component
	// is not a Frame, the cast below throws ClassCastException.
	while (comp.getParent() != null && !(comp instanceof Frame) ){
	    comp = comp.getParent();
	}
	return (Frame)(comp);
    }
    
    /**
     * Shared by every constrain call and overwritten field by field each time; reuse works because
     * GridBagLayout.setConstraints stores its own copy of the constraints.
     */
    private static GridBagConstraints cons = new GridBagConstraints();
    
    /**
     * Put an AWT Component in a Container using a GridBagLayout.
     */
    public static void constrain(Container container, Component component,
			  int gridx, int gridy,
			  int gridwidth, int gridheight,
			  int fill, int anchor,
			  double weightx, double weighty,
			  int left, int top, int right, int bottom) 
    {
	cons.gridx = gridx;
	cons.gridy = gridy;
	cons.gridwidth = gridwidth;
	cons.gridheight = gridheight;
	cons.fill = fill;
	cons.anchor = anchor;
	cons.weightx = weightx;
	cons.weighty = weighty;
	cons.insets.top = top;
	cons.insets.left = left;
	cons.insets.bottom = bottom;
	cons.insets.right = right;
	
	((GridBagLayout)container.getLayout()).setConstraints(component, cons);
	container.add(component);
    }
    
    
    public static void constrain(Container container, Component component,
				  int gridx, int gridy,
				  int gridwidth, int gridheight)
    {
	// Defaults are no fill, anchored top-left, zero weights and zero insets, so the component
	// keeps its preferred size and takes no spare space.
	constrain(container, component,
		  gridx, gridy,
		  gridwidth, gridheight,
		  GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
		  0.0, 0.0,
		  0, 0, 0, 0);
    }
    
    public static void constrain(Container container, Component component,
		  int gridx, int gridy,
		  int gridwidth, int gridheight,
		  int left, int top, int right, int bottom) 
    {
	constrain(container, component, gridx, gridy, gridwidth, gridheight,
		  GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
		  0.0, 0.0,
		  left, top, right, bottom);
    }
    
    public static void constrain(Container container, Component component,
			  int gridx, int gridy,
			  int gridwidth, int gridheight,
			  int fill, int anchor,
			  double weightx, double weighty)
    {
	constrain(container, component, gridx, gridy, gridwidth, gridheight,
		  fill, anchor, weightx, weighty, 0, 0, 0, 0);
    }
    
    public static void constrain(Container container, Component component,
			  int gridx, int gridy,
			  int gridwidth, int gridheight,
			  int fill, int anchor)
    {
	// Unlike the other short forms, this one gives both weights 1.0, so the cell shares in any
	// spare width and height.
	constrain(container, component, gridx, gridy, gridwidth, gridheight,
		  fill, anchor, 1.0, 1.0, 0, 0, 0, 0);
    }
}
