package weblogic.utils;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import weblogic.common.WLSerializable;
import weblogic.utils.model.I18nDef;
import weblogic.utils.model.I18nStringDef;

/**
 * I18nString stores a string that is formated using MessageFormat
 * that supports I18n. Parameters can be passed in as first use
 * or later. The full string should be retrieved using getLocalizedString().
 */ 
public class I18nString 
    implements I18nStringDef, WLSerializable, java.io.Serializable {

    /**
     * The I18n stuff.
     * @serial
     */
    private I18nDef myDescriptor;
    
    /**
     * the parameters of the localized string. If
     * null the format string <i>should</i> should not
     * use substitution parameters.
     *
     * The parameters can be specified when the String is
     * created or before it is fetched.
     *
     * @serial
     */
    private Object[] myParams;
    
    /**
     * Cached localized string, so that repeated calls return the same value
     * without another lookup.
     */	
    private transient String myLocalStr;

    /**
     * Creates an uninitialized empty String.
     */
    public I18nString() {
	// Calls the (I18nDef, Object[]) constructor with a null descriptor. getKey, getDefault,
	// getLocalizedString and toString all dereference it, so readObject must run first.
	this(null,null);
    }
    
    /**
     * Create a String object with a key, a default string value
     * an optional set of params to format with MessageFormat
     */
    protected 
    I18nString(String key, String defaultStr, Object[] params) {
	this(new I18nDescriptor(key,defaultStr), params);
    }
    
    /**
     * Create a String object with a descriptor and an array of parameters.
     * the String is formated with MessageFormat.format()
     * @param <code>desc</code> the descriptors for the String.
     * @param <code>params</code> the array of parameters. Note, this array
     *  is <i>not</i> copied.
     */
    protected I18nString(I18nDef desc, Object[] params) {
	myDescriptor = desc;
	myParams = params;
	myLocalStr = null;
    }

    
    private void init(I18nDef desc, Object[] params) {
	myDescriptor = desc;
	myParams = params;
	myLocalStr = null;
    }

    
    // Factory methods to hide implementation
    public static I18nStringDef createIt(I18nDef desc, Object[] params) {
	return new I18nString(desc, params);
    }
    
    
    // Factory methods to hide implementation
    public static I18nStringDef create(I18nDef desc) {
	return createIt(desc, null);
    }
    
    // Factory methods to hide implementation
    public static I18nStringDef create(String key) {
	// The key doubles as the default text, so an unmapped key shows the key itself.
	return createIt(new I18nDescriptor(key,key), null);
    }
    
    // Factory methods to hide implementation
    public static I18nStringDef create(String key, String defaultStr) {
	return createIt(new I18nDescriptor(key,defaultStr), null);
    }
   
    // Factory methods to hide implementation
    public static I18nStringDef create(I18nDef desc, Object[] params) {
	return createIt(desc, params);
    }
    
    // Factory methods to hide implementation
    public static I18nStringDef create(String key, String defaultStr, Object[] params) {
	return createIt(new I18nDescriptor(key,defaultStr), params);
    }

    
    /** 
     * @returns the key used to lookup the String in a ResourceBundle.
     */
    public String getKey() {
	return myDescriptor.getKey();
    }

    /** 
     * @returns the default string (no localization) in the original
     * specified language.
     */
    public String getDefault() {
	return myDescriptor.getDefault();
    }


    /** 
     * @returns the <bold>localized</bold> value of the String.
     * It uses the paramaters specified on the most recent constructor or call.
     *
     * The returned value is cached for speed and to display same value
     * in differnet locales.
     *
     * @see #getLocalizedString(Object[]) 
     */
    public String getLocalizedString() {
	return getLocalizedString((Locale)null);
    }
    
    /** 
     * @returns the <bold>localized</bold> value of the String. Note that
     * this call also sets the parameters for use in later calls.
     *
     * The returned value is cached for speed and to display same value
     * in differnet locales.
     *
     * @see #getLocalizedString() 
     */
    public String getLocalizedString(Object[] params) {
	// The cache is not cleared here. Once a value is cached, these params do not change the
	// returned string.
	myParams = params;
	return getLocalizedString((Locale)null);
    }
    
    /** 
     * @returns the localized value of the string. The default lanugage
     * strings are used if no localized string is in a resource bundle.
     * @returns the <bold>localized</bold> value of the String in the
     * specified locale.
     *
     * The returned value is cached for <bold>all</bold> locales.
     * For different parameters the caller should construct a new String object.
     */ 
    public String getLocalizedString(Locale loc) {
	// The first successful call fixes the value for every later call, whatever locale is passed. A
	// null key skips everything and returns the cache, which is then null even if a default
	// exists.
	if ((myLocalStr == null) && (myDescriptor.getKey() != null)) {
	    // check for localization
	    if (loc == null) {
		loc = Locale.getDefault();
	    }
	    
	    try {
		// The key is used as-is, with no prefix, in bundle resourceBundleRoot(). A missing bundle
		// or key is swallowed and the default is used.
		myLocalStr =  ResourceBundle.getBundle( 
		    resourceBundleRoot(), loc).getString(myDescriptor.getKey());
	    } catch (MissingResourceException mre) {
	    }
	    
	    if (myLocalStr == null) {
		// try the default language
		myLocalStr = myDescriptor.getDefault();
	    }
	    // Formats only when params are set. Default "value was [ {0} ]" with {"x"} gives "value
	    // was [ x ]", while null params leave "{0}" literal.
	    if ((myParams != null) && (myLocalStr != null)) {
		myLocalStr = MessageFormat.format(myLocalStr, myParams);
	    }
	}
	return myLocalStr;
    }
    
    /**
     * return the root name of the ResourceBundle. Children can 
     * override this if they have their own root.
     * @return a root name Strings.
     */
    public String resourceBundleRoot() {
	// Subclasses override this to look keys up in their own bundle.
	return "Strings";
    }
    
    /** 
     * @returns a printable string of the String.
     */
    public String toString() {
	return ("myKey="+myDescriptor.getKey()+
		" myDefStr="+myDescriptor.getDefault()+
		" myLocalStr="+myLocalStr);
    }
    
    /**
     * Externalize
     */
    public void writeObject(weblogic.common.WLObjectOutput out) throws IOException {
	// Descriptor, then params. myLocalStr is transient, so after readObject the string is rebuilt
	// on first use, possibly in another locale.
	out.writeObjectWL(myDescriptor);
	out.writeObjectWL(myParams);
    }
    
    /**
     * Re-constitute
     */
    public void readObject(weblogic.common.WLObjectInput in)
	throws IOException, ClassNotFoundException
    {
	myDescriptor = (I18nDef)in.readObjectWL();
	myParams = (Object[])in.readObjectWL();
    }
}
