package weblogic.admin;

import java.awt.Color;
import java.awt.Container;

import weblogic.ui.FrameStyle;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ContainerDef;
import weblogic.ui.impl.LiveLabeledBox;
import weblogic.ui.impl.Painter;
import weblogic.ui.layout.WLGridBagLayout;
import weblogic.utils.ObjectNotFoundException;

/**
 * Base for boxes that display one node of the ManagedObject tree; subclasses fill the interior
 * through populate and rePopulate.
 */
public abstract class ManagedObjectBaseBox
	extends LiveLabeledBox
	implements ManagedObjectContainerDef {

    private static final boolean debug = false;


    private static Color magenta3 = new Color(0xcd, 0x00, 0xcd);
    private static Color plum3    = new Color(0xcd, 0x96, 0xcd); // mauve
    private static Color cyan3   = new Color(0x00, 0xcd, 0xcd); // light blue
    private static Color aquamarine3 = new Color(0x66, 0xcd, 0xaa); // dark pastel green

    private static Color myTempEmphasisColor1 = Color.yellow;
    private static Color myTempEmphasisColor2 = Color.red;

    /**
     * Stays null until setManagedObjectNode is called, so callers of the getter must allow for
     * null.
     */
    private ManagedObjectNode myMONode = null;
    private ConsolePanel myConsolePanel;

    public ManagedObjectBaseBox ()
    {
	// The interior def is cast to an AWT Container for the layout, so every interior must also be
	// a Container or construction fails with a ClassCastException.
	ContainerDef t = getInterior();

	// Use a grid bag layout for the interior by default.

	t.setLayout(new WLGridBagLayout((Container) t));
    }

    public final void setManagedObjectNode(ManagedObjectNode newNode)
    {
	myMONode = newNode;
    }

    public final ManagedObjectNode getManagedObjectNode()
    {
	return myMONode;
    }


    public void setConsole(ConsolePanel newConsolePanel)
    {
	myConsolePanel = newConsolePanel;
    }

    public ConsolePanel getConsole()
    {
	return myConsolePanel;
    }

    /**
       Temporarily emphasize the display of this box
     */
    public void emphasizeTemporarily ()
    {
	// Only the top-left label is outlined; a box without one shows no emphasis.
	ComponentDef t = getTopLeftLabel();
	if (t != null) {
	    Painter.blinkOutline(t, FrameStyle.Plain, 4, myTempEmphasisColor1, null);

	}
    }


    /**
       Populate this ManagedObject instance with the specified node in
       the ManagedObject tree.
     */
    public abstract void populate(ManagedObjectNode mon);

    public abstract void rePopulate();

    /**
       Stop any active gathering of ManagedObject info.
     */
    public abstract void stopGathering();

    /**
       Return the managed object's optional properties display panel

       @return null if this managed object has no optional
       properties/control panel
     */

    public abstract PropertiesContainerDef getPropertiesDisplay();

    public abstract void setUserFocus(String categoryName) throws ObjectNotFoundException;
}
