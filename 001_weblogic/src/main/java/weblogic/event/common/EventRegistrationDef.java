/*
 * Registration contract with register, unregister and an int id, plus two negative sentinel
 * constants.
 */
package weblogic.event.common;

public interface EventRegistrationDef {
    public static int UNCOUNTED     = -1;
    public static int ON_DISCONNECT = -2;

    public int  register()   throws EventRegistrationException;
    public boolean   unregister() throws EventRegistrationException;
    public int  getID();
}
