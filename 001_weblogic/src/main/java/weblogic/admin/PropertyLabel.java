/*
 * A label that hands popup preparation to its parent component; the parent must implement
 * UsesPopupMenuDef and builds the menu items itself.
 */
package weblogic.admin;

import java.awt.event.MouseEvent;

import weblogic.ui.def.UsesPopupMenuDef;
import weblogic.ui.jfc.JfcLabel;

public class PropertyLabel
	extends JfcLabel
	implements UsesPopupMenuDef
{
	private static final boolean debug = false;

    public PropertyLabel() {
    }

	public void prePopup(MouseEvent e) {
	    ((UsesPopupMenuDef)getParent()).prePopup(e);
	}
}
