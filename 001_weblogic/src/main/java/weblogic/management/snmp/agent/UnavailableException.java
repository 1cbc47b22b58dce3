/*
 * Checked exception that carries only an error message.
 */
package weblogic.management.snmp.agent;

class UnavailableException extends Exception {
    UnavailableException(String error) {
        super(error);
    }
}
