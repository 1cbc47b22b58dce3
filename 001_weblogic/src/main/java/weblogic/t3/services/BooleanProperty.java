package weblogic.t3.services;

import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.t3.srvr.T3Srvr;

/**
 * Boolean configuration property. Values live in the server Config under this key, one slot per
 * level; only "true" (in any case) reads as true.
 */
public class BooleanProperty extends Property implements BooleanPropertyDef {

	public BooleanProperty(String key, String descript, boolean defalt) {
		super(key, descript);
		this.defalt = new Boolean(defalt);
	}

	public boolean getValue(int level) {
		// The console logger reads its property while the server itself is being made, before
		// there is a configuration: that read gets the default.
		T3Srvr s = T3Srvr.getT3Srvr();
		Object o = s == null || s.getConfig() == null ? null : s.getConfig().getValue(key, level);
		if (o != null)
			return ((Boolean) o).booleanValue();
		else
			return ((Boolean) defalt).booleanValue();
	}

	public boolean getValue() {
		return getValue(0);
	}

	public Object getObjectValue() {
		return new Boolean(getValue());
	}

	public String getStringValue(int level) {
		Object o = T3Srvr.getT3Srvr().getConfig().getValue(key, level);
		if (o == null)
			return "";
		else
			return String.valueOf(o);
	}

	public PropertyDef setValue(Object value) {
		boolean b = ((Boolean) value).booleanValue();
		settingValue = true;
		if (getValue() != b) {
			setValue(b);
		}
		settingValue = false;
		return this;
	}

	public PropertyDef setValue(boolean value) {
		return setValue(value, 0);
	}

	public PropertyDef setValue(boolean value, int level) {
		T3Srvr.getT3Srvr().getConfig().setValue(key, new Boolean(value), level);
		if (verbose) {
			System.out.println("Boolean Property " + key + "[" + level + "] set to " + value);
		}
		return this;
	}

	/**
	 * A null string falls back to the default.
	 */
	public PropertyDef setStringValue(String value, int level) {
		boolean b = (value == null) ? ((Boolean) defalt).booleanValue() : value.trim().equalsIgnoreCase("true");
		return setValue(b, level);
	}

	public DisplayType getDefaultMODisplayType() {
		return getPossibleMODisplayTypes()[0];
	}

	public DisplayType[] getPossibleMODisplayTypes() {
		return isModifiable() ? DisplayTypeDictionary.settableBoolean : DisplayTypeDictionary.nonSettableBoolean;
	}

	public Object getMOPropValue() {
		return new Boolean(getValue());
	}
}
