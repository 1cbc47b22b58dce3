/*
 * Keeps the values of one displayed database record and drives a DbRecord through search, insert,
 * update and delete by moving a state field through a transition table. eventType maps each input
 * event to an operation or a field edit. Each operation enters a transitory state, calls
 * record.trigger(), then settles in a stable state. setState runs entry actions and publishes this
 * bean. Consumers read values back through get and getColumnItem, whose source depends on the
 * current state: the selected row, the edited GUI values or the key values.
 */
package weblogic.library.beans;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.infobus.ColumnNotFoundException;
import javax.infobus.DuplicateColumnException;
import javax.infobus.InfoBusDataConsumer;
import javax.infobus.InfoBusEvent;
import javax.infobus.InfoBusItemRequestedEvent;
import javax.infobus.InfoBusPropertyMap;
import javax.infobus.RowsetAccess;

/**
 * <p>The DbRecordDisplay bean displays a single database record through GUI
 * display fields. It works with a DbRecord, which it triggers to search,
 * insert, update and delete rows, and publishes itself to other beans as the
 * current record.</p>
 *
 * <p>This bean controls form state to maintain synchronization with the database.</p>
 *
 * <p>Stable states: STATE_UNINITIALIZED (0), STATE_CLEAR (1), STATE_SEARCH (2),
 * STATE_SELECTED (3) and STATE_EDITED (4). The states from STATE_CLEARING (5)
 * upwards are transitory; input events received in them are ignored.</p>
 */

