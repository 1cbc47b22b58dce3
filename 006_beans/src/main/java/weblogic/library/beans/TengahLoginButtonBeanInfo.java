/*
 * Describes the TengahLoginButton bean to builder tools with six properties, one of which gets its
 * own property editor, plus color icons. Both the bean class and the editor class are looked up by
 * name on first need and cached in static fields. If any descriptor cannot be built, the whole
 * descriptor array is replaced by null.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * This file provides descriptions for the Login Button Bean
 *
 */


public class TengahLoginButtonBeanInfo extends SimpleBeanInfo implements BeanInfo
{

    /**
     * Resolved when each instance is created, so a missing TengahLoginButton class fails
     * construction with NoClassDefFoundError rather than a later lookup.
     */
    Class beanClass = tengahLoginButtonClass != null ? tengahLoginButtonClass : (tengahLoginButtonClass = classForName("weblogic.library.beans.TengahLoginButton"));

    static Class tengahLoginButtonClass;

    /**
     * Ends with a slash, so getIcon appends file names directly, giving
     * "/weblogic/graphics/beanlib/loginbutton16.gif".
     */
    public final static String imagedir ="/weblogic/graphics/beanlib/";

    /**
     * Set lazily inside getPropertyDescriptors on its first call, not at construction.
     */
    static Class loginPromptEditorClass;

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {

            PropertyDescriptor _protocol = new PropertyDescriptor("protocol", beanClass);
            _protocol.setShortDescription("Protocol for WebLogic Server connection");

            PropertyDescriptor _hostname = new PropertyDescriptor("hostname", beanClass);
            _hostname.setShortDescription("WebLogic Server DNS Name ");

            PropertyDescriptor _port = new PropertyDescriptor("port", beanClass);
            _port.setShortDescription("WebLogic Server TCP Listen Port");

            PropertyDescriptor _userName = new PropertyDescriptor("userName", beanClass);
            _userName.setShortDescription("WebLogic User Name");

            PropertyDescriptor _password = new PropertyDescriptor("password", beanClass);
            _password.setShortDescription("Password for WebLogic User");

            // promptForLogin is the one property not described by TengahLoginBeanInfo; it needs
            // getter and setter methods on the bean, or the constructor throws.
            PropertyDescriptor _promptForLogin = new PropertyDescriptor("promptForLogin", beanClass);
            _promptForLogin.setShortDescription("Controls display of login dialog");
            // Provide PropertySheet with a custom property editor
            _promptForLogin.setPropertyEditorClass(loginPromptEditorClass != null ? loginPromptEditorClass : (loginPromptEditorClass = classForName("weblogic.library.beans.LoginPromptEditor")));

            // Six entries; a failure on any single descriptor drops all of them, because the catch
            // returns null instead of a partial array.
            PropertyDescriptor result[] = {_protocol, _hostname, _port, _userName, _password, _promptForLogin};
            return result;
        } catch (Exception e) {
            // Exceptions from the editor-class lookup are not caught here, since
            // NoClassDefFoundError is an Error.
            e.printStackTrace();
        }
        return null;
    }


    public Image getIcon(int iconKind)
    {
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
               return loadImage(imagedir +"loginbutton16.gif");

            case BeanInfo.ICON_COLOR_32x32:
                return loadImage(imagedir +"loginbutton32.gif");
        }

        // Monochrome icon kinds fall through to null, so tools show no icon for them.
        return null;
    }

    /**
     * Mirrors the helper in TengahLoginBeanInfo: a missing class becomes NoClassDefFoundError so
     * initializers need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }
}
