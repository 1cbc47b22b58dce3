package weblogic.utils;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import weblogic.common.WLObjectInput;
import weblogic.common.WLSerializable;
import weblogic.utils.model.I18nDef;
import weblogic.utils.model.I18nExceptionDef;

/**
 * A base for exceptions that support I18n that are subclasses
 * of RuntimeException.
 *
 * Subclasses typically use a constructor only for the passed params
 *     public SubClass(String param1, String param2) {
 *	super(new I18nDescriptor("key","value was [ {0}, {1} ]"), new Object[] {param1, param2} );
 *
 */
public class I18nRuntimeException
    extends RuntimeException implements I18nExceptionDef,
	WLSerializable, java.io.Serializable
{
    
    private Object[] myParams;
    private String myMsgKey;

    public I18nRuntimeException() {
    }
    
    /**
     * A null key falls back to the simple class name, as in I18nException. The default text is
     * kept only as the Throwable message.
     */
    public I18nRuntimeException(String key, String message, Object[] params) {
	super(message);
	if (key != null) {
	    myMsgKey = key;
	} else {
	    // Use the classname if the key is missing
	    myMsgKey = getClass().getName();
	    int lastIndex = myMsgKey.lastIndexOf('.');
	    if (lastIndex >= 0) {
		myMsgKey = myMsgKey.substring(lastIndex+1);
	    }
	}
	myParams = params;
    }
    
    public I18nRuntimeException(I18nDef desc, Object[] params) {
	this(desc.getKey(), desc.getDefault(), params);
    }
    
    public String getLocalizedMessage() {
	Locale loc = Locale.getDefault();

	String msg = null;
	try {
	    // Looks up propertyPrefix()+key in bundle resourceBundleRoot(). A missing bundle or key is
	    // swallowed and getMessage is used instead.
	    msg = (ResourceBundle.getBundle( 
		resourceBundleRoot(), loc)).getString(propertyPrefix()+myMsgKey);
	} catch (MissingResourceException mre) {
	}

	if (msg == null) {
	    return getMessage();
	}
	return MessageFormat.format(msg, myParams);
    }

    /**
     * Gets the text string for this exception (<i>without</i> the resource
     * message key).
     */
    public String getMessage() {
	// The default text comes from the Throwable message, which writeObject does not write. After
	// readObject it is whatever this instance was constructed with.
	String text = super.getMessage();
	return (text != null) ? MessageFormat.format(text, myParams) : null;
    }
    

    public String resourceBundleRoot() {
	return "WebLogicExceptions";
    }
    
    public String propertyPrefix() {
	return "weblogic.exceptions.";
    }
    
    public String toString() {
	String s = getClass().getName();
	String localMsg = getLocalizedMessage();
	return (localMsg != null) ? (s + ": " + localMsg) : s;
    }


    /**
     * Externalize
     */
    public void writeObject(weblogic.common.WLObjectOutput out) throws IOException {
	// Order is params, then key, and readObject must match. No default text is written.
	out.writeArrayOfObjects(myParams);
	out.writeString(myMsgKey);
    }

    /**
     * Re-constitute
     */
    public void readObject(WLObjectInput in)
	throws IOException, ClassNotFoundException
    {
	myParams = in.readArrayOfObjects();
	myMsgKey = in.readString();
    }
}