public class DbRecordDisplay extends WebLogicBean
  implements InfoBusPropertyMap, java.io.Serializable
  {
  private int state=STATE_UNINITIALIZED;		// intial state


  public static final int STATE_UNINITIALIZED = 0;
  public static final int STATE_CLEAR = 1;
  public static final int STATE_SEARCH = 2;
  public static final int STATE_SELECTED = 3;
  public static final int STATE_EDITED = 4;
  public static final int STATE_CLEARING = 5;
  public static final int STATE_SELECTING = 6;
  public static final int STATE_UPDATING = 7;
  public static final int STATE_INSERTING = 8;
  public static final int STATE_DELETING = 9;
  public static final int STATE_SEARCHING = 10;

  /**
   * States from STATE_CLEARING (5) upwards count as transitory: eventType and foreignKeyChange
   * ignore input in them, and setState sends no output event on entering them.
   */
  private static final boolean isTransitory(int s) {
	if (s>=STATE_CLEARING) return true;
	return false;
  }

  private static final String[] states = {
		"UNINITIALIZED",
		"CLEAR",
		"SEARCH",
		"SELECTED",
		"EDITED",
		"CLEARING",
		"SELECTING",
		"UPDATING",
		"INSERTING",
		"DELETING",
		"SEARCHING",
		};
  
  private static final int EVENT_CLEAR = 0;
  private static final int EVENT_SEARCH = 1;
  private static final int EVENT_INSERT = 2;
  private static final int EVENT_UPDATE = 3;
  private static final int EVENT_DELETE = 4;
  private static final int EVENT_FIELD_CHANGE = 5;
  private static final int EVENT_IGNORE = 7;
  private static final int EVENT_UNKNOWN = -1;
  
  /**
   * Two distinct String instances that are compared by identity. _null marks a GUI field that is
   * unset or cleared; _setnull marks one explicitly set to null. getColumnItem and changedFields
   * tell them apart with ==.
   */
  private static String _null = new String("");
  private static String _setnull = new String("");
  /**
   * Not serialized, so a deserialized bean has no DbRecord and get falls through to getColumnItem.
   */
  private transient DbRecord record;
  private RowsetAccess row;
  private DbKey primaryKey;
  private Hashtable foreignKeys;
  private Hashtable guiFields;

  public DbRecordDisplay() {
	};

  public DbRecordDisplay(DbRecord record) {
	this.record = record;
	primaryKey = new DbKey(this);
	foreignKeys = new Hashtable();
	guiFields = new Hashtable();
	}

  /**
   * Parses a list such as "CUST=customer.ID,REP=staff.ID" into one foreign key per entry, keyed by
   * field name. A repeated call replaces the earlier keys instead of adding to them. A malformed
   * entry throws from makeKey after the entries before it were stored.
   */
  public void setForeignKeys(String fieldList) {
	if (foreignKeys.size()!=0)		// if not NEW form then
		foreignKeys = new Hashtable();			// reset
	StringTokenizer st = new StringTokenizer(fieldList, ",");
	while (st.hasMoreElements()) {
		DbKey key = makeKey(st.nextToken().trim());
		foreignKeys.put(key.getFieldName(),key);
		}
	}

  /**
   * Stores the received RowsetAccess, passes through the selecting state
   * to the selected state, and fires output events.
   *	
   * @param	row	RowsetAccess
   */
  public void updateDisplay(RowsetAccess row) {
	this.row = row;
	// SELECTING is refused from UNINITIALIZED, CLEARING, SELECTING, UPDATING and DELETING; the row
	// is then stored but nothing is published. The explicit event is needed because setState stays
	// silent in transitory states. While SELECTING, getColumnItem serves the new row.
	if (setState(STATE_SELECTING)){
		sendOutputEvent(this);
		setState(STATE_SELECTED);
		}
	}

  /**
   * "CUST=customer.ID" gives field CUST, table customer and column ID. The table runs from the '='
   * to the next '.', and the column is trimmed. A spec with no '=' after its first character, or
   * no '.' after the '=', throws IllegalArgumentException.
   */
  private final DbForeignKey makeKey(String keySpec) {
	int i = keySpec.indexOf('=');
	if (i>0) {
		String fieldName = keySpec.substring(0,i);
		int j = keySpec.indexOf('.', i+1);
		if (j>0) {
			String tableName = keySpec.substring(i+1, j);
			String columnName = keySpec.substring(j+1).trim();
			return new DbForeignKey(this, fieldName, tableName, columnName);
			}
		}
	throw new IllegalArgumentException("Bad Foreign Key Specification: "+keySpec);
	}

  /**
   * Yields the primary key field name first (skipped when null), then the foreign key names, then
   * the GUI field names, in each Hashtable's own order. Once all are used, nextElement returns
   * null rather than throwing.
   */
  public Enumeration getFieldNames() {
	return new Enumeration() {
		String key = (primaryKey!=null)?primaryKey.getFieldName():null;
		Enumeration keys = foreignKeys.keys();
		Enumeration flds = guiFields.keys();
		
		public boolean hasMoreElements() {
			if ((key!=null) || (keys!=null && keys.hasMoreElements()) || (flds!=null && flds.hasMoreElements()))
				return true;
			return false;
			}

		public Object nextElement() {
			if (key != null) {
				String tmp = key;
				key = null;
				return tmp;
				}
			if (keys!=null) {
				if (keys.hasMoreElements()) {
					return keys.nextElement();
					}
				keys=null;
				}
				
			if (flds!=null) {
				if (flds.hasMoreElements()) {
					return flds.nextElement();
					}
				flds=null;
				}
			return null;
			}
		};
	}

  public Object getFieldValue(String fieldName) {
	Object rc = null;
	if (fieldName.equals(primaryKey.getFieldName())) {
		rc = primaryKey.getKeyValue();
		}
	else if (foreignKeys.containsKey(fieldName)) {
		DbKey tmp = (DbForeignKey) foreignKeys.get(fieldName);
		verbose("Getting foreign key: "+fieldName+" from "+tmp);
		rc = tmp.getKeyValue();
		}
	else 
		if (guiFields.containsKey(fieldName)) {
			rc = guiFields.get(fieldName);
		}
	return rc;
	}

  public void initialized() {
	setState(STATE_CLEAR);
	}

  /**
   * True in exactly the four states that update, insert, delete_record and search hold while
   * calling record.trigger().
   */
  public boolean queryable() {
	switch (state) {
		case STATE_UPDATING:
		case STATE_INSERTING:
		case STATE_DELETING:
		case STATE_SEARCHING:
			return true;
		default: ;
		}
	return false;
	}
  
  /**
   * Set the primary key for the display bean.		
   * @param	tableName	table
   * @param	primaryKey	column
   */
  public void setPrimaryKey(String tableName, String primaryKey) {
	if (null==tableName || null==primaryKey) return;
	this.primaryKey.setTableKey(tableName, primaryKey);
	}

  public boolean receiveAllEvents()
	{
	return true;
	}

  /**
   * <p>Defines a state machine:</p>
   *			<UL type=none class=list><LI>(tag="clear") clear display, row, and primary key.</LI>
   *			<LI>(tag="insert") insert row in database.</LI>
   *			<LI>(tag="delete") delete row in database.</LI>
   *			<LI>(tag="search") Retrieve a row or rows.</LI>
   *			<LI>(tag="update",input) update the database.</LI>
   *			<LI>(other input fields) update GUI fields</LI></UL>
   */

  public void inputEventReceived(WebLogicBeanEvent event)
	{
	switch (eventType(event))
		{
		case EVENT_CLEAR:	clear();
					break;
		case EVENT_UPDATE:	update();
					break;
		case EVENT_IGNORE:	break;
		case EVENT_DELETE:	delete_record();
					break;
		case EVENT_FIELD_CHANGE:	fieldChanged((String)event.get(BEAN_OUTPUT_PROPERTY), getEventValue(event));
					break;
		case EVENT_SEARCH:	search();
					break;
		case EVENT_INSERT:	insert();
					break;
		default:	verbose("UNKNOWN EVENT TYPE");
				break;
		}
	}

  private final void clear() {
	// Entering CLEARING empties the GUI fields and the primary key value before the event, so
	// listeners reading getColumnItem see cleared values. Entering CLEAR then drops the row and
	// publishes again.
	if (setState(STATE_CLEARING)){
		sendOutputEvent(this);
		setState(STATE_CLEAR);
		}
	}

  private final void update() {
	// While UPDATING, getColumnItem lays edited GUI values over the row. If UPDATING is refused,
	// for example from DELETING, nothing is triggered.
	if (setState(STATE_UPDATING)) {
		record.trigger();
		setState(STATE_SELECTED);
		}
	}

  private final void delete_record() {
	// From DELETING the only allowed move is CLEARING, which clear() takes after the trigger;
	// getColumnItem serves the row during the trigger.
	if (setState(STATE_DELETING)) {
		record.trigger();
		clear();
		}
	}

  private final void insert() {
	if (setState(STATE_INSERTING)) {
		record.trigger();
		setState(STATE_SELECTED);
		}
	}

  private final void search() {
	// Saved so that a trigger which leaves the state unchanged can be undone; SEARCHING accepts
	// any target, so the restore succeeds.
	int previousState = state;
	if (setState(STATE_SEARCHING)) {
		record.trigger();
		if (state==STATE_SEARCHING) // trigger() left the state unchanged: restore the previous one
			setState(previousState);
		}
	}

  /**
   * Ignored in transitory states. A new non-null primary key value goes to record.backfill; a
   * foreign key change clears the display and then moves CLEAR to SEARCH.
   */
  public void foreignKeyChange(DbKey caller, Object val) {
	if (isTransitory(state))	return;

	caller.getFieldName();
	if (caller == primaryKey) {
		verbose("PRIMARY KEY CHANGED TO "+val);
		if (null != val) {
			record.backfill(val);
			}
		} 
	else {
		verbose("FOREIGN KEY CHANGED TO "+val);
		if (!isTransitory(state)) {
			clear();
			verbose("FOREIGN KEY CHANGE CAUSING setSTATE SEARCH");
			setState(STATE_SEARCH);
			}
		}
	}
		
  /**
   * A trigger event on a registered GUI field is a search and any other event on it a field
   * change. Other property names are looked up as operation tags; an event without an output
   * property is EVENT_UNKNOWN.
   */
  private int eventType(WebLogicBeanEvent event) {
	if (isTransitory(state))
		return EVENT_IGNORE;

	String qbe = (String) event.get(BEAN_OUTPUT_PROPERTY);
	if (null != qbe) {
		if (guiFields.containsKey(qbe)) {
			if (event.isTriggerEvent()) {	// return on a guiField is a search
				return EVENT_SEARCH;
				}
			return EVENT_FIELD_CHANGE;
			}
		return qbeTag(qbe);
		}
	return EVENT_UNKNOWN;
	}

  private final void clearGUIFields() {
	Enumeration eFlds = guiFields.keys();
	while (eFlds.hasMoreElements()) {
		guiFields.put(eFlds.nextElement(), _null);
		}
	}

  /**
   * Returns the state of the bean.
   */
  public int getState() {
	return state;
	}

  /**
   * Checks for allowed combinations of setting the state
   * (field values are managed in set state).
   * @param	s	state
   */
  public boolean setState(int s) {
	// A refused transition leaves the state unchanged, logs the failure and returns false; clear,
	// update, insert, delete_record and search use that result to skip their remaining steps.
	if (canSetState(s)) {
		verbose(states[state] + " -> " + states[s]);
		state = s;
		// Entering SELECTED discards GUI values so that earlier edits do not shadow the new row
		// once the state becomes EDITED; entering CLEARING also nulls the primary key value.
		switch (state) {
			case STATE_CLEAR:	row = null;		// entering clear state
						break;
			case STATE_SELECTED: clearGUIFields();		// entering selected state
						break;
			case STATE_CLEARING: clearGUIFields();
						primaryKey.setKeyValue(null);
						break;
			}
		if (!isTransitory(state)) {
			sendOutputEvent(this);
			}
		return true;
		}
	logError(beanName()+": STATE TRANSITION FAILED "+states[state]+" -> "+states[s]);
	return false;
	}

  /**
   * UNINITIALIZED leaves only to CLEAR. CLEAR refuses CLEAR and EDITED, SEARCH refuses EDITED, and
   * SELECTED refuses SEARCH. EDITED, INSERTING and SEARCHING accept any target. CLEARING goes only
   * to CLEAR, SELECTING and UPDATING only to SELECTED, and DELETING only to CLEARING. An unlisted
   * current state refuses every target.
   */
  public boolean canSetState(int target) {
	switch (state){
	   case STATE_UNINITIALIZED:
		switch (target){
		   case STATE_CLEAR:
			   return true;
		   default:
			   return false;
		   }
	   case STATE_CLEAR:
		switch (target){
		   case STATE_CLEAR:
			   return false;
		   case STATE_EDITED:
			   return false;
		   default:
			   return true;
		   }
	   case STATE_SEARCH:
		switch (target){
		   case STATE_EDITED:
			   return false;
		   default:
			   return true;
	   }
	   case STATE_SELECTED:
		switch (target){
		   case STATE_SEARCH:
			   return false;
		   default:
			   return true;
		   }
	   case STATE_EDITED:
		switch (target){
		   default:
			   return true;
		   }
	   case STATE_CLEARING:
		switch (target){
		   case STATE_CLEAR:
			   return true;
		   default:
			   return false;
		   }
	   case STATE_SELECTING:
		switch (target){
		   case STATE_SELECTED:
			   return true;
		   default:
			   return false;
		   }
	   case STATE_UPDATING:
		switch (target){
		   case STATE_SELECTED:
			   return true;
		   default:
			   return false;
			   }
	   case STATE_INSERTING:
		switch (target){
		   default:
			   return true;
		   }
	   case STATE_DELETING:
		switch (target){
		   case STATE_CLEARING:
			   return true;
		   default:
			   return false;
		   }
	   case STATE_SEARCHING:
		switch (target){
		   default: 
			   return true;
		   }
	   }
	return false;
	}

  /**
   * In SELECTED, search and update are refused while insert and delete are offered. In EDITED,
   * search and insert are refused while update and delete are offered. Update, delete and insert
   * fall through to the second switch, which refuses them in CLEAR and SEARCH. Tags without a
   * case, such as clear, are always offered.
   */
  private boolean validOperation(int op, int state) {
	switch (op) {
		case EVENT_SEARCH:
			switch (state) {
				case STATE_SELECTED:
				case STATE_EDITED:
					return false;
				default:
					return true;
				}
		case EVENT_INSERT:
			switch (state) {
				case STATE_EDITED:
					return false;
				case STATE_SELECTED:
					return true;
				default: ;
				}
			break;
		case EVENT_UPDATE:
			break;
		case EVENT_DELETE:
			switch (state) {
				case STATE_SELECTED:
					return true;
				default: ;
				}
			break;
		default:
			return true;
		}
	switch (state) {
		case STATE_CLEAR:
		case STATE_SEARCH:
		case STATE_SELECTED:
			return false;
		default: ;
		}
	return true;
	}

  private boolean isQbeTag(String tag) {
	if (qbeTag(tag) == EVENT_UNKNOWN) {
		return false;
		}
	return true;
	}

  private int qbeTag(String tag) {
	if (tag.equals("search")) {
		return EVENT_SEARCH;
		}
	else if (tag.equals("clear")) {
		return EVENT_CLEAR;
		}
	else if (tag.equals("update")) {
		return EVENT_UPDATE;
		}
	else if (tag.equals("insert")) {
		return EVENT_INSERT;
		}
	else if (tag.equals("delete")) {
		return EVENT_DELETE;
		}
	return EVENT_UNKNOWN;
	}

  /**
   * A first edit in SELECTED moves to EDITED and publishes before the value is stored; null is
   * stored as _setnull. A first entry in CLEAR moves to SEARCH, and there null becomes _null.
   * SEARCH, EDITED and INSERTING store without a state change, and every other state drops the
   * change.
   */
  public void fieldChanged(String property, Object prop_value) {
	switch (state) {
		case STATE_SELECTED:
			if (setState(STATE_EDITED)) {
				guiFields.put(property, (prop_value==null)?_setnull:prop_value);
				}
			return;
		case STATE_CLEAR:
			if (setState(STATE_SEARCH)) {
				verbose("FIELD CHANGE CAUSING setSTATE SEARCH");
				guiFields.put(property, (prop_value==null)?_null:prop_value);
				return;
				}
			return;
		case STATE_SEARCH:
		case STATE_EDITED:
		case STATE_INSERTING:
			guiFields.put(property, (prop_value==null)?_setnull:prop_value);
			}
	}

  /**
   * Returns the names of all fields whose GUI value has been set to
   * something other than an empty value.
   */
  public Enumeration changedFields() {
	Vector res = new Vector();
	Enumeration flds = getFieldNames();
	while (flds.hasMoreElements()) {
		Object field = flds.nextElement();
		Object value = guiFields.get(field);
		if ((value != _null) && (value != _setnull) && (value != null))
			res.addElement(field);
		}
	return res.elements();
	}

  public Enumeration foreignFields() {
	return foreignKeys.keys();
	}

  public void dataItemRequested(InfoBusItemRequestedEvent item)
	{
	// A request for this bean's output event registers the requester's input property as a GUI
	// field holding _null, unless it is an operation tag, a key field or already registered, and
	// returns this bean. A requester that is not a WebLogicBean gets no item.
	Object tok = ((InfoBusEvent)item).getDataItemName();
	if (tok.equals(getOutputEvent()))
		{
		InfoBusDataConsumer bean = item.getSourceAsConsumer();
		if (bean instanceof WebLogicBean) {
			String outputProp = ((WebLogicBean)bean).getInputProperty();
			if (outputProp!=null) {
				if (!isQbeTag(outputProp)) {
					if (!foreignKeys.containsKey(outputProp)) {
						if (!outputProp.equals(primaryKey.getFieldName())) {
							if (!guiFields.containsKey(outputProp)) {
								guiFields.put(outputProp, _null);
								}
							}
						}
					}
				}
			item.setDataItem(this);
			return;
			}
		}
	else super.dataItemRequested(item);
	}

  public Object getColumnItem(String name) throws DuplicateColumnException, ColumnNotFoundException, SQLException {
	// EDITED and UPDATING fall back to the row only when the GUI value is null or _null, so an
	// edited field shadows the row and a field set to null yields _setnull. SELECTED, SELECTING
	// and DELETING read the row; CLEAR, CLEARING and INSERTING read field values.
	switch (state) {
		case STATE_EDITED:
		case STATE_UPDATING:
			{
				Object val = getFieldValue(name);
				if (val==null || val==_null) {
					return row.getColumnItem(name);
					}
				return val;
			}
		case STATE_SELECTING:
		case STATE_DELETING:
		case STATE_SELECTED:
			return row.getColumnItem(name);
		case STATE_CLEAR:
		case STATE_CLEARING:
		case STATE_INSERTING:
			return getFieldValue(name);
		// A String such as "Smi" comes back as "Smi%"; non-String values, null included, pass
		// unchanged.
		case STATE_SEARCHING:
			{
				Object val = getFieldValue(name);
				if (val instanceof String)
					return val+"%";
				return val;
			}
		default: 
			return null;
		}
	}

  public Object get (Object key) {
	// A tag returns this when validOperation allows it and NULL_VALUE otherwise. Column names are
	// answered only in transitory states or when there is no DbRecord. Any exception, including a
	// non-String key, yields null.
	try {
		String name = (String) key;
		if ("editable".equals(name))
			return Boolean.TRUE;
		if (BEAN_NULL_PROPERTY.equals(name))
			return _null;
		if (isQbeTag(name)) {
			if (validOperation(qbeTag(name), state))
				return this;
			return NULL_VALUE;
			}
		if (isTransitory(state) || record==null)
			return getColumnItem(name);
		}
	catch (Exception oops) {}
	return null;
	}

	public String beanName() {
		return "DbRecordDisplay("+ getOutputEvent()+","+states[state]+")";
		}
	}
