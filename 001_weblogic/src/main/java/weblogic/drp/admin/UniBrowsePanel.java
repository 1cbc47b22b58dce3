/*
 * A BrowsePanel that accepts only packages whose name equals the name given at construction,
 * compared case-sensitively; a package with a null name is rejected.
 */
package weblogic.drp.admin;

import javax.swing.JDialog;
import javax.swing.JFrame;

import weblogic.osd.Pakage;

class UniBrowsePanel extends BrowsePanel {
  String wantName;

  UniBrowsePanel(JFrame parent, JDialog parentDialog, String wName) {
    super(parent, parentDialog);
    this.wantName = wName;
  }

  protected boolean acceptPackage(Pakage pak) {
    String name = pak.getPackageName();
    if (wantName.equals(name)) return true;
    return false;
  }

}
