/*
 * Shows messages from a managed object as a read-only scrolling text log. populate stores the node
 * and, unless its notify type is NotifyNone, starts a SimpleGatherer that needs the console set
 * beforehand. Each MessageDefContentsEvent then appends one line and scrolls to the bottom. Once
 * more than 500 rows have been logged, the next event first removes the oldest 50 lines. update
 * does nothing and returns false.
 */
package weblogic.admin.managedobject_ui.impl;

import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JScrollBar;

import weblogic.admin.ConsolePanel;
import weblogic.admin.ManagedObjectNode;
import weblogic.admin.managedobject_ui.def.MessageMUIDef;
import weblogic.common.managedobject.CannotGatherException;
import weblogic.common.managedobject.GathererDef;
import weblogic.common.managedobject.ManagedObjectEvent;
import weblogic.common.managedobject.ManagedObjectListener;
import weblogic.common.managedobject.MessageDefContentsEvent;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.SimpleGatherer;
import weblogic.rmi.RemoteException;
import weblogic.ui.jfc.JfcScrollText;

public class
ManagedObjectMessageArea
extends JfcScrollText
implements MessageMUIDef, ManagedObjectListener
{
    private static final boolean debug = false;
    private static final boolean verbose = true;
    private static final String  INTERFACE_NAME = "weblogic.common.managedobject.MessageDef";
    private static final String[] stats = new String[] { INTERFACE_NAME };
    private static final int      MAX_ROWS_TO_KEEP=500;
    /**
     * 500 / 10 = 50 lines are dropped on each trim.
     */
    private static final int      NUM_ROWS_TO_REMOVE=MAX_ROWS_TO_KEEP/10;


    // ############## ManagedObjectSubContainerDef methods ##############

    private ManagedObjectNode myMONode;
    private GathererDef myGatherer;
    /**
     * Grows by one for each appended event, even when the message text spans several lines, and
     * drops by 50 on each trim.
     */
    private int myNumRows;
    private ConsolePanel myConsole; 
    /**
     * Caches the MessageDef class; it is filled on the first startGathering through loadClass.
     */
    static Class messageDefClass;
 

    public ManagedObjectMessageArea()
    {
	super();
	setPreferredSize( new Dimension( 400, 300 ));
	setFont( new Font("Dialog", Font.PLAIN, 12));
	// Read-only, so only appended messages ever appear.
	setEditable( false );

	myGatherer = null;
	myConsole  = null;
	myNumRows  = 0;
    }

    
    public void setConsole( ConsolePanel console )
    {
	myConsole = console;
    }
    
    
    public ConsolePanel getConsole()
    {
	return( myConsole );
    }
    
    
    public boolean populate( ManagedObjectNode node )
    {
	myMONode = node;
	// Returns true even when the gatherer could not be started.
	if( myMONode.getNotifyType( INTERFACE_NAME ) != NotifyChangeType.NotifyNone )
        {
          startGathering();
        }
	return( true );
    }


    public boolean update( ManagedObjectNode node )
    {
      // Always false; the log changes only through gathered events.
      return(false);
    }
   

  /** @see ManagedObjectListener
   */
  public void managedObjectChange( ManagedObjectEvent[] notices ) throws RemoteException
  {
    for( int ii=0; ii<notices.length; ii++ )
    { 
      // Notices are appended in array order by the single-event overload.
      managedObjectChange( notices[ii] );
    }
  }


  public void managedObjectChange( ManagedObjectEvent moe ) throws RemoteException
  {
      // Every event that is not a message content event is ignored.
      if( moe instanceof MessageDefContentsEvent )
      {
	  // Locked on this so that the trim, the append and the row count stay consistent if events
	  // arrive on several threads.
	  synchronized( this )
	  {
	      // For example, after 501 appends the next event trims 50 lines, leaving 451, and then
	      // appends one to reach 452.
	      if( myNumRows>MAX_ROWS_TO_KEEP )
	      {
		  String s= getText();
		  // Starting at -1 makes the first search begin at index 0; after 50 searches, last_pos is
		  // the 50th newline.
		  int last_pos=-1;
		  for( int ii=0; ii<NUM_ROWS_TO_REMOVE; ii++ )
		  {
		      // find next newline
		      last_pos=s.indexOf('\n',last_pos+1);
		  }
		  // Replaces the whole text with everything after that newline, which drops the first 50
		  // lines.
		  replaceRange( s.substring( last_pos+1 ), 0, s.length() );
		  myNumRows-=NUM_ROWS_TO_REMOVE;

	      }
	      // Each event adds exactly one trailing newline; the trim above counts these.
	      append( ((MessageDefContentsEvent)moe).getContents().toString() + "\n" );
	      myNumRows++;
	      
	      // Ensure that the scroll pane appears at bottom...
	      JScrollBar j = getVerticalScrollBar();
	      if (j != null)
	      {
		  // Maximum minus the visible extent is the largest valid value, which shows the last
		  // line.
		  j.setValue( j.getMaximum() - j.getVisibleAmount() );
	      }
	  }
      }
  }


   public void startGathering()
   {
    if( myGatherer == null ) 
	{
	    // myGatherer gets "poked" and periodically checks the ManagedObject
	    // for a change in its content structure, conteent values, etc.
	    
	    Vector pollNamesVec = new Vector( 1 );
	    Vector pushNamesVec = new Vector( 1 );
	    // NotifyNone, or any value other than the two below, leaves both name arrays null.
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
	    
	    // For example, NotifyAtInterval gives pushTypeNames = {INTERFACE_NAME} and leaves
	    // pollTypeNames null.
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
		myMONode.startGathering( pushTypeNames , pollTypeNames , myGatherer );
	    } catch( CannotGatherException cge )
	    {
		cge.printStackTrace();
		// Stops and discards the gatherer just created, so a later startGathering can try again.
		stopGathering();
	    }
	}
    else
    {
	// A call while gathering only prints a trace; the running gatherer is kept.
	new RuntimeException("GatheringAlreadyStarted").printStackTrace();
    }
  }



  public void stopGathering()
  {
    if( myGatherer != null ) {
      // Does nothing when no gatherer runs; clearing the field allows a restart.
      myGatherer.stopGathering();
      myGatherer = null;
    }
  }

  static Class loadClass(String name)
  {
    try
    {
      return(Class.forName(name));
    }
    catch(ClassNotFoundException e)
    {
      // A missing class becomes an unchecked Error, so the inline lookup in startGathering needs
      // no try block.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }



}
