/*
 * Binds one key of a workspace to bean events. activate finds the named Workspace on InfoBus, or
 * creates and activates one, then reads the key's current value. initialized optionally registers
 * auto-update and fires the loaded value. Input events pass through setValue, which stores a
 * changed value and fires an output event. action handles monitor messages and fires only when the
 * value differs. All these paths share the cached value field.
 */
package weblogic.library.beans;

import java.io.Serializable;

import javax.infobus.InfoBusPropertyMap;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.T3ServicesDef;
import weblogic.event.actions.ActionDef;
import weblogic.event.common.EventMessageDef;

public class WorkspaceValue extends WebLogicBean implements ActionDef, InfoBusPropertyMap, Serializable {

  private String                   key = "";
  private String                   workspaceName = "";
  private boolean autoUpdate = false;

  private transient Object         value;
  /**
   * Passed with every output event that setValue sends.
   */
  private boolean triggerOnUpdate  = true;
  private transient Workspace      workspace;

  public WorkspaceValue() {
  }

  public void setKey( String key ) {
    this.key = key;
  }

  public String getKey() {
    return this.key;
  }

  public void setWorkspaceName( String workspaceName ) {
    this.workspaceName = workspaceName;
  }

  public String getWorkspaceName() {
    return this.workspaceName;
  }

  public void setTriggerOnUpdate( boolean triggerOnUpdate ) {
    this.triggerOnUpdate = triggerOnUpdate;
  }

  public boolean isTriggerOnUpdate() {
    return this.triggerOnUpdate;
  }

  public void setAutoUpdate( boolean autoUpdate ) {
    try {
      this.autoUpdate = autoUpdate;
      // Registration only happens once a workspace exists; before activate only the flag is
      // recorded, and initialized retries it.
      if ( autoUpdate && key != null && workspace != null ) {
	workspace.setAutoUpdate( key, this );
      }
    } catch ( Exception e ) {
       logError( e );
    }
  }
  public boolean isAutoUpdate() {
    return autoUpdate;
  }

  public boolean activate() {
    if ( workspace == null && ( workspaceName != null ) && !workspaceName.equals( "" ) ) {
      // The cast expects the item to be a Workspace, which Workspace.dataItemRequested supplies
      // when the names match.
      workspace = (Workspace)getInfoBus().
                    findDataItem(workspaceName, IMMEDIATE_FLAVOR, this );
      if ( workspace == null ) {
        verbose( "No Workspace Found, making one" );
        workspace = new Workspace();
        workspace.setWorkspaceName( workspaceName);
        ((WebLogicBean)workspace).setServices( getServices() );
        workspace.activate();
      }
    }
    if ( workspace != null ) {
      // Loads the current value, which is null when the key is absent or the workspace failed to
      // activate.
      value = workspace.getValue( key );
    }
    return true;
  }

  public boolean deactivate() {
    workspace = null;
    value = null;
    return true;
  }

  /**
   * Expects activate to have run first, since both auto-update registration and the initial event
   * need the workspace and value it sets.
   */
  public void initialized() {
    if ( isAutoUpdate() ) {
      setAutoUpdate(true);
    }
    if (value != null ){
      verbose( "Firing Triggers at Initialization, value="+value );
      sendOutputEvent(value);
    }

  }

  public void registerInit( ParamSet params ) {
  }

  public void action( EventMessageDef msg ) {
    try {

      // A ParamSetException from reading either parameter is swallowed, so that message is
      // dropped.
      if(msg.getParameters().getParam( "VALUE_CHANGED" ).asBoolean() == true) 
      {	  
        Object newValue = msg.getParameters().getParam( "VALUE" ).asObject();
        // An echo of a value this bean just stored through setValue compares equal and is not
        // fired again.
        if ( newValue.equals( value ) ){	
	    return;
        }

        verbose( "received update notification, value = " + value );
  	    value = newValue;
        sendOutputEvent(value);
      }
    } catch ( ParamSetException e ) {
    }
  }

  public void setServices( T3ServicesDef services ) {
    super.setServices(services);
  }

  public void inputEventReceived( WebLogicBeanEvent evt ) {
    setValue(getEventValue(evt) );
  }


  /**
   * Ignored without a workspace, key or value; an equal value is neither stored nor sent again.
   */
  public void setValue( Object o ) {
    if ( workspace == null || key == null || o == null ){
	    return;
    }

    if (!o.equals(value) ){
      workspace.setValue(key , o );
      value = o;
      sendOutputEvent(value, triggerOnUpdate );
    } else {
        verbose( "ignoring change because " +o+" equals "+value );
    }
  }

  public Object getValue(){
    return value;
  }

  /**
   * Property names match case-insensitively, e.g. key "Price" also answers get("price"); all other
   * names go to the base class.
   */
  public Object get(Object name) {
    if (name instanceof String) {
	String propertyName = (String)name;
        if (propertyName.equalsIgnoreCase(getOutputProperty()) 
	    || propertyName.equalsIgnoreCase( key ))
            return getValue();
    }
    return super.get(name);
}

}
