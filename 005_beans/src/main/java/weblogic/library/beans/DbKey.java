package weblogic.library.beans;

import java.io.Serializable;

import javax.infobus.InfoBusItemRequestedEvent;
import javax.infobus.InfoBusPropertyMap;

/**
 * DbKey is for the use of the DbRecord objects.  It manages the
 * relationship between a primary key field and a foreign key Field
 * in a related table. The keys are identified in the following manner:
 *
 * Primary table named:  table1
 * Primary key field:    field1
 * Foreign table named:  table2
 * Foreign key field:    field1
 *
 */ 
public class DbKey extends WebLogicBean implements InfoBusPropertyMap, 
  Serializable {
  /**
   * fullName, publish and subscribe stay null until setTableKey runs.
   */
  private String tableName="", keyName="", fullName, publish, subscribe;
  private Object keyValue;
  private DbRecordDisplay recordDisplay;

  /**
   * Required constructor
   */
  public DbKey() {
  }

  /**
   * Assign the DbRecordDisplay object using this instance of DbKey
   */
  public DbKey(DbRecordDisplay rd) {
    recordDisplay = rd;
  }

  /**
   * Second Step of object initialization
   */
  public void setTableKey(String t, String key) {
    tableName = t;
    keyName = key;
    // For table "emp" and key "id", fullName is "emp.id", the key publishes "primary.emp.id" and
    // it subscribes to "foreign.emp.id".
    fullName = t+"."+keyName;
    // These calls go to overridable methods, so a subclass must have its own fields set before
    // calling setTableKey.
    publish = publishKey();
    subscribe = subscribeKey();
    setInputEvent(fullName);
    setOutputEvent(fullName);
  }
  
  /**
   * Name of the key field managed by this instance
   */
  public String getFieldName() { return keyName; }

  /**
   * Fully qualified name (table.field) of the key field and how it is
   * identified by other objects
   */
  public String getFullName() { return fullName; }

  /**
   * Set the current value of the key field associated with this instance
   */
  public void setKeyValue(Object o) {
    // This is a reference comparison, so an equal but distinct object still counts as a change.
    // The record display, when there is one, is told before the output event goes out.
    if(keyValue!=o) {
      verbose("setting value to "+o);
      keyValue = o;
      if(recordDisplay!=null) recordDisplay.foreignKeyChange(this, o);
      sendOutputEvent(this);
    }
  }

  /**
   * Requests the value of the key field associated with this object
   */
  public Object getKeyValue() { return keyValue; }

  protected boolean matchInputTag(String tag) {
    // Also accepts the subscribe name, ignoring case, besides the usual input event.
    if(tag.equalsIgnoreCase(subscribe)) return true;
    return super.matchInputTag(tag);
  }

  protected String publishKey() {
    return "primary."+fullName;
  } 

  protected String subscribeKey() {
    return "foreign."+fullName;
  }

  public void dataItemRequested(InfoBusItemRequestedEvent event) {
    if(event.getDataItemName().equals(publish)) {
      verbose("Supplying requested item: "+event.getDataItemName());
      event.setDataItem(this);
    } else super.dataItemRequested(event);
  }

  /**
   * Announces the publish name so subscribers can request this key, and deactivate revokes it.
   */
  public boolean activate(){
    verbose("advertising "+publish);
    getInfoBus().fireItemAvailable(publish,getOutputFlavors(),this);
    return true;
  }
  
  public boolean deactivate(){
    getInfoBus().fireItemRevoked(publish,this);
    return true;
  }

  public boolean receivesAllEvents() { return true; }

  public void inputEventReceived(WebLogicBeanEvent event) {
    Object o = getEventValue(event);
    // Null event values are ignored, so they never clear the key.
    if(o!=null) setKeyValue(o);
  }

  public void inputReceived(WebLogicBeanEvent event){
    Object o = event.getSource();
    // Events from another key carry the value under this key's subscribe name, and whatever is
    // found there, null included, is applied.
    if(o instanceof DbKey && o!=this) {
      o = event.get(subscribe);
      setKeyValue(o);
    } else super.inputReceived(event);
  }

  /**
   * A non-string key yields null and the publish name yields the key value. Anything else goes to
   * the superclass.
   */
  public Object get(Object key) {
    try {
      String s = (String) key;
      if(s.equals(publish)) return keyValue;
    } catch(ClassCastException ex) {
      return null;
    }
    return super.get(key);
  }

  public String beanName() {
    if(getFullName()!=null){
      return "DbKey("+getFullName()+")="+getKeyValue();
    } else return super.beanName();
  }
}
