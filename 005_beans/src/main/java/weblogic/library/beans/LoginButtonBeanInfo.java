/*
 * Describes the LoginButton bean to builder tools: the same connection properties as Login plus
 * promptForLogin, which gets its own property editor, and 16 and 32 pixel icons. The bean class
 * and the editor class are each looked up by name once and cached in static fields.
 */
package weblogic.library.beans;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class LoginButtonBeanInfo extends SimpleBeanInfo implements BeanInfo {

   /**
    * Ends with a slash, so icon file names are appended directly.
    */
   public static final String imagedir = "/weblogic/graphics/beanlib/";
   Class beanClass = (loginButtonClass != null) ? loginButtonClass :
        (loginButtonClass = classForName ("weblogic.library.beans.LoginButton"));

   static Class loginButtonClass;
   static Class loginPromptEditorClass;

   public LoginButtonBeanInfo () {
      super ();
   }

   public PropertyDescriptor[] getPropertyDescriptors() {
      try {
         PropertyDescriptor protocol = new PropertyDescriptor
            ("protocol", beanClass);
         PropertyDescriptor host = new PropertyDescriptor
	    ("hostname", beanClass);
         PropertyDescriptor port = new PropertyDescriptor   
            ("port", beanClass);
         PropertyDescriptor user = new PropertyDescriptor
            ("userName", beanClass);
         PropertyDescriptor password = new PropertyDescriptor
            ("password", beanClass);
         // Matched to LoginButton's int getPromptForLogin and setPromptForLogin; its no-argument
         // boolean promptForLogin() does not fit the getter naming pattern and does not interfere.
         PropertyDescriptor promptForLogin = new PropertyDescriptor
            ("promptForLogin", beanClass);

         protocol.setShortDescription("Protocol for WebLogic Server connection");
         host.setShortDescription("WebLogic Server DNS Name ");
         port.setShortDescription("WebLogic Server TCP Listen Port");
         user.setShortDescription("WebLogic User Name");
         password.setShortDescription("Password for WebLogic User");
         promptForLogin.setShortDescription("Controls display of login dialog");
         // The editor class is loaded on the first call only. If it cannot be found, classForName
         // throws NoClassDefFoundError, which the catch below does not handle because it only
         // catches Exception.
         promptForLogin.setPropertyEditorClass (loginPromptEditorClass != null ? loginPromptEditorClass :
                (loginPromptEditorClass = classForName ("weblogic.library.beans.LoginPromptEditor")));

         PropertyDescriptor rv[] = {
            protocol,
            host,
            port,
            user,
            password,
            promptForLogin
         };
         return rv;
      } catch (Exception e) {
         e.printStackTrace() ;
      }
      // Reached only when a descriptor could not be built; null makes introspection fall back to
      // automatic analysis.
      return null;
   }

   public Image getIcon(int iconKind) {
      switch (iconKind) {
         case BeanInfo.ICON_COLOR_16x16:
            return loadImage( imagedir +"loginbutton16.gif");
         case BeanInfo.ICON_COLOR_32x32:
            return loadImage( imagedir +"loginbutton32.gif");
      }
      return null;
   }
   
   /**
    * Wraps the checked ClassNotFoundException in an Error, so it can be called from the beanClass
    * field initializer without a try block.
    */
   static Class classForName (String cname) 
   {
      try {
         return Class.forName(cname);
      } catch (ClassNotFoundException x) {
         throw new NoClassDefFoundError(x.getMessage());
      }
   }
}
