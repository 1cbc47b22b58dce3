package weblogic.ejb.ui.jarbuilder;

/**
 * Clients of a class that implements the HelpSource interface can 
 * add themselves as HelpListeners.
 * This interface has one method that gets called when help is
 * needed for some topic.
 * <p>
 * Topics are just keys referencing an entry in a help file.  There
 * is no established convention for topic names, etc.  The important thing
 * is that topics requested by a particular component match help entries
 * in the help file for that component.
 * <p>
 * For example, in the EJB dialog editor, say that the "Enterprise Bean Type"
 * field has help.  The editor could ask for help for the topic
 * "enterpriseBeanType".  A listener would then check if the user
 * has asked for help and that it has help for the current
 * component, and if so, would find the entry and display it.
 */
public interface HelpListener {
  /**
   * Switch to help for the given topic.
   * @param topic The help topic.
   */
  public void help(String topic);
}
