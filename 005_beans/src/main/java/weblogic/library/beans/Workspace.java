/*
 * Wraps a WebLogic workspace handle as a bean. activate looks it up through the bean's services: a
 * named child opened with the configured mode and scope, or the default workspace when no name is
 * set. deactivate drops the handle. getWorkspace, getValue and setValue delegate to that handle;
 * while it is unset they return null or do nothing, and they log T3Exception instead of throwing
 * it. setAutoUpdate ties a key to a monitor and an event registration on the same topic.
 * dataItemRequested hands this bean out over InfoBus under its workspace name.
 */
package weblogic.library.beans;

import java.io.Serializable;

import javax.infobus.InfoBusItemRequestedEvent;

import weblogic.common.Monitor;
import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.T3Exception;
import weblogic.common.T3ServicesDef;
import weblogic.event.actions.Action;
import weblogic.event.actions.ActionDef;
import weblogic.event.common.EventRegistrationException;
import weblogic.event.evaluators.Evaluate;
import weblogic.workspace.common.WorkspaceDef;

public class Workspace extends WebLogicBean implements Serializable {
  
  /**
   * An empty or null name makes activate fall back to the default workspace instead of a named
   * child.
   */
  private String workspaceName = "";
  /**
   * Not serialized, so a deserialized bean holds null here until activate runs again; every
   * delegating method checks for that.
   */
  private transient WorkspaceDef theWorkspace;
  /**
   * Defaults are 1, SCOPE_CLIENT, and 3, OPEN.
   */
  private int scope    = 1;
  private int mode     = 3;


  /**
   * setWorkspaceScope compares against these scope fields, while setMode tests the literals 1, 2
   * and 3, which match ATTACH, CREATE and OPEN.
   */
  public static int SCOPE_SERVER=3;
  public static int SCOPE_CLIENT=1;
  public static int OPEN   = 3;
  public static int CREATE = 2;
  public static int ATTACH = 1;

  public Workspace() {
  }

  public void setWorkspaceName( String newName ) {
    workspaceName = newName;
  }

  public String getWorkspaceName() {
    return workspaceName;
  }

  public void setWorkspaceScope( int newScope ) {
    // Any other value is dropped silently and the previous scope kept, e.g. setWorkspaceScope(2)
    // leaves scope at 1.
    if (( newScope == SCOPE_CLIENT ) || ( newScope == SCOPE_SERVER ))
      scope = newScope;
  }

  public int getWorkspaceScope() {
    return scope;
  }

  public void setMode( int mode ) {
    // CREATE, OPEN or ATTACH
    if (( mode == 2 ) || ( mode == 3 ) || ( mode == 1 ))
      this.mode = mode;
  }

  public int getMode() {
    return mode;
  }

  /**
   * Looks up a further workspace relative to the activated handle; returns null before activation
   * or when the lookup throws.
   */
  public WorkspaceDef getWorkspace( String name, int mode ) {
    try {
      if ( theWorkspace != null ) {
	return theWorkspace.getWorkspace( name, mode );
      } else {
	return null;
      }
    } catch ( T3Exception ex ) {
      logError( ex );
      return null;
    }
  }

  public Object getValue( String key ) {
    try {
      if ( theWorkspace != null ) {
	return theWorkspace.fetch( key );
      } else {
	return null;
      }
    } catch ( T3Exception ex ) {
      logError( ex );
      return null;
    }
  }

  public void setValue( String key, Object value ) {
    try {
      if ( theWorkspace != null ) {
	theWorkspace.store( key, value );
      }
    } catch ( T3Exception ex ) {
      logError( ex );
    }
  }

  public void setAutoUpdate( String key, ActionDef def ) {
    Monitor m;
    ParamSet params = new ParamSet();
    ParamSet displayParams = new ParamSet();
    if ( theWorkspace == null ) {
      return;
    }

    // For a workspace ID "ws1" and key "price" the topic is "ws1.price"; the monitor parameter and
    // the event registration use this one string so they refer to the same topic.
    String topicName = theWorkspace.getID() + "." + key;

    try {


      params.setParam( "TOPIC", topicName );      
      m = new Monitor( "weblogic.library.beans.ValueChangedMonitor",
                       params, displayParams );

      // The monitor is attached before the event registration; if attaching throws, no event is
      // registered.
      theWorkspace.addMonitor( key, m );

      //We need to regeister an event.

      this.getServices().events().getEventTopic( topicName ).
                register( new Evaluate( "weblogic.event.evaluators.EvaluateTrue" ),
			  new Action(def));      

    } catch ( ParamSetException ex ) {
      logError( ex );
    } catch ( EventRegistrationException ex ) {
      logError( ex );
    } catch ( T3Exception ex ) {
      logError( ex );
    }

  }

  public String toString() {
    // Any scope other than SCOPE_CLIENT is printed as SCOPE_SERVER.
    return "[Workspace="+workspaceName+", scope="+(scope==SCOPE_CLIENT?"SCOPE_CLIENT":"SCOPE_SERVER")+"]";
  }

  /**
   * Returns false only on T3Exception, in which case theWorkspace keeps whatever it held before.
   */
  public boolean activate() {
    T3ServicesDef services = getServices();

    try {
      if ( workspaceName != null && ! workspaceName.equals( "" ) ) {
	  // The named workspace is resolved from the default workspace using the current mode and
	  // scope, so set those before activating.
	  theWorkspace = services.workspace().getWorkspace().
	      getWorkspace( workspaceName, mode, scope );
      } else {
	  theWorkspace = services.workspace().getWorkspace();
      }
      return true;

    } catch ( T3Exception T3Ex ) {
        logError( T3Ex );
        return false;
    }
  }

  public boolean deactivate() {
    theWorkspace = null;
    return true;
  }

  public void inputEventReceived( WebLogicBeanEvent evt ) {
  }

  public void dataItemRequested( InfoBusItemRequestedEvent evt ) {
    // Requests for other names are left untouched, and a matching request is answered only while
    // the bean is available.
    if (evt.getDataItemName().equals(workspaceName)) {
      if ( isAvailable() ) {
        verbose("dataItemRequested: "+evt.getDataItemName());
        evt.setDataItem( this );
      }
    }          
  } 

  /**
   * Returns the raw handle, which is null before activate or after deactivate.
   */
  public Object getValue() {
    verbose("getValue: "+theWorkspace);
    return theWorkspace;
  } 


}
