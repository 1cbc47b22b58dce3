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
 * A base for exceptions that support I18n.
 *
 * Subclasses typically have a use a constructor only for the passed params
 *     public SubClass(String param1, String param2) {
 *	super(new I18nDescriptor("key","value was [ {0}, {1} ]"), new Object[] {param1, param2} );
 *
 */
public class I18nException 
extends Exception
    implements I18nExceptionDef, WLSerializable, java.io.Serializable {
    
    private Object[] myParams;
    private String myMsgKey;
    private String myDefMsg;

    /**
     * Params, key and default all stay null here until readObject fills them.
     */
    public I18nException() {
    }

    /**
     * A null key falls back to the simple class name. For example,
     * "weblogic.utils.InconsistentStructureException" becomes "InconsistentStructureException".
     * The lastIndex check covers a class in the default package.
     */
    public I18nException(String key, String message, Object[] params) {
	super(message);
	myDefMsg = message;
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
    
    public I18nException(I18nDef desc, Object[] params) {
	this(desc.getKey(), desc.getDefault(), params);
    }
    
    public String getLocalizedMessage() {
	Locale loc = Locale.getDefault();

	String msg = null;
	try {
	    // Looks up propertyPrefix()+key in bundle resourceBundleRoot(), e.g.
	    // "weblogic.exceptions.InconsistentStructureException". A missing bundle or key is
	    // swallowed and the default text is used instead.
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
	return MessageFormat.format(myDefMsg, myParams);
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
	// Order is params, key, default, and readObject reads them in that order. The message given to
	// super is not written.
	out.writeArrayOfObjects(myParams);
	out.writeString(myMsgKey);
	out.writeString(myDefMsg);
    }

    /**
     * Re-constitute
     */
    public void readObject(WLObjectInput in)
	throws IOException, ClassNotFoundException
    {
	myParams = in.readArrayOfObjects();
	myMsgKey = in.readString();
	myDefMsg = in.readString();
    }
}
