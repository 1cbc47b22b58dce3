/*
 * Shows a tree-shaped managed object as a hyperbolic graph and keeps it current. populate reads
 * the hemisphere setting from the TreeDef and fills the graph. Unless the node's notify type is
 * NotifyNone, it also starts a SimpleGatherer, after which each TreeDefContentsEvent repopulates
 * the graph from the same node. hookNode attaches child nodes into the console's managed-object
 * graph and remembers one cluster node, under which it hooks nothing. When the graph fires its
 * ExpandSubObject action, the last selected node is expanded in the console. setConsole must come
 * before any populate that starts gathering, and before hookNode or help lookups.
 */
package weblogic.admin.managedobject_ui.impl;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import weblogic.admin.ConsolePanel;
import weblogic.admin.DisplayHelpInfoDef;
import weblogic.admin.ManagedObjectNode;
import weblogic.admin.managedobject_ui.def.TreeMUIDef;
import weblogic.common.managedobject.CannotGatherException;
import weblogic.common.managedobject.GathererDef;
import weblogic.common.managedobject.HelpInfoDef;
import weblogic.common.managedobject.HelpSetDef;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedObjectEvent;
import weblogic.common.managedobject.ManagedObjectListener;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.SimpleGatherer;
import weblogic.common.managedobject.TreeDef;
import weblogic.common.managedobject.TreeDefContentsEvent;
import weblogic.rmi.RemoteException;
import weblogic.ui.hypergraph.hyperdisplay.HyperGraph;
import weblogic.utils.ObjectAlreadyPresentException;
import weblogic.utils.ObjectNotFoundException;

