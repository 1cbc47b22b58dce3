package weblogic.utils;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Provides a generic information for an Internationalized string. It does not
 * provide a generic comment as that is often transaltor specific.
 *
 *
 * This class is used to store the following localized information:
 * <ul>
 * <li> the id of a String.
 * <li> the default value of this String.
 * <li> the default hint string.
 * </ul>
 * This class does <i>not</i> contain any specific referrence to resource
 * bundles or other external files.
 *
 */
public class I18nUIComponentDescriptor
extends I18nDescriptor
implements WLSerializable, java.io.Serializable
{
    /**
     * constant used to generate keys for hint strings.
     */
    private static final String HINT = "Hint";
    
    /**
     * the value to be used for the hint string.
     *
     * @serial
     */
    private String myDefHintStr;

	/**
	 * Initialize the I18nUIComponentDescriptor
	 */
	public I18nUIComponentDescriptor () {
		// Key, default and hint all start null, so getHintKey returns "nullHint" until readObject
		// sets the key.
		this (null, null, null);
	}

    /**
     * Creates an I18nUIComponentDescriptor.
     * @param key the id of this string.
     * @param defaultStr the default value of this string.
     * @param defaultHintStr the default hint string.
     *
     */
    public I18nUIComponentDescriptor(String key, 
			String defaultStr,
			String defaultHintStr)
    {
	super(key,defaultStr);
	myDefHintStr = defaultHintStr;
    }
 
    /*******************************************************************
     * The following are generated keys.
     */

    /**
     * @returns the key used to lookup the hint in a ResourceBundle.
     */
    public final String getHintKey() {
	// The hint key is the key with "Hint" appended. Key "okButton" gives "okButtonHint", and a
	// null key gives "nullHint" by string concatenation.
	return (getKey() + HINT);
    }

    /** 
     * @returns the default hint string to use for I18n support. 
     * If not overriden it is null.
     */
    public final String getDefaultHint() {
	// No bundle lookup is done here; only the default hint given at construction or read is
	// returned.
	return myDefHintStr;
    }

    /** 
     * Printable string value.
     */
    public String toString() {	
	return (super.toString() + " myDefHintStr="+myDefHintStr);
    }

    /**
     * The hint follows the parent's key and default. readObject reads the parent part first, so
     * the order must stay matched.
     */
    public void writeObject(WLObjectOutput out) throws IOException {
        super.writeObject(out);
		out.writeString(myDefHintStr);
	}


	public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
		super.readObject(in);
		myDefHintStr= in.readString();
	}
}
