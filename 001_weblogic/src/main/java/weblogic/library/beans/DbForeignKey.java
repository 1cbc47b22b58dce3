package weblogic.library.beans;

import java.io.Serializable;

import javax.infobus.InfoBusPropertyMap;

/** <code>DbForeignKey</code> is a special case of DbKey for representing 
 * foreign keys. <code>DbForeignKeys</Code> respond to InfoBus
 * ItemRequestedEvents with themselves.
 * <code>DbForeignKey</code> does no locking or built-in synchronization.
 */
public class DbForeignKey extends DbKey
	implements InfoBusPropertyMap, Serializable {
	private String foreignTable;	
	private String foreignKey;
	private String foreignName;
	
	public DbForeignKey () {
		super();
	}
	
	public DbForeignKey (DbRecordDisplay recordDisplay) {
		super(recordDisplay);
	}
	
	/** Creates a DbForeignKey.
	 * @param recordDisplay the record to display and edit.
	 * @param primaryTable used as the key name, with the input event as the table name
	 * @param foreignTable the name of the table with the foreign key
	 * @param foreignKey One element of the key. Must match a column in foreign table
	 */
	public DbForeignKey(DbRecordDisplay recordDisplay,
						String primaryTable,
						String foreignTable,
						String foreignKey) {					
		super(recordDisplay);
		this.foreignTable = foreignTable;
		this.foreignKey = foreignKey;
		this.foreignName = foreignTable + "." + foreignKey;
		setTableKey(getInputEvent(), primaryTable);
	}	
	
	/** Generates the tagname under which this key is advertised.
	 */
	protected String publishKey() {
		return "foreign." + foreignName;
	}
	
	/** Generates the tagname under which the matching
	 * primary key value is subscribed.
	 */
	protected String subscribeKey() {
		return "primary." + foreignName;
	}
	
	public String beanName() {
		if ( getFullName() !=null)
			return "DbForeignKey(" + 
					getFullName() + ", " + foreignTable + ")=" + 
					getKeyValue();
		else
			return super.beanName();
	}	
}
