/*
 * Wraps a scrolled component that must itself be a ManagedObjectSubContainerDef. It forwards
 * console, populate, update and stopGathering calls to that component, so the scroll pane can
 * stand in for it. Event arrays are split into single events, which this class ignores. Its
 * preferred size is fixed at 400 by 400.
 */
package weblogic.admin.managedobject_ui.impl;

import java.awt.Dimension;

import weblogic.admin.ConsolePanel;
import weblogic.admin.ManagedObjectNode;
import weblogic.admin.ManagedObjectSubContainerDef;
import weblogic.common.managedobject.ManagedObjectEvent;
import weblogic.rmi.RemoteException;
import weblogic.ui.jfc.JfcScrollPane;

public class MOSubContainerScrollPane extends JfcScrollPane
implements ManagedObjectSubContainerDef
{
  private static final boolean debug = false;

  public void setConsole( ConsolePanel console )
  {
    ((ManagedObjectSubContainerDef)getScrolledObject()).setConsole( console );
  }

  
  public ConsolePanel getConsole()
  {
    // Each forwarding call throws ClassCastException if the scrolled object is not a
    // ManagedObjectSubContainerDef.
    return( ((ManagedObjectSubContainerDef)getScrolledObject()).getConsole() );
  }


  public boolean populate( ManagedObjectNode node )
  {
    return( ((ManagedObjectSubContainerDef)getScrolledObject()).populate( node ) );
  }

  
  public boolean update( ManagedObjectNode node )
  {
    return( ((ManagedObjectSubContainerDef)getScrolledObject()).update( node ) );
  }


  public void stopGathering()
  {
    ((ManagedObjectSubContainerDef)getScrolledObject()).stopGathering();
  }


  public void managedObjectChange( ManagedObjectEvent[] notices ) throws RemoteException
  {
    for( int ii=0; ii<notices.length; ii++ )
    { 
      // Each notice goes to the single-event overload below, which does nothing.
      managedObjectChange( notices[ii] );
    }
  }

  public void managedObjectChange( ManagedObjectEvent moe ) throws RemoteException
  { }


  public Dimension getPreferredSize()
  {
    return( new Dimension( 400, 400 ) );
  }

}
