/*
 * Signals a bad command-line argument; message id, text and arguments go to I18nException.
 */
package weblogic.admin;

import weblogic.utils.I18nException;

public class InvalidCommandLineArgumentException extends I18nException {

    public InvalidCommandLineArgumentException(String msgId, String fmText, Object[] args) {
	super(msgId, fmText, args);
    }
}