public class
ManagedObjectHyperGraph
extends HyperGraph
implements TreeMUIDef, ActionListener, DisplayHelpInfoDef, ManagedObjectListener
{
  private static final boolean debug = false;
  private static final boolean verbose = true;
  /**
   * The interface name under which the node's notify type is read and the gatherer subscribes.
   */
  private static final String  INTERFACE_NAME = "weblogic.common.managedobject.TreeDef";
   
  // ############## ManagedObjectSubContainerDef methods ##############

  private ConsolePanel myConsole;
  private ManagedObjectNode myMONode;
  /**
   * Non-null only while gathering; startGathering leaves it null if the node refuses to gather.
   */
  private GathererDef myGatherer = null;
  /**
   * Caches the MessageDef class after its first lookup through loadClass.
   */
  static Class messageDefClass;
  /**
   * The top-level node found to have a Servers sub-object; it is set at most once, because the
   * check requires it to be null.
   */
  private ManagedObjectNode myClusterNode;
  
  public
  ManagedObjectHyperGraph()
  {
    super( true );
    myConsole   = null;
    myMONode = null;

    // Listens to its own actions so that the ExpandSubObject command reaches actionPerformed.
    addActionListener( this );
    setActionCommand( "ExpandSubObject" );
  }

  public void
  setConsole( ConsolePanel console )
  {
    myConsole = console;
  }

  public ConsolePanel
  getConsole()
  {
    return( myConsole );
  }


  public boolean
  populate( ManagedObjectNode node )
  {
    // Stored first, because startGathering and later change events read this node.
    myMONode = node;

      boolean lowerHemi;
      try
      {
	  // A RemoteException here falls back to false; a managed object that is not a TreeDef throws
	  // ClassCastException instead.
	  lowerHemi = ((TreeDef)node.getManagedObject()).getDisplayDescending();
      } catch(RemoteException d)
      {
	  d.printStackTrace();
	  lowerHemi = false;
      }
      setLowerHemisphere(lowerHemi);
      
    boolean success = false;
    try
    {
       // If this throws RemoteException, gathering is not started and false is returned.
       success = super.populate( (TreeDef)node.getManagedObject() );
       // NotifyNone means no notification, so no gatherer is started.
       if( myMONode.getNotifyType( INTERFACE_NAME ) != NotifyChangeType.NotifyNone )
        {
          // A second populate while a gatherer still runs only prints a GatheringAlreadyStarted
          // trace.
          startGathering();
        }
    } catch( RemoteException re )
    {
      re.printStackTrace();
    }
    return( success );
  }

  public boolean
  update( ManagedObjectNode node )
  {
    try
    {
     // Refills the graph from the given node without changing myMONode or the gatherer; it reports
     // true even after a RemoteException.
     super.populate( (TreeDef)node.getManagedObject() );
    } catch( RemoteException re )
    {
      re.printStackTrace();
    }
    return( true );
  }

  public void startGathering()
  {
    if( myGatherer == null ) 
	{
	    // myGatherer gets "poked" and periodically checks the ManagedObject
	    // for a change in its content structure, conteent values, etc.
	    
	    Vector pollNamesVec = new Vector( 1 );
	    Vector pushNamesVec = new Vector( 1 );
	    // Any value other than NotifyOnChange or NotifyAtInterval leaves both name arrays null.
	    int notifyType = myMONode.getNotifyType( INTERFACE_NAME );
	    // NotifyAtInterval = push notification, NotifyOnChange = poll notification
	    if( notifyType == NotifyChangeType.NotifyAtInterval )
	    {
		pushNamesVec.addElement( INTERFACE_NAME );
	    } else
	    {
		if( notifyType == NotifyChangeType.NotifyOnChange )
		{
		    pollNamesVec.addElement( INTERFACE_NAME );
		}
	    }		
	    
	    // For example, NotifyOnChange gives pollTypeNames = {INTERFACE_NAME} and leaves
	    // pushTypeNames null.
	    String[] pushTypeNames = null;
	    String[] pollTypeNames = null;
	    
	    // convert to "naked" array of Strings
	    if(  pushNamesVec.size() > 0 )
	    {
		pushTypeNames = new String[pushNamesVec.size()];
		pushNamesVec.copyInto( pushTypeNames );
	    }
		
	    if(  pollNamesVec.size() > 0 )
	    {
		pollTypeNames = new String[pollNamesVec.size()];
		pollNamesVec.copyInto( pollTypeNames );
	    }	
	    
	    myGatherer = new SimpleGatherer( this );
	    // use the console's contents update interval for message objects
	    myGatherer.setGatherInterval( myConsole.getContentsUpdateInterval( (messageDefClass!=null)?(messageDefClass):(messageDefClass=loadClass("weblogic.common.managedobject.MessageDef")) ) );
	    
	    try
	    {
		// On CannotGatherException the gatherer is dropped, so a later startGathering can try
		// again.
		myMONode.startGathering( pushTypeNames , pollTypeNames , myGatherer );
	    } catch( CannotGatherException cge )
	    {
		cge.printStackTrace();
		myGatherer = null;
	    }
	}
    else
    {
	// A call while a gatherer exists only prints a trace; the existing gatherer keeps running.
	new RuntimeException("GatheringAlreadyStarted").printStackTrace();
    }
  }



  public void stopGathering()
  {
    if( myGatherer != null ) {
      // Clearing the field lets startGathering create a new gatherer later; with none running,
      // this does nothing.
      myGatherer.stopGathering();
      myGatherer = null;
    }
  }


  /** @see ManagedObjectListener
   */
  public void managedObjectChange( ManagedObjectEvent[] notices ) throws RemoteException
  {
    for( int ii=0; ii<notices.length; ii++ )
    { 
      // Notices are handled in array order by the single-event overload.
      managedObjectChange( notices[ii] );
    }
  }


  public void managedObjectChange( ManagedObjectEvent moe ) throws RemoteException
  {
      // Only tree content events cause a full repopulate; every other event type is ignored.
      if( moe instanceof TreeDefContentsEvent )
      {
	  // Reads the object from myMONode, which update never changes.
	  super.populate( (TreeDef)myMONode.getManagedObject() );
      }

  }


  public void hookNode(TreeDef parentManagedObject, TreeDef childManagedObject)
  {
      
      // A null parent skips the hooking; such calls only feed the cluster check below.
      if( parentManagedObject != null )
      {
	  // A null result from findNode means the parent is not in the console's graph yet, so nothing
	  // is hooked.
	  ManagedObjectNode parentMONode = myConsole.getManagedObjectGraphRoot().findNode( parentManagedObject ); 
	  
	  if( parentMONode != null ) // Managed Objects have been populated
	  {
	      ManagedObjectNode childMONode = parentMONode.findChildNode( childManagedObject );
	      if( childMONode == null) // child arc not visible
	      {
		  if( myClusterNode != parentMONode ) // never hook children under the cluster node
		  {
		      try
		      {
			  // look up the child's node from the graph root and attach it to the parent
			  parentMONode.addNode( myConsole.getManagedObjectGraphRoot().getNode( childManagedObject , null ), null );
		      } catch( ObjectNotFoundException onfe )
		      {
			  // A child missing from the graph root, or one already attached, is reported by a
			  // stack trace and skipped.
			  onfe.printStackTrace();
		      } catch( ObjectAlreadyPresentException oapd )
		      {
			  oapd.printStackTrace();
		      }
		  }
	      }	      
	  }
      }
      // For a top-level call, the child becomes the cluster node only if it sits directly under
      // the graph root and has a Servers sub-object.
      if( myClusterNode == null && parentManagedObject == null && childManagedObject instanceof ManagedObjectDef )
      {
	      ManagedObjectNode clusterNode = myConsole.getManagedObjectGraphRoot().findChildNode( childManagedObject );
	      if( clusterNode != null )
	      {
		  try
		  {
		      ((ManagedObjectDef)childManagedObject).getManagedSubObject( "Servers" );
		      // Reached only when the Servers lookup did not throw; its result is discarded.
		      // Either exception leaves myClusterNode null, so a later call can try again.
		      myClusterNode = clusterNode;
		  } catch ( ObjectNotFoundException onfe )
		  {
		  } catch ( RemoteException re )
		  {
		  }
	      }
      }
      
  }
  


  public void actionPerformed( ActionEvent ae )
  {
    // Every other command is ignored.
    if( ae.getActionCommand().equals("ExpandSubObject") )
    {
      // Nothing happens when no node is selected or when the console's graph does not know the
      // selected one.
      TreeDef mo = super.getLastNodeSelected();
      if( mo != null )
      {
	ManagedObjectNode mon = myConsole.getManagedObjectGraphRoot().findNode( mo );
	if( mon != null )
	{
	  myConsole.expandSubObject( mon );
        }
      }
    }
  }



  public Dimension getPreferredSize()
  {
    return( new Dimension( 470, 470 ) );
  }


    // For DisplayHelpInfoDef:
    public HelpSetDef getHelpSet() throws RemoteException
    {
	// Delegates to the console, so this throws NullPointerException until setConsole has been
	// called.
	return( myConsole.getHelpSet() );
    }
    public String getHelpId( Object o ) throws RemoteException
    {
	// Returns the class name for a null argument and null for any other object.
	String rval = getClass().getName();
	if( o != null )
	{
	     rval = null;
	}
	return( rval );
    }
    
    public HelpInfoDef getContentObject(int a, int b )
	{
	    // Returns myMONode when it also implements HelpInfoDef, otherwise null.
	    return( (myMONode instanceof HelpInfoDef) ? (HelpInfoDef)myMONode:null );
    }
    


  static Class loadClass(String name)
  {
    try
    {
      return(Class.forName(name));
    }
    catch(ClassNotFoundException e)
    {
      // A missing class becomes NoClassDefFoundError, an unchecked Error, so the inline lookup
      // needs no try block.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
