package weblogic.common.managedobject;

import weblogic.utils.I18nException;

/**
 * Thrown when a gathering request, such as ManagedObjectDef.startGathering(), cannot be met.
 */
public class  CannotGatherException extends I18nException {
	public CannotGatherException(String key, String message, Object[] args) {
		// Arguments fill the numbered placeholders, such as {0}, in message.
		super(key, message, args);
	}
}
