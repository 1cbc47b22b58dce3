/*
 * Checked exception thrown when a withdrawal exceeds the account balance.
 */
package examples.cluster.ejb.account;

public class AccountException extends java.lang.Exception {
    public AccountException () {
	super();
    }
    public AccountException (String message) {
	super(message);
    }
}
