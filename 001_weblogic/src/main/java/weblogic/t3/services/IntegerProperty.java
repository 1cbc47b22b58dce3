/*
 * Holds a bounded integer setting whose values live in the server configuration at levels 0 to 4,
 * with a fixed default used when a level has no entry. Reads go straight to the configuration for
 * one level and never fall through to other levels. Typed writes store the integer as given, while
 * string writes are parsed and clamped into [min, max] first. The same level values feed an HTML
 * table row and the console descriptors, and both show the valid range.
 */
package weblogic.t3.services;

import weblogic.common.internal.LinkMaker;
import weblogic.common.managedobject.BoundedNumberPropertyValidator;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.html.AlignType;
import weblogic.html.FontElement;
import weblogic.html.HtmlElement;
import weblogic.html.TableDataElement;
import weblogic.html.TableRowElement;
import weblogic.t3.srvr.T3Srvr;

public class IntegerProperty extends Property implements IntegerPropertyDef {
	/**
	 * Inclusive bounds used by the string path and by the console validator; a max of
	 * Integer.MAX_VALUE is shown as an open-ended range.
	 */
	protected int min, max;

	public IntegerProperty(String key, String descript, int defalt, int min, int max) {
		super(key, descript);
		this.min = min;
		this.max = max;
		this.defalt = new Integer(defalt);
	}

	/**
	 * Only the requested level is consulted; when it has no entry the constructor default is
	 * returned, even if another level is set.
	 */
	public int getValue(int level) {
		Object o = T3Srvr.getT3Srvr().getConfig().getValue(key, level);
		if (o != null)
			return ((Integer) o).intValue();
		else
			return ((Integer) defalt).intValue();
	}

	public int getValue() {
		return getValue(0);
	}

	public Object getObjectValue() {
		return new Integer(getValue());
	}

	/**
	 * Unlike getValue, an unset level yields "" rather than the default, which toHtml and
	 * getValuesForConsole treat as an empty cell.
	 */
	public String getStringValue(int level) {
		Object o = T3Srvr.getT3Srvr().getConfig().getValue(key, level);
		if (o == null)
			return "";
		else
			return String.valueOf(o);
	}

	/**
	 * Compares against the level-0 value and writes only on a change; settingValue stays raised
	 * for the duration of that write.
	 */
	public PropertyDef setValue(Object value) {
		int i = ((Integer) value).intValue();
		settingValue = true;
		if (getValue() != i) {
			setValue(i);
		}

		settingValue = false;
		return this;
	}

	public PropertyDef setValue(int value) {
		return setValue(value, 0);
	}

	/**
	 * No bounds check happens on this path, so values outside [min, max] are stored unchanged.
	 */
	public PropertyDef setValue(int value, int level) {
		T3Srvr.getT3Srvr().getConfig().setValue(key, new Integer(value), level);
		if (verbose) {
			System.out.println("Integer Property " + key + "[" + level + "] set to " + value);
		}
		return this;
	}

	/**
	 * String input goes through makeValue, so it always lands inside [min, max] before being
	 * written.
	 */
	public PropertyDef setStringValue(String value, int level) {
		setValue(makeValue(value), level);

		return this;
	}

	/**
	 * Clamps to the nearest bound and logs an error; with min 0 and max 16, an input of 20 is
	 * logged and becomes 16.
	 */
	private int makeValue(int value) {
		int i = value;
		if (i < min) {
			T3Srvr.getT3Srvr().getLog().error("!!!!!!!!!!!!!!!!!!!!!Property "
					+ key
					+ " has value: "
					+ i
					+ " < min: "
					+ min
					+ " setting value to "
					+ min);
			i = min;
		} else if (i > max) {
			T3Srvr.getT3Srvr().getLog().error("!!!!!!!!!!!!!!!!!!!!!Property "
					+ key
					+ " has value: "
					+ i
					+ " > max: "
					+ max
					+ " setting value to "
					+ max);
			i = max;
		}

		return i;
	}

