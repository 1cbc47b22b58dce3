package weblogic.utils.localization;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The messages of one resource bundle, in the default locale.
 */
public class Localizer {

    private ResourceBundle bundle;

    public Localizer(String bundleName) {
	bundle = ResourceBundle.getBundle(bundleName);
    }

    /** The message of the key, formatted as MessageFormat does; the key itself when missing. */
    public String getFormattedMsg(String key) {
	try {
	    return MessageFormat.format(bundle.getString(key), new Object[0]);
	} catch (MissingResourceException e) {
	    return key;
	}
    }
}
