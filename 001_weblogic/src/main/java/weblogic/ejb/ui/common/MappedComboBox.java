/*
 * A non-editable combo box whose items are key/value MapEntry objects held in a Map. setMap stores
 * the map and reloads the list from its entries, and addEntry/removeEntry change the map and the
 * list together so the two keep the same order. Lookups go by key, by value, or, for a ScalarMap,
 * by int. The list shows each entry's key through toString, and callers read the value through
 * toValue. cleanup clears every entry and then drops the map.
 */
package weblogic.ejb.ui.common;

import java.awt.FontMetrics;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JToolTip;

import weblogic.gui.MultiLineToolTip;

public class MappedComboBox
extends JComboBox
implements Cleanable
{

  /**
   * Debugging aid
   */
  public final static boolean debug = Boolean.getBoolean("MappedComboBox.debug");


  /**
   * toString returns the key, so the combo box displays the key, while toValue gives the object
   * the key stands for.
   */
  public static class MapEntry
  implements Cleanable {
    // The entry tuple. The key should be unique in a given wrapper,
    // but we don't check or ensure this.
    private String key;
    private Object value;
    public MapEntry() {}

    public MapEntry(String key) {
      // The key is also the value, so findByKey and findByValue with the same string both find
      // this entry.
      this(key, key);
    }

    public MapEntry(String key, Object value) {
      this();
      setKey(key);
      setValue(value);
    }

    public void setKey(String key) {
      this.key = key;
    }
    public void setValue(Object value) {
      this.value = value;
    }

    public String toString() {
      return key;
    }

    public Object toValue() {
      return value;
    }

    // ************************************************************************
    // Interface Cleanable
    // ************************************************************************
    
    public void cleanup() {
      this.key = null;
      this.value = null;
    }
  }

  public static class ScalarMapEntry
  extends MapEntry {
    
    public ScalarMapEntry(String key, int value) {
      // The int is boxed as an Integer, and lookups rely on Integer.equals: an entry ("High", 3)
      // is found by findByScalar(3).
      super(key, new Integer(value));
    }
  }

  /**
   * An array-backed list of key/value entries shown by the combo box.
   */

  public static class Map 
  implements Cleanable {

    protected MapEntry[] entries;

    /**
     * Returns 0 when entries is null, which happens when a Map is built from a null Vector.
     */
    public int size() {
      int len = 0;
      if (entries != null)
	len = entries.length;
      return len;
    }

    public Map(MapEntry[] entries) {
      this.entries = entries;
    }

    public Map(Vector v) {
      // A null Vector leaves entries null, and setMap then loads no items.
      if (v != null) {
	entries = new MapEntry[v.size()];
	v.copyInto(entries);
      }
    }

    /**
     * Appends at the end, matching the addItem append in MappedComboBox.addEntry, so list indexes
     * line up with array indexes; entries must be non-null here.
     */
    public void addEntry(MapEntry entry) {
      // The array is copied on every change.
      MapEntry[] newEntries = new MapEntry[entries.length + 1];
      System.arraycopy(entries, 0, newEntries, 0, entries.length);
      newEntries[newEntries.length - 1] = entry;
      entries = newEntries;
    }

    public void removeEntry(MapEntry entry) {
      // The array is copied on every change.
      MapEntry[] newEntries = new MapEntry[entries.length - 1];
      // The slot to drop is found by key, not identity: removing an entry keyed "b" from [a, b, c]
      // gives junk = 1 and a new array [a, c].
      int junk = indexOf(entry); 
      for (int i = 0, j = 0; i < entries.length; i++) {
	if (i != junk)
	  newEntries[j++] = entries[i];
      }
      entries = newEntries;
    }

    public MapEntry findByKey(String key) {
      if (key==null || entries==null)
	return null;
      for (int i=0; i<entries.length; i++ ) {
	// Linear scan; the first entry with an equal key wins, since uniqueness is not enforced.
	if (key.equals(entries[i].key))
	  return entries[i];
      }
      return null;
    }
    public MapEntry findByValue(Object value) {
      if (entries==null)
	return null;

      for (int i=0; i<entries.length; i++ ) {
	// Equality is decided by the argument's equals method against each stored value, in array
	// order.
	if (value.equals(entries[i].value))
	  return entries[i];
      }
      return null;
    }

    public String keyForValue(Object value) {
      MapEntry e = findByValue(value);
      if (e != null)
	return e.toString();
      return null;
    }
    public int indexOf(MapEntry entry) {
      if (entries == null)
	return -1;
      // Matches on the key of the given entry; returns -1 when nothing matches or the array is
      // null.
      String key = entry.key;
      for (int i=0; i<entries.length; i++ ) {
	if (key.equals(entries[i].key))
	  return i;
      }
      return -1;
    }
    // ************************************************************************
    // Interface Cleanable
    // ************************************************************************
    
    public void cleanup() {
      if (entries != null) {
	// Each entry's key and value are nulled before the array is dropped, so the map's size becomes
	// 0.
	for(int i=0; i<entries.length; i++)
	  entries[i].cleanup();
	entries = null;
      }
    }
  }

  public static class ScalarMap
  extends Map {

    public ScalarMap(ScalarMapEntry[] entries) {
      super(entries);
    }
    public ScalarMapEntry findByScalar(int scalar) {
      return (ScalarMapEntry)findByValue(new Integer(scalar));
    }
    public String keyForScalar(int scalar) {
      return keyForValue(new Integer(scalar));
    }
  }

  /**
   * The map whose entries are currently loaded as the combo box items.
   */
  protected Map map;
    
  // ************************************************************************
  // Ctor Methods
  // ************************************************************************

  public MappedComboBox() {
    super();
    // When the box is not editable, setSelectedItem selects only objects already in the list, or
    // null. The MapEntry casts in the getters depend on this.
    this.setEditable(false);
  }

  public MappedComboBox(Map map) {
    this();
    setMap(map);
  }

  public MappedComboBox(Vector v) {
    this(new Map(v));
  }
 
  // ************************************************************************
  // Methods
  // ************************************************************************

  public void setMap(Map map) {
    this.map = map;

    // Old items are cleared before loading, so calling setMap again replaces the list rather than
    // adding to it.
    if (this.getItemCount() > 0)
      this.removeAllItems();
    
    // The map is stored even when it is null, leaving the list empty.
    if (map == null || map.entries == null)
      return;

    for (int i = 0; i < map.entries.length; i++) {
      this.addItem(map.entries[i]);
    }
  }

  /**
   * Changes the map first, then the list, keeping both in the same order; a map must have been
   * set.
   */
  public void addEntry(MapEntry entry) {
    map.addEntry(entry);
    this.addItem(entry);
  }

  public void removeEntry(MapEntry entry) {
    map.removeEntry(entry);
    this.removeItem(entry);
  }

  /**
   * Finds the entry whose key string is widest in the current font.
   * May be useful to a client that wants to set the preferred size of the
   * combo-box so that it is just as big as necessary.
   */
  public MapEntry largestKey() {
    if (map == null || map.entries == null)
      return null;
    // Starting at -1 lets even a zero-width key be chosen. Because the test is strictly greater, a
    // tie keeps the earlier entry.
    int larg = -1;
    MapEntry largest = null;

    FontMetrics fm = getFontMetrics(getFont());

    for (int i = 0; i < map.entries.length; i++) {
      int w;
      if ((w = fm.stringWidth(map.entries[i].key)) > larg) {
	largest = map.entries[i];
	larg = w;
      }
    }
    return largest;
  }

  public boolean hasKeyedEntry(String key) {
    MapEntry e = map.findByKey(key);
    if (e == null)
      return false;
    return true;
  }

  public void selectKeyedEntry(String key) {
    // For a ScalarMap, selection goes through selectScalarEntry instead. An unknown key makes
    // findByKey return null, which clears the selection.
    if (map instanceof ScalarMap)
      return;
    setSelectedItem(map.findByKey(key)); 
  }

  public void selectScalarEntry(int scalar) {
    if (map instanceof ScalarMap)
      setSelectedItem(((ScalarMap)map).findByScalar(scalar));
  }

  public MapEntry getSelectedEntry() {
    MapEntry entry = (MapEntry)getSelectedItem();
    return entry;
  }

  /**
   * The int value of the selected scalar entry.
   */
  public int getSelectedScalar() {
    // Assumes a ScalarMap is loaded, so the selected item is a ScalarMapEntry holding an Integer.
    ScalarMapEntry entry = (ScalarMapEntry)getSelectedItem();
    Object value = entry.toValue();
    return ((Integer)value).intValue();
  }

  public JToolTip createToolTip() {
    JToolTip tip = new MultiLineToolTip();
    tip.setComponent(this);
    return tip;
  }
  // ************************************************************************
  // Interface Cleanable
  // ************************************************************************

  public void cleanup() {
    if (debug)
      System.out.println("MappedComboBox.cleanup");

    this.setToolTipText(null);

    // Map.cleanup nulls each entry's key and value; the items already in the list are not removed
    // here.
    if (map != null) {
      map.cleanup();
      map = null;
    }
  }
}