	/**
	 * A null or unparsable string falls back to the default, which is then clamped like any other
	 * value; with default 4, min 0 and max 16, "abc" gives 4.
	 */
	private int makeValue(String value) {
		int i;
		if (value == null)
			i = ((Integer) defalt).intValue();
		else
			try {
				i = Integer.parseInt(value);
			} catch (NumberFormatException ne) {
				i = ((Integer) defalt).intValue();
			}
		i = makeValue(i);

		return i;
	}

	public HtmlElement toHtml(LinkMaker lm) {
		TableRowElement r = new TableRowElement();

		r.addElement(new TableDataElement("<font face=\"Helvetica\">" + lm.makePropertyLink(getName()) + "<br>(" + description + ")</font>").setBgColor(
				"#EEEEEE").setVAlign(AlignType.top));

		// One cell per level 0 to 4; the modulo wraps the colour index if the shared colour table
		// holds fewer than five entries.
		for (int i = 0; i < 5; i++) {
			String color;
			if (i < Property.tableColors.length)
				color = Property.tableColors[i];
			else
				color = Property.tableColors[i % Property.tableColors.length];

			String s = getStringValue(i);
			if (s != null && !s.equals(""))
				if (max == Integer.MAX_VALUE) {
					r.addElement((new TableDataElement(new FontElement(s + "<br>Valid range: " + min + "+").setFontFace("Helvetica"))).setBgColor(color));
				} else
					r.addElement((new TableDataElement(new FontElement(s + "<br>Valid range: " + min + "-" + max).setFontFace("Helvetica"))).setBgColor(color));
			else
				r.addElement((new TableDataElement("&nbsp;")).setBgColor(color));
		}

		return (HtmlElement) r;
	}

	public DisplayType getDefaultMODisplayType() {
		if (isModifiable())
			return DisplayTypeDictionary.entryField;
		else
			return DisplayTypeDictionary.decimalLabel;
	}

	public DisplayType[] getPossibleMODisplayTypes() {
		if (isModifiable())
			return DisplayTypeDictionary.settableNumber;
		else
			return DisplayTypeDictionary.nonSettableNumber;
	}

	public Object getMOPropValue() {
		return new Integer(getValue());
	}

	public Object getValuesForConsole(int level) {
		boolean settable = isModifiable(level);
		int writable = settable ? 1 : 0;
		DisplayType[] dt = settable ? DisplayTypeDictionary.settableNumber : DisplayTypeDictionary.nonSettableNumber;
		String ls = getStringValue(level);
		// An unset level produces a single blank read-only descriptor in place of the value, min
		// and max entries.
		if ((ls == null) || (ls == "")) {
			ManagedPropertyDef[] defs = new ManagedPropertyDef[1];
			defs[0] = new ManagedProperty("", "", writable, 0, DisplayTypeDictionary.nonSettableNumber);
			return defs;
		}
		// The value entry carries a validator built from getMin and getMax, so the console
		// enforces the same bounds as makeValue.
		ManagedPropertyDef[] defs = new ManagedPropertyDef[3];
		defs[0] = new ManagedProperty("Value", null, Integer.valueOf(ls), writable, settable ? 2 : 0, dt,
				null, null, new BoundedNumberPropertyValidator(new Integer(getMin()), new Integer(getMax())));
		defs[1] = new ManagedProperty("Min", new Integer(min), writable, 0, DisplayTypeDictionary.nonSettableNumber);
		if (max == Integer.MAX_VALUE)
			defs[2] = new ManagedProperty("Max", "Default Max (" + max + ")", writable, 0, DisplayTypeDictionary.nonSettableNumber);
		else
			defs[2] = new ManagedProperty("Max", new Integer(max), writable, 0, DisplayTypeDictionary.nonSettableNumber);
		return defs;
	}

	public int getMin() {
		return min;
	}

	public int getMax() {
		return max;
	}
}
