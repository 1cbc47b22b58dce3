package weblogic.library.beans;

import java.io.Serializable;

import javax.infobus.InfoBusEvent;
import javax.infobus.InfoBusItemRequestedEvent;
import javax.infobus.InfoBusPropertyMap;

/** <code>DbKey</code> represents a single column in a database
 * table.
 * <code>DbKey</code> does no locking or built-in synchronization.
 *
 * <p>To pass the value of a corresponding DbKey to a textbox, change
 * the textbox's InputEvent to the DbKey's full name (ie:
 * "table.column").
 * </p>
 */
public class DbKey extends WebLogicBean
	implements InfoBusPropertyMap, Serializable {
    private String tableName = "";
    private String keyName = "";
    private String fullName;
    private String publish;
    private String subscribe;
    private Object keyValue;
    private DbRecordDisplay recordDisplay;
	
    public DbKey() {
	super();
    }
    
    public DbKey(DbRecordDisplay recordDisplay) {
	super();
	this.recordDisplay = recordDisplay;
    }

    /** manually sets a DbKey's tableName and keyName
     */
    public void setTableKey(String tableName,
			    String keyName) {
	this.tableName = tableName;
	this.keyName = keyName;
	this.fullName = tableName + "." + keyName;
	
	this.publish = publishKey();
	this.subscribe = subscribeKey();
	
	setInputEvent(fullName);
	setOutputEvent(fullName);
    }	
    
    
	/**
	 * Returns the field name without the table prepended.
	 */
    public String getFieldName() {
	return keyName;
    }	
	
    public String getFullName() {
	return fullName;
    }
    
    public void setKeyValue(Object keyValue) {
	if (this.keyValue != keyValue) {
	    verbose("setting value to " + keyValue);
	    this.keyValue = keyValue;
	    if (recordDisplay != null)
		recordDisplay.foreignKeyChange(this, keyValue);
	    sendOutputEvent(this);
	}
    }
    
    /** returns the value set in the record underlying this key.
     */
    public Object getKeyValue() {
	return keyValue;
    }
    
    protected boolean matchInputTag(String tag) {
	if (tag.equalsIgnoreCase(subscribe)) {
	    return true;
	}
	else {
	    return super.matchInputTag(tag);
	}
    }
    
    /** Generates the tagname under which this key is advertised.
     */
    protected String publishKey() {
	return "primary." + fullName;
    }
    
    /** Generates the tagname under which the matching
     * foreign key value is subscribed.
     */
    protected String subscribeKey() {
	return "foreign." + fullName;
    }
    
    /** Responds to an ItemRequestedEvent for the appropriate
     * tag name.
     */
    public void dataItemRequested(InfoBusItemRequestedEvent event) {

	if (event.getDataItemName().equals(publish)) {
	    verbose("Supplying requested item: " + 
		    event.getDataItemName());
	    event.setDataItem(this);
	}
	else {
	    super.dataItemRequested(event);
	}
    }
	
	
	public boolean activate () {
	    verbose("advertising " + publish);
	    getInfoBus().fireItemAvailable(publish, getOutputFlavors(), this);
	    return true;
	}
	
	
	public boolean deactivate () {
	    getInfoBus().fireItemRevoked(publish, this);
	    return true;
	}

    public boolean receivesAllEvents () {
	return true;
    }
    
    public void inputEventReceived(WebLogicBeanEvent event) {
	Object newValue = getEventValue(event);
	if ( newValue != null) 
	    setKeyValue(newValue);
    }    
    
    /** If the sourceObject is a DbKey, then get the
     * value from the tag that matches this key's
     * subscription. Otherwise, use the default
     * handler.
     */
    public void inputReceived(WebLogicBeanEvent event) {
	Object sourceObject = event.getSource();
	if (sourceObject instanceof DbKey 
	    && sourceObject != this) {
	    setKeyValue(event.get(subscribe));
	}
	else {
	    super.inputReceived(event);
	}    
    }
	
    
    /** responds to get for this object's appropriate tagname. */
    public Object get(Object tagName) {
	try {
	    if (((String)tagName).equals(publish))
		return keyValue;
	} 
	catch (ClassCastException e) {
	    return null;
	}   
	return super.get(tagName);
    } 
	
    
    public String beanName() {
	if ( getFullName() !=null)
	    return "DbKey(" + getFullName() + ")=" + getKeyValue();
	else
	    return super.beanName();
    }
}
