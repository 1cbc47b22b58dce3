package weblogic.utils;

import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.utils.model.I18nDef;

/**
 * Provides a generic information for an Internationalized string. It does not
 * provide a generic comment as that is often transaltor specific.
 *
 * This class is used to store the id of a String and the default value.
 * This class does <i>not</i> contain any specific referrence to resource
 * bundles or other external files.
 *
 */
public class I18nDescriptor
implements I18nDef, WLSerializable, java.io.Serializable {

    /**
     * the  id of a String.
     * @serial
     */
    private String myKey;

    /**
     * the default value of this String.
     * @serial
     */
    private String myDefStr;

    /**
     * Creates an I18nDescriptor.
     */
    public I18nDescriptor() {
	// Both fields stay null until readObject fills them, so getKey and getDefault return null for
	// an instance built this way.
	this(null,null);
    }
    
    /**
     * Creates an I18nDescriptor.
     * @param key the id of this string.
     * @param defaultStr the default value of this string.
     */
    public I18nDescriptor(String key, String defaultStr) {
	myKey = key;
	myDefStr = defaultStr;
    }

    /** 
     * @returns the key used to lookup the String in a ResourceBundle.
     */
    public final String getKey() {
	return myKey;
    }

    /** 
     * @returns the default to use for I18n support.
     */
    public final String getDefault() {
	return myDefStr;
    }

    /**
     * Printable string value.
     */
    public String toString() {	
	return ("myKey="+myKey+" myDefStr="+myDefStr);	
    }
    
	/**
	 * Writes the key, then the default. readObject must read them in the same order, and
	 * I18nUIComponentDescriptor appends its hint after these two.
	 */
	public void writeObject(WLObjectOutput out) throws java.io.IOException {
		out.writeString(myKey);
		out.writeString(myDefStr);
	}


	public void readObject(weblogic.common.WLObjectInput in) throws java.io.IOException, ClassNotFoundException {
		myKey= in.readString();
		myDefStr= in.readString();
	}
}
