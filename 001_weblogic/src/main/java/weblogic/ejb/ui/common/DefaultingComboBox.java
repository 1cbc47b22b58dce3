/*
 * Combo box that always offers an entry for a "default" key, whose value is null, alongside the
 * mapped entries. Every map given to it gets that entry added if it lacks one, and selecting a
 * null key selects the default entry instead. The default key text can be renamed later; the
 * existing entry is renamed in place and the current selection is chosen again.
 */
package weblogic.ejb.ui.common;

import java.util.Vector;

public class DefaultingComboBox extends TargettedComboBox {
	/**
	 * Read once when the class loads, so changing the property afterwards has no effect.
	 */
	private final static boolean debug = DebugManager.get("DefaultingComboBox.debug");
	
	
	private final static String DEFAULT_KEY = "(default)";
	private String defaultKey;
	
	/////////////////////////////////////////////////////////////////////////
	////////  Constructors  ////////////////////////////////////////////////// 
	/////////////////////////////////////////////////////////////////////////
	
	public DefaultingComboBox(String defaultKey, Object target, String property)
	{
		super(target, property);
		
		this.defaultKey = defaultKey;
	}
	
	public DefaultingComboBox(Object target, String property)
	{
		this(DEFAULT_KEY, target, property);
	}

	public DefaultingComboBox(MappedComboBox.Map map, Object target, String property)
	{
		this(target, property); 
		setMap(map);
	}
	
	public DefaultingComboBox(
				String defaultKey, 
				MappedComboBox.Map map, 
				Object target, 
				String property)
	{	
		this(defaultKey, target, property);
		
		this.defaultKey = defaultKey;
		setMap(map);
	}
	
	public DefaultingComboBox(MappedComboBox.Map map, String key, Object target, String property)
	{
		this(map, target, property);
		// A null key here selects the default entry, through the override of selectKeyedEntry.
		selectKeyedEntry(key);
	}
	
	public DefaultingComboBox(String defaultKey, MappedComboBox.Map map, String key, Object target, String property)
	{
		this(defaultKey, map, target, property);
		selectKeyedEntry(key);
	}
	
	public DefaultingComboBox(Vector v, Object target, String property)
	{
		this(target, property);
		setMap(new MappedComboBox.Map(v));
	}
	
	public DefaultingComboBox(String defaultKey, Vector v, Object target, String property)
	{
		this(defaultKey, target, property);
		setMap(new MappedComboBox.Map(v));
	}
	
	public DefaultingComboBox(Vector v, String key, Object target, String property)
	{
		this(v, target, property);
		selectKeyedEntry(key);
	}
	
	public DefaultingComboBox(String defaultKey, Vector v, String key, Object target, String property)
	{
		this(defaultKey, v, target, property);
		selectKeyedEntry(key);
	}
	
	public String getDefaultKey() {
		return defaultKey;
		
	}
	
	public void setDefaultKey(String newKey) {
		// Looks the entry up under the old key so it is renamed rather than duplicated; e.g.
		// "(default)" becomes "none" in place.
		MappedComboBox.MapEntry existingEntry = map.findByKey(defaultKey);
		if(existingEntry != null) {
			existingEntry.setKey(newKey);
		}
		defaultKey = newKey;
        MappedComboBox.MapEntry selectedItem = (MappedComboBox.MapEntry)getSelectedItem();
        // Reselects by the selected entry's string form, and with no selection falls back to the
        // new default key.
        selectKeyedEntry(selectedItem != null ? selectedItem.toString() : null);
	}
	
	public void setMap(MappedComboBox.Map m) {
		// Changes the caller's map: a default entry with a null value is appended if none exists
		// under the current default key.
		if(m.findByKey(getDefaultKey()) == null)
			m.addEntry(new MappedComboBox.MapEntry(getDefaultKey(), null));
		
		super.setMap( m );
	}

	public void selectKeyedEntry(String key) {
		// Null means "no choice", which maps to the default entry that setMap guarantees is
		// present.
		if(key == null)
			key = getDefaultKey();
			
		super.selectKeyedEntry(key);
	}
}
