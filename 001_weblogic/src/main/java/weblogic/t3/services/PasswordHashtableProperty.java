/*
 * Keeps a per-user table of T3User credentials at each configuration level, built on
 * HashtableProperty. A string in name=password form is split, checked against the minimum length
 * from PasswordProperty.minPWProp, and stored under that name. Lookups start at the requested
 * level and move up through the levels until a match is found, and plain reads always return a
 * masked value.
 */
package weblogic.t3.services;

import java.util.Hashtable;

import weblogic.common.T3User;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.StringUtils;

public class PasswordHashtableProperty extends HashtableProperty {
	public PasswordHashtableProperty(String key, String descript, Hashtable value) throws ConfigurationException {
		super(key, descript, value);
	}

	/**
	 * The length check needs PasswordProperty.declareProperties to have run, since minPWProp is
	 * read here; a null password skips the check. With the default minimum of 4, "abc" is
	 * rejected.
	 */
	public Property setStringValue(String key, String password, int level) throws ConfigurationException {
		if (password != null && PasswordProperty.minPWProp.getValue() > password.length()) {
			throw new ConfigurationException("The value of the password for '"
					+ key
					+ "' is shorter than the minimal password length of "
					+ PasswordProperty.minPWProp.getValue()
					+ " set by the property "
					+ PasswordProperty.minPWProp.getName()
					+ ". Please reset the property named " + getName() + "." + key + ".");
		}
		return setStringValue(key, new T3User(key, password), level);
	}

	/**
	 * The parameter key is the user name and this.key is the property name; if the level has no
	 * table yet, a new one is created and handed to the configuration before the entry is added.
	 */
	public Property setStringValue(String key, T3User value, int level) {
		Hashtable ht = getInternalValue(this.key, level);
		if (ht == null) {
			ht = new Hashtable();
			T3Srvr.getT3Srvr().getConfig().setValue(this.key, ht, level);
		}
		ht.put(key, value);
		return (Property) this;
	}

	/**
	 * Piece 0 of the split is used as the user name and piece 1 as the password, so the input must
	 * contain '='.
	 */
	public PropertyDef setStringValue(String value, int level) throws ConfigurationException {
		String[] s = StringUtils.split(value, '=');
		setStringValue(s[0], s[1], level);
		return (PropertyDef) this;
	}

	/**
	 * Always masked, whatever the key or level.
	 */
	public String getValue(String key, int level) {
		return "********";
	}

	public T3User getT3UserValue(String key) {
		return getT3UserValue(key, 0);
	}

	/**
	 * Searches upward until level 4. A miss at level 0 tries 1, 2, 3 and 4 in turn, and null is
	 * returned only if level 4 also lacks the user.
	 */
	public T3User getT3UserValue(String key, int level) {
		Hashtable ht = getInternalValue(this.key, level);
		T3User t3User;
		if (ht == null)
			t3User = null;
		else
			t3User = (T3User) ht.get(key);
		if (t3User == null && level != 4)
			return getT3UserValue(key, level + 1);
		else
			return t3User;
	}
}
