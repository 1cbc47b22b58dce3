package weblogic.t3.services;

import weblogic.utils.StringUtils;

/**
 * String property holding a comma-separated list.
 */
public class StringListProperty extends StringProperty {

	public StringListProperty(String key, String descript, String defalt) {
		super(key, descript, defalt);
	}

	/**
	 * Splits the value at commas and trims each entry. An unset or empty value gives an empty
	 * array.
	 */
	public String[] getStringListValue() {
		String v = getValue();
		if (v == null || v.trim().length() == 0)
			return new String[0];
		String[] list = StringUtils.splitCompletely(v, ",");
		for (int i = 0; i < list.length; i++)
			list[i] = list[i].trim();
		return list;
	}
}
