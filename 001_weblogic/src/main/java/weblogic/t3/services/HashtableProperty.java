/*
 * Configuration property whose value is a string table held separately at each level, level 0
 * being immediate and level 4 the default. getInternalValue reads one level from the server's
 * Config. getValue for a subkey falls back through the lower-priority levels down to 4, and key
 * listings merge those levels. The console rows, the HTML row and the bracketed string all build
 * on these two reads.
 */
package weblogic.t3.services;

import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.common.internal.LinkMaker;
import weblogic.common.internal.QuickSort;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.html.AlignType;
import weblogic.html.HtmlElement;
import weblogic.html.StringElement;
import weblogic.html.TableDataElement;
import weblogic.html.TableElement;
import weblogic.html.TableRowElement;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.StringUtils;

public class HashtableProperty extends Property  {

private static final boolean debug = false;

public  HashtableProperty(String key, String description, Hashtable value)
{
	super(key, description);
	defalt = value;
}

protected boolean rootMatching = true;

/**
 * Stores the whole table at level 0 through Config, and settingValue is true only around that
 * write.
 */
public PropertyDef setValue(Object value) throws ConfigurationException
{
	if (!(value instanceof Hashtable)) throw new ConfigurationException("Not a hashtable.");

	getInternalValue(key, 0 /*immediate level*/);
	// for now, always set at the immediate level
	settingValue = true;
	T3Srvr.getT3Srvr().getConfig().setValue(key, (Hashtable)value, 0);
	settingValue = false;

	return this;

}

/**
 * If the level has no table yet, a new empty one is stored in Config first and the entry is then
 * put into it.
 */
public Property setStringValue(String skey, String svalue, int level) throws ConfigurationException
{
	Hashtable ht = getInternalValue(key, level);
	if (ht == null) {
		ht = new Hashtable();
		T3Srvr.getT3Srvr().getConfig().setValue(key, ht, level);
	}
	ht.put(skey, svalue);
	return this;
}

/**
 * The first piece of the split on '=' becomes the subkey and the second its value, so "a=b" sets
 * subkey a to b; the text must contain '='.
 */
public PropertyDef setStringValue (String key_eq_value, int level) throws ConfigurationException
{
	String[] ss = StringUtils.split(key_eq_value, '=');
	setStringValue(ss[0], ss[1], level);
	return this;
}


/**
 * Does nothing when no default table was given; otherwise the constructor's table goes to level 4.
 */
public void setDefault(Config cfg)
{
	if (defalt == null) return;
	cfg.setValue(key, defalt, 4 /*DEFAULT*/);
}

public String getValue()
{
	return getStringValue();
}

public String getValue(String subkey)
{
	return getValue(subkey, 0);
}

/**
 * On a miss, or when the level has no table, recurses to level + 1 and stops after level 4. For
 * example, an entry present only at level 3 and read at level 1 is found after checking levels 1,
 * 2 and 3; if it is absent everywhere the result is null.
 */
public String getValue(String subkey, int level)
{
	Hashtable ht = getInternalValue(key, level);
	String rv = null;
	if (ht == null) rv = null;
	else rv = (String) ht.get(subkey);
	if (rv == null) {
		if (level != 4) rv = getValue(subkey, level + 1);
	}
	return rv;
}

/**
 * Returns only the highest-priority table that exists, without merging entries from lower levels.
 */
public Object getObjectValue()
{
	for (int z = 0; z <= 4; z++) {
		Hashtable ht = getInternalValue(key, z);
		if (ht != null) return ht;
	}
	return null;
}

/**
 * The result is the union of subkeys from level through 4. Values are empty placeholders, and a
 * subkey found at several levels appears once.
 */
protected Hashtable getHashkeys(int level)
{
	Enumeration en;

	Hashtable ht = new Hashtable();
	for (int z = level; z <= 4; z++) {
		Hashtable cfg = getInternalValue(key, z);
		if (cfg != null) {
			for (en = cfg.keys(); en.hasMoreElements();) {
				Object obj = en.nextElement();
				ht.put(obj, "");
			}
		}
	}
	return ht;
}

public Enumeration keys(int level)
{
	Hashtable ht = getHashkeys(level);
	return ht.keys();
}

public Enumeration keys()
{
	return keys(0);
}

public HtmlElement toHtml(LinkMaker linkmaker)
{
	Enumeration en;

	TableRowElement tre = new TableRowElement();
	TableDataElement tdek = new TableDataElement("<font face=\"Helvetica\">"+linkmaker.makePropertyLink(getName()) + "<br>(" + description+")</font>");
	tdek.setBgColor("#EEEEEE");
	tdek.setVAlign(AlignType.top);
	tre.addElement(tdek);

	// One column per level from 0 to 4. Column 0 lists the merged subkeys, so it shows effective
	// values after fallback; columns 1 to 4 show only their own level's table.
	for (int i = 0; i < 5; i++) {
		String color;
		if (i < tableColors.length) color = tableColors[i];
		else color = tableColors[i % tableColors.length];
		Hashtable ht;
		if (i == 0) ht = getHashkeys(i);
		else ht = getInternalValue(key, i);

		if ((ht == null) || (ht.size() <= 0))
		    tre.addElement(new TableDataElement("&nbsp;").setBgColor(color));
		else {
			TableElement te = new TableElement();
			String[] sarr = new String[ht.size()];
			int x = 0;
			for (en = ht.keys(); en.hasMoreElements();) {
				Object thiskey = en.nextElement();
				sarr[x++] = thiskey.toString();
			}
			// Sorted because Hashtable enumeration order is unspecified.
			QuickSort.sort(sarr);
			for (int y = 0; y < sarr.length; y++) {
				TableRowElement tr2 = new TableRowElement();
				tr2.addElement((new StringElement(sarr[y])).asFontElement(3).setFontFace("Helvetica"));
				tr2.addElement((new StringElement(getValue(sarr[y], i))).asFontElement(3).setFontFace("Helvetica"));
				te.addElement(tr2);
			}
			tre.addElement((new TableDataElement((new StringElement(te)).asFontElement(3).setFontFace("Helvetica"))).setVAlign(AlignType.top).setBgColor(color));
		}
	}
	return tre;
}

/**
 * Returns null when this level has no table, even if lower levels do. Otherwise it lists the
 * subkeys from level through 4 with their resolved values; for example, property p with a=1 at
 * level 0 and b=2 at level 4 gives "[p.a=1 p.b=2 ]", with entries in enumeration order.
 */
public String getStringValue(int level)
{
	String rv = "[";
	Hashtable ht = getInternalValue(key, level);
	if (ht == null) return null;
	for (Enumeration en = keys(level); en.hasMoreElements();) {
		String k = en.nextElement().toString();
		rv = rv + key + "." + k + "=" + getValue(k, level) + " ";
	}
	rv = rv + "]";
	return rv;
}

/**
 * Reads only this exact level, without fallback, and returns null while no server instance exists.
 */
protected Hashtable getInternalValue(String key, int level)
{
	T3Srvr t3srvr = T3Srvr.getT3Srvr();
	if (t3srvr == null) return null;
	Hashtable ht = (Hashtable) t3srvr.getConfig().getLocalValue(key, level);
	return ht;
}

/**
 * Editable levels are reported as 1 and 7, others as 0 and 0, and every row uses the non-settable
 * display type.
 */
public Object getValuesForConsole(int level)
{
	int editable;
	int editlevel;
	if (isModifiable(level)) {
		editable = 1;
		editlevel = 7;
	} else {
		editable = 0;
		editlevel = 0;
	}

	DisplayType[] dtype = DisplayTypeDictionary.nonSettableString;
	ManagedPropertyDef[] mpd;

	// get hashtable for this level only
	Hashtable h = getInternalValue(key, level);

	// Config.getLocalValue(key, level) will return a null if no entry present for that level
	if(h == null || h.size() <= 0) {
	    // An empty level still yields one blank row, so the console always receives a non-empty
	    // array.
	    mpd= new ManagedPropertyDef[1];
	    mpd[0] = new ManagedProperty("", "", editable, editlevel, dtype);
	    return (mpd);
	} else {
	    mpd= new ManagedPropertyDef[h.size()];
	}

	Object obj;
	Enumeration en = h.keys();
	for (int i=0; en.hasMoreElements(); i++) {
	    Object okey = en.nextElement();
	    String k = okey.toString();
	    obj = getValue(k, level);
	    mpd[i] = new ManagedProperty(k, obj, editable, editlevel, dtype);
	}

        return (mpd);
}


}
