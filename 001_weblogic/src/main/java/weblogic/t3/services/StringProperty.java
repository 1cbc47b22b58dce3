package weblogic.t3.services;

import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.t3.srvr.T3Srvr;

/**
 * String configuration property. Values live in the server Config under this key, one slot per
 * level; the constructor default (which may be null) stands in where Config holds nothing.
 */
public class StringProperty extends Property implements StringPropertyDef {

	public StringProperty(String key, String descript, String defalt) {
		super(key, descript);
		this.defalt = defalt;
	}

	public String getValue(int level) {
		Object o = T3Srvr.getT3Srvr().getConfig().getValue(key, level);
		return (o != null) ? (String) o : (String) defalt;
	}

	public String getValue() {
		return getValue(0);
	}

	public Object getObjectValue() {
		return getValue();
	}

	public String getStringValue(int level) {
		return (String) T3Srvr.getT3Srvr().getConfig().getValue(key, level);
	}

	public PropertyDef setValue(Object value) throws ConfigurationException {
		settingValue = true;
		try {
			return setValue(value == null ? null : value.toString());
		} finally {
			settingValue = false;
		}
	}

	public PropertyDef setValue(String value) throws ConfigurationException {
		return setStringValue(value, 0);
	}

	public PropertyDef setStringValue(String value, int level) throws ConfigurationException {
		T3Srvr.getT3Srvr().getConfig().setValue(key, value, level);
		if (verbose) {
			System.out.println("String Property " + key + "[" + level + "] set to " + value);
		}
		return this;
	}

	public DisplayType getDefaultMODisplayType() {
		return getPossibleMODisplayTypes()[0];
	}

	public DisplayType[] getPossibleMODisplayTypes() {
		return isModifiable() ? DisplayTypeDictionary.settableString : DisplayTypeDictionary.nonSettableString;
	}

	public Object getMOPropValue() {
		return getValue();
	}
}
