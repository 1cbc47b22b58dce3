/*
 * Adds an "update" button to a property box row, just right of the row's "value" component;
 * pressing it calls manualUpdate, and any other action command goes to the superclass.
 */
package weblogic.admin;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.ui.Factory;
import weblogic.ui.def.ButtonDef;
import weblogic.ui.def.ComponentDef;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;

public class ManualUpdatePropertyBox 
extends PropertyBox
implements ActionListener
{
private static final boolean debug = false;

public void
populate(BaseManagedPropertyDef bmpd)
{
  super.populate(bmpd);

  GridBagConstraints gbc;
  try
  {
    ComponentDef ae = (ComponentDef)getChildByName("value");
    GridBagLayout gbl = (GridBagLayout)getLayout();
    // GridBagLayout.getConstraints returns a copy, so changing gbc below does not move the value
    // component.
    gbc = gbl.getConstraints((Component)ae);
  }
  catch (ObjectNotFoundException e)
  {
    e.printStackTrace();
    gbc = null;
  }
  // Places the button one grid column to the right of the value, with no horizontal stretch or
  // fill.
  gbc.gridx++;
  gbc.weightx = 0.0;
  gbc.fill = GridBagConstraints.NONE;

  PropertiesContainerDef pcd = getPropertiesContainer();
  Factory f = pcd.getConsole().getFactory();

  ButtonDef ud = (ButtonDef)f.createObject("ButtonDef", "update");
  ud.setText(I18nString.create(ConsoleI18nKey.UPDATE));
  ud.setActionCommand("manualUpdate");
  ud.addActionListener(this);
  add(ud, gbc);
}

  /**
   * We're talking to the pushbutton
   */
public void
actionPerformed(ActionEvent ae)
{
  String ac = ae.getActionCommand();
  // Matches the action command set on the button in populate.
  if (ac.equals("manualUpdate"))
    manualUpdate();
  else
    super.actionPerformed(ae);
}

}
