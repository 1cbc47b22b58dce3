package weblogic.ui.def;

import java.awt.event.ActionListener;

/**
 * A common interface for objects that can be retrieved by an application.
 * A component's ActionCommand is used to retrieve the component at some point
 * in time.
 */
public interface ActionDef {

   /**
    * Sets the command-name for the component.  This command will be used by an 
    * action listener.
    * @param command the command string for the action event, which is
    *                used to identify the component with particular action
    *                events. The same string is returned with the action event
    *                notification.
    */
   void setActionCommand (String command);

   /**
    * Returns the command-name for the component.  This command will
    * be used by an action listener.
    *
    * @return the command string for the action event
    */
   String getActionCommand();
   
   /**
    * Adds an action listener to this component
    * @param l the action listener
    */
   void addActionListener (ActionListener l);

   /**
    * Removes an action listener from this component
    * @param l the action listener
    */
   void removeActionListener (ActionListener l);
  
}
